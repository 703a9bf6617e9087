/*
 * Models the app rating survey state: show it after the next check-in, show it now, or wait on a
 * stored timestamp from which the next display time is derived.
 */
package com.obrolio.android.core.model.preferences.survey

import kotlinx.serialization.Serializable

/**
 * The 24L makes the arithmetic Long, so the result fits; one day is 86,400,000 ms.
 */
private const val ONE_HUNDRED_EIGHTY_DAYS_MS: Long = 1000 * 60 * 60 * 24L * 180
private const val ONE_WEEK_MS: Long = 1000 * 60 * 60 * 24L * 7

@Serializable
public sealed class DisplayAppRatingSurvey {

    @Serializable
    public object DisplayAfterNextCheckIn : DisplayAppRatingSurvey()

    @Serializable
    public object DisplayNow : DisplayAppRatingSurvey()

    @Serializable
    public data class AlreadyDisplayed(public val lastDisplayDate: Long) : DisplayAppRatingSurvey() {
        public val nextDisplayDate: Long
            get() = lastDisplayDate + ONE_HUNDRED_EIGHTY_DAYS_MS
    }

    @Serializable
    public data class NotYetDisplayed(public val recentCheckInTime: Long) : DisplayAppRatingSurvey() {
        public val nextDisplayDate: Long
            get() = recentCheckInTime + ONE_WEEK_MS
    }
}
