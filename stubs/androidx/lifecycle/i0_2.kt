// Stand-in for the minified ViewModel.
package androidx.lifecycle

typealias i0_2 = ViewModel
