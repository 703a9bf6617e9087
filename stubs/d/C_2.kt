// Stand-in for the minified OnBackPressedDispatcherOwner.
package d

typealias C_2 = androidx.activity.OnBackPressedDispatcherOwner
