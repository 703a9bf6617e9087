package app.checkin8

import android.os.Parcelable
import com.obrolio.android.core.model.analytics.CheckedInSource
import app.hours.ClosingSoonState
import com.obrolio.android.core.ui.util.Text
import com.obrolio.android.core.model.home.GuestNumber
import com.obrolio.android.core.model.webservices.result.OpModsResult
import com.obrolio.android.core.model.webservices.result.Salon
import kotlinx.parcelize.Parcelize

/**
 * Saved state of the check-in form: what was typed, its errors and the salon being checked in to.
 */
@Parcelize
data class InternalState3(
    val closingSoonState: ClosingSoonState?,
    val currentNameText: String,
    val currentPhoneNumberText: String,
    val guestNumber: GuestNumber,
    val isPhoneNumberValid: Boolean,
    val opModsResult: OpModsResult?,
    val nameError: Text?,
    val phoneNumberError: Text?,
    val readyNextChecked: Boolean,
    val salon: Salon,
    val source: CheckedInSource,
    val showReadyNext: Boolean,
) : Parcelable
