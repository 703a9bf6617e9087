package app.airship

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import buttonstyle.ButtonStyles
import com.obrolio.android.core.ui.util.Text as DisplayText

/**
 * Shared composables of the screens, called lowered (parameters, composer, changed flags,
 * default mask); each runs the real composable with the composer it is given.
 */
object AppUtils {
    @Suppress("UNCHECKED_CAST")
    private fun run(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit)(composer, 1)
    }

    /** Calls [onClick], a click callback taking no argument or one (it gets null). */
    @Suppress("UNCHECKED_CAST")
    private fun click(onClick: Any?) {
        when (onClick) {
            is Function0<*> -> onClick()
            is Function1<*, *> -> (onClick as (Any?) -> Any?)(null)
        }
    }

    /** The app's text composable (app.textui.TextComposables) under the name lowered callers use; a null style is the default one. */
    @JvmStatic
    fun TextWithStyle(
        text: DisplayText?, modifier: Modifier?, color: graphics.Color?, fontSize: Long, fontWeight: Any?,
        letterSpacing: Long, maxLines: Int, overflow: Int, style: androidx.compose.ui.text.TextStyle?, align: Int,
        onTextLayout: ((androidx.compose.ui.text.TextLayoutResult) -> Unit)?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = app.textui.TextComposables.TextWithStyle(
        text, modifier, color, fontSize, fontWeight, letterSpacing, maxLines, overflow, style ?: androidx.compose.ui.text.TextStyle.Default,
        align, onTextLayout, composer, changed, changed1, defaults,
    )

    /** [modifier] made focusable. */
    @JvmStatic
    fun withFocusable(modifier: Modifier): Modifier = modifier.then(Modifier.focusable())

    /** The system back goes to [onBack] while [enabled]. */
    @JvmStatic
    fun backHandler(enabled: Boolean, onBack: () -> Any?, composer: Composer, changed: Int) {
        run(composer) { BackHandler(enabled) { onBack() } }
    }

    /**
     * A full-width button with [text], filled or outlined by [style]; it can't be pressed while
     * [isLoading].
     */
    @JvmStatic
    fun textButton(
        text: DisplayText,
        onClick: Any?,
        style: Int,
        modifier: Modifier?,
        isLoading: Boolean,
        maxLines: Int,
        icon: Any?,
        iconRes: Int,
        color: Long,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        run(composer) {
            val buttonModifier = (modifier ?: Modifier).fillMaxWidth()
            val enabled = defaults and 0x10 != 0 || !isLoading
            if (style == ButtonStyles.primary) {
                Button(onClick = { click(onClick) }, modifier = buttonModifier, enabled = enabled) { Text(text.resolveInCompose()) }
            } else {
                OutlinedButton(onClick = { click(onClick) }, modifier = buttonModifier, enabled = enabled) { Text(text.resolveInCompose()) }
            }
        }
    }

    /**
     * A settings row: [title] over an optional [subtitle], at least [minHeight] tall, with
     * [trailing] content at its end; tapping it runs [onClick] when one is given. A divider follows
     * when [showDivider].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun settingRow(
        title: DisplayText,
        icon: Any?,
        subtitle: DisplayText?,
        minHeight: Dp,
        trailing: Any?,
        onClick: Any?,
        showDivider: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        run(composer) {
            val rowModifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = minHeight)
                .let { if (onClick != null) it.clickable { click(onClick) } else it }
                .padding(horizontal = 16.dp, vertical = 12.dp)
            Row(rowModifier, verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(title.resolveInCompose(), style = MaterialTheme.typography.titleMedium)
                    if (subtitle != null) {
                        Text(subtitle.resolveInCompose(), style = MaterialTheme.typography.bodyMedium)
                    }
                }
                (trailing as? @Composable () -> Unit)?.invoke()
            }
            if (showDivider) {
                HorizontalDivider()
            }
        }
    }
}
