// Stand-in for the minified activity type (f2.A_2) that sign-in and fragments are handed: the real FragmentActivity.
package f2

typealias A_2 = androidx.fragment.app.FragmentActivity
