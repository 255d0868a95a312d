// Stand-in for the cross-promotion offers library: makes an offers session and logs its theme and
// store type.
package com.velteno.liboffers;

import android.content.Context;
import android.util.Log;

import com.velteno.liboffers.OfferSession.StoreType;

public class OfferSessionFactory {
    public static OfferSession getInstance(OfferSessionListener listener, String theme, StoreType storeType, Context context) {
        Log.i("OfferSession", "session " + theme + " " + storeType);
        return new OfferSession(listener);
    }
}
