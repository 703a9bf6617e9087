/*
 * Rebuilds many state, event and salon types from a parcel through one Parcelable.Creator, whose
 * integer descriptor picks the type. createFromParcel reads values in the exact order the matching
 * writer must have used: booleans arrive as ints, optional enums as a presence int followed by the
 * name, and lists as a count followed by the elements, while singleton objects read and discard
 * one int. newArray uses the same descriptor to allocate a typed array. Any descriptor other than
 * 0 to 28, including a negative one, falls to the recent-and-nearby salons branch in both methods.
 */
package app.signin2

import android.os.Parcel
import android.os.Parcelable
import app.accountdelete.AccountDeleteReason
import app.alert.ErrorAlert
import app.checkin5.CheckInResult
import app.communication.CommunicationPreferences
import app.core2.InlineError
import app.profile.ProfileField
import app.profile.UserProfile
import app.result.DataResult
import app.salons.FavoriteAndNearbySalons
import app.salons.NearbySalons
import app.salons.NoSalonsFound
import app.salons.RecentAndNearbySalons
import app.salons.SalonCheckedIn
import app.salons.SalonSelected
import app.salons.SalonsLoading
import app.theme.ThemeMode
import com.obrolio.android.account.ui.fragment.pi.EditableField
import com.obrolio.android.core.model.home.CheckInDetails
import com.obrolio.android.core.model.home.GuestNumber
import com.obrolio.android.core.model.preferences.reminder.NextHaircutReminder
import com.obrolio.android.core.model.signin.SignInMethod
import com.obrolio.android.core.model.signin.SignInType
import com.obrolio.android.core.model.webservices.result.OpModsResult
import com.obrolio.android.core.model.webservices.result.Salon
import com.obrolio.android.core.util.validation.NameInputFieldData
import com.obrolio.android.core.util.validation.PhoneNumberInputFieldData

// Parcelable creator shared by several state and result types; the descriptor selects which one is read or allocated
class ParcelCreatorFactory(val descriptor: Int) : Parcelable.Creator<Any> {
    /**
     * Values carry no tags and are read strictly in sequence, so adding, dropping or reordering
     * one read shifts every later value; a mismatch gives wrong values or exceptions rather than a
     * clear error.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when (descriptor) {
            // Any nonzero int counts as true, so a stored 2 reads as true just like 1.
            0 -> ReminderSettingsState(
                parcel.readParcelable<NextHaircutReminder>(ReminderSettingsState::class.java.classLoader),
                parcel.readInt() != 0,
                parcel.readParcelable<UserProfile>(ReminderSettingsState::class.java.classLoader),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
            1 -> CompleteProfileState(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
            // A leading 0 means there is no form field, and no name follows it; otherwise the name
            // is read, and valueOf throws IllegalArgumentException for an unknown name, while the
            // !! throws on a null string.
            2 -> ProfileFormState(
                if (parcel.readInt() == 0) null else ProfileFormField.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readParcelable<NameInputFieldData>(ProfileFormState::class.java.classLoader),
                parcel.readInt() != 0,
                parcel.readParcelable<NameInputFieldData>(ProfileFormState::class.java.classLoader),
                parcel.readParcelable<PhoneNumberInputFieldData>(ProfileFormState::class.java.classLoader)
            )
            // The theme name must match a ThemeMode constant exactly, or valueOf throws.
            3 -> DisplaySettingsOptionState(ThemeMode.valueOf(parcel.readString()!!))
            // The sixth value is a string list; createStringArrayList reads its own count prefix
            // and returns null when that count is negative.
            4 -> SettingsState(
                parcel.readParcelable(SettingsState::class.java.classLoader),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.createStringArrayList(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
            5 -> ProfileState(parcel.readParcelable<UserProfile>(ProfileState::class.java.classLoader))
            6 -> SignInState(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
            // The order is an alert, then five strings that may each be null, then two inline
            // errors, then a flag.
            7 -> AddressState(
                parcel.readParcelable<ErrorAlert>(AddressState::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable<InlineError>(AddressState::class.java.classLoader),
                parcel.readParcelable<InlineError>(AddressState::class.java.classLoader),
                parcel.readInt() != 0
            )
            // The value string may be null, but the field name must be present and must be a valid
            // EditableField constant.
            8 -> EditableFieldState(
                parcel.readString(),
                EditableField.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
            // The reason uses the presence-int pattern: 0 means null, and no name is read after
            // it.
            9 -> AccountDeleteState(
                parcel.readParcelable<AccountDeleteStep>(AccountDeleteState::class.java.classLoader),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else AccountDeleteReason.valueOf(parcel.readString()!!),
                parcel.readParcelable<UserProfile>(AccountDeleteState::class.java.classLoader)
            )
            // Descriptors 10 to 14 return the existing deletion-step objects; the single int is
            // read only to consume what the writer put there, and its value is ignored.
            10 -> {
                parcel.readInt()
                DeleteIntro
            }
            11 -> {
                parcel.readInt()
                DeleteConfirmation
            }
            12 -> {
                parcel.readInt()
                DeleteInProgress
            }
            13 -> {
                parcel.readInt()
                DeleteSucceeded
            }
            14 -> {
                parcel.readInt()
                DeleteFailed
            }
            // The preferences are read directly through their own CREATOR, with no class name
            // before them, whereas readParcelable expects a class name ahead of the profile that
            // follows.
            15 -> CommunicationState(
                CommunicationPreferences.CREATOR.createFromParcel(parcel),
                parcel.readParcelable<UserProfile>(CommunicationState::class.java.classLoader),
                parcel.readInt() != 0
            )
            16 -> {
                // A count is followed by that many nullable parcelables; for a count of 2, the
                // next two nested parcelables become the items before the profile is read, and a
                // negative count makes the ArrayList constructor throw IllegalArgumentException.
                val size = parcel.readInt()
                val items = ArrayList<Parcelable?>(size)
                repeat(size) {
                    items.add(parcel.readParcelable(SignInOptionsState::class.java.classLoader))
                }
                val userProfile = parcel.readParcelable<UserProfile>(SignInOptionsState::class.java.classLoader)
                val firstFlag = parcel.readInt() != 0
                val secondFlag = parcel.readInt() != 0
                // The method is optional and uses the presence-int pattern, while the sign-in type
                // after it is required.
                val method = if (parcel.readInt() == 0) null else SignInMethod.valueOf(parcel.readString()!!)
                val type = SignInType.valueOf(parcel.readString()!!)
                SignInOptionsState(items, userProfile, firstFlag, secondFlag, method, type)
            }
            // Descriptors 17, 18 and 20 each hold only a sign-in method name, which must be
            // non-null and valid.
            17 -> SignInMethodChosen(SignInMethod.valueOf(parcel.readString()!!))
            18 -> SignInMethodLinked(SignInMethod.valueOf(parcel.readString()!!))
            // Uses the same discard-one-int pattern as descriptors 10 to 14.
            19 -> {
                parcel.readInt()
                SignInCancelled
            }
            20 -> SignInMethodUnlinked(SignInMethod.valueOf(parcel.readString()!!))
            21 -> ProfileFieldRequested(ProfileField.valueOf(parcel.readString()!!))
            // The order is an optional string, a required guest number name, another optional
            // string, a salon read directly by its CREATOR, and then a flag.
            22 -> CheckInDetails(
                parcel.readString(),
                GuestNumber.valueOf(parcel.readString()!!),
                parcel.readString(),
                Salon.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
            23 -> SalonCheckedIn(CheckInResult.CREATOR.createFromParcel(parcel))
            // The salons-loading and no-salons objects also consume and ignore one int.
            24 -> {
                parcel.readInt()
                SalonsLoading
            }
            25 -> {
                parcel.readInt()
                NoSalonsFound
            }
            // The operations result follows only when the int after the salon is nonzero; with 0
            // the result is null and nothing more is read.
            26 -> SalonSelected(
                Salon.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else OpModsResult.CREATOR.createFromParcel(parcel)
            )
            27 -> {
                // Two counted salon lists follow back to back; with counts 1 and 2, one salon
                // fills the first list and the next two fill the second.
                val firstSize = parcel.readInt()
                val firstSalons = ArrayList<Salon>(firstSize)
                repeat(firstSize) {
                    firstSalons.add(Salon.CREATOR.createFromParcel(parcel))
                }
                val secondSize = parcel.readInt()
                val secondSalons = ArrayList<Salon>(secondSize)
                repeat(secondSize) {
                    secondSalons.add(Salon.CREATOR.createFromParcel(parcel))
                }
                FavoriteAndNearbySalons(firstSalons, secondSalons)
            }
            28 -> {
                // A single counted salon list; a count of 0 gives an empty list and reads nothing
                // further.
                val size = parcel.readInt()
                val salons = ArrayList<Salon>(size)
                repeat(size) {
                    salons.add(Salon.CREATOR.createFromParcel(parcel))
                }
                NearbySalons(salons)
            }
            else -> {
                // Reached for 29 and for every descriptor not matched above: one salon is read,
                // then a counted list of salons.
                val salon = Salon.CREATOR.createFromParcel(parcel)
                val size = parcel.readInt()
                val salons = ArrayList<Salon>(size)
                repeat(size) {
                    salons.add(Salon.CREATOR.createFromParcel(parcel))
                }
                RecentAndNearbySalons(salon, salons)
            }
        }
    }

    /**
     * Allocates an array of the chosen class; the cast to Array<Any?> succeeds at runtime because
     * JVM object arrays are covariant. The mapping here must stay in step with createFromParcel,
     * and any unmatched descriptor gives a RecentAndNearbySalons array.
     */
    override fun newArray(size: Int): Array<Any?> {
        return when (descriptor) {
            0 -> arrayOfNulls<ReminderSettingsState>(size)
            1 -> arrayOfNulls<CompleteProfileState>(size)
            2 -> arrayOfNulls<ProfileFormState>(size)
            3 -> arrayOfNulls<DisplaySettingsOptionState>(size)
            4 -> arrayOfNulls<SettingsState>(size)
            5 -> arrayOfNulls<ProfileState>(size)
            6 -> arrayOfNulls<SignInState>(size)
            7 -> arrayOfNulls<AddressState>(size)
            8 -> arrayOfNulls<EditableFieldState>(size)
            9 -> arrayOfNulls<AccountDeleteState>(size)
            10 -> arrayOfNulls<DeleteIntro>(size)
            11 -> arrayOfNulls<DeleteConfirmation>(size)
            12 -> arrayOfNulls<DeleteInProgress>(size)
            13 -> arrayOfNulls<DeleteSucceeded>(size)
            14 -> arrayOfNulls<DeleteFailed>(size)
            15 -> arrayOfNulls<CommunicationState>(size)
            16 -> arrayOfNulls<SignInOptionsState>(size)
            17 -> arrayOfNulls<SignInMethodChosen>(size)
            18 -> arrayOfNulls<SignInMethodLinked>(size)
            19 -> arrayOfNulls<SignInCancelled>(size)
            20 -> arrayOfNulls<SignInMethodUnlinked>(size)
            21 -> arrayOfNulls<ProfileFieldRequested>(size)
            22 -> arrayOfNulls<CheckInDetails>(size)
            23 -> arrayOfNulls<SalonCheckedIn>(size)
            24 -> arrayOfNulls<SalonsLoading>(size)
            25 -> arrayOfNulls<NoSalonsFound>(size)
            26 -> arrayOfNulls<SalonSelected>(size)
            27 -> arrayOfNulls<FavoriteAndNearbySalons>(size)
            28 -> arrayOfNulls<NearbySalons>(size)
            else -> arrayOfNulls<RecentAndNearbySalons>(size)
        } as Array<Any?>
    }
}
