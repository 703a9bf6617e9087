// Stand-in for Airship's notification info: the push message and the notification id.
package com.urbanairship.push;

public class NotificationInfo {
    private final PushMessage message;
    private final int notificationId;
    private final String notificationTag;

    public NotificationInfo(PushMessage message, int notificationId, String notificationTag) {
        this.message = message;
        this.notificationId = notificationId;
        this.notificationTag = notificationTag;
    }

    public PushMessage getMessage() {
        return message;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public String getNotificationTag() {
        return notificationTag;
    }
}
