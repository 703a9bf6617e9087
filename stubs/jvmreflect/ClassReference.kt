// Kotlin stand-in: jvmreflect.ClassReference is kotlin's ClassReference (a KClass); simpleName() its simple name.
package jvmreflect

typealias ClassReference = kotlin.jvm.internal.ClassReference

fun kotlin.jvm.internal.ClassReference.simpleName(): String? = simpleName
