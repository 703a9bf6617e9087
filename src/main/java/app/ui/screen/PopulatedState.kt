/*
 * An immutable ProfileItem state for a screen with favorites to show. It holds the list, loading
 * flags for deletion and for the top-bar button, editing mode, delete-button visibility and an
 * optional dialog. Instances compare by value across all seven fields, so a new instance that
 * differs in any single flag is unequal to the old one.
 */
package app.ui.screen

import app.dialog.ConfirmationDialogBase
import app.recycler.ListItem

/**
 * Holds the favorite list; the list's item content indexes favoriteItems by position and reads isEditing
 * and favoriteItemsEnabled for each row.
 */
class PopulatedState(
    alertDialogState: ConfirmationDialogBase?,
    favoriteItems: List<ListItem>,
    favoriteItemsEnabled: Boolean,
    isDeleteLoading: Boolean,
    isTopBarButtonLoading: Boolean,
    isEditing: Boolean,
    showDeleteButton: Boolean
) :
    ProfileItem() {
    override val alertDialogState: ConfirmationDialogBase?
    val favoriteItems: List<ListItem>
    /**
     * Passed to each row next to isEditing.
     */
    val favoriteItemsEnabled: Boolean
    val isDeleteLoading: Boolean
    /**
     * Overrides a ProfileItem member, so code holding only a ProfileItem can read it, while
     * isDeleteLoading and showDeleteButton need a cast to PopulatedState.
     */
    override val isTopBarButtonLoading: Boolean
    override val isEditing: Boolean
    val showDeleteButton: Boolean

    init {
        this.alertDialogState = alertDialogState
        this.favoriteItems = favoriteItems
        this.favoriteItemsEnabled = favoriteItemsEnabled
        this.isDeleteLoading = isDeleteLoading
        this.isTopBarButtonLoading = isTopBarButtonLoading
        this.isEditing = isEditing
        this.showDeleteButton = showDeleteButton
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is PopulatedState) return false
        // List equality compares items element by element in order, so the same items in a new
        // order make the states unequal.
        return alertDialogState == other.alertDialogState &&
                favoriteItems == other.favoriteItems &&
                favoriteItemsEnabled == other.favoriteItemsEnabled &&
                isDeleteLoading == other.isDeleteLoading &&
                isTopBarButtonLoading == other.isTopBarButtonLoading &&
                isEditing == other.isEditing &&
                showDeleteButton == other.showDeleteButton
    }

    /**
     * Combines the fields in declaration order with multiplier 31, covering the same fields as
     * equals so that equal states hash alike.
     */
    override fun hashCode(): Int {
        var result = alertDialogState?.hashCode() ?: 0
        result = 31 * result + favoriteItems.hashCode()
        result = 31 * result + favoriteItemsEnabled.hashCode()
        result = 31 * result + isDeleteLoading.hashCode()
        result = 31 * result + isTopBarButtonLoading.hashCode()
        result = 31 * result + isEditing.hashCode()
        result = 31 * result + showDeleteButton.hashCode()
        return result
    }

    override fun toString(): String {
        return "Populated(alertDialogState=" + alertDialogState + ", favoriteItems=" + favoriteItems + ", " +
                "favoriteItemsEnabled=" + favoriteItemsEnabled + ", isDeleteLoading=" + isDeleteLoading + ", " +
                "isTopBarButtonLoading=" + isTopBarButtonLoading + ", isEditing=" + isEditing + ", " +
                "showDeleteButton=" + showDeleteButton + ")"
    }
}
