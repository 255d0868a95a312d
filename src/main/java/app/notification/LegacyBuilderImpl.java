/*
 * Fills the builder's own Notification in place with setLatestEventInfo and returns that same
 * object, so repeated builds hand out and keep changing one instance.
 */
package app.notification;

import android.app.Notification;

final class LegacyBuilderImpl implements BuilderImpl {
    @Override
    public final Notification build(NotificationBuilder builder) {
        Notification notification = builder.notification;
        notification.setLatestEventInfo(builder.context, builder.contentTitle, builder.contentText, builder.contentIntent);
        // A priority above the default marks the notification as high priority
        if (builder.priority > Notification.PRIORITY_DEFAULT) {
            notification.flags |= Notification.FLAG_HIGH_PRIORITY;
        }
        return notification;
    }
}
