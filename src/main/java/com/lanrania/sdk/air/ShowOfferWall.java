/*
 * Opens the publisher agent's offer wall when ActionScript calls "offerWallTapped". A flat array
 * of alternating keys and values becomes a map; applicationUserId and applicationKey are lifted
 * out of it, and the remaining pairs go to showOfferWall with the activity. On success the
 * received array is returned to ActionScript.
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
import com.lanrania.sdk.android.LanraNiaPublisherAgent;

import java.util.HashMap;
import java.util.Map;

public class ShowOfferWall implements FREFunction {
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
		mCtx = ctx;
		mContext = ctx.getActivity();
		mLanraNiaAgent = LanraNiaPublisherAgent.getInstance(mContext);
		
		this.additionalParamters = new HashMap<String, String>();
		boolean argumentsRead = false;

		try {
			
			
			frearray = ((FREArray) passedArgs[0]);
					
			Logger.i("com.lanrania.sdk.air", "showOfferWall");
			
			
			
			// With ["applicationUserId","u1","applicationKey","k"] the loop stores two pairs;
			// after the removals below the map is empty, so null is passed as extra parameters.
			for(int i=0; i < frearray.getLength(); i=i+2) {
				    String key = frearray.getObjectAt(i).getAsString();
				    String value = frearray.getObjectAt(i+1).getAsString();
				    
				    this.additionalParamters.put(key, value );
				    
				    Logger.i("com.lanrania.sdk.air", "additionalParamters: " + key + " = " + value);
				}
		
		
			// remove leaves only the extra pairs in the map; an absent key gives null.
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
		
		// Arguments that could not be read show nothing and return null.
		if (!argumentsRead) {
			return null;
		}
		// No listener is passed, so this class sends no status events back to ActionScript.
		mLanraNiaAgent.showOfferWall(mContext, this.applicationKey, this.applicationUserId, 
				  (additionalParamters.isEmpty() ? null : this.additionalParamters)  );
		return frearray;
	}
}
