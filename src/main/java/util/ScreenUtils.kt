package util

import android.content.res.Resources

object ScreenUtils {
    /** A screen at least 600dp wide on its shortest side counts as a tablet. */
    fun isTablet(resources: Resources): Boolean = resources.configuration.smallestScreenWidthDp >= 600
}
