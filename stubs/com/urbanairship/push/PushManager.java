// Stand-in for Airship's push manager: the user opt-in flag, the notification listener and the push token, in memory.
package com.urbanairship.push;

public class PushManager {
    private volatile boolean userNotificationsEnabled;
    private volatile NotificationListener notificationListener;
    private volatile String pushToken;
    private volatile Class<?> pushProviderClass;

    public boolean getUserNotificationsEnabled() {
        return userNotificationsEnabled;
    }

    public void setUserNotificationsEnabled(boolean enabled) {
        this.userNotificationsEnabled = enabled;
    }

    public NotificationListener getNotificationListener() {
        return notificationListener;
    }

    public void setNotificationListener(NotificationListener listener) {
        this.notificationListener = listener;
    }

    public String getPushToken() {
        return pushToken;
    }

    /** Keeps the token a push provider handed over. */
    public void onTokenChanged(Class<?> providerClass, String token) {
        this.pushProviderClass = providerClass;
        this.pushToken = token;
    }

    public boolean isPushAvailable() {
        return pushToken != null;
    }
}
