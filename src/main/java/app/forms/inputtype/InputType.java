/*
 * Enumerates the kinds of form input, each carrying an int value that, as declared, matches its
 * ordinal, from 0 for DEFAULT to 8 for MULTI_LINE.
 */
package app.forms.inputtype;

import org.jetbrains.annotations.NotNull;

public enum InputType {
    DEFAULT(0), NAME(1), PASSWORD(2), PHONE(3), ADDRESS(4), POSTAL_CODE(5), STATE(6), EMAIL(7), MULTI_LINE(8);

    @NotNull()
    public static final app.forms.inputtype.ParcelableCreatorFactory Companion = new app.forms.inputtype.ParcelableCreatorFactory();
    public final int value;
    private static final Fc.a_2 $ENTRIES = T4.d_2.z(values());

    InputType(int value) {
        this.value = value;
    }

    @NotNull()
    public static Fc.a_2 getEntries() {
        return $ENTRIES;
    }
}
