package accountfragment

/** The legal and privacy fragment's injector: the fragment component, which holds what it injects. */
typealias LegalAndPrivacyFragmentInjector = app.di.ViewModelComponent
