/*
 * Used when a composable must run again with the same modifier. It stores the modifier and the
 * flags from the first call, then calls one of fifteen screen composables with them. The flags go
 * through Y.d_2.b0 after bit 1 is set. For example, changedFlags = 6 becomes 7 before the call.
 */
package app.ui.compose

import app.account.accountBanner
import app.checkin.reservationCard
import app.checkin.reservationCardActions
import app.checkin.waitTimeSection
import app.favorites.AddedToFavoritesMessage
import app.favorites.SalonFavoritesList
import app.location.LocationPermissionSheet
import app.popup.waitTimePopup
import app.salon.SalonNearbyEndOfList
import app.salon.details.SalonHiringLink
import app.salon.details.WaitTimeEntryPoints
import app.salon.salonListFooter
import app.salon.searchBar
import app.share.ShareWaitTimeSheet
import app.waittime.shortWaitActions

// Re-invokes the content selected by kind with the given modifier and updated change flags.
class ModifierContent(
  val modifier: k0.o_2?,
  val changedFlags: Int,
  val kind: Int,
) : (Any?, Any?) -> Unit {
  override fun invoke(p1: Any?, p2: Any?) {
    val composer = p1 as Y.l
    // The second argument is only checked to be an Int; a non-Int value throws, and its value is
    // never used.
    p2 as Int
    when (kind) {
      0 -> accountBanner(modifier, composer, Y.d_2.b0(changedFlags or 1))
      1 -> searchBar(modifier, composer, Y.d_2.b0(changedFlags or 1))
      2 -> SalonNearbyEndOfList(modifier, composer, Y.d_2.b0(changedFlags or 1))
      3 -> reservationCardActions(modifier, composer, Y.d_2.b0(changedFlags or 1))
      4 -> reservationCard(modifier, composer, Y.d_2.b0(changedFlags or 1))
      5 -> waitTimeSection(modifier, composer, Y.d_2.b0(changedFlags or 1))
      6 -> SalonHiringLink(modifier, composer, Y.d_2.b0(changedFlags or 1))
      7 -> LocationPermissionSheet(modifier, composer, Y.d_2.b0(changedFlags or 1))
      // Only kind 8 asserts that the modifier is non-null, so a null modifier throws
      // NullPointerException here before ShareWaitTimeSheet runs.
      8 -> ShareWaitTimeSheet(modifier!!, composer, Y.d_2.b0(changedFlags or 1))
      9 -> AddedToFavoritesMessage(modifier, composer, Y.d_2.b0(changedFlags or 1))
      10 -> shortWaitActions(modifier, composer, Y.d_2.b0(changedFlags or 1))
      11 -> WaitTimeEntryPoints(modifier, composer, Y.d_2.b0(changedFlags or 1))
      12 -> SalonFavoritesList(modifier, composer, Y.d_2.b0(changedFlags or 1))
      13 -> waitTimePopup(modifier, composer, Y.d_2.b0(changedFlags or 1))
      else -> salonListFooter(modifier, composer, Y.d_2.b0(changedFlags or 1))
    }
  }
}
