// Stand-in for the minified SavedStateRegistry.
package E2

typealias f_2 = androidx.savedstate.SavedStateRegistry
