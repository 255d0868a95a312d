package app.notification;

import android.app.PendingIntent;

/**
 * A notification action as BuilderImplJellyBean hands it to the platform builder.
 */
final class Action {
    int icon;
    CharSequence title;
    PendingIntent actionIntent;
}
