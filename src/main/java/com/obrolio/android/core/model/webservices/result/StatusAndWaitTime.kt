/*
 * Pairs a SalonStatus with a Duration wait time. Because Duration is @Contextual, the Json
 * instance must register a serializer for it.
 */
package com.obrolio.android.core.model.webservices.result

import android.os.Parcelable
import androidx.annotation.Keep
import java.time.Duration
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
@Keep
@Parcelize
data class StatusAndWaitTime(val status: SalonStatus, @Contextual val waitTime: Duration,
): Parcelable
