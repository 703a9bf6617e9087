// Compose stand-in: androidx.compose.animation.a_2.d is AnimatedVisibility(visible, modifier, enter, exit, label, content), called with its JVM signature; enter and exit may come as ui.animation.L_2 / M_2.
package androidx.compose.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class a_2 {
    private a_2() {}

    public static void d(boolean visible, Modifier modifier, Object enter, Object exit, String label, Function3 content, Composer composer, int changed, int defaults) {
        EnterTransition e = enter instanceof ui.animation.L_2 ? ((ui.animation.L_2) enter).a : (EnterTransition) enter;
        ExitTransition x = exit instanceof ui.animation.M_2 ? ((ui.animation.M_2) exit).a : (ExitTransition) exit;
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, e, x, label, content, composer, changed, defaults);
    }
}
