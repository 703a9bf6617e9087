package basefragment

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.base.NavigatingComposeFragment
import app.viewmodel.ActorViewModel

/**
 * A Compose screen around an ActorViewModel that [setup] makes from the screen (a lazy): a
 * NavigatingComposeFragment whose subclass draws each state in [renderContent]. Some Fragment
 * members go by the minified names the screens override: h() the default view-model factory,
 * r() getContext, R() onStop.
 */
@Suppress("UNCHECKED_CAST")
abstract class ComposeStateFragment(setup: (Any?) -> Any?) :
    NavigatingComposeFragment(setup as (Fragment) -> Lazy<ActorViewModel>) {

    /** Draws [state] with the composer of the screen's content. */
    abstract fun renderContent(state: Any?, composer: Composer)

    final override fun renderState(state: Any?, composer: Composer) = renderContent(state, composer)

    open fun h(): ViewModelProvider.Factory = super.defaultViewModelProviderFactory

    open fun r(): Context? = super.getContext()

    final override fun getContext(): Context? = r()

    open fun R() = super.onStop()

    final override fun onStop() = R()

    companion object {
        /** Sends [action] to the screen's view model, in its view's scope. */
        @JvmStatic
        fun dispatchAction(fragment: ComposeStateFragment, action: Any) = fragment.sendEventInViewScope(action)
    }
}
