package app.checkin8

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A choice left at its default (ParcelCreator kind 10). */
@Parcelize
data object DefaultSelection : Parcelable

/** No choice made (ParcelCreator kind 11). */
@Parcelize
data object NoneSelection : Parcelable
