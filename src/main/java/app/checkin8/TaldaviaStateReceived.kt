package app.checkin8

import app.solvalin.MarchMadnessState

/**
 * taldaviaState may be null, so handlers must cope with no state.
 */
data class TaldaviaStateReceived(val taldaviaState: MarchMadnessState?) : ReceivedEvent()
