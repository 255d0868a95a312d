package app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

/**
 * Copies the builder's fields into a platform Notification.Builder. Progress, priority, subtext,
 * actions and style are not passed on.
 */
final class BuilderImplHoneycomb implements BuilderImpl {
    BuilderImplHoneycomb() {
    }

    @Override
    public final Notification build(NotificationBuilder builder) {
        Context context = builder.context;
        Notification notification = builder.notification;
        CharSequence contentTitle = builder.contentTitle;
        CharSequence contentText = builder.contentText;
        CharSequence contentInfo = builder.contentInfo;
        RemoteViews remoteView = builder.remoteView;
        int number = builder.number;
        PendingIntent contentIntent = builder.contentIntent;
        PendingIntent fullScreenIntent = builder.fullScreenIntent;
        Bitmap largeIcon = builder.largeIcon;
        // FLAG_HIGH_PRIORITY marks the full-screen intent as high priority. remoteView is passed as
        // the ticker view.
        return new Notification.Builder(context).setWhen(notification.when).setSmallIcon(notification.icon, notification.iconLevel).setContent(notification.contentView).setTicker(notification.tickerText, remoteView).setSound(notification.sound, notification.audioStreamType).setVibrate(notification.vibrate).setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS).setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0).setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0).setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0).setDefaults(notification.defaults).setContentTitle(contentTitle).setContentText(contentText).setContentInfo(contentInfo).setContentIntent(contentIntent).setDeleteIntent(notification.deleteIntent).setFullScreenIntent(fullScreenIntent, (notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0).setLargeIcon(largeIcon).setNumber(number).getNotification();
    }
}
