/*
 * Reads the ActionScript arguments for a new terms session and hands them to the shared
 * TermsWrapper, which builds the session on the UI thread; nothing is returned to ActionScript.
 */
package com.velteno.TermsANE;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class TermsFunctionInitialiseSession implements FREFunction {
    public static final String KEY = "initialiseTermsSession";
    public static final String LOG_TAG = "TermsFunctionInitialiseSession";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        TermsContext ctx = (TermsContext) context;

        Log.i(LOG_TAG, "Invoked initialiseTermsSession");
        try {
            TermsWrapper termsWrapper = ctx.getTermsWrapper();
            boolean preCOPPA = false;
            // Defaults used when an argument is null: preCOPPA false, and compliance level 1,
            // which is an index into the TermsComplianceLevel enum values.
            int complianceLevel = 1;

            // An argument array shorter than three throws an index exception that is caught below,
            // so no session is started.
            FREObject parameter = args[0];
            if (parameter != null) {
                preCOPPA = parameter.getAsBool();
            } else {
                Log.e(LOG_TAG, "Failed to obtain preCOPPA parameter");
            }

            // Argument 1 (custom skin) is not used; the compliance level is argument 2.
            FREObject complianceLevelParameter = args[2];
            if ( complianceLevelParameter != null) {
                complianceLevel = complianceLevelParameter.getAsInt();
            }
            else {
                Log.e(LOG_TAG, "Failed to obtain compliance level parameter");
            }

            // Custom skin is always passed as false and the package name as null, whatever
            // ActionScript sent; a compliance level outside the enum range throws inside the
            // wrapper and is caught here.
            termsWrapper.initialiseTermsSessionOnUIThread(preCOPPA, false, complianceLevel, null);

        } catch (Exception e) {
            Log.d(LOG_TAG, e.getMessage());
            e.printStackTrace();
        }
        return null;
    }
}
