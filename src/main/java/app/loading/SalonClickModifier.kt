/*
 * Wraps a modifier in a clickable one built by androidx.compose.foundation.a_2.c from the captured
 * style, shape, enabled flag and interaction source. Its click handler is a DebouncedClick holding
 * a long state, the ripple flag and onClick.
 */
package app.loading
import Y.I
import Y.T
import Y.d0
import Y.q

/**
 * Modifier factory that makes the content clickable and routes clicks through a [DebouncedClick]
 * backed by a remembered long state.
 */
class SalonClickModifier(
    val style: F.m_2,
    val shape: V.Q0_2,
    val enabled: Boolean,
    val interactionSource: Q0.g_2,
    val ripple: Boolean,
    val onClick: () -> Unit,
) : Function3<k0.o_2, Y.l, Int, k0.o_2> {

    override fun invoke(
        modifier: k0.o_2,
        composer: Y.l,
        flags: Int,
    ): k0.o_2 {
        val composerImpl = composer as Y.p_2
        composerImpl.T(280172991)
        composerImpl.T(-1332327360)
        var rememberedState = composerImpl.I()
        // A new long state, starting at 0L, is made and handed to d0 only when the value read
        // equals the Y.k.a sentinel; otherwise the value read is reused as the state.
        if (rememberedState === Y.k.a) {
            rememberedState = Y.d_2.O(0L)
            composerImpl.d0(rememberedState)
        }
        val clickState = rememberedState as Y.d0_2
        composerImpl.q(false)
        val clickableModifier = androidx.compose.foundation.a_2.c(
            modifier,
            style,
            shape,
            enabled,
            null,
            interactionSource,
            DebouncedClick(clickState, ripple, onClick),
        )
        composerImpl.q(false)
        return clickableModifier
    }
}
