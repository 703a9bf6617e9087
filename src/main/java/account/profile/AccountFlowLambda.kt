package account.profile

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.signin2.CommSettingsState
import app.signin2.CompleteProfileState
import com.obrolio.android.account.ui.fragment.CompleteProfileFragment
import app.signin2.DisplaySettingsState
import app.signin2.LegalAndPrivacyState
import app.signin2.PersonalInfoEditAddressState
import account.ui.fragment.UpdateAddressFragment
import app.ui.base.NoActionsViewModel
import app.viewmodel.ActorViewModel
import com.obrolio.android.account.ui.fragment.CommSettingsFragment
import com.obrolio.android.account.ui.fragment.DisplaySettingsFragment
import com.obrolio.android.account.ui.fragment.LegalAndPrivacyFragment
import viewmodel.CommSettingsViewModel

/**
 * The view-model producer a settings fragment hands its base: the fragment's view model, kept in
 * its view-model store, starting from the screen's first state and running the store its
 * injector gave it. kind names the fragment: 16 communication, 17 complete profile, 18 display, 19
 * legal and privacy, 23 the profile address editor.
 */
class AccountFlowLambda(private val kind: Int) : (Fragment) -> Lazy<ActorViewModel> {
    override fun invoke(fragment: Fragment): Lazy<ActorViewModel> =
        fragment.viewModels<ActorViewModel> {
            viewModelFactory {
                initializer<ActorViewModel> {
                    when (kind) {
                        16 -> CommSettingsViewModel(CommSettingsState.DEFAULT, (fragment as CommSettingsFragment).transformer.store, createSavedStateHandle())
                        17 -> NoActionsViewModel(CompleteProfileState.DEFAULT, (fragment as CompleteProfileFragment).transformer.store, createSavedStateHandle())
                        18 -> NoActionsViewModel(DisplaySettingsState.EMPTY, (fragment as DisplaySettingsFragment).transformer.store, createSavedStateHandle())
                        23 -> NoActionsViewModel(PersonalInfoEditAddressState.EMPTY, (fragment as UpdateAddressFragment).presenterDependencies, createSavedStateHandle())
                        else -> NoActionsViewModel(LegalAndPrivacyState.DEFAULT, (fragment as LegalAndPrivacyFragment).transformer.store, createSavedStateHandle())
                    }
                }
            }
        }
}
