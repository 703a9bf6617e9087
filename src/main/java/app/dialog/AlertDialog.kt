/*
 * A UiMessage that describes an alert dialog by its title, message, button texts, confirm callback
 * and id, with the dismiss text defaulting to a string resource. Equality compares every property,
 * callbacks included, and hashCode combines the same properties, so equal dialogs hash alike.
 */
package app.dialog

import com.obrolio.android.R
import com.obrolio.android.core.ui.util.Text
import com.obrolio.android.core.ui.util.ResText

class AlertDialog(
		val message: ResText,
		val title: ResText,
		val onConfirm: (() -> Unit)?,
		val confirmButtonText: Text?,
		val dismissButtonText: Text? = ResText(R.string.dialog_dismiss_button),
		val dialogId: String,
) : UiMessage() {

		/**
		 * Never assigned in this class, so it is null on every instance and only adds a constant
		 * term to equals and hashCode.
		 */
		val onDismiss: (() -> Unit)? = null

		override fun equals(other: Any?): Boolean {
				if (this === other) return true
				if (other !is AlertDialog) return false

				if (!message.equals(other.message)) return false
				if (!title.equals(other.title)) return false
				// A lambda compares by identity, so two dialogs built with separately created
				// lambdas are unequal even when the lambdas hold the same code.
				if (onConfirm != other.onConfirm) return false
				if (onDismiss != other.onDismiss) return false
				if (confirmButtonText != other.confirmButtonText) return false
				if (dismissButtonText != other.dismissButtonText) return false
				if (!dialogId.equals(other.dialogId)) return false

				return true
		}

		override fun hashCode(): Int {
				var result = message.hashCode()
				result = 31 * result + title.hashCode()
				result = 31 * result + (onConfirm?.hashCode() ?: 0)
				result = 31 * result + (onDismiss?.hashCode() ?: 0)
				result = 31 * result + (confirmButtonText?.hashCode() ?: 0)
				result = 31 * result + (dismissButtonText?.hashCode() ?: 0)
				result = 31 * result + dialogId.hashCode()
				return result
		}

		override fun toString(): String {
				return "AlertDialog(message=$message, title=$title, onConfirm=$onConfirm, onDismiss=$onDismiss, confirmButtonText=$confirmButtonText, dismissButtonText=$dismissButtonText, dialogId=$dialogId)"
		}
}
