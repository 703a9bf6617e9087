// Stand-in for the minified kotlin.reflect.KClass.
package Tc

typealias b_2<T> = kotlin.reflect.KClass<T>
