package viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** The fragment's view model of type [VM], created by [factory] on first use. */
inline fun <reified VM : ViewModel> Fragment.factoryViewModels(factory: ViewModelProvider.Factory): Lazy<VM> =
    viewModels { factory }
