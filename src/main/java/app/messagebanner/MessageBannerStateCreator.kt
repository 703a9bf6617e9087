/*
 * Rebuilds SimpleMessageBannerState from a Parcel, reading message then title with that class's
 * loader, in writeToParcel's order; a null title fails the cast to Text.
 */
package app.messagebanner

import android.os.Parcel
import android.os.Parcelable
import com.obrolio.android.core.ui.util.Text

class MessageBannerStateCreator : Parcelable.Creator<SimpleMessageBannerState> {
    override fun createFromParcel(source: Parcel): SimpleMessageBannerState {
        return SimpleMessageBannerState(
            source.readParcelable<Parcelable>(SimpleMessageBannerState::class.java.classLoader) as Text?,
            source.readParcelable<Parcelable>(SimpleMessageBannerState::class.java.classLoader) as Text
        )
    }

    override fun newArray(size: Int): Array<SimpleMessageBannerState?> {
        return arrayOfNulls(size)
    }
}
