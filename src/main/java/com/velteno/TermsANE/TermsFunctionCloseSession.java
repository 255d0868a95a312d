/*
 * Forwards the ActionScript closeTermsSession call to the shared TermsWrapper, which queues the
 * session teardown on the Android UI thread, and returns no value to ActionScript.
 */
package com.velteno.TermsANE;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class TermsFunctionCloseSession implements FREFunction {
    public static final String KEY = "closeTermsSession";
    public static final String LOG_TAG = "TermsFunctionCloseSession";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        TermsContext ctx = (TermsContext) context;

        Log.i(LOG_TAG, "Invoked closeTermsSession");

        try {
            // If getTermsWrapper returns null because the context had no activity, the next line
            // throws and the catch below only logs it.
            TermsWrapper termsWrapper = ctx.getTermsWrapper();
            termsWrapper.closeTermsSessionOnUIThread();
        } catch (Exception e) {
            Log.d(LOG_TAG, e.getMessage());
            e.printStackTrace();
        }
        return null;
    }
}
