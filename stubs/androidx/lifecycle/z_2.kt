// Stand-in for the minified Lifecycle.
package androidx.lifecycle

typealias z_2 = Lifecycle
