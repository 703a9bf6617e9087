/*
 * Three separate instances, FIRST, SECOND and THIRD, all pass 1 to the AppUtils constructor, so
 * they differ by reference, not by that argument.
 */
package app.ui.style;

import app.shared.AppUtils;

public final class PrimaryStyleOption extends AppUtils {
    public static final PrimaryStyleOption FIRST = new PrimaryStyleOption(1);

    public static final PrimaryStyleOption SECOND = new PrimaryStyleOption(1);

    public static final PrimaryStyleOption THIRD = new PrimaryStyleOption(1);

    public PrimaryStyleOption(int i) {
        super(i);
    }
}
