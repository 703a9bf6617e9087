package app.splash

/** The state the tab host's view model starts in (its store keeps no state of its own). */
data object MigrationRouteStart

/** The state the modal sheet's view model starts in (its store keeps no state of its own). */
data object PrimaryRouteStart
