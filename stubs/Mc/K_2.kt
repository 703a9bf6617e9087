// Stand-in for the minified kotlin.jvm.internal.StringCompanionObject (String.Companion).
package Mc

typealias K_2 = kotlin.String.Companion
