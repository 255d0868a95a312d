/*
 * Extension entry point: every context request, whatever its id, gets a new ANEContext.
 */
package com.lanrania.sdk.air;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class LanraniaANE implements FREExtension {

	@Override
	public FREContext createContext(String extId) {
		return new ANEContext();
	}

	@Override
	public void dispose() {

	}

	@Override
	public void initialize() {

	}

}
