/*
 * Passes each button action from a checked-in salon details card to one of the callbacks it was
 * given, attaching data read from the card item. The salon goes with details and favorites, its
 * primary address with directions, its op mods with important information, and a resolved phone
 * string with the phone action. Cancel and the haircut reminder pass nothing.
 */
package app.checkin.ui2

import android.content.res.Resources
import com.obrolio.android.core.model.webservices.result.OpModsResult
import com.obrolio.android.core.model.webservices.result.SalonAddress
import homeitems.AddToFavoritesAction
import homeitems.CancelCheckInAction
import homeitems.DirectionsAction
import homeitems.HaircutReminderAction
import homeitems.ImportantInformationAction
import homeitems.PhoneNumberAction
import app.checkin6.SalonButtonRowState as SalonDetailsAction
import app.checkin6.SecondaryCheckedInSalonCard as SalonDetailsItem
import homeitems.ShowDetailsAction

class HomeEventHandler(
    private val onShowDetails: (Any?) -> Unit,
    private val salonData: SalonDetailsItem, private val onCancel: () -> Unit, private val onAddressSelected: (SalonAddress?) -> Unit, private val onDismiss: () -> Unit, private val onOpModsSelected: (OpModsResult?) -> Unit, private val onMessage:
        (String) -> Unit, private val resources: Resources?,
) : Function1<SalonDetailsAction, Unit> {

    override fun invoke(it: SalonDetailsAction) {
        // Both ShowDetailsAction and AddToFavoritesAction call onShowDetails with the same salon.
        // The phone branch needs resources to be non-null, because a null value throws
        // NullPointerException at the !! operator.
        when (it) {
            is ShowDetailsAction -> onShowDetails(salonData.salon)
            is CancelCheckInAction -> onCancel()
            is DirectionsAction -> onAddressSelected.invoke(salonData.salon.primaryAddress)
            is HaircutReminderAction -> onDismiss()
            is ImportantInformationAction -> onOpModsSelected.invoke(salonData.opMods)
            is AddToFavoritesAction -> onShowDetails(salonData.salon)
            is PhoneNumberAction -> onMessage(it.phoneNumber.resolveString(resources!!))
        }

    }

}
