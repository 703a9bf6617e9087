// Stand-in for the minified OnBackPressedCallback.
package d

typealias B_2 = androidx.activity.OnBackPressedCallback
