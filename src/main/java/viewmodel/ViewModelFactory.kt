package viewmodel

import app.store.StateCollectorOwner

/** A screen's store factory as its injector hands it to the screen (app.checkin6.providerFactory makes its view model). */
class ViewModelFactory(owner: StateCollectorOwner) : StateCollectorOwner by owner
