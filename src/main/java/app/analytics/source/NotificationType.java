/*
 * Tags each notification kind, account, favorite and haircut reminder, with the text getValue
 * returns; getEntries yields the object computed once from values() during class initialization.
 */
package app.analytics.source;

import org.jetbrains.annotations.NotNull;

public enum NotificationType {
    ACCOUNT("Account"),
    FAVORITE("Favorite"),
    HAIRCUT_REMINDER("Haircut Reminder");
    
    private static final Fc.a_2 entries;

    @NotNull
    private final String value;

    static {
        entries = T4.d_2.z(values());
    }

    private NotificationType(String value) {
        this.value = value;
    }

    @NotNull
    public static Fc.a_2 getEntries() {
        return entries;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
