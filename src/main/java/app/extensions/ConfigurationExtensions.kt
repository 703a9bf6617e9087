package app.extensions

import android.content.res.Configuration
import com.obrolio.android.extensions.ui.ScreenConfig

/** The screen's layout for this configuration: landscape when the orientation says so, else portrait. */
fun Configuration.toScreenConfig(): ScreenConfig =
    if (orientation == Configuration.ORIENTATION_LANDSCAPE) ScreenConfig.LANDSCAPE else ScreenConfig.PORTRAIT
