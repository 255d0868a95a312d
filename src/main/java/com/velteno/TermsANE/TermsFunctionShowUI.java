/*
 * Forwards the ActionScript showTermsUI call to the shared TermsWrapper, which starts the terms
 * dialog activity on the UI thread; nothing is returned to ActionScript.
 */
package com.velteno.TermsANE;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class TermsFunctionShowUI implements FREFunction {
    public static final String KEY = "showTermsUI";
    public static final String LOG_TAG = "TermsFunctionShowUI";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        TermsContext ctx = (TermsContext) context;

        Log.i(LOG_TAG, "Invoked showTermsUI");
        try {
            TermsWrapper termsWrapper = ctx.getTermsWrapper();
            // Only schedules the work, so errors while starting the dialog are logged by the
            // wrapper rather than caught here.
            termsWrapper.showTermsUIOnUIThread();

        } catch (Exception e) {
            Log.d(LOG_TAG, e.getMessage());
            e.printStackTrace();
        }
        return null;
    }
}
