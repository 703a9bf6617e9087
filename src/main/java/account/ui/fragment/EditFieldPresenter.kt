/*
 * Supplies the single-field editor's view model to the store machinery, which calls the factory's
 * create with the scope, channels, state flow and saved state; the factory adds the feature flags
 * and data layer it was built with.
 */
package account.ui.fragment

import app.core2.InputValidator
import app.data.DataLayer
import app.signin2.EditableFieldViewModel
import app.signin2.PersonalInfoEditFieldState
import app.store.ActionChannel
import app.store.EventChannel
import app.store.StateCollectorOwner
import app.store.StateHolderBase
import app.support2.TaggedHolder
import featureflags.FeatureFlagManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** The single-field profile editor's store: an EditableFieldViewModel over the profile's data. */
object EditFieldPresenter {
    class Factory(
        private val featureFlags: FeatureFlagManager,
        private val dataLayer: DataLayer,
    ) : StateCollectorOwner {
        /**
         * The state flow cast is unchecked at run time, so a flow of another state type fails only
         * when the view model reads a value from it. Each call gets a new InputValidator.
         */
        @Suppress("UNCHECKED_CAST")
        override fun create(
            scope: CoroutineScope,
            actionChannel: ActionChannel,
            mutableStateFlow: MutableStateFlow<*>,
            eventChannel: EventChannel,
            savedStateMap: TaggedHolder,
        ): StateHolderBase = EditableFieldViewModel(
            scope,
            actionChannel,
            mutableStateFlow as MutableStateFlow<PersonalInfoEditFieldState>,
            eventChannel,
            savedStateMap,
            featureFlags,
            dataLayer,
            InputValidator(),
        )
    }
}
