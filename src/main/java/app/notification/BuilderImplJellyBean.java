/*
 * Builds through BuilderCompat instead of Notification.Builder: all scalar state of the
 * NotificationBuilder goes into one constructor call, then each Action is added, then at most one
 * expanded style, and compat.build() yields the result.
 */
package app.notification;

import android.app.Notification;

final class BuilderImplJellyBean implements BuilderImpl {
    @Override
    public final Notification build(NotificationBuilder builder) {
        BuilderCompat compat = new BuilderCompat(builder.context, builder.notification, builder.contentTitle, builder.contentText, builder.contentInfo, builder.remoteView, builder.number, builder.contentIntent, builder.fullScreenIntent, builder.largeIcon, builder.progressMax, builder.progress, builder.progressIndeterminate, builder.ongoing, builder.priority, builder.subText);
        // Actions are added in list order.
        for (Action action : builder.actions) {
            compat.addAction(action.icon, action.title, action.actionIntent);
        }
        // A null style, or a Style subclass that none of the three checks match, adds no expanded
        // layout.
        if (builder.style != null) {
            // Each style passes its big title and summary pair first, then its own content: long
            // text, inbox lines, or a picture with a large icon and its set marker.
            if (builder.style instanceof BigTextStyle) {
                BigTextStyle style = (BigTextStyle) builder.style;
                compat.addBigTextStyle(style.bigContentTitle, style.summaryTextSet, style.summaryText, style.bigText);
            } else if (builder.style instanceof InboxStyle) {
                InboxStyle style = (InboxStyle) builder.style;
                compat.addInboxStyle(style.bigContentTitle, style.summaryTextSet, style.summaryText, style.lines);
            } else if (builder.style instanceof BigPictureStyle) {
                BigPictureStyle style = (BigPictureStyle) builder.style;
                compat.addBigPictureStyle(style.bigContentTitle, style.summaryTextSet, style.summaryText, style.bigPicture, style.bigLargeIcon, style.bigLargeIconSet);
            }
        }
        return compat.build();
    }
}
