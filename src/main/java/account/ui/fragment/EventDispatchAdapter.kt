/*
 * Runs one of seven handlers from a single Function2, picked by kind. Kinds 0, 4 and 5 dispatch
 * events for a personal-info screen, an entry form and a gate screen. Kinds 2 and 3 swap between
 * in-list and sticky buttons, kind 1 writes a Boolean into a StateHolder, and every other kind
 * saves a ProfileResult. The receiver held by the base reference is cast to the type each kind
 * expects, and p1 is cast to the matching event or value. A mismatch between kind, receiver and
 * argument therefore fails with ClassCastException. Each branch returns Unit.
 */
package account.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.obrolio.android.account.ui.fragment.pi.EditableField
import com.obrolio.android.account.ui.fragment.pi.PersonalInfoFragment
import com.obrolio.android.app.binding.CheckInBinding
import com.obrolio.android.app.binding.FeedbackFormBinding
import com.obrolio.android.app.checkin8.FinishFlow
import com.obrolio.android.app.checkin8.GateError
import com.obrolio.android.app.checkin8.GateEvent
import com.obrolio.android.app.checkin8.GateNavigateUp
import com.obrolio.android.app.checkin8.NavigateToDestination
import com.obrolio.android.app.checkin8.NavigateUp
import com.obrolio.android.app.checkin8.NavigateUpIfAvailable
import app.checkin8.ShowLink
import com.obrolio.android.app.checkin8.TaldaviaEntryEvent
import app.data.DataLayer
import app.home.model.ProfileResult
import com.obrolio.android.app.security.AppHelpers
import app.security.UiSupport
import app.signin2.GoBack
import app.signin2.PersonalInfoEvent
import app.signin2.ShowEditAddress
import app.signin2.ShowEditEmail
import app.signin2.ShowEditFirstName
import app.signin2.ShowEditLastName
import app.signin2.ShowEditPhone
import app.signin2.ShowUpdateErrorSnackbar
import com.obrolio.android.app.state.StateHolder
import app.ui2.CustomSnackbar
import com.obrolio.android.home.ui.fragment.CheckInFragment
import com.obrolio.android.home.ui.fragment.FeedbackFormFragment
import com.obrolio.android.home.ui.fragment.TaldaviaEntryFormFragment
import com.obrolio.android.home.ui.fragment.TaldaviaGateFragment
import kotlin.jvm.internal.AdaptedFunctionReference

// Function reference shared by several screens; kind selects the handler that runs.
class EventDispatchAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField
    val kind: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The receiver is the object bound when this reference was constructed, so one instance
        // always acts on the same target.
        val target = receiver
        when (kind) {
            0 -> {
                val event = p1 as PersonalInfoEvent
                val fragment = target as PersonalInfoFragment
                when (event) {
                    GoBack -> fragment.router.goBack()
                    // Shown on the activity's root view using a fixed string resource. The event
                    // carries no message.
                    ShowUpdateErrorSnackbar -> CustomSnackbar.makeFromResource(
                        AppHelpers.requireActivityRoot(fragment),
                        2131952293
                    ).show()
                    is ShowEditAddress -> {
                        val address = event.address
                        val bundle = Bundle()
                        // With a null address the key is left out, so the address fragment gets an
                        // empty bundle.
                        if (address != null) {
                            bundle.putParcelable("arg_key_address", address)
                        }

                        val addressFragment = UpdateAddressFragment()
                        addressFragment.arguments = bundle
                        UiSupport.addFragment(
                            addressFragment,
                            fragment,
                            "PersonalInfoEditAddressFragment"
                        )
                    }
                    is ShowEditEmail -> UiSupport.addFragment(
                        EditFieldFragment.newInstance(EditableField.EMAIL, event.email),
                        fragment,
                        "PersonalInfoEditFieldFragment"
                    )
                    is ShowEditFirstName -> UiSupport.addFragment(
                        EditFieldFragment.newInstance(EditableField.FIRST_NAME, event.firstName),
                        fragment,
                        "PersonalInfoEditFieldFragment"
                    )
                    is ShowEditLastName -> UiSupport.addFragment(
                        EditFieldFragment.newInstance(EditableField.LAST_NAME, event.lastName),
                        fragment,
                        "PersonalInfoEditFieldFragment"
                    )
                    is ShowEditPhone -> UiSupport.addFragment(
                        EditFieldFragment.newInstance(EditableField.PHONE, event.phone),
                        fragment,
                        "PersonalInfoEditFieldFragment"
                    )
                }
                return Unit
            }
            1 -> {
                val value = p1 as Boolean
                val holder = target as StateHolder
                // Example: invoke(true, x) on kind 1 sets holder.state.value to true.
                holder.state.value = value
                return Unit
            }
            2 -> {
                val visible = p1 as Boolean
                val fragment = target as CheckInFragment
                val binding = fragment.binding as CheckInBinding
                // Example: visible=true hides the sticky container and placeholder and shows the
                // in-list button. visible=false shows the sticky container and makes the
                // placeholder INVISIBLE, so it keeps its space while the in-list button goes.
                binding.stickyCheckInAffordanceContainer.visibility = if (visible) View.GONE else View.VISIBLE
                binding.stickyCheckInPlaceholder.visibility = if (visible) View.GONE else View.INVISIBLE
                binding.inListCheckInAffordance.visibility = if (visible) View.VISIBLE else View.GONE
                return Unit
            }
            3 -> {
                val visible = p1 as Boolean
                val fragment = target as FeedbackFormFragment
                val binding = fragment.binding as FeedbackFormBinding
                // Works the opposite way to kind 2's placeholder. visible=true shows only the
                // in-list button, while visible=false hides it and shows both the gradient
                // placeholder and the sticky container.
                binding.inListGiveFeedbackButton.visibility = if (!visible) View.GONE else View.VISIBLE
                binding.placeholderButtonForGradientOpacity.visibility = if (visible) View.GONE else View.VISIBLE
                binding.stickyGiveFeedbackButtonContainer.visibility = if (!visible) View.VISIBLE else View.GONE
                return Unit
            }
            4 -> {
                val event = p1 as TaldaviaEntryEvent
                val fragment = target as TaldaviaEntryFormFragment
                when (event) {
                    // finishAffinity closes this activity along with the activities below it in
                    // the task that share its affinity.
                    FinishFlow -> fragment.requireActivity().finishAffinity()
                    NavigateUp -> fragment.navigationManager.navController.navigateUp()
                    NavigateUpIfAvailable -> {
                        // Tries the fragment's own nav controller first and falls back to the
                        // navigation manager's controller only when the first reports that it
                        // could not navigate up.
                        if (!fragment.findNavController().navigateUp()) {
                            fragment.navigationManager.navController.navigateUp()
                        }
                    }
                    is ShowLink -> {
                        val url = fragment.getString(event.urlRes)
                        // The URL comes from the string resource named in the event and opens in a
                        // custom tab.
                        fragment.openUrlInCustomTab(2131034254, url)
                    }
                }
                return Unit
            }
            5 -> {
                val event = p1 as GateEvent
                val fragment = target as TaldaviaGateFragment
                when (event) {
                    GateNavigateUp -> fragment.navigationManager.navController.navigateUp()
                    is GateError -> {
                        // The URL comes from a fixed string resource, not from the GateError
                        // event.
                        val url = fragment.getString(2131952110)
                        fragment.openUrlInCustomTab(2131034254, url)
                    }
                    // Navigates by a fixed action id with no arguments, which
                    // ActionOnlyNavDirections supplies.
                    NavigateToDestination -> fragment.findNavController().navigate(ActionOnlyNavDirections(2131297350))
                }
                return Unit
            }
            else -> {
                // This branch takes any kind outside 0–5, including negative values.
                val result = p1 as ProfileResult
                val dataLayer = target as DataLayer
                dataLayer.saveProfile(result)
                return Unit
            }
        }
    }
}
