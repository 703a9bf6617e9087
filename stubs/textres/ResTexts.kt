// Stand-in: textres.ResTexts.resolve resolves the app's Text in composition.
package textres

import androidx.compose.runtime.Composer

object ResTexts {
    @JvmStatic fun resolve(text: com.obrolio.android.core.ui.util.Text, composer: Composer): String = text.resolve(composer, 0)
}
