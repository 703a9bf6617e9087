package factory

/** The view-model factory a screen is injected with. */
typealias ViewModelFactory = androidx.lifecycle.ViewModelProvider.Factory
