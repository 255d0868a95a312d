/*
 * Releases the publisher agent when ActionScript calls "onDestroy", looking the agent up through
 * the calling AIR activity before release.
 */
package com.lanrania.sdk.air;

import android.content.Context;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.lanrania.sdk.android.Logger;
import com.lanrania.sdk.android.LanraNiaPublisherAgent;

import java.util.Map;

public class OnDestroy implements FREFunction {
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
		mCtx = ctx;
		mContext = ctx.getActivity();
		mLanraNiaAgent = LanraNiaPublisherAgent.getInstance(mContext);
		
	
		Logger.i("com.lanrania.sdk.air", "OnDestroy");
		// Nothing from passedArgs is read, and the call always returns null.
		mLanraNiaAgent.release();
		
		return null;
	}
}
