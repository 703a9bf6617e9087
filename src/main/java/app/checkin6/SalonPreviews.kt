/*
 * Builds fixed sample salon data and renders a secondary salon card as a compact salon item. Two
 * flags set the card's padding and corner rounding.
 */
package app.checkin6

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import com.obrolio.android.core.model.webservices.result.Salon
import app.loading.DistanceInfo
import app.loading.SalonLoadedState
import app.loading.SalonNameLineState
import app.loading.ServiceBadge
import app.loading.VenueStatus
import salonui.SalonItemCompact
import strings.toTextValue

/**
 * Sample salon with empty strings, zero coordinates and mostly null fields.
 */
private val mockSalon = Salon(
    "",
    "",
    null,
    null,
    null,
    false,
    0.0,
    0.0,
    null,
    null,
    null,
    1920672000000L,
    null,
    null
)

private val mockState = SalonLoadedState(
    false,
    SalonNameLineState(
        "Ye Old Clips of Greatness".toTextValue(),
        "Favorite Salon, Ye Old Clips of Greatness".toTextValue(),
        true
    ),
    DistanceInfo(
        "123 Number Street".toTextValue(),
        "1.2 mi".toTextValue(),
        "Closes 12 AM".toTextValue(),
        "Open".toTextValue(),
        VenueStatus.Open,
        true
    ),
    ServiceBadge("11 min".toTextValue(), true),
    false
)

/**
 * The three loaded samples differ only in secondarySalonIndex (1, 0 and 2). Each copy shares the
 * same salon and item state.
 */
private val mockLoadedState = Loaded(
    salon = mockSalon,
    salonItemState = mockState,
    secondarySalonIndex = 1
)

private val mockLoadedCompactState = mockLoadedState.copy(secondarySalonIndex = 0)

private val mockLoadedCompactStateMore =
    mockLoadedState.copy(secondarySalonIndex = 2)

@Composable
fun SalonItemCard(
    hasTopPadding: Boolean,
    hasBottomPadding: Boolean,
    onClick: () -> Unit,
    state: SecondarySalonCard,
    modifier: Modifier
) {

    val cornerRadius = 8.dp

    // Each flag controls one edge. With both flags true, the card gets 8 dp of top padding, 16 dp
    // of bottom padding and all corners rounded by 8 dp. With both false, it is square and
    // unpadded.
    val topCornerRadius = if (hasTopPadding) cornerRadius else 0.dp
    val bottomCornerRadius = if (hasBottomPadding) cornerRadius else 0.dp

    val paddedModifier = modifier.padding(
        top = if (hasTopPadding) 8.dp else 0.dp,
        bottom = if (hasBottomPadding) 16.dp else 0.dp
    )

    val cardShape = RoundedCornerShape(
        topStart = topCornerRadius,
        topEnd = topCornerRadius,
        bottomEnd = bottomCornerRadius,
        bottomStart = bottomCornerRadius
    )

    // Padding comes before clip and shadow, so the padding sits outside the clipped shape. The
    // model is the state's loadingModel, which for Loaded is its salonItemState. The last argument
    // is true only when there is no bottom padding.
    SalonItemCompact(
        onClick,
        state.loadingModel(),
        paddedModifier.clip(cardShape).shadow(2.dp),
        !hasBottomPadding
    )
}
