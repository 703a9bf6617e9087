package app.animation

import android.os.Parcelable

/**
 * A home screen animation. id() is the id the server lists in KeyValue/HomeScreenAnimations.
 */
abstract class QualaLio : Parcelable {
    abstract fun id(): String
}
