package app.notification;

import android.os.Build;

/**
 * Holds the builder implementation for the running platform, chosen once from the SDK level.
 */
final class NotificationFactory {
    static final BuilderImpl impl;

    static {
        if (Build.VERSION.SDK_INT >= 16) {
            impl = new BuilderImplJellyBean();
        } else if (Build.VERSION.SDK_INT >= 14) {
            impl = new BuilderImplIceCream();
        } else if (Build.VERSION.SDK_INT >= 11) {
            impl = new BuilderImplHoneycomb();
        } else {
            impl = new LegacyBuilderImpl();
        }
    }
}
