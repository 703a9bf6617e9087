package app.salon.search

import android.os.Parcelable
import com.obrolio.android.core.model.webservices.result.Salon

/**
 * How a salon was picked in the results (focus card, list item or map marker), with its place in
 * the list.
 */
abstract class SalonEventBase : Parcelable {
    abstract val listPosition: Int

    abstract val salon: Salon
}
