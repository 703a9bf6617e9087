package app.home.model;

import org.jetbrains.annotations.NotNull;

/**
 * Kinds of notification a user can receive: e-mail messages and the push
 * notification categories.
 */
public enum NotificationCategory {

    EMAIL_MESSAGES,
    PUSH_NOTIFICATIONS,
    PUSH_NOTIFICATION_DEALS,
    PUSH_NOTIFICATION_PERKS,
    PUSH_NOTIFICATION_WINNING,
    PUSH_NOTIFICATION_GREAT_DEEDS,
    PUSH_NOTIFICATION_THOUGHTS;

    /**
     * Computed once from values(). Inserting a constant shifts the ordinal of every constant after
     * it.
     */
    private static final kotlin.enums.EnumEntries entries = T4.d_2.z(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
