/*
 * Provides a single shared DEFAULT instance, built by passing 1 to the AppUtils constructor.
 */
package app.ui.style;

import app.shared.AppUtils;

public final class DefaultStyleOption extends AppUtils {
    public static final DefaultStyleOption DEFAULT = new DefaultStyleOption(1);

    public DefaultStyleOption(int i) {
        super(i);
    }
}
