/*
 * Reports an app start to the advertiser agent. ActionScript passes a flat array of alternating
 * keys and values; call builds a map from it, logs each pair with the advertiserPassword value
 * masked, pulls out advertiserId, advertiserPassword and campaignId, and passes them with the
 * activity to reportAppStarted. Null is returned in every case.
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
import com.lanrania.sdk.android.Logger;
import com.lanrania.sdk.android.LanraNiaAdvertiserAgent;

import java.util.HashMap;
import java.util.Map;

public class ReportAppStarted implements FREFunction {
	/** Context of Adobe AIR */
	static FREContext mCtx = null;

	Context mContext;

	String advertiserId;
	String advertiserPass;
	String campaignId;

	Map<String, String> additionalParamters;
	FREArray frearray;

	private LanraNiaAdvertiserAgent mLanraNiaAgent;

	@Override
	public FREObject call(FREContext ctx, FREObject[] passedArgs) {
		mCtx = ctx;
		mContext = ctx.getActivity();

		this.additionalParamters = new HashMap<String, String>();
		boolean argumentsRead = false;

		try {
			frearray = ((FREArray) passedArgs[0]);
			
			// Keys sit at even indexes and values at the next one:
			// ["advertiserId","7","campaignId","9"] gives advertiserId=7 and campaignId=9 in two
			// iterations.
			for(int i=0; i < frearray.getLength(); i=i+2) {
				    String key = frearray.getObjectAt(i).getAsString();
				    String value = frearray.getObjectAt(i+1).getAsString();
				    // the advertiser password is never written to the log
				    Logger.i("com.lanrania.sdk.air", "additionalParamters: " + key + " = " + ("advertiserPassword".equals(key) ? "***" : value));
				    additionalParamters.put(key, value);
				}
			// Only key names are logged here, so the summary line holds no values.
			Logger.i("com.lanrania.sdk.air", "additionalParamters: " + this.additionalParamters.keySet().toString());
			
			// get leaves every pair in the map; a key that was not sent gives null, which reaches
			// reportAppStarted unchanged.
			this.advertiserId = this.additionalParamters.get("advertiserId");
			this.advertiserPass = this.additionalParamters.get("advertiserPassword");
			this.campaignId = this.additionalParamters.get("campaignId");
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
		
		// Arguments that could not be read report nothing.
		if (!argumentsRead) {
			return null;
		}
		// The agent is fetched only after the arguments are read, and getInstance takes no context
		// here.
		this.mLanraNiaAgent = LanraNiaAdvertiserAgent.getInstance();

		Logger.i("com.lanrania.sdk.air", "ReportAppStarted: this.advertiserId:" + this.advertiserId + "this.campaignId:" + this.campaignId);
		mLanraNiaAgent.reportAppStarted(mContext, this.advertiserId, this.advertiserPass , this.campaignId);

		return null;
	}
}
