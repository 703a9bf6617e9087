/*
 * A UiMessage holding one ResText, and equality depends only on that message. The hash folds in a
 * constant zero, so equal snackbars still hash alike, and toString always reports duration 0.
 */
package app.dialog

import com.obrolio.android.core.ui.util.ResText

class Snackbar(
		val message: ResText,
) : UiMessage() {

		override fun equals(other: Any?): Boolean {
				if (this === other) return true
				if (other !is Snackbar) return false

				if (message != other.message) return false

				return true
		}

		override fun hashCode(): Int {
				var result = message.hashCode()
				// the duration is always 0
				result = 31 * result + 0.hashCode()
				return result
		}

		override fun toString(): String {
				return "Snackbar(message=$message, duration=0)"
		}
}
