package app.result

import android.os.Parcelable

/**
 * A loaded value as it moves through loading, loaded and error. The type argument only names
 * what data holds once loaded; data itself is read as Any?.
 */
sealed class DataResult<out T> : Parcelable {
    abstract val data: Any?

    /**
     * The data held now, whichever state this is; a reload keeps it while loading.
     */
    fun currentValue(): Any? = data
}
