package opmods

import com.obrolio.android.core.model.analytics.CheckedInSource
import kotlinx.parcelize.Parcelize

/** The important information was opened from a salon's details. */
@Parcelize
object SalonDetailsOpModsSource : CheckedInSource() {
    override val value: String get() = "Salon Details"
}
