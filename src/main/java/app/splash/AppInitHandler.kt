/*
 * Makes the one-time navigation decision after app startup. It suspends until the view model's
 * state asks for initialization, then stops unless init data exists and the splash animation has
 * finished. It picks at most one event: a plain app launch when the self-check-in flag is not
 * DEFAULT, a delayed deep link once no result is pending, or an upgrade, migration-failure or
 * plain launch on first navigation. Afterwards it marks initial navigation done, starts sign-in
 * resolution on cold starts and retries a failed version check.
 */
package app.splash

import app.deeplink.Taldavia
import app.initialization.AvailableUpgrade
import debugsettings.SelfCheckInUi
import debugsettings.SelfCheckInUiOption
import debugsettings.readFeatureFlag
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AppInitHandler(private val viewModel: NavigationViewModel) {
  suspend operator fun invoke() {
    // first() suspends until a state with shouldRunInitialization set arrives, and only that one
    // state is read.
    val navState = viewModel.stateFlow
      .filter { it.shouldRunInitialization }
      .first()
    val state = navState.appInitData
    if (state == null || !navState.splashAnimationCompleted) return

    val appInitializationResult = state.result
    val waitingForResult = viewModel.isWaitingForResult(appInitializationResult)
    val delayedNavState = navState.delayedNavState

    val navigationEvent: CheckInUiState? =
      when {
        viewModel.featureFlags.readFeatureFlag<SelfCheckInUiOption>(SelfCheckInUi.INSTANCE) != SelfCheckInUiOption.DEFAULT ->
          NavigateToApp(deeplinkData = null)

        !waitingForResult && delayedNavState != null -> {
          when (delayedNavState) {
            is DeepLink -> {
              val deeplinkData = delayedNavState.data

              // An external destination goes out as its own event, before the in-app navigation
              // event.
              deeplinkData.externalDestination?.let {
                viewModel.emitEvent(NavigateToExternalDestination(it))
              }

              NavigateToApp(deeplinkData)
            }

            is SpecialLink ->
              when (delayedNavState.specialDeepLink) {
                is Taldavia -> {
                  NavigateToApp(deeplinkData = null)
                }
              }

            else -> throw NoWhenBranchMatchedException()
          }
        }

        // Reached only when no delayed link was handled and initial navigation has not happened
        // yet.
        !navState.hasPerformedInitialNavigation -> {
          val upgradeStatus = appInitializationResult.versionUpgradeStatus

          val migrationFailed = appInitializationResult.migrationFailed

          when (upgradeStatus) {
            is AvailableUpgrade -> {
              ShowVersionUpgrade(
                migrationFailed = migrationFailed,
                versionUpgrade = upgradeStatus.versionUpgrade,
                versionUpgradeText = upgradeStatus.text,
              )
            }

            else -> {
              when {
                // Example: no available upgrade with migrationFailed true gives
                // ShowMigrationFailed(false); with it false, NavigateToApp(null).
                migrationFailed -> ShowMigrationFailed(false)
                else -> NavigateToApp(null)
              }
            }
          }
        }

        else -> null
      }

    if (navigationEvent != null) {
      viewModel.emitEvent(navigationEvent)
    }
    // The flag is set even when no event was emitted, so later runs skip the first-navigation
    // branch.
    viewModel.stateFlow.update {
      it.copy(hasPerformedInitialNavigation = true)
    }

    if (state.isColdStart) {
      (viewModel.scope as CoroutineScope).launch {
        viewModel.resolveSignInNavigationCoroutine()
      }
    }

    appInitializationResult.versionUpgradeFailure?.let {
      viewModel.runAction { RetryVersionCheck(it) }
    }
  }
}
