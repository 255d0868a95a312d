package app.notification;

import java.util.ArrayList;

/**
 * Expanded style showing a list of lines, in the order they were added.
 */
public final class InboxStyle extends Style {
    ArrayList<CharSequence> lines = new ArrayList<CharSequence>();

    public final InboxStyle addLine(CharSequence line) {
        this.lines.add(line);
        return this;
    }
}
