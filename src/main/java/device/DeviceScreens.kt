package device

import android.content.res.Resources
import util.ScreenUtils

/**
 * The device's screen size class, as ScreenUtils reads it.
 */
object DeviceScreens {
    /** A large (tablet) screen: smallest width of 600dp or more. */
    fun isLarge(resources: Resources): Boolean = ScreenUtils.isTablet(resources)
}
