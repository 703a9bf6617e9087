/*
 * Renders a salon check-in card in Compose. CheckInScreen wraps StateContent in a surface card,
 * and StateContent stacks SalonCard above an optional button row and an optional message banner.
 * Every section reads its model from a SalonItem accessor and is emitted only when that accessor
 * returns non-null.
 */
package app.checkin6

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.loading.SalonComposables
import app.messagebanner.MessageBanner
import app.security.UiSupport
import app.util5.AppUtils
import com.bumptech.glide.d_2
import com.obrolio.android.core.model.webservices.result.Salon
import ui.motion.MotionSpecs

private val salon = Salon(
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
    1920672000000,
    null,
    null,
)

@Composable
public fun CheckInScreen(
    onCheckInClick: () -> Unit,
    onClick: () -> Unit,
    onFavoritesClick: () -> Unit,
    state: SalonItem,
    modifier: Modifier,
) {
    // Selection depends on type alone, so any SalonItem other than LoadedState renders unselected.
    UiSupport.SurfaceCard(
        onClick = onClick,
        modifier = modifier,
        isSelected = state is LoadedState,
    ) {
        // Arguments are positional, so onFavoritesClick lands in StateContent's onViewSalon
        // parameter.
        StateContent(
            onCheckInClick,
            onFavoritesClick,
            state,
        )
    }
}

@Composable
public fun StateContent(
    onClickCheckIn: () -> Unit,
    onViewSalon: () -> Unit,
    state: SalonItem,
) {
    Column(
        verticalArrangement = Arrangement.Center,
        modifier = Modifier,
    ) {
        SalonCard(
            state = state,
        )
        // For LoadedState, tint() returns salonCardButtonsState. When it is null, the whole call
        // below is skipped, including its 24dp padding.
        val localState = state.tint()
        if (localState != null) {
            d_2.k(
                onClickCheckIn,
                onViewSalon,
                localState,
                Modifier.padding(horizontal = 24.dp)
                    .padding(bottom = 24.dp),
            )
        }

        // For LoadedState, action() is simpleMessageBannerState, so a null one leaves no banner
        // and no bottom gap.
        val actionState = state.action()
        if (actionState != null) {
            MessageBanner(
                state = actionState,
                modifier = Modifier.padding(horizontal = 24.dp)
                    .padding(bottom = 24.dp),
            )
        }
    }
}

@Composable
public fun SalonCard(
    state: SalonItem,
) {
    // Resources are captured here so the semantics block can turn the Text label into a plain
    // string.
    val resources = LocalContext.current.resources
    Column(
        verticalArrangement = Arrangement.Center,
        modifier = Modifier
            .semantics {
                // With no label2(), the column sets no content description of its own.
                state.label2()?.let { contentDescription = it.resolveString(resources) }
            },
    ) {
        // The wait estimate and the divider under it appear together or not at all, so the 28dp
        // top and 14dp bottom padding only exist when a WaitState is present.
        val waitState = state.state()
        if (waitState != null) {
            app.shared.AppUtils.EstimatedWaitCrossfade(
                state = waitState,
                modifier = Modifier.padding(
                    top = 28.dp,
                    bottom = 14.dp,
                ),
            )

            UiSupport.Divider(
                modifier = Modifier.padding(horizontal = 24.dp),
            )
        }

        AppUtils.SalonSelectionCardTitle(
            model = state.icon(),
            isEnabled = true,
            style = MotionSpecs.LINEAR_FADE,
            modifier = Modifier.padding(horizontal = 24.dp)
                .padding(top = 24.dp),
        )
        SalonComposables.SalonStateContent(
            state = state.iconStyle(),
            isEnabled = true,
            modifier = Modifier.padding(horizontal = 24.dp)
                .padding(top = 6.dp, bottom = 24.dp),
        )
    }
}
