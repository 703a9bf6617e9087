package app.home.model;

import org.jetbrains.annotations.NotNull;

public enum AuthMethod {

    APPLE(2131951671),
    DEFAULT(2131952032),
    EMAIL(2131952033),
    GOOGLE(2131951672);

    /**
     * String resource id for this [AuthMethod]
     */
    private final int value;

    /**
     * Computed once when the class loads, from values(), which lists the constants in declaration
     * order.
     */
    private static final kotlin.enums.EnumEntries entries = T4.d_2.z(values());

    AuthMethod(int i2) {
        this.value = i2;
    }

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }

    /**
     * String resource id for this [AuthMethod]
     */
    public final int getValue() {
        return this.value;
    }
}
