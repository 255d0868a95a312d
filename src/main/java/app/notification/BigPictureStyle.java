package app.notification;

import android.graphics.Bitmap;

/**
 * Expanded style showing a picture. The big large icon is only applied when bigLargeIconSet.
 */
public final class BigPictureStyle extends Style {
    Bitmap bigPicture;
    Bitmap bigLargeIcon;
    boolean bigLargeIconSet;

    public final BigPictureStyle bigPicture(Bitmap bigPicture) {
        this.bigPicture = bigPicture;
        return this;
    }

    public final BigPictureStyle bigLargeIcon(Bitmap icon) {
        this.bigLargeIcon = icon;
        this.bigLargeIconSet = true;
        return this;
    }
}
