/*
 * UI event subtype that carries a single Salon value.
 */
package app.checkin8

import com.obrolio.android.core.model.webservices.result.Salon

data class ViewStarted(
    val salon: Salon,
) : UiEvent2()
