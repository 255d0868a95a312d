/*
 * Function behind "closeOffersSession": takes no arguments, gets or creates the context's wrapper
 * and has it close the session on the UI thread, returning null.
 */
package com.velteno.OffersANE;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class OffersFunctionCloseSession implements FREFunction
{
	// Constants
	public static final String KEY = "closeOffersSession";
    public static final String LOG_TAG = "OffersFunctionCloseSession";
    
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		OffersContext offersContext = (OffersContext) context;
		Log.i(LOG_TAG, "Invoked " + KEY);
		try
		{
			// Get offers wrapper
			OffersWrapper offersWrapper = offersContext.getOffersWrapper();
			// On a wrapper created by the call just before, the session is still null and the
			// queued close does nothing.
			offersWrapper.closeOffersSessionOnUIThread();
		}
		catch(Exception exception)
		{
			Log.d(LOG_TAG, exception.getMessage());
			exception.printStackTrace();
		}
		return null;
	}
}
