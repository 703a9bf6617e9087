package app.nav.directions

/**
 * Handed to ObroLioDirections.getDirections, which turns a tab destination into the action of the
 * tab graph.
 */
class NavDirectionsProvider
