/*
 * Collects notification settings through setters that each return this for chaining, then hands
 * itself to NotificationFactory.impl in build(). Icon, ticker, defaults, lights and flag bits go
 * straight onto an inner Notification; title, text, intents, large icon and style go into
 * package-private fields that the BuilderImpl classes read. The constructor stamps
 * notification.when, so the shown time is when the builder was made, not when build() runs.
 */
package app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.RemoteViews;

import java.util.ArrayList;

public final class NotificationBuilder {
    /**
     * Read only by BuilderImplJellyBean, which adds each entry in list order.
     */
    ArrayList<Action> actions = new ArrayList<Action>();
    CharSequence contentInfo;
    PendingIntent contentIntent;
    CharSequence contentText;
    CharSequence contentTitle;
    Context context;
    PendingIntent fullScreenIntent;
    Bitmap largeIcon;
    /**
     * LegacyBuilderImpl returns this object itself; the Notification.Builder implementations copy
     * from it into a new Notification.
     */
    Notification notification = new Notification();
    int number;
    boolean ongoing;
    /**
     * Starts at PRIORITY_DEFAULT; LegacyBuilderImpl turns a higher value into FLAG_HIGH_PRIORITY.
     */
    int priority;
    int progress;
    int progressMax;
    boolean progressIndeterminate;
    RemoteViews remoteView;
    Style style;
    CharSequence subText;

    public NotificationBuilder(Context context) {
        this.context = context;
        this.notification.when = System.currentTimeMillis();
        this.notification.audioStreamType = Notification.STREAM_DEFAULT;
        this.priority = Notification.PRIORITY_DEFAULT;
    }

    /**
     * Only ORs the mask in; enableLights is the one place in this class that clears a bit.
     */
    private void setFlag(int mask) {
        this.notification.flags |= mask;
    }

    /**
     * Sets a white light blinking one second on and one second off.
     */
    public final NotificationBuilder enableLights() {
        this.notification.ledARGB = Color.WHITE;
        this.notification.ledOnMS = 1000;
        this.notification.ledOffMS = 1000;
        // The show-lights flag is only set when both on and off durations are non-zero
        boolean showLights = this.notification.ledOnMS != 0 && this.notification.ledOffMS != 0;
        // Clears only the show-lights flag and keeps every other flag, then sets it from showLights;
        // with 1000 ms on and off it always ends up set.
        this.notification.flags = (this.notification.flags & ~Notification.FLAG_SHOW_LIGHTS) | (showLights ? Notification.FLAG_SHOW_LIGHTS : 0);
        return this;
    }
    
    public final NotificationBuilder setIcon(int icon) {
        this.notification.icon = icon;
        return this;
    }

    public final NotificationBuilder setContentIntent(PendingIntent contentIntent) {
        this.contentIntent = contentIntent;
        return this;
    }

    public final NotificationBuilder setLargeIcon(Bitmap icon) {
        this.largeIcon = icon;
        return this;
    }

    /**
     * Links builder and style both ways. If the style belonged to another builder, style.builder
     * is repointed here and setStyle runs again, returning at once because this.style already
     * equals style; the other builder's style field is left as it was. Null clears the style, and
     * passing the current style changes nothing.
     */
    public final NotificationBuilder setStyle(Style style) {
        if (this.style != style) {
            this.style = style;
            if (style != null) {
                if (style.builder != this) {
                    style.builder = this;
                    if (style.builder != null) {
                        style.builder.setStyle(style);
                    }
                }
            }
        }
        return this;
    }

    public final NotificationBuilder setContentTitle(CharSequence contentTitle) {
        this.contentTitle = contentTitle;
        return this;
    }

    public final NotificationBuilder setOnlyAlertOnce() {
        setFlag(Notification.FLAG_ONLY_ALERT_ONCE);
        return this;
    }

    /**
     * Replaces the whole defaults mask; a show-lights bit set here stays even when a later call
     * drops DEFAULT_LIGHTS.
     */
    public final NotificationBuilder setDefaults(int defaults) {
        this.notification.defaults = defaults;
        // Default lights imply the show-lights flag
        if ((this.notification.defaults & Notification.DEFAULT_LIGHTS) != 0) {
            this.notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        }
        return this;
    }

    public final NotificationBuilder setContentText(CharSequence contentText) {
        this.contentText = contentText;
        return this;
    }

    public final NotificationBuilder setAutoCancel() {
        setFlag(Notification.FLAG_AUTO_CANCEL);
        return this;
    }

    public final NotificationBuilder setTicker(CharSequence tickerText) {
        this.notification.tickerText = tickerText;
        return this;
    }

    /**
     * Each call reads the current state afresh, so setters called after one build affect the next.
     */
    public final Notification build() {
        return NotificationFactory.impl.build(this);
    }
}
