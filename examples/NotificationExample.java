/*
 * Demonstrates the notification builder end to end under Robolectric. A chained
 * NotificationBuilder yields a platform Notification, the system NotificationManager posts it
 * under id 1, and the Robolectric shadow of that manager hands it back so its extras, ticker and
 * flags can be printed. Nothing is asserted; the output is for reading.
 */
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import app.notification.BigTextStyle;
import app.notification.NotificationBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Builds a big-text notification with NotificationBuilder, posts it with NotificationManager and
 * prints what the manager holds. Run with: mvn -q test -Dtest=NotificationExample
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationExample {
    @Test
    public void postsANotification() {
        Context context = RuntimeEnvironment.getApplication();
        // The long text only travels inside the BigTextStyle passed to setStyle, while
        // setAutoCancel is what makes the last printed line read true.
        Notification notification = new NotificationBuilder(context).setIcon(android.R.drawable.stat_notify_chat).setContentTitle("New quiz").setContentText("Round 2 is open").setTicker("New quiz round").setAutoCancel().setStyle(new BigTextStyle().bigText("Round 2 is open: 10 questions on the 1990s finals.")).build();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(1, notification);
        // The shadow keeps posted notifications by id, so the 1 here must match the id passed to
        // notify.
        Notification posted = Shadows.shadowOf(manager).getNotification(1);
        System.out.println("posted " + Shadows.shadowOf(manager).size() + " notification(s)");
        System.out.println("title: " + posted.extras.getCharSequence(Notification.EXTRA_TITLE));
        System.out.println("text: " + posted.extras.getCharSequence(Notification.EXTRA_TEXT));
        System.out.println("ticker: " + posted.tickerText);
        System.out.println("big text: " + posted.extras.getCharSequence(Notification.EXTRA_BIG_TEXT));
        // Auto-cancel is a bit in flags rather than an extra, so it is read with a mask.
        System.out.println("auto-cancel: " + ((posted.flags & Notification.FLAG_AUTO_CANCEL) != 0));
    }
}
