/*
 * Returns the privacy policy location of the current terms session to ActionScript as a string;
 * null is returned when the wrapper, the session or the URL is missing.
 */
package com.velteno.TermsANE;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class TermsFunctionUrlForPrivacyPolicy implements FREFunction
{
    public static final String KEY = "urlForPrivacyPolicy";
    public static final String LOG_TAG = "TermsFunctionUrlForPrivacyPolicy";

    public FREObject call(FREContext context, FREObject[] args)
    {
        TermsContext ctx = (TermsContext) context;

        Log.i(LOG_TAG, "Invoked urlForPrivacyPolicy");

        FREObject retVal = null;

        try {
            TermsWrapper termsWrapper = ctx.getTermsWrapper();
            String loadedUrl = termsWrapper.urlForPrivacyPolicy();
            if (loadedUrl != null) {
                // Only a non-null string is wrapped; a null URL leaves retVal null, and
                // ActionScript receives that null.
                retVal = FREObject.newObject(loadedUrl);
            }
        } catch ( Exception err ) {
            Log.d(LOG_TAG, "Exception occured: " + err);
            err.printStackTrace();
        }

        return retVal;
    }
}
