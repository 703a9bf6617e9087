package common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.util2.UiUtils

/**
 * A fragment whose view is built in code ([H], a ComposeView); its view models come from the app's
 * graph. [kind] names the screen.
 */
abstract class BaseComposeFragment(val kind: Int) : Fragment() {
    abstract fun H(inflater: LayoutInflater, group: ViewGroup?): View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        H(inflater, container)

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = UiUtils.createRepository(this, super.defaultViewModelProviderFactory)
}
