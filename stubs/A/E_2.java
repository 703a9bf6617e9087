// Compose stand-in: A.E_2.c is the FastOutSlowIn easing of animation-core.
package A;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

public final class E_2 {
    private E_2() {}

    public static final Easing c = EasingKt.getFastOutSlowInEasing();
}
