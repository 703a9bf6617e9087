/*
 * Parcelable state holding a place in line and the wait-list entries.
 */
package app.checkin8

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class WaitListState2(
  public val placeInLine: Int,
  public val waitList: List<Parcelable>,
) : Parcelable {
  /**
   * Prints under the label InternalState rather than the class name.
   */
  override fun toString(): String = "InternalState(placeInLine=$placeInLine, waitList=$waitList)"
}
