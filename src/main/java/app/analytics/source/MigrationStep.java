/*
 * Lists the migration steps, each with a label from getValue; LINK_ACCOUNT's label is just Link,
 * so labels are not derived from constant names. Declaration order, and so ordinal, is
 * alphabetical.
 */
package app.analytics.source;

import org.jetbrains.annotations.NotNull;

public enum MigrationStep {
    AUTHENTICATE("Authenticate"),
    FORCE_REFRESH("Force Refresh"),
    INITIALIZE("Initialize"),
    LINK_ACCOUNT("Link");
    
    private static final Fc.a_2 entries;

    @NotNull
    private final String value;

    static {
        entries = T4.d_2.z(values());
    }

    private MigrationStep(String value) {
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
