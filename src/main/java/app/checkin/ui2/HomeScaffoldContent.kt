/*
 * Fills a scaffold body with the home list. The scaffold's top inset becomes padding around a
 * full-size LazyColumn, and the bottom inset is kept as content padding that the list can scroll
 * through. A drawer built from the item list paints behind the whole area. The rows come from a
 * LazyColumnContent built from the screen state and every callback, so this class only passes
 * those on.
 */
package app.checkin.ui2

import android.content.res.Resources
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.unit.dp
import com.obrolio.android.core.model.webservices.result.OpModsResult
import com.obrolio.android.core.model.webservices.result.SalonAddress
import drawing.ListDrawer

/**
 * Here items feeds only the background drawer; the rows themselves are read from state by
 * LazyColumnContent.
 */
class HomeScaffoldContent(
    private
    val state: CheckInScreenState,
    private
    val modifier: Modifier, private
    val listState: LazyListState, private
    val items: List<Any?>, private
    val onHaircutReminderBannerClick: () -> Unit, private
    val onCheckedInHeaderAnimatedAway: () -> Unit, private
    val onMapBannerClick: () -> Unit, private
    val onFindASalonClick: () -> Unit, private
    val onCheckedInErrorCardClick: () -> Unit, private
    val onViewWaitListClick: () -> Unit, private
    val onCheckInClick: (String) -> Unit, private
    val onSalonClick: (String) -> Unit, private
    val onAddToFavoritesClick: (Any?) -> Unit, private
    val onTaldaviaBannerClick: () -> Unit, private
    val onUrgentBannerClick: (Any?) -> Unit, private
    val onCancelCheckInClick: Function0<Unit>, private
    val onDirectionsClick: (SalonAddress?) -> Unit, private
    val onHaircutReminderRowClick: () -> Unit, private
    val onImportantInformationClick: (OpModsResult?) -> Unit, private
    val onPhoneNumberClick: (String) -> Unit, private
    val resources: Resources?,
) :
    (PaddingValues, Composer, Int) -> Unit {

    override fun invoke(paddingValues: PaddingValues, composer: Composer, flags: Int) {

        // Recomposition is skipped when the scaffold padding did not change.
        var dirty = flags
        if ((flags and 0xe) == 0) {
            dirty = flags or (if (composer.changed(paddingValues)) 4 else 2)
        }
        // Skipping requires (dirty and 0x5b) to equal 18, meaning values 2 and 16 are set and 1, 8
        // and 64 are clear. When the composer reports the padding unchanged, only 2 is added, so
        // 16 has to come from flags.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val bottom = paddingValues.calculateBottomPadding()

            // The bottom inset is kept whether or not a banner is shown.
            val contentPadding = PaddingValues(bottom = bottom)


            val composed = modifier.fillMaxSize()

            // drawBehind comes before the top padding in the chain, so the drawer covers the
            // full-size area including the top inset, while the list itself starts below that
            // inset.
            val modifiers = composed.drawBehind(ListDrawer(25, items))
                .padding(top = paddingValues.calculateTopPadding())


            val lazyContent = LazyColumnContent(
                state,
                onHaircutReminderBannerClick, onCheckedInHeaderAnimatedAway, onMapBannerClick,
                onFindASalonClick, onCheckedInErrorCardClick, onViewWaitListClick, onCheckInClick,
                onSalonClick, onAddToFavoritesClick,
                onTaldaviaBannerClick, onUrgentBannerClick, onCancelCheckInClick, onDirectionsClick,
                onHaircutReminderRowClick, onImportantInformationClick, onPhoneNumberClick, resources
            )


            // Only modifiers, listState, contentPadding and lazyContent come from this class; the
            // other arguments are fixed values.
            LazyColumn(
                modifiers, listState, contentPadding,
                false, null,
                null, null, false, lazyContent,
                composer, 0, 248
            )
        }

    }


}
