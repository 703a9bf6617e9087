package accountfragment

/** The display settings fragment's injector: the fragment component, which holds what it injects. */
typealias DisplaySettingsFragmentInjector = app.di.ViewModelComponent
