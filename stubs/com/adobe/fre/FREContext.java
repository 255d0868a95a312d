// Stand-in for the Adobe AIR runtime's Java API: an extension context. The host (the AIR runtime,
// or whatever plays its part) hands in the app's Activity and receives the status events.
package com.adobe.fre;

import android.app.Activity;
import android.util.Log;

import java.util.Map;
import java.util.function.BiConsumer;

public abstract class FREContext {
    private Activity activity;
    private BiConsumer<String, String> statusEvents;

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();

    /** The host's part: the Activity that getActivity() returns and the receiver of (code, level). */
    public void setHost(Activity activity, BiConsumer<String, String> statusEvents) {
        this.activity = activity;
        this.statusEvents = statusEvents;
    }

    public Activity getActivity() {
        return activity;
    }

    public void dispatchStatusEventAsync(String code, String level) {
        if (statusEvents == null) {
            Log.w("FREContext", "No host for status event " + code);
            return;
        }
        statusEvents.accept(code, level);
    }
}
