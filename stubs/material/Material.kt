// Compose stand-ins: material.Ripples is material3's ripple and its configuration local (RippleStyle the configuration); Progress.linear an indeterminate LinearProgressIndicator.
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package material

import androidx.compose.foundation.Indication
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object Ripples {
    @JvmStatic fun create(color: Long): Indication = ripple(color = Color(color.toULong()))
    @JvmStatic fun create(color: Color): Indication = ripple(color = color)

    @JvmField val localConfiguration = LocalRippleConfiguration
}

object Progress {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun linear(unused: Float, changed: Int, defaults: Int, color: Long, composer: Composer, modifier: Modifier) {
        // The float, changed and defaults arguments are ignored.
        val block: @Composable () -> Unit = { LinearProgressIndicator(modifier, color = Color(color.toULong())) }
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}

/** material3's Card and its colours, for lowered callers (a colour of 0 keeps the default) */
object Cards {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun cardColors(container: Long, content: Long, disabledContainer: Long, disabledContent: Long, composer: Composer, changed: Int, defaults: Int): androidx.compose.material3.CardColors {
        // Only the container colour reaches CardDefaults.cardColors; the content and disabled
        // colours are ignored and keep material3's defaults.
        val block: @Composable () -> androidx.compose.material3.CardColors = {
            androidx.compose.material3.CardDefaults.cardColors(containerColor = Color(container.toULong()))
        }
        return (block as (Composer, Int) -> androidx.compose.material3.CardColors)(composer, 1)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun card(
        modifier: Modifier?, shape: androidx.compose.ui.graphics.Shape, colors: androidx.compose.material3.CardColors, elevation: Any?, border: Any?,
        content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        // Elevation and border are ignored, so material3's default elevation and no border apply;
        // a null modifier becomes Modifier.
        val block: @Composable () -> Unit = {
            androidx.compose.material3.Card(modifier ?: Modifier, shape, colors, content = content as @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit)
        }
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}

/** kotlinx.serialization stand-in: a contextual serializer supplier (kind 22) */
class SerializerSupplier(kind: Int, @JvmField val serializer: Any?) : () -> Any? {
    override fun invoke(): Any? = serializer
}

/** material3's ripple configuration: a packed colour and the ripple alphas */
typealias RippleStyle = androidx.compose.material3.RippleConfiguration

fun RippleStyle(color: Long, alpha: androidx.compose.material.ripple.RippleAlpha): androidx.compose.material3.RippleConfiguration =
    androidx.compose.material3.RippleConfiguration(Color(color.toULong()), alpha)
