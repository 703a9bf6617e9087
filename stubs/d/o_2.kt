// Stand-in for the minified context type that the activity's context listener and Hilt's retained manager hold: android.content.Context.
package d

typealias o_2 = android.content.Context
