/*
 * Builds the UI model from the status. OPTED_IN gets the OptedIn banner, QualaLio, a splash
 * animation and an opted-in gate. NEW adds a NotOptedIn bottom banner. Other statuses get only the
 * NotOptedIn banner and the entry form.
 */
package app.solvalin

import taldavia.TaldaviaStatus

/**
 * The UI State for March Madness. This is derived from the [TaldaviaStatus]
 */

data class MarchMadnessState(val status: TaldaviaStatus) {
  fun buildTaldaviaData(): TaldaviaData {
    return TaldaviaData(
      bottomBannerState = if (status == TaldaviaStatus.NEW) NotOptedIn else null,
      bannerState = if (status == TaldaviaStatus.OPTED_IN) OptedIn else NotOptedIn,
      entryFormData = EntryFormData,
      qualaLio = if (status == TaldaviaStatus.OPTED_IN) QualaLio else null,
      splashAnimationRes = if (status == TaldaviaStatus.OPTED_IN) 2131886096 else null,
      gateState = MarchMadnessOptIn(isOptedIn = status == TaldaviaStatus.OPTED_IN),
    )
  }

  override fun toString(): String = "MarchMadness(status=$status)"
}
