package com.bumptech.glide

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.obrolio.android.core.ui.util.Text as UiText

/**
 * Base of the splash animation states (Uninitialized, Running, Completed): N gives the
 * animation resource a state carries, or null.
 */
abstract class c_2 {
    abstract fun N(): Int?

    companion object {
        /**
         * The header row of a message banner: a back button when onSecondary is given, the title
         * and a close button when the banner can be closed; drawn on the background colour (0 for
         * none), raised by the elevation the provider gives (as the content scrolls) while
         * elevated, inside the window insets when they are given.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun m(
            elevation: Function0<*>?, onClose: Function0<*>?, modifier: Modifier?, background: Long, unused4: Any?,
            showClose: Boolean, unused6: Any?, scrollable: Boolean, elevated: Boolean, onSecondary: Function0<*>?, contentColor: Long,
            title: UiText?, unused12: Any?, insets: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
        ) {
            val block: @Composable () -> Unit = {
                var rowModifier = (modifier ?: Modifier).fillMaxWidth()
                val raisedBy = elevation?.invoke() as? androidx.compose.ui.unit.Dp
                if (elevated && raisedBy != null) rowModifier = rowModifier.shadow(raisedBy)
                if (background != 0L) rowModifier = rowModifier.background(Color(background.toULong()))
                if (insets is WindowInsets) rowModifier = rowModifier.windowInsetsPadding(insets)
                val tint = if (contentColor != 0L) Color(contentColor.toULong()) else Color.Unspecified
                Row(rowModifier, verticalAlignment = Alignment.CenterVertically) {
                    if (onSecondary != null) {
                        IconButton({ onSecondary.invoke() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null, tint = tint) }
                    }
                    Text(title?.resolveString(LocalContext.current.resources) ?: "", Modifier.weight(1f), tint)
                    if (showClose && onClose != null) {
                        IconButton({ onClose.invoke() }) { Icon(Icons.Filled.Close, null, tint = tint) }
                    }
                }
            }
            (block as (Composer, Int) -> Unit)(composer, 1)
        }
    }
}
