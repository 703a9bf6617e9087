package K7

/** The flow that runs a callback on each value (kind 23) and the other collectors, under its minified name. */
typealias a0_2 = app.signin2.SuspendingCollector
