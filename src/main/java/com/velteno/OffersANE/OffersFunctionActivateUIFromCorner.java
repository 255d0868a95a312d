/*
 * Function behind "activateOffersUIFromCorner": reads a corner index from the first argument and
 * asks the context's wrapper to show the offers UI from that corner on the UI thread.
 */
package com.velteno.OffersANE;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class OffersFunctionActivateUIFromCorner implements FREFunction
{
	// Constants
	public static final String KEY = "activateOffersUIFromCorner";
	public static final String LOG_TAG = "OffersFunctionActivateUIFromCorner";
	
	@Override
	public FREObject call(FREContext context, FREObject[] args)
	{
		OffersContext offersContext = (OffersContext) context;
		Log.i(LOG_TAG, "Invoked " + KEY);
		try
		{
			// Get offers wrapper
			OffersWrapper offersWrapper = offersContext.getOffersWrapper();
			
			// Create params with defaults
			int cornerIndex = 0;
			// Not taken from args, so every activation here passes index 1 of OffersFrameInterval.
			int frameInterval = 1;
			
			// Get corner if supplied
			FREObject freCorner = args[0];
			if ( freCorner != null )
			{
				cornerIndex = freCorner.getAsInt();
			}
	        else
	        {
	        	Log.e(LOG_TAG, "Failed to obtain corner parameter");
	        }
			
			// Activate on UI thread
			offersWrapper.activateOffersUIOnUIThread(cornerIndex,frameInterval);
		}
		catch(Exception exception)
		{
			Log.d(LOG_TAG, exception.getMessage());
			exception.printStackTrace();		
		}
		// Null in every case: an empty args array or a null wrapper throws inside the try and ends
		// in the catch.
		return null;
	}
}
