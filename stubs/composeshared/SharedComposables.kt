// Compose stand-ins: composeshared.SharedComposables holds viewModel() of lifecycle-viewmodel-compose and an IconButton with a painter icon.
package composeshared

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

object SharedComposables {
    @JvmStatic
    fun viewModel(modelClass: Class<out ViewModel>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, extras: CreationExtras, composer: Composer): ViewModel {
        val provider = if (factory != null) ViewModelProvider.create(owner.viewModelStore, factory, extras) else ViewModelProvider.create(owner)
        return provider[modelClass.kotlin]
    }

    /** IconButton(onClick) { Icon(painter, description, tint) }; a tint of 0 keeps the default */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun iconButton(
        onClick: Function0<*>, painter: Painter, description: String?, modifier: Modifier?, iconModifier: Modifier?, tint: Long,
        enabled: Boolean, unused: Float, composer: Composer, changed: Int, defaults: Int,
    ) {
        val block: @Composable () -> Unit = {
            IconButton({ onClick.invoke() }, modifier ?: Modifier) {
                if (tint == 0L) Icon(painter, description, iconModifier ?: Modifier) else Icon(painter, description, iconModifier ?: Modifier, Color(tint.toULong()))
            }
        }
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
