/*
 * Starts the publisher agent's brand-connect feature from ActionScript and sends its outcomes back
 * as status events. ActionScript passes one flat array of alternating keys and values; call turns
 * it into a map, lifts out applicationUserId and applicationKey, and hands the rest to the agent
 * with this object as listener. The listener methods dispatch through the static AIR context, so
 * events go to whichever context called last.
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

public class InitBrandConnect implements FREFunction, OnBrandConnectStateChangedListener {
	/** Context of Adobe AIR */
	static FREContext mCtx = null;

	Context mContext;

	String applicationKey;
	String applicationUserId;

	Map<String, String> additionalParamters;
	FREArray frearray;

	private LanraNiaPublisherAgent mLanraNiaAgent;

	@Override
	public FREObject call(FREContext ctx, FREObject[] passedArgs) {
		// Set before the arguments are read, so the onInitFail reached on a read failure has a
		// context to dispatch on.
		mCtx = ctx;
		mContext = ctx.getActivity();
		mLanraNiaAgent = LanraNiaPublisherAgent.getInstance(mContext);
		
		this.additionalParamters = new HashMap<String, String>();
		boolean argumentsRead = false;

		try {
			frearray = ((FREArray) passedArgs[0]);
			
			Logger.i("com.lanrania.sdk.air", "initBrandConnect:");
			
			
			
			
			// Pairs are read two at a time: for ["applicationKey","k","level","3"], i takes 0 then
			// 2, giving applicationKey=k and level=3; a repeated key keeps its last value.
			for(int i=0; i < frearray.getLength(); i=i+2) {
				    String key = frearray.getObjectAt(i).getAsString();
				    String value = frearray.getObjectAt(i+1).getAsString();
				    Logger.i("com.lanrania.sdk.air", "additionalParamters: " + key + " = " + value);
				    additionalParamters.put(key, value );
				}
			
					
			
			// remove both takes the value and drops the key, so the map left over holds only extra
			// parameters; a key that was not sent yields null.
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
		
		// When only the key and user id were sent, the leftover map is empty and the agent
		// receives null instead of it.
		mLanraNiaAgent.initializeBrandConnect(mContext, this.applicationKey, this.applicationUserId, this, 
		  (additionalParamters.isEmpty() ? null : this.additionalParamters)  );
	
		return frearray;
	}

	@Override
	public void onInitSuccess(BrandConnectParameters campaign) {
		Logger.i("com.lanrania.sdk.air","onInitSuccess");			
		// Every event here carries an empty level string, so the campaign, description, credits
		// and campaign name stay on the native side.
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
