package base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * A fragment that builds its own view and whose @Inject fields the activity's fragment injector
 * fills as it attaches; [kind] names the screen.
 */
abstract class InjectedFragment(val kind: Int) : Fragment() {
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = app.util2.UiUtils.createRepository(this, super.defaultViewModelProviderFactory)
}
