/*
 * Acts on one state holder by kind: 0 stores ToolbarMeasurements, 1 returns an I.M_2 built on the
 * state, 2 stores whether the text layout's last line has ellipsized characters, and other kinds
 * pass the stored Boolean to Q0.r_2.k.a.
 */
package app.search2
import Y.I

class StateLambda(val kind: Int, val state: Y.Y_2) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { state.value = p1 as ToolbarMeasurements; Unit }
        1 -> I.M_2(9, state)
        2 -> {
            val multiParagraph = (p1 as S0.J_2).b
            val lastLine = multiParagraph.f - 1
            multiParagraph.k(lastLine)
            val paragraphs = multiParagraph.h
            val layout = (paragraphs[B0.c_2.I(paragraphs, lastLine)] as S0.p_2).a.d.f
            state.value = layout.getEllipsisCount(layout.lineCount - 1) > 0
            Unit
        }
        else -> {
            val isFocused = state.value as Boolean
            Q0.r_2.k.a(p1 as Q0.j_2, isFocused)
            Unit
        }
    }
}
