/*
 * Draws a search button's inner content in one of two layouts, picked by the integer mode. Mode 0
 * passes lambda content and the loading flag on to another call. Any other mode shows a text label
 * that gives way to a loading indicator.
 */
package app.search2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.text.ResTextLabel
import app.ui.text.visibleIf
import app.ui.theme.AppTextStyles
import app.ui.util.LoadingIndicator
import com.obrolio.android.core.ui.util.ResText

class SearchButtonContent(
    private val enabled: Int,
    private val content: Any?,
    private val loading: Boolean
) {

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // The runtime type of content must match the mode: a no-argument lambda for 0 and a
        // ResText otherwise. A mismatch throws ClassCastException at the cast.
        when (enabled) {
            0 -> {
                com.bumptech.glide.d_2.a(loading, content as () -> Unit, Modifier.padding(12.dp), 0L)
            }
            else -> {
                // The label and the loading indicator share the space; only one of them is visible.
                Box(contentAlignment = Alignment.Center) {
                    ResTextLabel(
                        content as ResText,
                        Modifier.visibleIf(!loading),
                        style = AppTextStyles.buttonLabel
                    )
                    LoadingIndicator(0f, com.bumptech.glide.d_2.H().buttonIndicator, Modifier.visibleIf(loading))
                }
            }
        }
    }
}
