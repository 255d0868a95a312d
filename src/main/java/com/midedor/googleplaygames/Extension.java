package com.midedor.googleplaygames;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * Extension entry point. The context it creates is kept in the static field that the functions
 * and SignInActivity read; a later createContext replaces it.
 */
public class Extension implements FREExtension
{
    private static final String LOG_TAG = "GooglePlayGames";

    public static ExtensionContext context;

    @Override
    public void initialize()
    {
        Log.i(LOG_TAG, "Initialize");
    }

    @Override
    public FREContext createContext(String contextType)
    {
        Log.i(LOG_TAG, "createContext - " + contextType);
        context = new ExtensionContext();
        return context;
    }

    @Override
    public void dispose()
    {
        Log.i(LOG_TAG, "Disposing extension");
        if (context != null)
        {
            context.dispose();
            context = null;
        }
    }
}
