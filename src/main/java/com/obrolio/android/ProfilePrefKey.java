/*
 * Maps each profile preference to the string key that ProfilePreference sends.
 */
package com.obrolio.android;

/**
 * Machine representations of profile preferences
 */
public enum ProfilePrefKey {
    EMAIL_MESSAGES("EmailMessages"),
    PUSH_NOTIFICATIONS("PushNotifications"),
    REMINDER_NOTIFICATIONS("PushNotificationHaircutReminder");

    public final String key;

    ProfilePrefKey(String key) {
        this.key = key;
    }
}
