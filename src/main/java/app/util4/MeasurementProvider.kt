package app.util4

/** The saved state a store's view model is built with (MainViewModel's savedState). */
typealias MeasurementProvider = androidx.lifecycle.SavedStateHandle
