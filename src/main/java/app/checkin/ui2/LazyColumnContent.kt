/*
 * Declares the home list's rows inside a LazyListScope, one entry per element of the screen
 * state's steps. Each entry gets a key and content type derived from that list. Every row is drawn
 * by a HomeItemRenderer that receives the same list along with the state and every callback. The
 * class only passes its constructor values through and makes no decision about the items.
 */
package app.checkin.ui2

import android.content.res.Resources
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.compose.ListItemCallback
import com.obrolio.android.core.model.webservices.result.OpModsResult
import com.obrolio.android.core.model.webservices.result.SalonAddress
import app.search2.ListItemKeyFunction
import selection.SelectionKey

/**
 * Every constructor value is forwarded unchanged to HomeItemRenderer; state also supplies the
 * steps list.
 */
class LazyColumnContent(
    private val state: CheckInScreenState,
    private val onHaircutReminderBannerClick: () -> Unit,
    private val onCheckedInHeaderAnimatedAway: () -> Unit,
    private val onMapBannerClick: () -> Unit,
    private val onFindASalonClick: () -> Unit,
    private val onCheckedInErrorCardClick: () -> Unit,
    private val onViewWaitListClick: Function0<Unit>,
    private val onCheckInClick: (String) -> Unit,
    private val onSalonClick: (String) -> Unit,
    private val onAddToFavoritesClick: (Any?) -> Unit,
    private val onTaldaviaBannerClick: () -> Unit,
    private val onUrgentBannerClick: (Any?) -> Unit,
    private val onCancelCheckInClick: Function0<Unit>,
    private val onDirectionsClick: (SalonAddress?) -> Unit,
    private val onHaircutReminderRowClick: () -> Unit,
    private val onImportantInformationClick: (OpModsResult?) -> Unit,
    private val onPhoneNumberClick: (String) -> Unit,
    private val resources: Resources?,
) : Function1<LazyListScope, Unit> {

    /**
     * A new HomeItemRenderer is created each time the list content is declared.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        // steps is read once, so count, key, content type and renderer all refer to the same list
        // object.
        val shared = state.steps
        // LazyColumn requires keys to be unique among the items, and a duplicate key throws.
        // Content type lets compositions be reused between items of the same type.
        // HomeItemRenderer is declared as a plain four-argument function type, so it is cast to
        // the composable item lambda type that itemContent expects.
        lazyListScope.items(
            count = shared.size,
            key = SelectionKey(ListItemKeyFunction(), 20, shared),
            contentType = ListItemCallback(3, shared),
            itemContent = (
                HomeItemRenderer(
                    items = shared,
                    state = state,
                    onHaircutReminderBannerClick = onHaircutReminderBannerClick,
                    onCheckedInHeaderAnimatedAway = onCheckedInHeaderAnimatedAway,
                    onMapBannerClick = onMapBannerClick,
                    onFindASalonClick = onFindASalonClick,
                    onCheckedInErrorCardClick = onCheckedInErrorCardClick,
                    onViewWaitListClick = onViewWaitListClick,
                    onCheckInClick = onCheckInClick,
                    onSalonClick = onSalonClick,
                    onAddToFavoritesClick = onAddToFavoritesClick,
                    onTaldaviaBannerClick = onTaldaviaBannerClick,
                    onUrgentBannerClick = onUrgentBannerClick,
                    onCancelCheckInClick = onCancelCheckInClick,
                    onDirectionsClick = onDirectionsClick,
                    onHaircutReminderRowClick = onHaircutReminderRowClick,
                    onImportantInformationClick = onImportantInformationClick,
                    onPhoneNumberClick = onPhoneNumberClick,
                    resources = resources,
                )
            ) as @Composable LazyItemScope.(Int) -> Unit,
        )

    }

}
