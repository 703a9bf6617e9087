/*
 * Button-row state that pairs the favorite-button state with a check-in button flag, with
 * hand-written equality and hashing.
 */
package app.checkin6

import app.messagebanner.FavoriteState
import salon.SalonCardButtonsState

class LoadedState2(
    val favoriteButtonsState: FavoriteState,
    val showCheckInButton: Boolean,
) : SalonCardButtonsState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadedState2) return false
        val that = other
        // Equality needs the very same favoriteButtonsState object, not merely an equal one.
        if (this.favoriteButtonsState !== that.favoriteButtonsState) return false
        val showCheckInButton = this.showCheckInButton
        return showCheckInButton == that.showCheckInButton
    }

    /**
     * The hash is the favorite hash times 31 plus the Boolean hash; for example, favorite hash 2
     * with true gives 2*31+1231 = 1293.
     */
    override fun hashCode(): Int {
        val b1 = showCheckInButton
        val hashCode = b1.hashCode()
        return this.favoriteButtonsState.hashCode()
            .times(31)
            .plus(hashCode)
    }

    override fun toString(): String =
        "Loaded(favoriteButtonsState=" + favoriteButtonsState + ", showCheckInButton=" + showCheckInButton + ")"
}
