// Stand-ins: the minified value types of the measurement rules evaluator that ValueHolder's handler table routes: n_2 a value, q_2 a call (name a, arguments b), s_2 a handler of the names in a, E_2 one name, P_2.h the state check.
package com.google.android.gms.internal.measurement

import com.google.firebase.messaging.t_2

interface n_2

class q_2(@JvmField val a: String, @JvmField val b: List<n_2>) : n_2

abstract class s_2 {
    @JvmField
    val a: ArrayList<E_2> = ArrayList()

    abstract fun b(name: String, state: t_2, args: List<n_2>): n_2
}

class E_2(private val name: String) {
    override fun toString(): String = name
}

object P_2 {
    /** The evaluator's state must be present. */
    @JvmStatic
    fun h(state: t_2?) {
        requireNotNull(state)
    }
}
