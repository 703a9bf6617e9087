/*
 * Builds layout dimension objects or applies layer properties, and which one depends on kind.
 * Kinds 0 and 1 return a new o1.c_2 spanning 0 to Int.MAX_VALUE with e set true, and they differ
 * only in the d constant. Kind 2 uses o1.c_2.a(). Every other kind, including 3 from the o1.j_2
 * constructor, treats its argument as a P_2 layer and returns Unit. SPREAD, WRAP and FIXED are
 * shared instances of kinds 0, 1 and 2.
 */
package app.core.bridge

import r0.N_2
import r0.P_2
import Y.c
import Y.f
import Y.g
import Y.k
import Y.l
import Y.q
import Y.s

class DimensionSuggester(arity: Int, val kind: Int) : Mc.p_2(arity), Function1<Any?, Any?> {

    /**
     * spec is ignored; this always gives kind 3.
     */
    constructor(spec: o1.j_2) : this(1, 3)

    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val dimension = o1.c_2()
                dimension.a = 0
                dimension.b = Int.MAX_VALUE
                dimension.c = 0
                dimension.d = o1.c_2.h
                dimension.e = true
                return dimension
            }
            1 -> {
                val dimension = o1.c_2()
                dimension.a = 0
                dimension.b = Int.MAX_VALUE
                dimension.c = 0
                dimension.d = o1.c_2.g
                dimension.e = true
                return dimension
            }
            2 -> {
                return o1.c_2.a()
            }
            else -> {
                // A non-P_2 argument throws ClassCastException.
                val layer = p0 as P_2
                // Unset (NaN) properties leave the layer untouched
                if (!Float.NaN.isNaN() || !Float.NaN.isNaN()) {
                    // Only a NaN coordinate falls back to 0.5, so the default is the middle.
                    layer.p(N_2.i(if (Float.NaN.isNaN()) 0.5f else Float.NaN,
                            if (!Float.NaN.isNaN()) Float.NaN else 0.5f))
                }
                if (!Float.NaN.isNaN()) {
                    layer.f(Float.NaN)
                }
                if (!Float.NaN.isNaN()) {
                    layer.g(Float.NaN)
                }
                if (!Float.NaN.isNaN()) {
                    layer.i(Float.NaN)
                }
                if (!Float.NaN.isNaN()) {
                    layer.q(Float.NaN)
                }
                if (!Float.NaN.isNaN()) {
                    layer.s(Float.NaN)
                }
                if (!Float.NaN.isNaN()) {
                    layer.l(Float.NaN)
                }
                if (!Float.NaN.isNaN() || !Float.NaN.isNaN()) {
                    // Both values fall back to 1.0 when NaN, and each setter gets its own value.
                    layer.j(if (Float.NaN.isNaN()) 1.0f else Float.NaN)
                    layer.k(if (!Float.NaN.isNaN()) Float.NaN else 1.0f)
                }
                if (!Float.NaN.isNaN()) {
                    layer.c(Float.NaN)
                }
                return Unit
            }
        }
    }

    companion object {
        @JvmField
        val SPREAD = DimensionSuggester(1, 0)

        @JvmField
        val WRAP = DimensionSuggester(1, 1)

        @JvmField
        val FIXED = DimensionSuggester(1, 2)
    }
}
