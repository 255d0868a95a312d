/*
 * Starts brand-connect like the plain variant but with a domain string as the first argument.
 * passedArgs[0] is read as the domain and passedArgs[1] as a flat array of alternating keys and
 * values; applicationUserId and applicationKey are removed from the resulting map and the rest
 * goes to the agent. This object is registered as listener, and each callback dispatches a status
 * event through the static AIR context that the latest call stored.
 */
package com.lanrania.sdk.air;

import android.content.Context;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.lanrania.sdk.android.BrandConnectParameters;
import com.lanrania.sdk.android.Logger;
import com.lanrania.sdk.android.LanraNiaPublisherAgent;
import com.lanrania.sdk.android.listeners.OnBrandConnectStateChangedListener;

import java.util.HashMap;
import java.util.Map;

public class InitBrandConnectWithDomain implements FREFunction, OnBrandConnectStateChangedListener {
	/** Context of Adobe AIR */
	static FREContext mCtx = null;

	Context mContext;

	String applicationKey;
	String applicationUserId;
	private String domain;

	Map<String, String> additionalParamters;
	FREArray frearray;
	

	private LanraNiaPublisherAgent mLanraNiaAgent;

	@Override
	public FREObject call(FREContext ctx, FREObject[] passedArgs) {
		// Stored first so onInitFail, which can run below before the agent is called, can
		// dispatch.
		mCtx = ctx;
		mContext = ctx.getActivity();
		mLanraNiaAgent = LanraNiaPublisherAgent.getInstance(mContext);
		
		this.additionalParamters = new HashMap<String, String>();
		boolean argumentsRead = false;

		try {
			
			// The domain is read before the array, so a non-string first argument fails the read
			// before any pairs are parsed.
			this.domain = passedArgs[0].getAsString();
			frearray = ((FREArray) passedArgs[1]);
			
			
			Logger.i("com.lanrania.sdk.air", "initBrandConnectWithDomain:");
						
			
			
			// Keys sit at even indexes and values at the following odd index:
			// ["applicationUserId","u","applicationKey","k"] yields two pairs in two iterations.
			for(int i=0; i < frearray.getLength(); i=i+2) {
				    String key = frearray.getObjectAt(i).getAsString();
				    String value = frearray.getObjectAt(i+1).getAsString();
				    Logger.i("com.lanrania.sdk.air", "additionalParamters: " + key + " = " + value);
				    additionalParamters.put(key, value);
				}
			
			// Taking these two out of the map leaves only extra parameters; if either key is
			// absent its field becomes null.
			this.applicationUserId = this.additionalParamters.remove("applicationUserId");
			this.applicationKey = this.additionalParamters.remove("applicationKey");
			argumentsRead = true;
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		} 
		
		if (!argumentsRead) {
			// Arguments that could not be read fail the initialization; the SDK gets no null or
			// stale key and id.
			onInitFail("The arguments could not be read");
			return frearray;
		}
		
		// The leftover map is sent as null when empty, as in the example above where both pairs
		// were removed.
		mLanraNiaAgent.initializeBrandConnect(mContext, this.applicationKey, this.applicationUserId, this.domain, this, 
				  (additionalParamters.isEmpty() ? null : this.additionalParamters)  );
		
		return frearray;
	}

	@Override
	public void onInitSuccess(BrandConnectParameters campaign) {
		Logger.i("com.lanrania.sdk.air","onInitSuccess");			
		// Events carry an empty level string, so ActionScript learns only which outcome occurred.
		mCtx.dispatchStatusEventAsync("brandConnectDidInitWithCampaignInfo", "");	

	}

	@Override
	public void onInitFail(String description) {
		mCtx.dispatchStatusEventAsync("brandConnectDidFailInitWithError", "");
				
	}
	
	@Override
	public void onAdFinished(String campaignName, int receivedCredits){
		mCtx.dispatchStatusEventAsync("brandConnectDidFinishAd", "");
	}

	@Override
	public void noMoreOffers() {
		mCtx.dispatchStatusEventAsync("brandConnectNoMoreOffers", "");	
	}
	
}
