package com.midedor.googleplaygames;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

/**
 * Started by the signIn function. It connects the Play services client, tells ActionScript the
 * outcome with the status event "signInSucceeded" or "signInFailed", and finishes.
 */
public class SignInActivity extends Activity
{
    private static final String LOG_TAG = "SignInActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Extension.context.createHelperIfNeeded(this);
        int result = Extension.context.getApiClient().connect();
        if (result == ConnectionResult.SUCCESS)
        {
            Log.i(LOG_TAG, "Signed in");
            Extension.context.dispatchStatusEventAsync("signInSucceeded", "status");
        }
        else
        {
            Log.w(LOG_TAG, "Sign-in failed, result " + result);
            Extension.context.dispatchStatusEventAsync("signInFailed", "status");
        }

        finish();
    }
}
