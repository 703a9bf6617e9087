// Stand-in for the minified kotlin.reflect.KProperty (Kotlin callers; Java callers name the real class).
package Tc

typealias e_2 = kotlin.reflect.KProperty<*>
