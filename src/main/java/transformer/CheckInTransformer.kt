package transformer

import app.store.StateCollectorOwner

/**
 * The view-model factory a settings fragment's injector gives it: the store factory of the
 * fragment's screen, read when the fragment's view model is first made, and the screen's first state.
 */
class CheckInTransformer(val store: StateCollectorOwner, val initialState: Any? = null)
