// Stand-in for the minified merged static helpers M5.q_2 (shadow modifier, font resource, Lottie composition, future result); each hands on to the real code.
package M5

import android.content.Context
import android.graphics.Typeface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import java.util.concurrent.Future

object q_2 {
    /** Modifier.shadow(elevation, shape); the rest (clip, colours) keep their defaults. */
    @JvmStatic
    fun P(modifier: Modifier, elevation: Float, shape: Shape?, @Suppress("UNUSED_PARAMETER") defaults: Int): Modifier =
        modifier.shadow(elevation.dp, shape ?: RectangleShape)

    /** ResourcesCompat.getFont(context, id) */
    @JvmStatic
    fun R(context: Context, id: Int): Typeface? = ResourcesCompat.getFont(context, id)

    /** rememberLottieComposition(spec) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun M(spec: LottieCompositionSpec, composer: Composer): LottieCompositionResult {
        var result: LottieCompositionResult? = null
        val remember: @Composable () -> Unit = { result = rememberLottieComposition(spec) }
        (remember as (Composer, Int) -> Unit)(composer, 1)
        return result!!
    }

    /** The future's result, waiting for it. */
    @JvmStatic
    fun r(future: Future<*>): Any? = future.get()
}
