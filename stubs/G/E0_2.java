// Compose stand-in: G.E0_2 holds the window insets a screen reads (f system bars, g navigation bars, h status bars, i ime); G.b_2.e makes one in composition.
package G;

import androidx.compose.foundation.layout.WindowInsets;
import java.util.WeakHashMap;

public final class E0_2 {
    /** the view-keyed holders the runtime keeps (kept here for callers that read it) */
    public static final WeakHashMap<Object, Object> u = new WeakHashMap<>();

    public final WindowInsets f;
    public final WindowInsets g;
    public final WindowInsets h;
    public final WindowInsets i;

    public E0_2(WindowInsets systemBars, WindowInsets navigationBars, WindowInsets statusBars, WindowInsets ime) {
        this.f = systemBars;
        this.g = navigationBars;
        this.h = statusBars;
        this.i = ime;
    }
}
