@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.messagebanner

import account.profile.BannerBodyConstraints
import account.profile.ConstraintSetLambda
import account.profile.ScrollElevationProvider
import com.obrolio.android.core.ui.util.Text
import Y.I
import Y.N
import Y.T
import Y.X
import Y.d0
import Y.f
import Y.g0
import Y.l
import Y.q

/**
 * Content of the constraint layout built by [BannerWithStickyBottom]: the banner header, the
 * scrollable [content], a gradient shown when [showCloseButton] is set and the
 * [stickyBottomContent] column.
 */
class BannerContent(
    @JvmField val scope: k1.r_2,
    @JvmField val onHelpersChanged: () -> Unit,
    @JvmField val dirty: Int,
    @JvmField val parentComposer: Y.l,
    @JvmField val footerState: B.H0_2?,
    @JvmField val density: e1.b_2,
    @JvmField val onCloseClicked: () -> Unit,
    @JvmField val minWidth: Long,
    @JvmField val isDismissable: Boolean,
    @JvmField val isScrollable: Boolean,
    @JvmField val isSticky: Boolean,
    @JvmField val onSecondaryClicked: (() -> Unit)?,
    @JvmField val salonState: Text?,
    @JvmField val dirty1: Int,
    @JvmField val bannerAlignment: k0.c_2?,
    @JvmField val content: g0.a_2,
    @JvmField val showCloseButton: Boolean,
    @JvmField val stickyBottomContent: g0.a_2
) : Mc.p_2(2), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val composerArg = composer as Y.l
        // The body is skipped only when changed masked with 0xb is exactly 2 (bit 1 set, bits 0
        // and 3 clear) and the composer reports skipping; e.g. changed 2 or 6 can skip, while 3 or
        // 10 cannot.
        if ((((changed as Number).toInt() and 0xb) xor 2) == 0 && (composerArg as Y.p_2).skipping) {
            (composerArg as Y.p_2).N()
        } else {
            val layoutScope = scope
            // Remembered to detect helper changes made while composing the layout
            val helpersHashCode = k1.helpersHashCode(layoutScope)
            // The hash is taken before reset and compared again after the column is composed, so
            // the callback depends on both readings.
            layoutScope.reset()
            val composerImpl = composerArg as Y.p_2
            composerImpl.T(-1771472128)
            val refs = layoutScope
            // All four refs are created on every pass, in the same order, the gradient's included
            // even when showCloseButton is false.
            val headerRef = refs.createRef()
            val bodyRef = refs.createRef()
            val footerRef = refs.createRef()
            val gradientRef = refs.createRef()
            val modifierCompanion = k0.l.a
            val headerModifier = k1.constrainAs(refs, modifierCompanion, headerRef, ConstraintLambda.topAnchored)
            composerImpl.T(1328335523)
            val changedMask = dirty
            val scrollState = footerState
            val outerComposer = parentComposer
            // BannerWithStickyBottom clears this 0x70000000 group, so 0 xor 0x30000000 exceeds
            // 0x20000000 and outerComposer.f decides; a group of 0x10000000 gives false, and
            // exactly 0x20000000 gives true without calling f.
            val scrollStateChanged =
                ((changedMask and 0x70000000) xor 0x30000000) > 536870912 && (outerComposer as Y.p_2).f(scrollState) ||
                    (changedMask and 0x30000000) == 536870912
            val outerComposerImpl = outerComposer as Y.p_2
            val densityValue = density
            val invalid = scrollStateChanged or outerComposerImpl.f(densityValue)
            var headerAction = composerImpl.I()
            val empty = Y.k.a
            // The header action is rebuilt and passed to d0 only when the scroll state or density
            // changed on the parent composer, or when the slot holds Y.k.a.
            if (invalid || headerAction === empty) {
                headerAction = ScrollElevationProvider(scrollState, densityValue, 2)
                composerImpl.d0(headerAction)
            }
            val onHeaderAction = headerAction as () -> Unit
            composerImpl.q(false)
            // Shifting by 3 moves groups to the header call's positions: onCloseClicked's 0xe
            // becomes 0x70 and isScrollable's 0x380000 becomes 0x1c00000, while isDismissable's
            // 0x70000 goes in unshifted.
            val shiftedMask = changedMask shl 3
            val changedMask1 = dirty1
            com.bumptech.glide.c_2.m(
                onHeaderAction, onCloseClicked, headerModifier, minWidth, null, isDismissable, null, isScrollable,
                isSticky, onSecondaryClicked, 0L, salonState, null, null, composerImpl,
                (shiftedMask and 0x1c70) or (0x70000 and changedMask) or (0x1c00000 and shiftedMask) or
                    (0xe000000 and shiftedMask) or (shiftedMask and 0x70000000),
                changedMask1 and 0x70, 13392
            )
            // The body modifier starts from the same scroll state the header action was built
            // from.
            val scrollModifier = Fd.a_2.u0(modifierCompanion, scrollState)
            composerImpl.T(1328356336)
            val refsChanged = composerImpl.f(footerRef) or composerImpl.f(headerRef)
            var bodyConstraints = composerImpl.I()
            if (refsChanged || bodyConstraints === empty) {
                bodyConstraints = BannerBodyConstraints(footerRef, 2, headerRef)
                composerImpl.d0(bodyConstraints)
            }
            val constrainBody = bodyConstraints as Function1<Any?, Unit>
            composerImpl.q(false)
            val bodyModifier = k1.constrainAs(refs, scrollModifier, bodyRef, constrainBody)
            // Only dirty1's content group reaches the content call: 0x1c00 shifted right 6 lands
            // in 0x70, while the bits from dirty end below it; e.g. 0x800 gives 0x20, sent as
            // 0x26.
            val boxMask = ((changedMask shr 9) and 0x70) or (changedMask1 and 0x1c00)
            val boxPolicy = G.o_2.e(bannerAlignment, false)
            val boxHash = composerImpl.compoundKeyHash
            val boxLocals = composerImpl.currentCompositionLocalMap
            val boxModifier = k0.a_2.d(composerImpl, bodyModifier)
            val constructor = J0.j_2.b
            composerImpl.X()
            if (composerImpl.inserting) {
                composerImpl.l(constructor)
            } else {
                composerImpl.g0()
            }
            val setMeasurePolicy = J0.j_2.f
            Y.d_2.W(composerImpl, boxPolicy, setMeasurePolicy)
            val setLocals = J0.j_2.e
            Y.d_2.W(composerImpl, boxLocals, setLocals)
            val setHash = J0.j_2.g
            // The hash setter runs only when inserting or when the remembered value differs from
            // boxHash.
            if (composerImpl.inserting || composerImpl.rememberedValue() != boxHash) {
                x7.f_2.h(boxHash, composerImpl, boxHash, setHash)
            }
            val setModifier = J0.j_2.d
            Y.d_2.W(composerImpl, boxModifier, setModifier)
            val boxScope = androidx.compose.foundation.layout.a_2.a
            content.e(boxScope, composerImpl, ((boxMask shr 6) and 0x70) or 6)
            composerImpl.q(true)
            composerImpl.T(1328365582)
            // The T before this check and the q(false) after it run on both branches.
            if (showCloseButton) {
                val fillWidth = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                composerImpl.T(1328370393)
                val footerChanged = composerImpl.f(footerRef)
                var gradientConstraints = composerImpl.I()
                if (footerChanged || gradientConstraints === empty) {
                    gradientConstraints = ConstraintSetLambda(footerRef, 7)
                    composerImpl.d0(gradientConstraints)
                }
                val constrainGradient = gradientConstraints as Function1<Any?, Unit>
                composerImpl.q(false)
                // With changed = 0, BannerBackground's bit 0 is clear, so it replaces the null
                // brush and 0 height with its gradient and 32.
                BannerBackground(k1.constrainAs(refs, fillWidth, gradientRef, constrainGradient), null, 0.0f, composerImpl, 0)
            }
            composerImpl.q(false)
            val horizontalAlignment = k0.b_2.B
            val footerModifier = k1.constrainAs(refs, modifierCompanion, footerRef, ConstraintLambda.bottomAnchored)
            // Only stickyBottomContent's group survives: 0x380 shifted left 3 and right 6 ends in
            // 0x70 (0x100 becomes 0x20, sent as 0x26), and 0x180 shifts below 0x70.
            val columnMask = ((changedMask1 shl 3) and 0x1c00) or 0x180
            val columnPolicy = G.v_2.a(G.k.c, horizontalAlignment, composerImpl, 48)
            val columnHash = composerImpl.compoundKeyHash
            val columnLocals = composerImpl.currentCompositionLocalMap
            val columnModifier = k0.a_2.d(composerImpl, footerModifier)
            composerImpl.X()
            if (composerImpl.inserting) {
                composerImpl.l(constructor)
            } else {
                composerImpl.g0()
            }
            Y.d_2.W(composerImpl, columnPolicy, setMeasurePolicy)
            Y.d_2.W(composerImpl, columnLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                x7.f_2.h(columnHash, composerImpl, columnHash, setHash)
            }
            Y.d_2.W(composerImpl, columnModifier, setModifier)
            val columnScope = G.y_2.a
            stickyBottomContent.e(columnScope, composerImpl, ((columnMask shr 6) and 0x70) or 6)
            composerImpl.q(true)
            // Each T here is closed by a q(false) and each X by a q(true); this one is left for
            // the T made just after reset.
            composerImpl.q(false)
            if (k1.helpersHashCode(layoutScope) != helpersHashCode) {
                onHelpersChanged.invoke()
            }
        }
        return Unit
    }
}
