/*
 * Native extension entry point: the runtime calls initialize, then createContext with a type
 * string, and dispose when done. "offers" and "terms" each map to one cached context that later
 * requests for the same type get back; any other type, or a constructor that throws, yields null.
 * dispose disposes both contexts and clears the fields, so a later createContext builds new ones.
 */
package com.velteno.OffersANE;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.velteno.TermsANE.TermsContext;

public class OffersANE implements FREExtension
{
	// Constants
    private static final String LOG_TAG = "OffersANE";
	
	// Member vars
    private OffersContext offersContext = null;
    private TermsContext termsContext = null;

    @Override
    public void initialize()
    {
        Log.i(LOG_TAG, "Initialize");
    }

    @Override
    public FREContext createContext( String contextType )
    {
        Log.i(LOG_TAG, "createContext - " + contextType);
        FREContext theContext = null;
        // Matched case-sensitively with equals, so "Offers" gets null.
        if ( contextType.equals( "offers" ) )
        {
	        try
	        {
	        	// Only one instance of offers context at a time
	            if ( offersContext == null )
	            {
	            	Log.i(LOG_TAG, "Creating context");
	            	offersContext = new OffersContext( contextType );
	            }
	            // Return currently-constructed offers context
	            Log.i(LOG_TAG, "Setting context to be returned");
	            theContext = offersContext;
	        }
	        catch ( Exception e )
	        {
	            // The field stays null after a failure, so the next request for this type tries to
	            // construct again.
	            Log.e(LOG_TAG, "createContext failed");
	            e.printStackTrace();
	        }
        }
        else if ( contextType.equals( "terms" ) )
        {
	        try
	        {
	        	// Only one instance of terms context at a time
	            if ( termsContext == null )
	            {
	            	Log.i(LOG_TAG, "Creating context");
	            	termsContext = new TermsContext( contextType );
	            }
	            // Return currently-constructed terms context
	            Log.i(LOG_TAG, "Setting context to be returned");
	            theContext = termsContext;
	        }
	        catch ( Exception e )
	        {
	            Log.e(LOG_TAG, "createContext failed");
	            e.printStackTrace();
	        }
        }
        
        if ( theContext != null )
		{
        	Log.i(LOG_TAG, "createContext complete");
		}
        else
		{
        	Log.i(LOG_TAG, "invalid context");
		}
        
        return theContext;
    }

    @Override
    public void dispose()
    {
        Log.i(LOG_TAG, "Disposing extension");
        // Invalidate any reference to our context instance
        if ( offersContext != null )
		{
        	// For OffersContext this posts a session close to the UI thread before the reference
        	// is dropped.
        	offersContext.dispose();
        	offersContext = null;
		}
        if ( termsContext != null )
		{
        	termsContext.dispose();
        	termsContext = null;
		}
    }   
}
