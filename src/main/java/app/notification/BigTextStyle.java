package app.notification;

/**
 * Expanded style showing a longer text.
 */
public final class BigTextStyle extends Style {
    CharSequence bigText;

    public final BigTextStyle bigText(CharSequence bigText) {
        this.bigText = bigText;
        return this;
    }
}
