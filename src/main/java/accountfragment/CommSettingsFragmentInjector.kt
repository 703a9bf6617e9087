package accountfragment

/** The communication settings fragment's injector: the fragment component, which holds what it injects. */
typealias CommSettingsFragmentInjector = app.di.ViewModelComponent
