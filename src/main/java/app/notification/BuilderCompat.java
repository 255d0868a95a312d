/*
 * Wraps a platform Notification.Builder for the Jelly Bean path. The constructor copies everything
 * at once, partly from the given Notification's own fields and flag bits and partly from the
 * arguments; addAction and a style call then attach to that same builder, and build produces the
 * result. The platform style objects are made on the builder and not kept here, because a platform
 * style constructed with a builder attaches itself to it.
 */
package app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import java.util.ArrayList;

/**
 * Jelly Bean helper for BuilderImplJellyBean: sets up a platform Notification.Builder with every
 * builder field, then takes actions and one style before build.
 */
final class BuilderCompat {
    private final Notification.Builder builder;

    /**
     * The ticker's RemoteViews comes from the remoteView argument, while the custom content view
     * comes from notification.contentView. The full-screen intent's high-priority argument is the
     * FLAG_HIGH_PRIORITY bit, so a notification carrying that flag has its full-screen intent
     * treated as urgent.
     */
    BuilderCompat(Context context, Notification notification, CharSequence contentTitle, CharSequence contentText, CharSequence contentInfo, RemoteViews remoteView, int number, PendingIntent contentIntent, PendingIntent fullScreenIntent, Bitmap largeIcon, int progressMax, int progress, boolean progressIndeterminate, boolean ongoing, int priority, CharSequence subText) {
        // Flags are read as in BuilderImplHoneycomb, except that ongoing comes from the ongoing
        // field instead of FLAG_ONGOING_EVENT.
        this.builder = new Notification.Builder(context).setWhen(notification.when).setSmallIcon(notification.icon, notification.iconLevel).setContent(notification.contentView).setTicker(notification.tickerText, remoteView).setSound(notification.sound, notification.audioStreamType).setVibrate(notification.vibrate).setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS).setOngoing(ongoing).setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0).setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0).setDefaults(notification.defaults).setContentTitle(contentTitle).setContentText(contentText).setSubText(subText).setContentInfo(contentInfo).setContentIntent(contentIntent).setDeleteIntent(notification.deleteIntent).setFullScreenIntent(fullScreenIntent, (notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0).setLargeIcon(largeIcon).setNumber(number).setProgress(progressMax, progress, progressIndeterminate).setPriority(priority);
    }

    final void addAction(int icon, CharSequence title, PendingIntent intent) {
        this.builder.addAction(icon, title, intent);
    }

    /**
     * The summary is only set when the Style marked it as set, so an untouched summary leaves the
     * platform default instead of writing null.
     */
    final void addBigTextStyle(CharSequence bigContentTitle, boolean summaryTextSet, CharSequence summaryText, CharSequence bigText) {
        Notification.BigTextStyle style = new Notification.BigTextStyle(this.builder).setBigContentTitle(bigContentTitle).bigText(bigText);
        if (summaryTextSet) {
            style.setSummaryText(summaryText);
        }
    }

    /**
     * Lines are added in list order; an empty list adds no lines but still attaches the inbox
     * style.
     */
    final void addInboxStyle(CharSequence bigContentTitle, boolean summaryTextSet, CharSequence summaryText, ArrayList<CharSequence> lines) {
        Notification.InboxStyle style = new Notification.InboxStyle(this.builder).setBigContentTitle(bigContentTitle);
        if (summaryTextSet) {
            style.setSummaryText(summaryText);
        }
        for (CharSequence line : lines) {
            style.addLine(line);
        }
    }

    /**
     * The big large icon follows the same rule as the summary: only passed when bigLargeIconSet,
     * so an explicitly set null still reaches the platform while an untouched icon does not.
     */
    final void addBigPictureStyle(CharSequence bigContentTitle, boolean summaryTextSet, CharSequence summaryText, Bitmap bigPicture, Bitmap bigLargeIcon, boolean bigLargeIconSet) {
        Notification.BigPictureStyle style = new Notification.BigPictureStyle(this.builder).setBigContentTitle(bigContentTitle).bigPicture(bigPicture);
        if (summaryTextSet) {
            style.setSummaryText(summaryText);
        }
        if (bigLargeIconSet) {
            style.bigLargeIcon(bigLargeIcon);
        }
    }

    /**
     * Call after every add method; the returned Notification does not pick up anything added to
     * the builder afterwards.
     */
    final Notification build() {
        return this.builder.build();
    }
}
