package com.velteno.TermsANE;

import android.app.Activity;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * Owns the single TermsWrapper shared by all registered functions. Every function reaches it
 * through getTermsWrapper, and dispose releases it.
 */
public class TermsContext extends FREContext {
    private static final String LOG_TAG = "TermsContext";

    private TermsWrapper termsWrapper = null;

    public TermsContext(String name) {
        Log.i(LOG_TAG, "Creating context - " + name);
    }
	
	@Override
	public void dispose() 
	{
	    Log.i(LOG_TAG, "Dispose context");
        // The field is cleared after the close is posted, so a later getTermsWrapper call builds a
        // new wrapper instead of reusing the closed one.
        if (termsWrapper != null) {
            // Close the current terms instance on the UI thread.
            termsWrapper.closeTermsSessionOnUIThread();
            termsWrapper = null;
        }		
	}

    //***********************************************************************************
    // This allows a map of Java functions to be defined, allowing AS to talk to Java
    // We register each function by a name in addition to a Java class
    //***********************************************************************************
	@Override
	public Map<String, FREFunction> getFunctions() {

	    Log.i(LOG_TAG, "Creating function Map");
	    // ActionScript calls each function by its KEY string, so every KEY must match the name
	    // used on the ActionScript side.
	    Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();			
		functionMap.put(TermsFunctionInitialiseSession.KEY, new TermsFunctionInitialiseSession());
		functionMap.put(TermsFunctionCloseSession.KEY, new TermsFunctionCloseSession());
		functionMap.put(TermsFunctionShowUI.KEY, new TermsFunctionShowUI());
		functionMap.put(TermsFunctionIsSupported.KEY, new TermsFunctionIsSupported());

        functionMap.put(TermsFunctionUrlForTOS.KEY, new TermsFunctionUrlForTOS());
        functionMap.put(TermsFunctionUrlForEULA.KEY, new TermsFunctionUrlForEULA());
        functionMap.put(TermsFunctionUrlForPrivacyPolicy.KEY, new TermsFunctionUrlForPrivacyPolicy());

		return functionMap;
	}

    //***********************************************************************************
    // Java functions that are tied to the ANE's functions all need to reference the 
    // same TermsWrapper - here, on first use, we create an instance of 
    // TermsWrapper using the activity of this context
    // We then return this same instance for each function that is executed
    // rather than creating a new TermsWrapper each time.
    //***********************************************************************************
	public TermsWrapper getTermsWrapper() {
		// If there is no activity or construction throws, the field stays null. Callers then
		// receive null, and the next call tries again.
		if (termsWrapper == null) {
	       	Log.d(LOG_TAG, "Creating OffersWrapper");	
	    	try { 
	    		Activity activity = getActivity(); 
	    		if ( activity != null ) {
	    			termsWrapper = new TermsWrapper(activity, this);
	    		}
	    		else {
			    	Log.d(LOG_TAG, "Activity is invalid");	

	    		}
	    	} catch ( Throwable e ) {
		       	// Throwable is caught so that construction errors are logged here rather than
		       	// thrown into the runtime.
		       	Log.e(LOG_TAG, "Failed to create OffersWrapper");	
	    		e.printStackTrace();
	    	}
		}

		return termsWrapper;
	}

}
