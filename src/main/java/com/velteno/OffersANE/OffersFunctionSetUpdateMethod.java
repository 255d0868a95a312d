/*
 * Function behind "setOffersUpdateMethod": reads an update method index from the first argument,
 * defaulting to 0 when null, and has the wrapper apply it to the session on the UI thread.
 */
package com.velteno.OffersANE;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class OffersFunctionSetUpdateMethod implements FREFunction
{
	// Constants
	public static final String KEY = "setOffersUpdateMethod";
	public static final String LOG_TAG = "OffersFunctionSetUpdateMethod";
	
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
			int updateMethod = 0;
			
			// Get update method if supplied
			FREObject freUpdateMethod = args[0];
			if ( freUpdateMethod != null )
			{
				updateMethod = freUpdateMethod.getAsInt();
			}
	        else
	        {
	        	Log.e(LOG_TAG, "Failed to obtain frame interval parameter");
	        }
			
			// Set update method on UI thread
			offersWrapper.setUpdateMethodOnUIThread(updateMethod);
		}
		catch(Exception exception)
		{
			Log.d(LOG_TAG, exception.getMessage());
			exception.printStackTrace();
		}
		return null;
	}
}
