/*
 * Function behind "setOffersFrameInterval": reads an interval index from the first argument,
 * defaulting to 1 when null, and has the wrapper apply it to the session on the UI thread.
 */
package com.velteno.OffersANE;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class OffersFunctionSetFrameInterval implements FREFunction
{
	// Constants
	public static final String KEY = "setOffersFrameInterval";
	public static final String LOG_TAG = "OffersFunctionSetFrameInterval";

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
			int frameInterval = 1;
			
			// Get frame interval if supplied
			FREObject freFrameInterval = args[0];
			if ( freFrameInterval != null )
			{
				frameInterval = freFrameInterval.getAsInt();
			}
	        else
	        {
	        	Log.e(LOG_TAG, "Failed to obtain frame interval parameter");
	        }
			
			// Set frame interval on UI thread
			offersWrapper.setFrameIntervalOnUIThread(frameInterval);
		}
		catch(Exception exception)
		{
			Log.d(LOG_TAG, exception.getMessage());
			exception.printStackTrace();		
		}
		return null;
	}
}
