// Stand-in for the minified kotlin.jvm.internal.ClassBasedDeclarationContainer (what a KClass is): a = its Java class.
package Mc

import kotlin.jvm.internal.ClassBasedDeclarationContainer

typealias g_2 = ClassBasedDeclarationContainer

fun ClassBasedDeclarationContainer.a(): Class<*> = jClass
