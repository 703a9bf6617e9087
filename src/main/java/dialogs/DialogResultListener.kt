package dialogs

import android.os.Parcelable

/** A screen that takes the result of a dialog it opened: the dialog's id and what the dialog returned. */
interface DialogResultListener {
    fun onDialogResult(dialogId: String, parcelable: Parcelable?)
}
