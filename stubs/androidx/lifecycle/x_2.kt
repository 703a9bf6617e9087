// Stand-in for the minified LifecycleOwner.
package androidx.lifecycle

typealias x_2 = LifecycleOwner
