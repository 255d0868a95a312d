// Stand-in for the Lanrania ad SDK's advertiser agent: plain, with no network. It logs the app
// start that it is told of, never the password.
package com.lanrania.sdk.android;

import android.content.Context;

public class LanraNiaAdvertiserAgent {
    private static LanraNiaAdvertiserAgent instance;

    public static synchronized LanraNiaAdvertiserAgent getInstance() {
        if (instance == null) {
            instance = new LanraNiaAdvertiserAgent();
        }
        return instance;
    }

    public void reportAppStarted(Context context, String advertiserId, String advertiserPassword, String campaignId) {
        Logger.i(LanraNiaPublisherAgent.TAG, "reportAppStarted advertiserId=" + advertiserId + " campaignId=" + campaignId);
    }
}
