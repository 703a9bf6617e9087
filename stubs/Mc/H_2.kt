// Stand-in for the minified kotlin.jvm.internal.Reflection: a = getOrCreateKotlinClass; b on the result = simpleName.
package Mc

import kotlin.reflect.KClass

object H_2 {
    @JvmStatic
    fun a(type: Class<*>): KClass<*> = type.kotlin
}

fun KClass<*>.b(): String? = simpleName
