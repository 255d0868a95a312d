package app.notification;

import android.os.Build;

/**
 * Holds the builder implementation for the running platform, chosen once from the SDK level.
 */
final class NotificationFactory {
    static final BuilderImpl impl;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            impl = new BuilderImplJellyBean();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            impl = new BuilderImplIceCream();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            impl = new BuilderImplHoneycomb();
        } else {
            impl = new LegacyBuilderImpl();
        }
    }
}
