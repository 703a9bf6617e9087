package gatestate

/** The sweepstakes gate screen's state: the scaffold shows its loading indicator until [isLoaded]. */
data class GateState(val isLoaded: Boolean)
