/*
 * Opens the Google Play Games leaderboard screen for the string passed as the first argument,
 * using the shared Extension.context helper and API client.
 */
package com.midedor.googleplaygames.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.midedor.googleplaygames.Extension;
import com.google.android.gms.games.Games;

public class AirGooglePlayGamesShowLeaderboardFunction implements FREFunction
{
    
    /** Request code used when starting leaderboard intent */
    final int REQUEST_LEADERBOARD   = 8337;

    @Override
    public FREObject call(FREContext context, FREObject[] args)
    {
        // The helper must exist before isSignedIn and getApiClient are called below.
        Extension.context.createHelperIfNeeded(context.getActivity());

        if (Extension.context.isSignedIn())
        {
            String leaderboardName;
            try{
                // A missing argument or non-string value is caught below and ends the call with no
                // screen shown.
                leaderboardName = args[0].getAsString();

            }
            catch(Exception e)
            {
                e.printStackTrace();
                return null;
            }

        
            // Launch leaderboards
            context
               .getActivity()
                    .startActivityForResult(
                        Games.Leaderboards.getLeaderboardIntent(Extension.context.getApiClient(),
                            leaderboardName), REQUEST_LEADERBOARD);

        }

        // Every path returns null; when not signed in, nothing is shown.
        return null;
    }
}
