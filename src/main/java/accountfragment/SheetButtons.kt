package accountfragment

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bumptech.glide.d_2
import com.obrolio.android.core.ui.util.Text as AppText

// The app's buttons (com.bumptech.glide.d_2's j and r) in the form the sheets written as
// composables call them.

/** The primary text button: a progress indicator in place of the text while loading. */
@Composable
fun d_2.j(text: AppText, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, isLoading: Boolean = false) {
    Button(onClick, modifier, enabled && !isLoading) {
        if (isLoading) {
            CircularProgressIndicator(Modifier.size(20.dp), LocalContentColor.current, 2.dp)
        } else {
            Text(text.resolveInCompose())
        }
    }
}

/** The outlined button with the content given, at least [minHeight] high. */
@Composable
fun d_2.r(onClick: () -> Unit, modifier: Modifier = Modifier, minHeight: Dp = 0.dp, enabled: Boolean = true, content: @Composable () -> Unit) {
    OutlinedButton(onClick, modifier.heightIn(min = minHeight), enabled) { content() }
}

/** A tint by a palette colour (a packed Compose colour value). */
fun ColorFilter.Companion.tint(color: Long): ColorFilter = tint(Color(color.toULong()))
