// Stand-in for the cross-promotion offers library: the listener of an offers session.
package com.velteno.liboffers;

public interface OfferSessionListener {
    void pauseDrawing();

    void restartDrawing();

    void offersReleased();

    void offersClosed();
}
