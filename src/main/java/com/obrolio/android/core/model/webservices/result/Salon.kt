/*
 * Describes one salon as an immutable value that kotlinx.serialization can decode and Android can
 * pass between components as a Parcelable, combining location, contact details and today's hours.
 */
package com.obrolio.android.core.model.webservices.result

import android.os.Parcelable
import androidx.annotation.Keep
import java.time.Duration
import java.time.LocalTime
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * The LocalTime and Duration fields are marked Contextual, so the Json instance needs serializers
 * for them registered; the two defaulted fields fall back to null when absent from input.
 */
@Serializable
@Keep
@Parcelize
public data class Salon(
    public val salonName: String,
    public val salonNumber: String,
    public val primaryAddress: SalonAddress?,
    public val phoneNumber: String?,
    public val distance: SalonDistance?,
    public val isComingSoon: Boolean,
    public val longitude: Double,
    public val latitude: Double,
    public val proximity: String?,
    @Contextual public val todayOpenTime: LocalTime?,
    @Contextual public val todayCloseTime: LocalTime?,
    public val todayCloseTimeUtcMillis: Long?,
    public val todaySpecialHoursReasonName: String?,
    public val todaySpecialHoursEventTitle: String?,
    public val statusAndWaitTime: StatusAndWaitTime? = null,
    @Contextual
    public val checkedInWaitTime: Duration? = null,
) : Parcelable
