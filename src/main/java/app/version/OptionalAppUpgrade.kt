/*
 * Parcelable UpdateState carrying upgrade text; only its type sets it apart.
 */
package app.version

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class OptionalAppUpgrade(
  val upgradeText: String
) : UpdateState(), Parcelable
