/*
 * Holds two shared PaddingValues, each built once in the static initializer by b_2.c from four
 * floats and a final 0.
 */
package salon.map.model;

import androidx.compose.foundation.layout.PaddingValues;

public abstract class ButtonSizes {
    public static final PaddingValues closedSize;
    public static final PaddingValues closesSoonSize;

    static {
        closedSize = androidx.compose.foundation.layout.b_2.c(52f, 108f, 52f, 4f, 0);

        closesSoonSize = androidx.compose.foundation.layout.b_2.c(36f, 74f, 36f, 4f, 0);
    }

}
