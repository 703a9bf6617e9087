/*
 * Shows the signed-in user's personal info as tappable rows plus a delete-account button, all
 * rendered from PersonalInfoState, with each tap reported as an AccountAction dispatch. The
 * screen's events come back through collectEvents and open the field editor sheet or the address
 * sheet, open a custom tab, or pop the screen. The injected transformer must be set before the
 * view-model lambda reads it, and onAttach does this.
 */
package com.obrolio.android.account.ui.fragment.pi

import account.ui.fragment.EditFieldFragment
import account.ui.fragment.UpdateAddressFragment
import accountfragment.collectEvents
import accountfragment.inject
import accountfragment.transformerViewModel
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import app.security.UiSupport
import app.signin2.AccountAction
import app.signin2.AccountEvent
import app.signin2.PersonalInfoItem
import app.signin2.PersonalInfoState
import com.obrolio.android.R
import dialog.AppAlertDialog
import transformer.CheckInTransformer

/**
 * The personal info screen of the account hub: the profile's rows, each opening its editor (the
 * field sheet or the address sheet), and deleting the account, through SignInViewModel's store.
 */
class PersonalInfoFragment : app.ui.base.NavigatingComposeFragment(transformerViewModel(
    { fragment -> (fragment as PersonalInfoFragment).checkInTransformer },
)) {

    // Read by the view-model lambda in the class header; because it is lateinit, reading it before
    // inject sets it throws UninitializedPropertyAccessException.
    lateinit var checkInTransformer: CheckInTransformer

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before the view is created, so the transformer is set before onViewCreated
        // runs.
        inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The name event opens the editor on the first-name field; events not listed here are
        // ignored.
        collectEvents(this) { event ->
            when (event) {
                is AccountEvent.EditName -> showEditor(EditableField.FIRST_NAME, event.value)
                is AccountEvent.EditEmail -> showEditor(EditableField.EMAIL, event.value)
                is AccountEvent.EditPhoneNumber -> showEditor(EditableField.PHONE, event.value)
                is AccountEvent.NavigateToAddress -> {
                    val addressFragment = UpdateAddressFragment()
                    // A null address leaves the key out of the bundle.
                    addressFragment.arguments = Bundle().apply { event.address?.let { putParcelable("arg_key_address", it) } }
                    UiSupport.addFragment(addressFragment, this, "PersonalInfoEditAddressFragment")
                }
                AccountEvent.NavigateBack -> findNavController().popBackStack()
                is AccountEvent.OpenLink -> openUrlInCustomTab(R.color.custom_tab_toolbar, event.link)
                else -> Unit
            }
        }
    }

    private fun showEditor(field: EditableField, value: String) =
        UiSupport.addFragment(EditFieldFragment.newInstance(field, value), this, "PersonalInfoEditFieldFragment")

    @Composable
    override fun Content(state: Any?) {
        state as PersonalInfoState
        val res = LocalContext.current.resources
        // Keyed on Unit, so the screen-viewed action goes out once when Content enters
        // composition, not on each recomposition.
        LaunchedEffect(Unit) { dispatch(AccountAction.ScreenViewed) }
        // If the alert has no event of its own for a button, that button falls back to the plain
        // OK action or the dismissed action.
        state.alertState?.let { alert ->
            AppAlertDialog(
                alert,
                { dispatch(alert.primaryEvent ?: AccountAction.OkClicked) },
                { dispatch(alert.secondaryEvent ?: AccountAction.DialogDismissed) },
            )
        }
        Column(Modifier.padding(16.dp)) {
            for (item in state.personalInfoItems) {
                // Rows arrive loosely typed; a row of any other type throws ClassCastException
                // here.
                item as PersonalInfoItem
                // While the state is loading, the rows and the delete button below ignore taps;
                // otherwise a tap dispatches the row's own action.
                Column(Modifier.fillMaxWidth().clickable(enabled = !state.isLoading) { dispatch(item.action) }.padding(vertical = 8.dp)) {
                    Text(item.label.resolveString(res))
                    Text(item.value)
                }
            }
            TextButton({ dispatch(AccountAction.DeleteAccountClicked) }, enabled = !state.isLoading) {
                Text(res.getString(R.string.personal_info_delete_primary))
            }
        }
    }
}
