/*
 * Checks that NotificationBuilder's fields and styles reach the platform Notification under
 * Robolectric. The shared builder() sets the same title, text, ticker and two flags every time,
 * and assertBasics checks the three that every builder implementation must carry. The style tests
 * call build() on the builder itself, while the last test hands a builder to each older
 * implementation directly so each one is exercised.
 */
package app.notification;

import static android.app.Notification.EXTRA_BIG_TEXT;
import static android.app.Notification.EXTRA_PICTURE;
import static android.app.Notification.EXTRA_SUMMARY_TEXT;
import static android.app.Notification.EXTRA_TEXT;
import static android.app.Notification.EXTRA_TEXT_LINES;
import static android.app.Notification.EXTRA_TITLE;
import static android.app.Notification.FLAG_AUTO_CANCEL;
import static android.app.Notification.FLAG_ONLY_ALERT_ONCE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.graphics.Bitmap;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationBuilderTest {
    /**
     * Both bits the builder sets; masking with them ignores any other flag bits in the result.
     */
    private static final int FLAGS = FLAG_AUTO_CANCEL | FLAG_ONLY_ALERT_ONCE;

    private static NotificationBuilder builder() {
        return new NotificationBuilder(RuntimeEnvironment.getApplication()).setIcon(android.R.drawable.stat_notify_chat).setContentTitle("Title").setContentText("Text").setTicker("Ticker").setAutoCancel().setOnlyAlertOnce();
    }

    private static void assertBasics(Notification notification) {
        assertEquals("Title", String.valueOf(notification.extras.getCharSequence(EXTRA_TITLE)));
        assertEquals("Text", String.valueOf(notification.extras.getCharSequence(EXTRA_TEXT)));
        // Equal to FLAGS only when both bits are set.
        assertEquals(FLAGS, notification.flags & FLAGS);
    }

    @Test
    public void buildsABigTextNotification() {
        // The ticker is checked here rather than in assertBasics, so the older implementations are
        // only held to title, text and flags.
        Notification notification = builder().setStyle(new BigTextStyle().bigText("Big")).build();
        assertBasics(notification);
        assertEquals("Ticker", String.valueOf(notification.tickerText));
        assertEquals("Big", String.valueOf(notification.extras.getCharSequence(EXTRA_BIG_TEXT)));
    }

    @Test
    public void inboxLinesAndBigPictureReachThePlatformWithSummaryOnlyWhenSet() {
        Bundle inbox = builder().setStyle(new InboxStyle().addLine("one").addLine("two")).build().extras;
        assertArrayEquals(new Object[] {"one", "two"}, inbox.getCharSequenceArray(EXTRA_TEXT_LINES));
        // setSummaryText was not called, so the summary key must be absent, not present with a
        // null value.
        assertFalse(inbox.containsKey(EXTRA_SUMMARY_TEXT));
        // sameAs compares size and pixels, because the Bitmap held in the extras need not be the
        // same object.
        Bitmap picture = Bitmap.createBitmap(3, 5, Bitmap.Config.ARGB_8888);
        Bundle bigPicture = builder().setStyle(new BigPictureStyle().bigPicture(picture).setSummaryText("Summary")).build().extras;
        assertTrue(picture.sameAs(bigPicture.getParcelable(EXTRA_PICTURE, Bitmap.class)));
        assertEquals("Summary", String.valueOf(bigPicture.getCharSequence(EXTRA_SUMMARY_TEXT)));
    }

    @Test
    public void olderBuildersPassTitleTextAndFlags() {
        // builder() makes a fresh NotificationBuilder on each call, so no implementation sees a
        // builder another has used.
        assertBasics(new BuilderImplIceCream().build(builder()));
        assertBasics(new BuilderImplHoneycomb().build(builder()));
        assertBasics(new LegacyBuilderImpl().build(builder()));
    }
}
