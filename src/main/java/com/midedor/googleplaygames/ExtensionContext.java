package com.midedor.googleplaygames;

import android.app.Activity;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.google.android.gms.common.api.GoogleApiClient;
import com.midedor.googleplaygames.functions.AirGooglePlayGamesShowLeaderboardFunction;
import com.midedor.googleplaygames.functions.AirGooglePlayGamesSignInFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * Runtime context of the Google Play Games functions. It owns the Play services client, made once
 * by createHelperIfNeeded; the player is signed in while that client is connected.
 */
public class ExtensionContext extends FREContext
{
    private static final String LOG_TAG = "GooglePlayGamesContext";

    private GoogleApiClient apiClient = null;

    @Override
    public void dispose()
    {
        Log.i(LOG_TAG, "Dispose context");
        apiClient = null;
    }

    @Override
    public Map<String, FREFunction> getFunctions()
    {
        // Keys are the names called from the ActionScript side.
        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
        functionMap.put("signIn", new AirGooglePlayGamesSignInFunction());
        functionMap.put("showLeaderboard", new AirGooglePlayGamesShowLeaderboardFunction());
        return functionMap;
    }

    public void createHelperIfNeeded(Activity activity)
    {
        if (apiClient == null)
        {
            Log.d(LOG_TAG, "Creating Play services client");
            apiClient = new GoogleApiClient(activity);
        }
    }

    public boolean isSignedIn()
    {
        return apiClient != null && apiClient.isConnected();
    }

    public GoogleApiClient getApiClient()
    {
        return apiClient;
    }
}
