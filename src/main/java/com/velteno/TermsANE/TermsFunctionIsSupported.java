/*
 * Answers the ActionScript isSupported query; it never consults the wrapper or the device and
 * returns true whenever the Boolean object can be created.
 */
package com.velteno.TermsANE;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class TermsFunctionIsSupported implements FREFunction
{
	public static final String KEY = "isSupported";
	public static final String LOG_TAG = "TermsFunctionIsSupported";

	@Override
    public FREObject call(FREContext context, FREObject[] args) {
        FREObject retVal = null;

        Log.i(LOG_TAG, "Invoked isSupported");
        try {
			// If creating the object fails with FREWrongThreadException, the error is logged and
			// null is returned instead.
			retVal = FREObject.newObject(true);
		} catch (FREWrongThreadException e) {
			Log.e(LOG_TAG, e.getMessage());
		}
        return retVal;
    }
}
