package app.signin

import G.y_2
import Lc.c_2
import Y.Y_2
import Y.l
import Y.p_2
import g0.a_2
import Y.N

/**
 * Draws content only while visibleState holds false; every variant value takes the same path.
 */
public class StickyButtonScaffoldContent(
    public val content: a_2,
    public val visibleState: Y_2,
    public val variant: Int,
) : c_2 {
    override fun e(
        columnScope: Any?,
        composer: Any?,
        changed: Any?
    ): Any? {
        // Both branches are identical, so editing one alone makes variants behave differently.
        when (variant) {
            0 -> {
                // the scaffold receiver must be present
                columnScope as y_2
                val currentComposer = composer as l
                val changedFlags = (changed as Number).toInt()
                // nothing changed and the composer may skip: skip this group
                if ((changedFlags and 0x51) == 16 && (currentComposer as p_2).skipping) {
                    (currentComposer as p_2).N()
                } else if (!(visibleState.value as Boolean)) {
                    // visibleState.value must be a non-null Boolean, or the check above throws.
                    content.f(currentComposer, 6)
                }
            }
            else -> {
                // the scaffold receiver must be present
                columnScope as y_2
                val currentComposer = composer as l
                val changedFlags = (changed as Number).toInt()
                // nothing changed and the composer may skip: skip this group
                if ((changedFlags and 0x51) == 16 && (currentComposer as p_2).skipping) {
                    (currentComposer as p_2).N()
                } else if (!(visibleState.value as Boolean)) {
                    content.f(currentComposer, 6)
                }
            }
        }
        return Unit
    }
}
