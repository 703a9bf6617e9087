package salon.map.model;

import androidx.compose.foundation.layout.PaddingValues;

/**
 * Shared padding constants, created once when the class loads.
 */
public abstract class ButtonSizes {
    public static final PaddingValues closedSize;
    public static final PaddingValues closesSoonSize;

    static {
        closedSize = new PaddingValues(52, 108, 52, 4);

        closesSoonSize = new PaddingValues(36, 74, 36, 4);
    }

}
