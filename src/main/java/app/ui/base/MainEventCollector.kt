/*
 * Turns each splash check-in UI event into a one-off effect on the main activity: navigation,
 * opening system settings, an alert dialog or a snackbar. Each event may first be logged under a
 * feature flag, then it is cast to CheckInUiState and handled by subtype. Two branches navigate to
 * the home tab before the target screen.
 */
package app.ui.base

import android.content.Intent
import android.provider.Settings
import app.splash.NavigateToApp
import app.splash.NavigateToExternalDestination
import app.splash.ShowAlertDialog
import app.splash.ShowCompleteProfile
import app.splash.ShowDeeplink
import app.splash.ShowMigrationFailed
import app.splash.ShowSnackbar
import app.splash.ShowVersionUpgrade
import app.splash.CheckInUiState
import app.support.BaseActivity
import app.di.CheckInProgressAction
import app.di.VersionUpgradeAction
import app.navigation.destinations.HomeRootDirections
import app.navigation2.NavDirectionsFactory
import app.navigation2.StartingPointDirectionsFactory
import app.helpers.AppHelpers
import app.ui2.SimpleDialogFragment
import app.ui2.SnackbarFactory
import app.signup.feature.AccountFeature
import app.util.nullIfEmpty
import debugsettings.LogAllActionsEventsAndStates
import debugsettings.SelfCheckInUi
import debugsettings.SelfCheckInUiOption
import debugsettings.readFeatureFlag
import logging.AppLogger
import com.obrolio.android.model.navigation.ExternalDeeplinkDestination
import com.obrolio.android.app.ui.MainActivity
import com.obrolio.android.core.model.home.CheckInType
import com.obrolio.android.core.model.home.StartingPoint

class MainEventCollector(
    private val activity: BaseActivity,
) {

    suspend fun onEvent(event: Any?) {
        if (activity.featureFlagManager.readFeatureFlag(LogAllActionsEventsAndStates.INSTANCE)) {
            AppLogger.instance.log("${activity.javaClass.simpleName}: $event")
        }

        // Both casts throw ClassCastException unless the host is a MainActivity and the event is a
        // CheckInUiState; the when below relies on the event being one.
        val mainActivity = activity as MainActivity
        event as CheckInUiState
        when (event) {
            is NavigateToApp -> {
                // This home destination is the fallback, used only when there is no deeplink and
                // no check-in action.
                val directions = NavDirectionsFactory.directionsForTabItem(HomeRootDirections())
                // This debug flag can swap the home destination for a check-in progress screen
                // built from sample details.
                val selfCheckInUi =
                    mainActivity.featureFlagManager.readFeatureFlag<SelfCheckInUiOption>(SelfCheckInUi.INSTANCE)

                val checkInSnapshot =
                    when (selfCheckInUi) {
                        // Each splash option maps to a check-in type; any other option gives null,
                        // so no check-in action is built.
                        SelfCheckInUiOption.OCI_SPLASH -> CheckInType.ONLINE_CHECK_IN
                        SelfCheckInUiOption.SCI_SPLASH -> CheckInType.SELF_CHECK_IN
                        SelfCheckInUiOption.WALK_IN_SPLASH -> CheckInType.WALK_IN_CHECK_IN
                        else -> null
                    }?.let { MainActivity.SAMPLE_CHECK_IN_PROGRESS_DETAILS to it }

                // Example: WALK_IN_SPLASH gives
                // CheckInProgressAction(SAMPLE_CHECK_IN_PROGRESS_DETAILS, WALK_IN_CHECK_IN); with
                // DEFAULT both the else branch and takeIf leave it null.
                val checkInAction = checkInSnapshot?.let {
                    CheckInProgressAction(it.first, it.second)
                }.takeIf { selfCheckInUi != SelfCheckInUiOption.DEFAULT }

                // When this is null, the else branch navigates exactly once.
                val deeplinkDirections = event.deeplinkData?.directions.nullIfEmpty()

                if (deeplinkDirections != null) {
                    // Each deeplink direction is navigated in order, and neither home nor the
                    // check-in screen is pushed.
                    deeplinkDirections.forEach {
                        mainActivity.navController.navigate(it)
                    }
                } else {
                    // A check-in action, when the flag produced one, is used instead of the home
                    // tab.
                    mainActivity.navController.navigate(checkInAction ?: directions)
                }
            }
            is NavigateToExternalDestination -> {
                // Only the OS-update destination has a branch here.
                when (event.externalDeeplinkDestination) {
                    ExternalDeeplinkDestination.SYSTEM_SETTINGS_OS_UPDATE -> {
                        val intent = Intent(Settings.ACTION_SYSTEM_UPDATE_SETTINGS)
                        // resolveActivity returns null when no app handles the OS-update settings
                        // screen, so the general settings screen opens instead.
                        if (intent.resolveActivity(mainActivity.packageManager) != null) {
                            mainActivity.startActivity(intent)
                        } else {
                            mainActivity.startActivity(Intent(Settings.ACTION_SETTINGS))
                        }
                    }
                }
            }
            is ShowAlertDialog -> {
                val activityResources = mainActivity.resources
                val title = event.title.resolveString(activityResources)
                val message = event.message.resolveString(activityResources)
                // A missing confirm or dismiss text falls back to a fixed string resource.
                val positive = event.confirmText?.resolveString(activityResources)
                    ?: mainActivity.getString(2131952133)
                val negative = event.dismissText?.resolveString(activityResources)
                    ?: mainActivity.getString(2131952134)

                SimpleDialogFragment.newInstance(title, message, positive, negative, event.dialogId)
                    .show(mainActivity.supportFragmentManager, "SimpleDialogFragment")
            }
            is ShowCompleteProfile -> {
                // The complete-profile starting point is built from the event's source, its
                // sign-in status and the shared AccountFeature instance.
                mainActivity.navController.navigate(
                    StartingPointDirectionsFactory.directionsFor(
                        StartingPoint.CompleteProfile(
                            event.source,
                            event.signInStatus,
                            AccountFeature.instance
                        )
                    )
                )
            }
            is ShowDeeplink -> {
                // Unlike in NavigateToApp, deeplink data is read directly here, and an empty list
                // navigates nowhere.
                val directions = event.deeplinkData.directions
                directions.forEach {
                    mainActivity.navController.navigate(it)
                }
            }
            is ShowMigrationFailed -> {
                // When not initialized, home is pushed first with migration-failed on top of it;
                // otherwise only migration-failed is navigated.
                if (!event.isInitialized) {
                    mainActivity.navController.navigate(
                        NavDirectionsFactory.directionsForTabItem(HomeRootDirections())
                    )
                }
                mainActivity.navController.navigate(
                    StartingPointDirectionsFactory.directionsFor(
                        StartingPoint.MigrationFailed
                    )
                )
            }
            is ShowSnackbar -> {
                // The snackbar is attached to the activity content view, and its message is
                // resolved with that view's resources.
                val contentView = AppHelpers.getContentView(mainActivity)
                val snackBar = SnackbarFactory.makeFromText(
                    contentView,
                    event.message.resolveString(contentView.resources)
                )
                snackBar.show()
            }
            is ShowVersionUpgrade -> {
                // Home is always navigated first, then the version-upgrade screen, which gets
                // MigrationFailed as its starting point only when migrationFailed is true.
                mainActivity.navController.navigate(
                    NavDirectionsFactory.directionsForTabItem(HomeRootDirections())
                )
                mainActivity.navController.navigate(
                    VersionUpgradeAction(
                        if (event.migrationFailed) StartingPoint.MigrationFailed else null,
                        event.versionUpgradeText,
                        event.versionUpgrade
                    )
                )
            }
        }
    }
}
