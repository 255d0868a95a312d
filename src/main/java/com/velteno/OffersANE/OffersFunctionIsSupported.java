/*
 * Function behind "isSupported": answers true on each call without touching the context or its
 * wrapper.
 */
package com.velteno.OffersANE;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class OffersFunctionIsSupported implements FREFunction
{
	// Constants
	public static final String KEY = "isSupported";
	public static final String LOG_TAG = "OffersFunctionIsSupported";

	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		FREObject retVal = null;
		Log.i(LOG_TAG, "Invoked " + KEY);
		try
		{
			// Always return true
			retVal = FREObject.newObject(true);
		}
		catch (FREWrongThreadException e)
		{
			// retVal stays null here, so the caller gets null rather than false.
			Log.e(LOG_TAG, e.getMessage());
		}
		return retVal;
	}
}
