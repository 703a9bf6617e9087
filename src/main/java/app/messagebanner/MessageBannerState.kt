/*
 * Holds a banner's optional message and required title as a Parcelable. writeToParcel writes
 * message then title, and MessageBannerStateCreator reads them back in that order.
 */
package app.messagebanner

import android.os.Parcel
import android.os.Parcelable
import com.obrolio.android.core.ui.util.Text

data class SimpleMessageBannerState(
    @JvmField val message: Text?,
    @JvmField val title: Text
) : Parcelable, MessageBannerState {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(message as Parcelable?, flags)
        dest.writeParcelable(title as Parcelable, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleMessageBannerState> = MessageBannerStateCreator()
    }
}

/** A banner's state, as the screens' states hold it. */
interface MessageBannerState : Parcelable
