package app.util2

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.text.StringText
import com.obrolio.android.core.ui.util.Text
import androidx.lifecycle.ViewModel
import androidx.lifecycle.createSavedStateHandle
import app.di.ApplicationComponent
import app.support.BaseActivity

/**
 * Shared screen helpers: the Hilt fragments' view-model factory, plain text, and the theme the
 * screens' Compose content is drawn in. Also the base of a few small state types.
 */
open class UiUtils {
    companion object {
        /**
         * The fragment's view-model factory: the view models its activity's component builds (by
         * class name, over the fragment's saved state), others by the fragment's own [delegate].
         */
        @JvmStatic
        fun createRepository(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory {
            val component = (fragment.requireActivity() as BaseActivity).e() as ApplicationComponent
            return sc.f_2(component.createModelMap(), delegate) { key, extras ->
                component.viewModel(key, extras.createSavedStateHandle()) as ViewModel?
            }
        }

        @JvmStatic
        fun stringText(value: String): Text = StringText(value)

        /** Draws [content] (a composable lambda of (Composer, Int)) inside the app's theme. */
        @JvmStatic
        fun ThemedContent(content: Any, composer: Composer, changed: Int) {
            @Suppress("UNCHECKED_CAST")
            val body = content as (Composer, Int) -> Unit
            val themed: @Composable () -> Unit = { MaterialTheme { body(currentComposer, 0) } }
            @Suppress("UNCHECKED_CAST")
            (themed as (Composer, Int) -> Unit)(composer, 1)
        }
    }
}
