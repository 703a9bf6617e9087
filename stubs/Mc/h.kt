// Stand-in for the minified kotlin.reflect.KClass as the Reflection factory returns it.
package Mc

typealias h = kotlin.reflect.KClass<*>
