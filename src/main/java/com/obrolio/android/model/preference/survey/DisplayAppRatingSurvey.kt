/*
 * Serializable sealed states for showing an app rating survey: two hold a Long timestamp, and two
 * carry no data.
 */
package com.obrolio.android.model.preference.survey

import kotlinx.serialization.Serializable

@Serializable
sealed class DisplayAppRatingSurvey {
  @Serializable
  data class NotYetDisplayed(val recentCheckInTime: Long) : DisplayAppRatingSurvey()

  @Serializable
  data class AlreadyDisplayed(val lastDisplayDate: Long) : DisplayAppRatingSurvey()
  /**
   * As Kotlin objects, these two states each have a single shared instance.
   */
  @Serializable object DisplayNow : DisplayAppRatingSurvey()
  @Serializable object DisplayAfterNextCheckIn : DisplayAppRatingSurvey()
}
