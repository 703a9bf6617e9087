package app.salon.search

import android.os.Parcelable

/**
 * A search the user picked: a typed term or a type-ahead place.
 */
abstract class SearchSelection : Parcelable {
    abstract val searchId: String

    abstract val term: String
}
