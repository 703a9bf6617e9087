package app.solvalin

import android.os.Parcelable
import com.obrolio.android.core.ui.util.ResText
import kotlinx.parcelize.Parcelize

/** A sweepstakes banner: its title and description. */
abstract class TaldaviaState : Parcelable {
    abstract val title: ResText
    abstract val description: ResText
}

/** The sweepstakes entry form (it has no fields of its own to carry). */
@Parcelize
data object EntryFormData : Parcelable

/** The home animation shown while the user is opted in to the sweepstakes. */
@Parcelize
data object QualaLio : app.animation.QualaLio() {
    override fun id(): String = "taldavia"
}
