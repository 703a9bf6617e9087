package clients

import app.store.StateCollectorOwner

/** The store factory a screen's view model runs, as the screen's injector hands it over. */
class ServiceClient(storeFactory: StateCollectorOwner, @Suppress("UNUSED_PARAMETER") flags: Byte) :
    StateCollectorOwner by storeFactory
