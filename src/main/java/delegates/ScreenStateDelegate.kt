package delegates

/** The store of a screen whose actions are forwarded as events (ActionForwarder, by mode). */
internal typealias ScreenStateDelegate = app.splash.ActionForwarder
