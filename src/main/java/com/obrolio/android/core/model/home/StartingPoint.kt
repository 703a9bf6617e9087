/*
 * A closed set of parcelable starting-point variants, where each data class carries its own
 * payload and each data object carries none. Because the class is sealed, a `when` over
 * StartingPoint can cover every variant without an `else` branch. `@Parcelize` generates the
 * Parcel code from each primary constructor, so every constructor property must be a type
 * Parcelize can write.
 */
package com.obrolio.android.core.model.home

import app.analytics.source.UnspecifiedCheckedInSource
import androidx.annotation.Keep
import android.os.Parcelable
import com.obrolio.android.core.model.analytics.AccountSource
import com.obrolio.android.core.model.analytics.CheckedInSource
import com.obrolio.android.core.model.analytics.SalonDetailsSource
import com.obrolio.android.core.model.signin.SignInStatus
import com.obrolio.android.core.model.signin.SignInType
import com.obrolio.android.core.model.webservices.result.OpModsResult
import com.obrolio.android.core.model.webservices.result.Salon
import kotlinx.parcelize.Parcelize

@Keep
sealed class StartingPoint() : Parcelable {
    /**
     * The optional salonDetails is itself a StartingPoint variant, so this case can carry another
     * variant's payload; null means none was supplied.
     */
    @Keep
    @Parcelize
    data class CheckInRestoration(
        val salon: Salon,
        val opMods: OpModsResult?,
        val source: CheckedInSource,
        val restoreCheckIn: RestoreCheckIn,
        val salonDetails: SalonDetails?,
    ) : StartingPoint()

    @Keep
    @Parcelize
    data class CheckIn(val salon: Salon, val opMods: OpModsResult?, val source: CheckedInSource) :
        StartingPoint()

    @Keep
    @Parcelize
    data class SalonDetails(val listPosition: Int, val salon: Salon, val source: SalonDetailsSource) :
        StartingPoint()

    @Keep
    @Parcelize
    data object TaldaviaGate : StartingPoint()

    @Keep
    @Parcelize
    data object FeedbackForm : StartingPoint()

    @Keep
    @Parcelize
    data object MigrationFailed : StartingPoint()

    /**
     * signInStatus is typed to the ProfileIncomplete subtype, so no other sign-in status compiles
     * here.
     */
    @Keep
    @Parcelize
    data class CompleteProfile(
        val accountSource: AccountSource,
        val signInStatus: SignInStatus.ProfileIncomplete,
        val signUpFeature: SignUpFeature,
    ) : StartingPoint()

    @Keep
    @Parcelize
    data class SignIn(val signInType: SignInType, val signUpFeature: SignUpFeature) : StartingPoint()

    /**
     * When omitted, source falls back to UnspecifiedCheckedInSource; opMods and checkInDetails may
     * be null.
     */
    @Keep
    @Parcelize
    data class ImportantInfo(
        val opMods: OpModsResult?,
        val checkInDetails: CheckInDetails?,
        val source: CheckedInSource = UnspecifiedCheckedInSource,
    ) : StartingPoint()
}
