// Lifecycle stand-in: extras.CreationExtras is androidx.lifecycle's CreationExtras.
package extras

typealias CreationExtras = androidx.lifecycle.viewmodel.CreationExtras
