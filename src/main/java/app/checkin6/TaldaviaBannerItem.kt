/*
 * Wraps a TaldaviaState as a home-screen item whose label is the fixed string
 * "TaldaviaBannerItem", with equality and hashing delegated entirely to the wrapped state.
 */
package app.checkin6

import app.solvalin.TaldaviaState

public class TaldaviaBannerItem(public val state: TaldaviaState) : HomeItem() {
  public override fun label(): String = "TaldaviaBannerItem"

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TaldaviaBannerItem) return false

    if (state != other.state) return false

    return true
  }

  public override fun hashCode(): Int = state.hashCode()

  public override fun toString(): String = "TaldaviaBannerItem(state=$state)"
}
