/*
 * Chooses how a border alpha Animatable moves to a new value, based on the interaction that just
 * started or ended, animating with one of three shared specs or snapping when none applies. The
 * specs are built once at class load; animateBorderAlpha returns COROUTINE_SUSPENDED while the
 * animation or snap is pending and Unit once it is done.
 */
package app.compose.ui;

import androidx.compose.animation.core.SpringSpec;
import app.animation.DefaultEasing;
import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.Animatable;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.foundation.interaction.HoverInteraction;
import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.foundation.interaction.DragInteraction;

import app.units.ComposeModifier;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.Unit;

public abstract class AnimationSpecs {

    public static final SpringSpec fadeOutSpec;
    public static final SpringSpec fadeInSpec;
    public static final SpringSpec pressSpec;

    static {
        // fadeInSpec and pressSpec share this easing and differ only in their first argument, 150
        // versus 120; fadeOutSpec uses DefaultEasing instead.
        CubicBezierEasing easing = new CubicBezierEasing(0.4f, 0.0f, 0.6f, 1.0f);
        fadeOutSpec = new SpringSpec(120, 0, DefaultEasing.INSTANCE);
        fadeInSpec = new SpringSpec(150, 0, easing);
        pressSpec = new SpringSpec(120, 0, easing);
    }

    public static final Object animateBorderAlpha(Animatable animatable, float targetValue, Interaction previousInteraction, Interaction targetInteraction, ContinuationImpl continuation) {
        SpringSpec spec;
        // A new interaction takes priority: press, hover, focus and drag all use fadeOutSpec, and
        // any other type gets no spec.
        if(targetInteraction != null) {
            if(!(targetInteraction instanceof PressInteraction) && !(targetInteraction instanceof HoverInteraction) && !(targetInteraction instanceof FocusInteraction) && !(targetInteraction instanceof DragInteraction)) {
                spec = null;
            }
            else {
                spec = AnimationSpecs.fadeOutSpec;
            }
        }
        else if(previousInteraction != null) {
            // With only an ended interaction, press, hover and drag use fadeInSpec, focus uses
            // pressSpec, and anything else snaps; for example, releasing a press with no new
            // interaction animates with fadeInSpec.
            if(!(previousInteraction instanceof PressInteraction) && !(previousInteraction instanceof HoverInteraction)) {
                if(previousInteraction instanceof FocusInteraction) {
                    spec = AnimationSpecs.pressSpec;
                }
                else {
                    spec = previousInteraction instanceof DragInteraction ? AnimationSpecs.fadeInSpec : null;
                }
            }
            else {
                spec = AnimationSpecs.fadeInSpec;
            }
        }
        else {
            spec = null;
        }
        // Without a matching spec the value is set immediately
        if(spec != null) {
            Object animated = Animatable.animateTo$default(animatable, new ComposeModifier(targetValue), spec, null, continuation, 12);
            // The suspension marker is passed through unchanged so the caller suspends too.
            return animated == CoroutineSingletons.COROUTINE_SUSPENDED ? animated : Unit.INSTANCE;
        }
        Object snapped = animatable.snapTo(continuation, new ComposeModifier(targetValue));
        return snapped == CoroutineSingletons.COROUTINE_SUSPENDED ? snapped : Unit.INSTANCE;
    }
}
