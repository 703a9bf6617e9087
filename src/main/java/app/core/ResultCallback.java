/*
 * Callback contract that hands one NotificationAction result to its implementer.
 */
package app.core;

import app.notification.NotificationAction;

public interface ResultCallback {
    void onResult(NotificationAction notificationAction);
}
