/*
 * Passes the snapshot's filters to the screen mode holder; nothing else is read.
 */
package app.search2

internal suspend fun SheetViewModel.fetchSalons(salonSearchSnapshot: SearchSnapshot) {
    screenModeHolder.applyMode(salonSearchSnapshot.filters)
}
