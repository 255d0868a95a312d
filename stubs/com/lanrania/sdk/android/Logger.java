// Stand-in for the Lanrania ad SDK: its logger, which writes to android.util.Log.
package com.lanrania.sdk.android;

import android.util.Log;

public class Logger {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
