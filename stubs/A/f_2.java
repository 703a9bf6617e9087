// Compose stand-in: A.f_2 makes animation-core values: a(v) = Animatable(v), q = spring(stiffness, visibilityThreshold), r = tween(duration, delay, easing); a set mask bit keeps the default.
package A;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.core.TweenSpec;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class f_2 {
    private f_2() {}

    public static Animatable a(float initialValue) {
        return AnimatableKt.Animatable(initialValue, 0.01f);
    }

    /** spring(dampingRatio = 1, stiffness, visibilityThreshold): mask bit 2 keeps stiffness medium, bit 4 no threshold */
    public static SpringSpec q(float stiffness, Object visibilityThreshold, int mask) {
        float s = (mask & 2) != 0 ? 1500f : stiffness;
        Object threshold = (mask & 4) != 0 ? null : visibilityThreshold;
        return AnimationSpecKt.spring(1f, s, threshold);
    }

    /** tween(durationMillis, delayMillis, easing): mask bit 2 keeps no delay, bit 4 FastOutSlowIn */
    public static TweenSpec r(int durationMillis, int delayMillis, Easing easing, int mask) {
        int delay = (mask & 2) != 0 ? 0 : delayMillis;
        Easing e = (mask & 4) != 0 || easing == null ? EasingKt.getFastOutSlowInEasing() : easing;
        return AnimationSpecKt.tween(durationMillis, delay, e);
    }
}
