/*
 * Connects a HomeViewModel to the home screen: HomeContent collects the view model's state and
 * one-off effects and turns user actions into HomeEvent values, and GradientScaffold draws that
 * state. State flows down as a HomeViewState. Effects go through SalonEventHandler to the
 * navigation callbacks the caller passes in. Clicks flow back up through onEvent, mostly wrapped
 * in HomeEvent.SalonClick. A message dialog is drawn over the scaffold whenever the state carries
 * a descriptor.
 */
@file:JvmName("HomeScreenKt")

package app.checkin.ui2

import android.content.res.Resources
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.obrolio.android.core.model.analytics.CheckedInSource
import com.obrolio.android.core.model.analytics.SalonDetailsSource
import com.obrolio.android.core.model.analytics.SearchSource
import com.obrolio.android.core.model.home.ReminderPeriodType
import com.obrolio.android.core.model.home.SignUpFeature
import com.obrolio.android.core.model.webservices.result.OpModsResult
import com.obrolio.android.core.model.webservices.result.Salon
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.R
import app.dialog.MessageDialog
import app.home.HomeEvent
import app.checkin8.AddToFavoritesClick
import app.checkin8.ImportantInformationClick
import app.checkin8.PhoneNumberClick
import app.checkin8.HomeViewModel
import app.checkin8.NegativeSurveyClick
import app.survey.SurveyType

val defaultPadding = PaddingValues(horizontal = 2.dp, vertical = 16.dp)

/**
 * The show* callbacks are used only to build the effect handler, and viewModel is both the state
 * source and the sink for every event.
 */
@Composable
fun HomeContent(
    showCheckIn: (Salon, CheckedInSource) -> Unit,
    showFeedbackForm: () -> Unit,
    showImportantInformation: (OpModsResult?) -> Unit,
    showNotifications: () -> Unit,
    showNotificationsRequest: () -> Unit,
    showReminderFeedbackCustomTab: () -> Unit,
    showReminderPeriodBottomSheet: (ReminderPeriodType) -> Unit,
    showSalonDetails: (Int, Salon, SalonDetailsSource) -> Unit,
    showSearchList: () -> Unit,
    showSearchMap: (SearchSource) -> Unit,
    showSignUp: (SignUpFeature) -> Unit,
    showTaldaviaGate: () -> Unit,
    showWaitList: (Int, List<*>) -> Unit,
    viewModel: HomeViewModel,
    modifier: Modifier = Modifier,
) {
    val homeViewModel = viewModel
    // Reading state through the delegate makes this composable recompose each time the view
    // model's state flow emits.
    val state by homeViewModel.state.collectAsState()
    val scope = rememberCoroutineScope()
    // A bound reference to this view model instance, so every lambda below sends its events to the
    // same object.
    val onEvent: (HomeEvent) -> Unit = homeViewModel::onEvent

    val viewState = state
    val context = LocalContext.current
    // Remembered across recompositions and handed to both the effect handler and GradientScaffold,
    // so both use one list position.
    val listState = rememberLazyListState()

    // Each one-off effect of the view model is handled once, while this content is shown.
    val handler = SalonEventHandler(
        context,
        scope,
        showCheckIn,
        showReminderFeedbackCustomTab,
        showFeedbackForm,
        showImportantInformation,
        showNotifications,
        showNotificationsRequest,
        showReminderPeriodBottomSheet,
        showSalonDetails,
        showSearchList,
        showSearchMap,
        showSignUp,
        showTaldaviaGate,
        showWaitList,
        listState,
    )
    // Keyed on viewModel, so collection restarts only when a different view model is passed, and
    // it is cancelled when this content leaves composition.
    LaunchedEffect(viewModel) { viewModel.effects.collect { handler(it) } }

    // The dismissal event carries this same descriptor, which lets the view model tell which
    // dialog was closed.
    val dialog = viewState.descriptor
    if (dialog != null) {
        // the action button is only offered when the dialog carries an action
        val onAction: (() -> Unit)? = dialog.primaryEvent?.let { action ->
            { onEvent(HomeEvent.DialogActionClick(action)) }
        }
        MessageDialog(
            dialog = dialog,
            onDismiss = { onEvent(HomeEvent.DialogDismiss(dialog)) },
            onAction = onAction,
        )
    }

    // Arguments are positional and must follow GradientScaffold's parameter order, and several
    // slots share the type (Any?) -> Unit, so a swap still compiles. For example, the sixth
    // argument, onEvent, fills onPhoneNumberClick. SendAction also adds the Android context to the
    // action.
    GradientScaffold(
        listState,
        { onEvent(it) },
        { onEvent(HomeEvent.AddToFavoritesClick) },
        { onEvent(HomeEvent.CancelCheckInClick) },
        { onEvent(HomeEvent.CheckedInHeaderAnimatedAway) },
        onEvent,
        { onEvent(HomeEvent.UrgentBannerClick(it)) },
        { onEvent(HomeEvent.MapBannerClick(it)) },
        { onEvent(HomeEvent.FindASalonClick) },
        { onEvent(HomeEvent.ViewWaitListClick) },
        { onEvent(HomeEvent.CheckInClick) },
        { onEvent(HomeEvent.SalonClick(it)) },
        { onEvent(HomeEvent.DirectionsClick) },
        { onEvent(HomeEvent.HaircutReminderBannerClick(it)) },
        { onEvent(HomeEvent.CheckedInErrorCardClick) },
        { onEvent(HomeEvent.CloseSurveyClick(it)) },
        { action -> onEvent(HomeEvent.SendAction(action, context)) },
        onEvent,
        { onEvent(HomeEvent.OpenSheet) },
        { onEvent(HomeEvent.Start) },
        { onEvent(HomeEvent.SpotSelected(it)) },
        { onEvent(HomeEvent.Retry) },
        viewState,
        modifier,
    )
}

/**
 * Any state that is neither SignedInHomeViewState nor CheckedInState counts as signed out and gets
 * the white-to-light-gray gradient; the two signed-in types get the blue one. The caller's
 * modifier is applied to the body, not to the Scaffold.
 */
@Composable
fun GradientScaffold(
    listState: LazyListState,
    onEvent: (HomeEvent) -> Unit,
    onAddToFavoritesClick: () -> Unit,
    onCancelCheckInClick: () -> Unit,
    onCheckedInHeaderAnimatedAway: () -> Unit,
    onPhoneNumberClick: (HomeEvent) -> Unit,
    onUrgentBannerClick: (Any?) -> Unit,
    onMapBannerClick: (Any?) -> Unit,
    onFindASalonClick: () -> Unit,
    onViewWaitListClick: () -> Unit,
    onCheckInClick: () -> Unit,
    onSalonClick: (SalonDetailsAction) -> Unit,
    onDirectionsClick: () -> Unit,
    onHaircutReminderBannerClick: (Any?) -> Unit,
    onCheckedInErrorCardClick: () -> Unit,
    onCloseSurveyClick: (Any?) -> Unit,
    sendAction: (Any?) -> Unit,
    onNegativeSurveyClick: (HomeEvent) -> Unit,
    onOpenSheet: () -> Unit,
    onStart: () -> Unit,
    onSpotSelected: (Any?) -> Unit,
    onRetry: () -> Unit,
    uiState: HomeViewState,
    modifier: Modifier,
) {
    // background gradient based on state
    val isSignedOut = uiState !is SignedInHomeViewState && uiState !is CheckedInState

    // When isSignedOut flips, the colour moves over 800 ms instead of jumping. For example, on
    // sign-in the start colour goes from im_white to md_blue_600. The label names the animation in
    // tooling.
    val startColor by animateColorAsState(
        if (isSignedOut) {
            colorResource(R.color.im_white)
        } else {
            colorResource(R.color.md_blue_600)
        },
        tween(durationMillis = 800),
        "startGradientColor",
    )

    val endColor by animateColorAsState(
        if (isSignedOut) {
            colorResource(R.color.md_gray_100)
        } else {
            colorResource(R.color.md_blue_400)
        },
        tween(durationMillis = 800),
        "endGradientColor",
    )
    // Colours are ordered start then end, and this list is rebuilt on each recomposition during
    // the animation, so the body sees every frame's colours.
    val gradientColors = listOf(
        startColor,
        endColor,
    )

    val resources: Resources =
        LocalContext.current
            .resources

    // Follows the system theme setting and is passed only to the top bar.
    val isDarkMode = isSystemInDarkTheme()

    // Only the bottom system-bar inset is padded, so the top bar draws under the status bar. The
    // bottom bar's survey callback casts its argument to SurveyType, and the favourites callback
    // casts to Salon, so any other value throws ClassCastException. In the body, the
    // haircut-reminder and map-banner callbacks always pass null, whatever the card supplies.
    Scaffold(
        modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars.only(WindowInsetsSides.Bottom)),
        topBar = {
            CheckInContent(
                uiState,
                isDarkMode,
                listState,
                onCheckedInErrorCardClick,
            ).invoke(currentComposer, 0)
        },
        bottomBar = {
            CheckInBottomContent(
                uiState,
                onOpenSheet,
                onStart,
                onUrgentBannerClick,
                { survey: Any? -> onEvent(HomeEvent.SalonClick(NegativeSurveyClick(survey as SurveyType))) },
                sendAction,
            ).invoke(currentComposer, 0)
        },
    ) { padding ->
        HomeScaffoldContent(
            uiState,
            modifier,
            listState,
            gradientColors,
            { onHaircutReminderBannerClick(null) },
            onCheckedInHeaderAnimatedAway,
            { onMapBannerClick(null) },
            onFindASalonClick,
            onCheckedInErrorCardClick,
            onViewWaitListClick,
            // The cards' clicks carry the view model's own events (CheckInClick, SalonClick,
            // AddToFavoritesClick...), handed on in HomeEvent.SalonClick.
            { event: Any? -> onEvent(HomeEvent.SalonClick(event)) },
            { event: Any? -> onEvent(HomeEvent.SalonClick(event)) },
            { onEvent(HomeEvent.SalonClick(AddToFavoritesClick(it as Salon))) },
            onOpenSheet,
            onUrgentBannerClick,
            onCancelCheckInClick,
            { onDirectionsClick() },
            { onHaircutReminderBannerClick(null) },
            { onEvent(HomeEvent.SalonClick(ImportantInformationClick(it))) },
            { onPhoneNumberClick(HomeEvent.SalonClick(PhoneNumberClick(it))) },
            resources,
        )(padding, currentComposer, 0)
    }
}
