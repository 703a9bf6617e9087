package app.viewmodel

// The view models the fragments' view-model lazies make, under the names the view-model factory (ActionHandler)
// builds them with: the activity's, the tab host's, the modal sheet's and the metadata screen's.
typealias MainViewModel = app.splash.MigrationFailedState
typealias BottomNavViewModel = app.splash.MigrationRouteState
typealias BottomSheetViewModel = app.splash.PrimaryRouteState
typealias MetadataViewModel = app.splash.OnboardingRouteState
