/*
 * Function behind "deactivateOffersUI": takes no arguments and has the context's wrapper hide the
 * offers UI on the UI thread, returning null.
 */
package com.velteno.OffersANE;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class OffersFunctionDeactivateUI implements FREFunction
{
	// Constants
	public static final String KEY = "deactivateOffersUI";
	public static final String LOG_TAG = "OffersFunctionDeactivateUI";
	
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		OffersContext offersContext = (OffersContext) context;
		Log.i(LOG_TAG, "Invoked " + KEY);
		try
		{
			// Get offers wrapper
			OffersWrapper offersWrapper = offersContext.getOffersWrapper();
			// The UI-thread step is skipped when no session has been initialised yet.
			offersWrapper.deactivateOffersUIOnUIThread();
		}
		catch(Exception exception)
		{
			Log.d(LOG_TAG, exception.getMessage());
			exception.printStackTrace();
		}
		return null;
	}
}
