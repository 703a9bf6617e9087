package accountfragment

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.auth.service.AuthenticationService
import app.di.AppComponent
import app.di.ViewModelComponent
import app.home.MainNavigator
import app.signin.SignInFragmentArgs
import app.ui.base.NavigatingComposeFragment
import app.ui.base.NoActionsViewModel
import app.viewmodel.ActorViewModel
import com.obrolio.android.account.ui.fragment.MigrationFailedFragment
import com.obrolio.android.account.ui.fragment.PrivacySettingsFragment
import com.obrolio.android.account.ui.fragment.SignInFragment
import featureflags.FeatureFlagManager
import kotlinx.coroutines.launch
import transformer.CheckInTransformer

/**
 * The view-model producer of a sheet screen written against a store factory: the fragment's view
 * model, kept in its view-model store, starting from the factory's first state and running its store.
 */
fun transformerViewModel(producer: (Fragment) -> CheckInTransformer): (Fragment) -> Lazy<ActorViewModel> = { fragment ->
    fragment.viewModels<ActorViewModel> {
        viewModelFactory {
            initializer<ActorViewModel> {
                val transformer = producer(fragment)
                NoActionsViewModel(transformer.initialState, transformer.store, createSavedStateHandle())
            }
        }
    }
}

/** The fragment's component, as its activity's component makes it. */
private fun componentOf(fragment: Fragment): ViewModelComponent = tc.f_2(fragment).e() as ViewModelComponent

/** The base's members: the feature flags and the app's navigator. */
private fun injectBase(fragment: NavigatingComposeFragment, component: ViewModelComponent) {
    fragment.featureFlagManager = component.appComponent.featureFlagManager.get() as FeatureFlagManager
    fragment.navigationManager = component.activityComponent.mainNavigatorProvider.get() as MainNavigator
}

/** Fills the sign-in sheet's injected fields; its store is made for the type and feature it was opened with. */
fun inject(fragment: SignInFragment) {
    val component = componentOf(fragment)
    injectBase(fragment, component)
    val app: AppComponent = component.appComponent
    fragment.authenticationService = app.authService.get() as AuthenticationService
    val args by fragment.navArgs<SignInFragmentArgs>()
    val store = SignInStore(app, args.signInType, args.signUpFeature)
    fragment.signInRepository = CheckInTransformer(store, store.initialState)
}

/** Fills the failed-migration sheet's injected fields. */
fun inject(fragment: MigrationFailedFragment) {
    val component = componentOf(fragment)
    injectBase(fragment, component)
    fragment.authenticationService = component.appComponent.authService.get() as AuthenticationService
    fragment.checkInTransformer = CheckInTransformer(MigrationFailedStore(component.appComponent), MigrationFailedStore.INITIAL)
}

/** Fills the privacy settings screen's injected fields. */
fun inject(fragment: PrivacySettingsFragment) {
    val component = componentOf(fragment)
    injectBase(fragment, component)
    fragment.checkInTransformer = CheckInTransformer(PrivacySettingsStore(component.appComponent), PrivacySettingsStore.INITIAL)
}

/**
 * Runs [handle] on each event the fragment's store sends, while its view lives.
 */
fun collectEvents(fragment: NavigatingComposeFragment, handle: suspend (Any?) -> Unit) {
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        fragment.viewModel.actionFlow.collect { handle(it) }
    }
}

/**
 * Leaves the screen: pops it off its navigation stack, or, where it is the only screen of the
 * bottom sheet, dismisses the sheet (as the sheet's own back does).
 */
fun closeScreen(fragment: Fragment) {
    if (!fragment.findNavController().popBackStack()) {
        (fragment.parentFragment?.parentFragment as? DialogFragment)?.dismiss()
    }
}

/** A message shown at the bottom of the screen, with the icon of its kind. */
fun Fragment.showBanner(iconResId: Int, message: String) {
    com.google.android.material.snackbar.Snackbar.make(requireView(), message, com.google.android.material.snackbar.Snackbar.LENGTH_LONG).show()
}
