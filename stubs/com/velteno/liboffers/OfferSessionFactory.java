// Stand-in for the cross-promotion offers library: makes an offers session.
package com.velteno.liboffers;

import android.content.Context;

import com.velteno.liboffers.OfferSession.StoreType;

public class OfferSessionFactory {
    public static OfferSession getInstance(OfferSessionListener listener, String theme, StoreType storeType, Context context) {
        return new OfferSession(listener);
    }
}
