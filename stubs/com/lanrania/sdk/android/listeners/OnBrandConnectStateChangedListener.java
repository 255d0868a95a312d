// Stand-in for the Lanrania ad SDK: the listener of a BrandConnect session.
package com.lanrania.sdk.android.listeners;

import com.lanrania.sdk.android.BrandConnectParameters;

public interface OnBrandConnectStateChangedListener {
    void onInitSuccess(BrandConnectParameters campaign);

    void onInitFail(String description);

    void onAdFinished(String campaignName, int receivedCredits);

    void noMoreOffers();
}
