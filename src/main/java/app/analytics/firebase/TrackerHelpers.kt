package app.analytics.firebase

import app.util4.UiHelpers
import com.obrolio.android.core.model.webservices.result.Salon

/** The salon's wait in whole minutes, as UiHelpers reads it; null when unknown. */
internal fun Salon.getWaitTimeMinutes(): Int? = UiHelpers.getWaitTimeMinutes(this)

/** The same keys, each value passed through transform. */
internal inline fun <K, V, R> Map<K, V>.transformValues(transform: (V) -> R): Map<K, R> =
    mapValues { transform(it.value) }
