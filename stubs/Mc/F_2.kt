// Kotlin stand-in: Mc.F_2 is kotlin.jvm.internal.Ref.LongRef (a captured, mutable long).
package Mc

typealias F_2 = kotlin.jvm.internal.Ref.LongRef
