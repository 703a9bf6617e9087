package app.salon.search

import android.os.Parcelable

/**
 * A search the user picked: a typed term or a type-ahead place.
 */
sealed class SearchSelection : SearchConfig() {
    abstract val searchId: String

    abstract val term: String
}
