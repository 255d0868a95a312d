/*
 * Context for the "offers" type: publishes seven functions under their KEY strings and lazily owns
 * one OffersWrapper, which each function fetches through getOffersWrapper. The wrapper is made
 * from the context's Activity on first request and reused after; dispose queues a session close on
 * the UI thread and drops it, so a later request makes a fresh wrapper.
 */
package com.velteno.OffersANE;

import android.app.Activity;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class OffersContext extends FREContext
{
	// Constants
	private static final String LOG_TAG = "OffersContext";
	
	// Member vars
	private OffersWrapper offersWrapper = null;
	
	/**
	 * extName is only logged; nothing is stored.
	 */
	public OffersContext( String extName )
    {
		Log.i(LOG_TAG, "Creating context - "+extName);
    }
	
	@Override
	public void dispose()
	{
		Log.i(LOG_TAG, "Dispose context");
		// Invalidate offers wrapper reference
		if ( offersWrapper != null )
		{
			offersWrapper.closeOffersSessionOnUIThread();
			offersWrapper = null;
		}
	}
	
	@Override
	public Map<String, FREFunction> getFunctions()
	{
		Log.i(LOG_TAG, "Creating function Map");
	    // Builds a new map of new function objects on each call; the functions keep no state and
	    // reach the wrapper only through the context passed to call.
	    Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
	    functionMap.put(OffersFunctionInitialiseSession.KEY, new OffersFunctionInitialiseSession());
	    functionMap.put( OffersFunctionCloseSession.KEY, new OffersFunctionCloseSession() );
	    functionMap.put( OffersFunctionActivateUIFromCorner.KEY, new OffersFunctionActivateUIFromCorner() );
	    functionMap.put( OffersFunctionDeactivateUI.KEY, new OffersFunctionDeactivateUI() );
	    functionMap.put( OffersFunctionSetFrameInterval.KEY, new OffersFunctionSetFrameInterval() );
	    functionMap.put( OffersFunctionSetUpdateMethod.KEY, new OffersFunctionSetUpdateMethod() );
	    functionMap.put( OffersFunctionIsSupported.KEY, new OffersFunctionIsSupported() );

	    return functionMap;
	}
	
	/**
	 * Returns null while getActivity gives null or construction fails, retrying on each later
	 * call; the function classes call it inside try blocks, so a null result ends in their catch.
	 */
	public OffersWrapper getOffersWrapper()
    {
    	// Only one instance of offers wrapper at a time
        if ( offersWrapper == null )
        {
        	Log.d(LOG_TAG, "Creating OffersWrapper");
	        try
	        {
		        Activity activity = this.getActivity();
				if ( activity != null )
				{
					offersWrapper = new OffersWrapper(activity, this);
				}
				else
				{
					Log.d(LOG_TAG, "Activity is invalid");
				}
	        }
	        catch ( Throwable e )
	        {
	            Log.e(LOG_TAG, "Failed to create OffersWrapper");
	            e.printStackTrace();
	        }
        }
        return offersWrapper;
    }
}
