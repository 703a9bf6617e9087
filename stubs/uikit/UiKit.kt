// Stand-in: uikit.UiKit gives the composition's resources and draws an option row (its title, clickable).
package uikit

import android.content.res.Resources
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

object UiKit {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun resources(composer: Composer): Resources {
        val block: @Composable () -> Resources = { LocalContext.current.resources }
        return (block as (Composer, Int) -> Resources)(composer, 1)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun optionItem(option: sections.OptionItem, onClick: Any?, modifier: Modifier?, contentPadding: PaddingValues?, composer: Composer, changed: Int, defaults: Int) {
        val block: @Composable () -> Unit = {
            Text(
                option.title.resolveString(LocalContext.current.resources),
                (modifier ?: Modifier).clickable { (onClick as (Any?) -> Any?)(option) }.padding(contentPadding ?: PaddingValues()),
            )
        }
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
