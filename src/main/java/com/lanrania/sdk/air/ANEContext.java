/*
 * Publishes the extension's native functions to ActionScript: the runtime asks this context for
 * its function table, and each name maps to an FREFunction whose call runs when ActionScript
 * invokes that name.
 */
package com.lanrania.sdk.air;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class ANEContext extends FREContext {

	@Override
	public void dispose() {
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
			// Each call builds a new map with new function objects, and the name "offerWallTapped"
			// is served by ShowOfferWall.
			Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
			
			functionMap.put("initContext", new Init());
		
			functionMap.put("initBrandConnectWithDomain", new InitBrandConnectWithDomain());
			functionMap.put("initBrandConnect", new InitBrandConnect());
			functionMap.put("showBrandConnect", new ShowBrandConnect());
			functionMap.put("offerWallTapped", new ShowOfferWall());
			functionMap.put("reportAppStarted", new ReportAppStarted());
			functionMap.put("applicationResumed", new ApplicationResumed());
			functionMap.put("applicationPaused", new ApplicationPaused());
			functionMap.put("onDestroy", new OnDestroy());


		return functionMap;
	}
}
