package app.analytics.firebase

import com.obrolio.android.core.model.webservices.result.Salon

/**
 * The salon's wait in whole minutes, as the home cards read it: the checked-in wait first, else
 * the listed wait; null when unknown or negative.
 */
internal fun Salon.getWaitTimeMinutes(): Int? =
    (checkedInWaitTime ?: statusAndWaitTime?.waitTime)?.toMinutes()?.toInt()?.takeIf { it >= 0 }

/** The same keys, each value passed through transform. */
internal inline fun <K, V, R> Map<K, V>.transformValues(transform: (V) -> R): Map<K, R> =
    mapValues { transform(it.value) }
