package app.notification;

/**
 * Base of the expanded styles. NotificationBuilder.setStyle links builder; BuilderImplJellyBean
 * reads the big content title and the summary, which is only applied when summaryTextSet.
 * Setters return this for chaining.
 */
public abstract class Style {
    NotificationBuilder builder;
    CharSequence bigContentTitle;
    CharSequence summaryText;
    boolean summaryTextSet;

    public final Style setBigContentTitle(CharSequence title) {
        this.bigContentTitle = title;
        return this;
    }

    public final Style setSummaryText(CharSequence summaryText) {
        this.summaryText = summaryText;
        this.summaryTextSet = true;
        return this;
    }
}
