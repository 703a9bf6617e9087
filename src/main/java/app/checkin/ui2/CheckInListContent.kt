/*
 * Reruns the home list content: an instance captures every list callback, the lazy list state, the
 * screen state, the modifier and three flag words, and when invoked with a composer it passes them
 * all to HomeListContent. The changed argument of invoke is never read; the captured words are
 * passed instead, each through ComposeUtils.updateChangedFlags.
 */
package app.checkin.ui2

import lists.DefaultSpacing
import androidx.compose.ui.Modifier
import runtime.ComposeUtils
import androidx.compose.runtime.Composer
import surveys.SurveyClickHandler

class CheckInListContent(
    val lazyListState: DefaultSpacing,
    val onAddToFavoritesClick: Function1<Any?, Unit>,
    val onCancelCheckInClick: Function0<Unit>,
    val onCheckedInErrorCardClick: Function0<Unit>,
    val onCheckedInHeaderAnimatedAway: Function0<Unit>,
    val onCheckInClick: Function1<Any?, Unit>,
    val onCloseSurveyClick: Function1<Any?, Unit>,
    val onDirectionsClick: Function1<Any?, Unit>,
    val onFindASalonClick: Function0<Unit>,
    val onHaircutReminderBannerClick: Function0<Unit>,
    val onHaircutReminderRowClick: Function0<Unit>,
    val onImportantInformationClick: Function1<Any?, Unit>,
    val onMapBannerClick: Function0<Unit>,
    val onNegativeSurveyClick: Function1<Any?, Unit>,
    val onNotificationsClick: Function0<Unit>,
    val onPhoneNumberClick: Function1<Any?, Unit>,
    val onPositiveSurveyClick: SurveyClickHandler,
    val onSalonClick: Function1<Any?, Unit>,
    val onTaldaviaBannerClick: Function0<Unit>,
    val onTaldaviaBannerDismissClick: Function0<Unit>,
    val onUrgentBannerClick: Function1<Any?, Unit>,
    val onViewWaitListClick: Function0<Unit>,
    val state: CheckInScreenState,
    val modifier: Modifier,
    val capture: Int,
    val capture2: Int,
    val capture3: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The argument order must match HomeListContent's parameter order, because many callbacks
     * share the same function types and a swap would still compile. Only the first flag word is
     * ORed with 1 before updateChangedFlags, so a capture of 0 becomes 1; capture2 and capture3 go
     * through updateChangedFlags without change.
     */
    override fun invoke(composer: Composer, changed: Int) {

        HomeListContent(
            lazyListState,
            onAddToFavoritesClick,
            onCancelCheckInClick,
            onCheckedInErrorCardClick,
            onCheckedInHeaderAnimatedAway,
            onCheckInClick,
            onCloseSurveyClick,
            onDirectionsClick,
            onFindASalonClick,
            onHaircutReminderBannerClick, onHaircutReminderRowClick,
            onImportantInformationClick,
            onMapBannerClick,
            onNegativeSurveyClick,
            onNotificationsClick,
            onPhoneNumberClick,
            onPositiveSurveyClick,
            onSalonClick,
            onTaldaviaBannerClick, onTaldaviaBannerDismissClick,
            onUrgentBannerClick,
            onViewWaitListClick,
            state,
            modifier,
            composer,
            ComposeUtils.updateChangedFlags((capture or 1)),
            ComposeUtils.updateChangedFlags((capture2)), ComposeUtils.updateChangedFlags((capture3))
        )
    }
}
