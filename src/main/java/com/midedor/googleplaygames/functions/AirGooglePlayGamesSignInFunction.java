/*
 * Checks that Google Play Services is available, then either launches SignInActivity or shows the
 * library's error dialog, and reports to the caller which branch ran as a boolean FREObject.
 */
package com.midedor.googleplaygames.functions;

import android.app.Dialog;
import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.midedor.googleplaygames.SignInActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class AirGooglePlayGamesSignInFunction implements FREFunction
{

    @Override
    public FREObject call(final FREContext context, final FREObject[] args)
    {  
    	// Stays null, and is returned as null, if creating the boolean result throws
    	// FREWrongThreadException.
    	FREObject signedIn = null;

        //Check if Google Play Services is available and updated.
    	int playServicesStatus = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context.getActivity());
    	if(playServicesStatus == ConnectionResult.SUCCESS) {
            Intent intent = new Intent(context.getActivity().getApplicationContext(), SignInActivity.class);
            context.getActivity().startActivity(intent);
            try {
                // True only means the sign-in activity was started; startActivity returns before
                // sign-in finishes.
                signedIn = FREObject.newObject(true);
            } catch (FREWrongThreadException e) {
                e.printStackTrace();
            }
    	} else {    		
    		// google play services is missing or update is required
            Dialog dialog = GooglePlayServicesUtil.getErrorDialog(playServicesStatus, context.getActivity(), 0);
            // getErrorDialog returns null when the status cannot be resolved by the user, so no
            // dialog is shown then.
            if(dialog != null)
                    dialog.show();
            try {
                signedIn = FREObject.newObject(false);
            } catch (FREWrongThreadException e) {
                e.printStackTrace();
            }
    	}
    	
        return signedIn;
    }
}
