// Stand-in for the Lanrania ad SDK's publisher agent: plain, with no network and no ads. It
// initialises BrandConnect (on the domain, when one is given) when both the application key and the
// user id are given, answers a show with noMoreOffers, and logs every other call.
package com.lanrania.sdk.android;

import android.content.Context;
import android.text.TextUtils;

import com.lanrania.sdk.android.listeners.OnBrandConnectStateChangedListener;

import java.util.Map;

public class LanraNiaPublisherAgent {
    static final String TAG = "LanraNiaSDK";

    private static LanraNiaPublisherAgent instance;

    private OnBrandConnectStateChangedListener brandConnectListener;

    public static synchronized LanraNiaPublisherAgent getInstance(Context context) {
        if (instance == null) {
            instance = new LanraNiaPublisherAgent();
        }
        return instance;
    }

    public void initializeBrandConnect(Context context, String applicationKey, String applicationUserId,
                                       OnBrandConnectStateChangedListener listener, Map<String, String> parameters) {
        initializeBrandConnect(context, applicationKey, applicationUserId, null, listener, parameters);
    }

    public void initializeBrandConnect(Context context, String applicationKey, String applicationUserId, String domain,
                                       OnBrandConnectStateChangedListener listener, Map<String, String> parameters) {
        Logger.i(TAG, "initializeBrandConnect key=" + applicationKey + " userId=" + applicationUserId
                + (domain == null ? "" : " domain=" + domain) + " parameters=" + parameters);
        brandConnectListener = listener;
        if (TextUtils.isEmpty(applicationKey) || TextUtils.isEmpty(applicationUserId)) {
            listener.onInitFail("An application key and an application user id are required");
        } else {
            listener.onInitSuccess(new BrandConnectParameters());
        }
    }

    public void showBrandConnect(Context context) {
        Logger.i(TAG, "showBrandConnect");
        if (brandConnectListener != null) {
            brandConnectListener.noMoreOffers();
        }
    }

    public void showOfferWall(Context context, String applicationKey, String applicationUserId, Map<String, String> parameters) {
        Logger.i(TAG, "showOfferWall key=" + applicationKey + " userId=" + applicationUserId + " parameters=" + parameters);
    }

    public void applictionPaused() {
        Logger.i(TAG, "applictionPaused");
    }

    public void applictionStopped(Context context) {
        Logger.i(TAG, "applictionStopped");
    }

    public void applictionResumed() {
        Logger.i(TAG, "applictionResumed");
    }

    public void applicationRestarted(Context context) {
        Logger.i(TAG, "applicationRestarted");
    }

    public void release() {
        Logger.i(TAG, "release");
    }
}
