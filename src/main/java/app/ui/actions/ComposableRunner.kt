/*
 * Renders one of eleven composable bodies chosen by kind, after casting the stored arg to the type
 * that body takes. Kinds 0 to 9 each map to one body, and any other value renders CheckInProgress.
 * Because invoke is @Composable, it can only run inside a composition. An arg of the wrong type
 * throws at its cast during composition.
 */
package app.ui.actions

import androidx.compose.runtime.Composable
import app.banners.MapBannerContent
import app.checkin.ui2.CheckInProgress
import app.checkin6.BannerState
import app.checkin6.MapBanner
import app.checkin6.OfflineBanner
import app.checkin6.SalonItem
import app.checkin6.SalonItemContent
import app.checkin8.CheckInStep
import app.details.AppHelpersContent
import app.helpers.AppHelpers
import app.helpers.BannerContent
import g0.a_2 as Content
import app.screens.ContentFrame
import app.screens.OfflineBannerContent
import app.signin2.SalonListViewModel
import app.splash.SplashViewModel
import app.ui.components.ScreenEntry
import app.ui.components.ScreenTitle
import com.obrolio.android.app.ui.fragment.AppNotificationsFragment
import com.obrolio.android.core.ui.util.ResText

class ComposableRunner(
    val kind: Int,
    val arg: Any?,
) {
    @Composable
    operator fun invoke() {
        // kind is a val, so every recomposition of the same runner takes the same branch.
        when (kind) {
            0 -> (arg as SalonListViewModel).Content()
            1 -> ScreenTitle(arg as ResText)
            2 -> ScreenEntry(arg as SplashViewModel)
            3 -> (arg as AppNotificationsFragment).Content()
            4 -> AppHelpersContent(arg as AppHelpers)
            5 -> MapBannerContent(arg as MapBanner)
            6 -> OfflineBannerContent(arg as OfflineBanner)
            7 -> SalonItemContent(arg as SalonItem)
            8 -> BannerContent(arg as BannerState)
            9 -> ContentFrame(arg as g0.a_2)
            else -> CheckInProgress(arg as CheckInStep)
        }
    }
}
