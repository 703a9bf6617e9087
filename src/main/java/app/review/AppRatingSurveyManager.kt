/*
 * Keeps the app-rating survey's display state in the preference store and exposes two flows:
 * whether the survey is visible and whether a Play review is pending. Every state write goes
 * through saveSurveyState. Showing the survey and flagging a review each wait five seconds on a
 * background scope. The Play review takes two steps in order: requestReviewFlow must first store a
 * ReviewFlowReady in surveyState, and only then can launchReviewFlow show anything.
 */
package app.review

import com.obrolio.android.core.model.preferences.survey.DisplayAppRatingSurvey
import com.obrolio.android.core.model.preferences.survey.DisplayAppRatingSurvey.AlreadyDisplayed
import com.obrolio.android.core.model.preferences.survey.DisplayAppRatingSurvey.DisplayAfterNextCheckIn
import com.obrolio.android.core.model.preferences.survey.DisplayAppRatingSurvey.DisplayNow

import debugsettings.AppRatingSurveyDisplayState
import debugsettings.AppRatingSurveyDisplayStateOption
import debugsettings.writeFeature

import di.ResultFactory

import dispatchers.DispatcherProvider

import featureflags.FeatureFlagManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import preferences.PreferenceStore

import reminder.HaircutReminderScheduler

import android.app.Activity
import com.google.android.play.core.review.ReviewManager

import java.time.Clock

import javax.inject.Inject

class AppRatingSurveyManager @Inject constructor(
  obroLioDispatchers: DispatcherProvider,
  private val clock: Clock,
  private val featureFlagManager: FeatureFlagManager,
  private val haircutReminderService: HaircutReminderScheduler,
  private val reviewManager: ReviewManager,
  private val sharedPreferences: PreferenceStore
) {
  /**
   * SupervisorJob keeps one failed coroutine from cancelling the others, and all work runs on the
   * provider's io dispatcher.
   */
  private val scope = CoroutineScope(SupervisorJob() + obroLioDispatchers.io)

  var surveyState: ResultFactory = Loading

  /**
   * Read once at construction, so a survey left in DisplayNow shows again after restart.
   */
  private val surveyVisible = MutableStateFlow(
    sharedPreferences.displayAppRatingSurvey == DisplayNow
  )
  /**
   * Not persisted, so it starts false on each construction and only the delayed launch sets it
   * true.
   */
  private val pendingFlag = MutableStateFlow(false)
  val visibleState = surveyVisible.asStateFlow()
  /** The store the survey state is kept in, as start-up's migration reads it. */
  val surveyPreferences: PreferenceStore get() = sharedPreferences
  val pendingState = pendingFlag.asStateFlow()

  /**
   * Records the display time in clock milliseconds, so the stored state becomes AlreadyDisplayed.
   */
  fun onSurveyDisplayed() {
    saveSurveyState(AlreadyDisplayed(clock.millis()))
    surveyVisible.value = false
  }

  fun onSurveyDeferred() {
    saveSurveyState(DisplayAfterNextCheckIn)
    surveyVisible.value = false
  }

  /**
   * Every write also stores the DEFAULT option for the debug display-state feature.
   */
  private fun saveSurveyState(surveyState: DisplayAppRatingSurvey) {
    sharedPreferences.displayAppRatingSurvey = surveyState
    featureFlagManager.writeFeature(
      obroLioFeatureFlags = AppRatingSurveyDisplayState.INSTANCE,
      state = AppRatingSurveyDisplayStateOption.DEFAULT
    )
  }

  fun setDisplayAppRatingSurvey(surveyState: DisplayAppRatingSurvey) = saveSurveyState(surveyState)

  fun markSurveyCompleted() {
    pendingFlag.value = false
    sharedPreferences.pleaseRateUsHaircutReminder = true
  }

  /**
   * The state is saved at once, but the flow turns visible only after 5,000 ms.
   */
  fun showSurveyNow() {
    saveSurveyState(DisplayNow)
    scope.launch {
      delay(5_000L)
      surveyVisible.value = true
    }
  }

  fun launchReviewFlowWithDelay() {
    scope.launch {
      delay(5_000L)
      pendingFlag.value = true
    }
  }

  /**
   * Asks Play for a review flow. The answer is kept in surveyState: ReviewFlowReady, or
   * ReviewFlowError through FailureCallback.
   */
  fun requestReviewFlow() {
    reviewManager.requestReviewFlow()
      .addOnSuccessListener { reviewInfo -> surveyState = ReviewFlowReady(reviewInfo) }
      .addOnFailureListener(FailureCallback(this, 0))
  }

  /**
   * Shows Play's review flow once one is ready; when it ends the pending flag is cleared. Without
   * a ready flow nothing is shown.
   */
  fun launchReviewFlow(activity: Activity) {
    val ready = surveyState as? ReviewFlowReady ?: return
    // The complete listener runs whether the launch succeeds or fails, so the pending flag is
    // cleared either way; a failure is also logged, through variant 1.
    reviewManager.launchReviewFlow(activity, ready.reviewInfo)
      .addOnCompleteListener { markSurveyCompleted() }
      .addOnFailureListener(FailureCallback(this, 1))
  }

  companion object
}
