/*
 * A ProfileItem state that holds nothing but an optional confirmation dialog. Equality, hashing
 * and text depend only on that dialog, so two instances whose dialogs are equal, or both null, are
 * equal.
 */
package app.ui.screen

import app.dialog.ConfirmationDialogBase

class EmptyState(alertDialogState: ConfirmationDialogBase?) : ProfileItem() {
    override val alertDialogState: ConfirmationDialogBase?

    init {
        this.alertDialogState = alertDialogState
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is EmptyState) return false
        return alertDialogState == other.alertDialogState
    }

    override fun hashCode(): Int {
        return alertDialogState?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Empty(alertDialogState=$alertDialogState)"
    }
}
