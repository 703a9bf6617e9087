// Lifecycle stand-in: viewmodel.ViewModelResolver is ViewModelProvider.
package viewmodel

typealias ViewModelResolver = androidx.lifecycle.ViewModelProvider
