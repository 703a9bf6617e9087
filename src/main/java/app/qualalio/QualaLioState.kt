package app.qualalio

import android.os.Parcelable
import app.animation.QualaLio

/**
 * The home animation as the home screen sees it: Uninitialized before loadQualaLio, then Waiting
 * with the chosen animation.
 */
sealed class QualaLioState : Parcelable {
    abstract val qualaLio: QualaLio
}
