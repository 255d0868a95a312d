/*
 * Forwards a resume of the host app to the publisher agent: the call takes the AIR activity, gets
 * the agent for it, and signals resumed and then restarted.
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

public class ApplicationResumed implements FREFunction {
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
		// The static context is shared by every instance of this class and holds whichever AIR
		// context called last.
		mCtx = ctx;
		mContext = ctx.getActivity();
		mLanraNiaAgent = LanraNiaPublisherAgent.getInstance(mContext);
		
		Logger.i("com.lanrania.sdk.air", "ApplicationResumed");
		
		// Resumed is signalled before restarted; only the restart call receives the activity
		// context.
		mLanraNiaAgent.applictionResumed();		
		mLanraNiaAgent.applicationRestarted(mContext);
		
		return null;
	}
}
