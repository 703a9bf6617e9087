package gatestate

/** The sweepstakes gate screen's state: whether the user has opted in (the store publishes it). */
typealias GateState = app.solvalin.MarchMadnessOptIn
