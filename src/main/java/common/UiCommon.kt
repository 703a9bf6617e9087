package common

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import display.DisplayText

/**
 * Text helpers of the lowered screens, and the application info (with its meta-data) that the
 * network setup reads.
 */
object UiCommon {
    /** 1 clips, 2 ellipsizes, 3 lets the text overflow; 0 keeps the default */
    private fun overflowOf(code: Int): TextOverflow = when (code) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }

    /** A string resource as text; a maxLines of 0 means no limit. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun resourceText(
        textRes: Int, modifier: Modifier?, color: graphics.Color, fontSize: Long, fontWeight: Any?, letterSpacing: Long,
        maxLines: Int, overflow: Int, style: TextStyle, unused: Int, composer: Composer, changed: Int, defaults: Int,
    ) {
        val block: @Composable () -> Unit = {
            Text(
                stringResource(textRes), modifier ?: Modifier, color.value, style = style, overflow = overflowOf(overflow),
                maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
            )
        }
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /** A resolvable text; a maxLines of 0 means no limit. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun displayText(
        text: DisplayText, modifier: Modifier?, color: graphics.Color, fontSize: Long, fontWeight: Any?, letterSpacing: Long,
        maxLines: Int, overflow: Int, style: TextStyle, unused: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val block: @Composable () -> Unit = {
            Text(
                text.resolveString(LocalContext.current.resources), modifier ?: Modifier, color.value, style = style,
                overflow = overflowOf(overflow), maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
                onTextLayout = onTextLayout ?: {},
            )
        }
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /** Keeps the element's place but draws it only when visible. */
    @JvmStatic
    fun visibleIf(modifier: Modifier, visible: Boolean): Modifier = if (visible) modifier else modifier.alpha(0f)

    @JvmStatic
    fun applicationInfo(): ApplicationInfo? {
        val context = com.urbanairship.UAirship.getApplicationContext()
        return try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}
