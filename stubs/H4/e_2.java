// Stand-in for the minified H4.e_2: the insets-controller base (H() hides the keyboard) plus merged static helpers (painterResource, findNavController, Offset, clip, key-type equality, Glide submit, Lottie animations); each hands on to the real code.
package H4;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.compose.LottieAnimationKt;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;
import kotlin.jvm.functions.Function0;

public abstract class e_2 {
    protected e_2() {}

    /** Hides the soft keyboard (WindowInsetsControllerCompat.hide(ime)). */
    public abstract void H();

    /** painterResource(id) */
    public static Painter T(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    /** NavHostFragment.findNavController(fragment) */
    public static NavController D(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    /** Offset(x, y), packed as Compose packs it. */
    public static long u(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    /** Modifier.clip(shape) */
    public static Modifier x(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }

    /** KeyEventType equality (the value class compared by its int). */
    public static boolean A(int first, int second) {
        return first == second;
    }

    /** RequestBuilder.submit(): a future for the loaded resource. */
    public static <T> FutureTarget<T> X(RequestBuilder<T> builder) {
        return builder.submit();
    }

    /** LottieAnimation(composition, modifier, ..., iterations): plays the composition; other options keep their defaults. */
    public static void q(LottieComposition composition, Modifier modifier, boolean isPlaying, boolean restartOnPlay,
                         float speed, int iterations, boolean outlineMasksAndPaths, boolean applyOpacityToLayers,
                         boolean enableMergePaths, Object renderMode, boolean reverseOnRepeat,
                         boolean maintainOriginalImageBounds, Object dynamicProperties, Object alignment,
                         boolean clipToCompositionBounds, Object contentScale, Object fontMap, Composer composer,
                         int changed, int changed1, int defaults) {
        // Real parameters: 0 composition, 1 modifier, ..., 6 iterations of 22; every other one takes its default.
        int realDefaults = ((1 << 22) - 1) & ~((1 << 0) | (1 << 1) | (1 << 6));
        LottieAnimationKt.LottieAnimation(composition, modifier, true, true, null, 1f, iterations, false, false,
                false, false, null, false, false, null, null, null, true, false, null, false, null, composer, 0, 0, 0,
                realDefaults);
    }

    /** LottieAnimation(composition, progress, modifier, ..., alignment, contentScale): draws the composition at the given progress. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void r(LottieComposition composition, Function0 progress, Modifier modifier,
                         boolean outlineMasksAndPaths, boolean applyOpacityToLayers, boolean enableMergePaths,
                         Object renderMode, boolean maintainOriginalImageBounds, Alignment alignment,
                         ContentScale contentScale, boolean clipToCompositionBounds, Object dynamicProperties,
                         Object fontMap, Composer composer, int changed, int changed1, int defaults) {
        // Real parameters: 0 composition, 1 progress, 2 modifier, 10 alignment, 11 contentScale of 17; the rest default.
        int realDefaults = ((1 << 17) - 1) & ~((1 << 0) | (1 << 1) | (1 << 2) | (1 << 10) | (1 << 11));
        LottieAnimationKt.LottieAnimation(composition, (Function0<Float>) progress, modifier, false, false, true, false,
                null, false, null, alignment, contentScale, true, false, null, null, false, composer, 0, 0,
                realDefaults);
    }
}
