// Stand-in for the cross-promotion offers library (an ad service): plain, with no network and no
// offers. It shows one placeholder panel over the activity at the chosen corner and tells its
// listener what happens to it.
package com.velteno.liboffers;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class OfferSession {
    private static final String TAG = "OfferSession";

    public enum OffersCorner {
        TOP_LEFT(Gravity.TOP | Gravity.LEFT),
        TOP_RIGHT(Gravity.TOP | Gravity.RIGHT),
        BOTTOM_LEFT(Gravity.BOTTOM | Gravity.LEFT),
        BOTTOM_RIGHT(Gravity.BOTTOM | Gravity.RIGHT);

        final int gravity;

        OffersCorner(int gravity) {
            this.gravity = gravity;
        }
    }

    public enum OffersFrameInterval { EVERY_FRAME, EVERY_SECOND_FRAME, EVERY_FOURTH_FRAME }

    public enum OffersUpdateMethod { ON_FRAME, ON_TIMER }

    public enum StoreType { GOOGLE_PLAY, AMAZON }

    private final OfferSessionListener listener;
    private TextView panel;

    OfferSession(OfferSessionListener listener) {
        this.listener = listener;
    }

    public void activateUIOverActivity(Activity activity, OffersCorner corner, OffersFrameInterval frameInterval) {
        hidePanel();
        panel = new TextView(activity);
        panel.setText("Offers");
        panel.setTextColor(Color.WHITE);
        panel.setBackgroundColor(Color.rgb(0x1A, 0x23, 0x7E));
        panel.setGravity(Gravity.CENTER);
        panel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hidePanel();
                listener.offersClosed();
            }
        });
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(panel, new FrameLayout.LayoutParams(240, 160, corner.gravity));
        listener.pauseDrawing();
    }

    public void deactivateUI() {
        hidePanel();
        listener.restartDrawing();
    }

    public void closeSession() {
        hidePanel();
        listener.offersReleased();
    }

    public void setFrameInterval(OffersFrameInterval frameInterval) {
        Log.i(TAG, "frameInterval " + frameInterval);
    }

    public void setUpdateMethod(OffersUpdateMethod updateMethod) {
        Log.i(TAG, "updateMethod " + updateMethod);
    }

    private void hidePanel() {
        if (panel != null) {
            ((ViewGroup) panel.getParent()).removeView(panel);
            panel = null;
        }
    }
}
