// Compose stand-ins: material.Ripples is material3's ripple and its configuration local; Progress.linear an indeterminate LinearProgressIndicator.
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

    @JvmField val localConfiguration = LocalRippleConfiguration
}

object Progress {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun linear(unused: Float, changed: Int, defaults: Int, color: Long, composer: Composer, modifier: Modifier) {
        val block: @Composable () -> Unit = { LinearProgressIndicator(modifier, color = Color(color.toULong())) }
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
