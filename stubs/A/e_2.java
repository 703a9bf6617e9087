// Compose stand-in: A.e_2 calls Animatable's suspend functions from lowered coroutines: c = animateTo(target, spec, initialVelocity) with a defaults mask, e = snapTo(target).
package A;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.AnimationSpecKt;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class e_2 {
    private e_2() {}

    public static Object c(Animatable animatable, Object target, AnimationSpec spec, Object initialVelocity, Continuation continuation, int mask) {
        AnimationSpec s = (mask & 2) != 0 || spec == null ? AnimationSpecKt.spring(1f, 1500f, null) : spec;
        Object velocity = (mask & 4) != 0 ? animatable.getVelocity() : initialVelocity;
        return animatable.animateTo(target, s, velocity, null, continuation);
    }

    /** Animatable.snapTo(target) called from a lowered coroutine */
    public static Object e(Animatable animatable, Continuation continuation, Object target) {
        return animatable.snapTo(target, continuation);
    }
}
