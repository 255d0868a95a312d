// Stand-in for Google Play services: the client that signs the player in. It is connected when
// the device holds a Google account; there is no network.
package com.google.android.gms.common.api;

import android.accounts.AccountManager;
import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {
    private static final String GOOGLE_ACCOUNT_TYPE = "com.google";

    private final Context context;
    private boolean connected;

    public GoogleApiClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Returns ConnectionResult.SUCCESS, or SIGN_IN_REQUIRED when the device has no Google account. */
    public int connect() {
        connected = AccountManager.get(context).getAccountsByType(GOOGLE_ACCOUNT_TYPE).length > 0;
        return connected ? ConnectionResult.SUCCESS : ConnectionResult.SIGN_IN_REQUIRED;
    }

    public boolean isConnected() {
        return connected;
    }
}
