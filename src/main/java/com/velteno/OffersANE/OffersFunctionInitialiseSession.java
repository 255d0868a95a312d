/*
 * Function behind "initialiseOffersSession": reads a theme string and a store type index from the
 * first two arguments, falling back to "universal" and 0 for a null argument, and has the wrapper
 * start the session on the UI thread.
 */
package com.velteno.OffersANE;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class OffersFunctionInitialiseSession implements FREFunction
{
	// Constants
	public static final String KEY = "initialiseOffersSession";
	public static final String LOG_TAG = "OffersFunctionInitialiseSession";
	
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
			String theme = "universal";
			int storeType = 0;
			
			// Get theme parameter if supplied
			FREObject freTheme = args[0];
			if ( freTheme != null )
			{
				theme = freTheme.getAsString();
			}
	        else
	        {
	        	Log.e(LOG_TAG, "Failed to obtain theme parameter");
	        }
			
			// Get store type if supplied
			FREObject freStoreType = args[1];
			if ( freStoreType != null )
			{
				storeType = freStoreType.getAsInt();
			}
	        else
	        {
	        	Log.e(LOG_TAG, "Failed to obtain store type parameter");
	        }
	        
			// Initialise on UI thread
			offersWrapper.initialiseOffersSessionOnUIThread(theme, storeType);
		}
		catch(Exception exception)
		{
			Log.d(LOG_TAG, exception.getMessage());
			exception.printStackTrace();
		}
		return null;
	}
}
