// Stand-in for the minified ViewModelProvider.Factory.
package androidx.lifecycle

typealias l0_2 = ViewModelProvider.Factory
