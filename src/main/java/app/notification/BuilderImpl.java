package app.notification;

import android.app.Notification;

/**
 * Turns the fields collected by a NotificationBuilder into a platform Notification. One
 * implementation per platform level; NotificationFactory picks it.
 */
interface BuilderImpl {
    Notification build(NotificationBuilder builder);
}
