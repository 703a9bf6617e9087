package app.solvalin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 *  Acts as the source of truth to track the UI state of the [MarchMadnessState] experience.
 *
 *  [isOptedIn] represents if a user is already enrolled.
 */
@Parcelize
data class MarchMadnessOptIn(
  val isOptedIn: Boolean,
) : Parcelable {
  /**
   * Logs as MarchMadness(isOptedIn=...) instead of the class name, for example
   * MarchMadness(isOptedIn=true).
   */
  override fun toString(): String = "MarchMadness(isOptedIn=$isOptedIn)"
}
