package notifications

/** The fragment-level component as the messages screen's injector names it. */
typealias NotificationsFragmentInjector = app.di.ViewModelComponent
