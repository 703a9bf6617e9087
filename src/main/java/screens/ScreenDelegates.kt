package screens

// A screen's store and the factory that makes it, under the names the delegate factories use.
typealias ScreenDelegate = app.store.StateHolderBase
typealias ScreenDelegateFactory = app.store.StateCollectorOwner
