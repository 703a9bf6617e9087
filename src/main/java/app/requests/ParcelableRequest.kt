package app.requests

import android.os.Parcelable

/** A request written into a service call's parcel. */
typealias ParcelableRequest = Parcelable
