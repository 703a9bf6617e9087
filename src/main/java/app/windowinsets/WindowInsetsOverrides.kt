package app.windowinsets

import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

/** [insets] with their status-bar insets replaced by [statusBars]; the other types are kept. */
@Suppress("UNUSED_PARAMETER")
fun withInsets(insets: WindowInsetsCompat, statusBars: Insets, mask: Int): WindowInsetsCompat =
    WindowInsetsCompat.Builder(insets).setInsets(WindowInsetsCompat.Type.statusBars(), statusBars).build()
