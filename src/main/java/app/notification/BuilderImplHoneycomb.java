/*
 * Builds a Notification with the platform Notification.Builder by copying a NotificationBuilder's
 * state into it: values already held on the builder's inner Notification, plus the builder's own
 * title, text, info, intents, large icon and number.
 */
package app.notification;

import android.app.Notification;

final class BuilderImplHoneycomb implements BuilderImpl {
    @Override
    public final Notification build(NotificationBuilder builder) {
        // Only read here: getNotification creates a new object, and the progress, priority, sub
        // text, actions and style fields are not passed on this path.
        Notification notification = builder.notification;
        // FLAG_HIGH_PRIORITY marks the full-screen intent as high priority. remoteView is passed as
        // the ticker view.
        return new Notification.Builder(builder.context).setWhen(notification.when).setSmallIcon(notification.icon, notification.iconLevel).setContent(notification.contentView).setTicker(notification.tickerText, builder.remoteView).setSound(notification.sound, notification.audioStreamType).setVibrate(notification.vibrate).setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS).setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0).setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0).setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0).setDefaults(notification.defaults).setContentTitle(builder.contentTitle).setContentText(builder.contentText).setContentInfo(builder.contentInfo).setContentIntent(builder.contentIntent).setDeleteIntent(notification.deleteIntent).setFullScreenIntent(builder.fullScreenIntent, (notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0).setLargeIcon(builder.largeIcon).setNumber(builder.number).getNotification();
    }
}
