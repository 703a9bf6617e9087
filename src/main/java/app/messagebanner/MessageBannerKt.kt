/*
 * Builds the banner composables in two forms: functions that take a composer and change masks
 * directly (MessageBanner, BannerBackground and BannerWithStickyBottom), and @Composable entry
 * points that wrap them or draw with Material 3. Each masked function folds its arguments into a
 * dirty mask of 3-bit groups. It skips when the mask matches a fixed pattern and the composer is
 * skipping; otherwise it resolves defaults when bit 0 of changed is clear or defaults are invalid.
 * The resolved values, not the raw arguments, go into the restart scope through the matching
 * Restart class. BannerWithStickyBottom hands its layout scope and masks to BannerContent.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.messagebanner

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.unit.dp
import account.profile.ScrollElevationProvider
import account.profile.SemanticsLambda
import app.search2.UnitAction
import com.obrolio.android.core.ui.util.Text
import Y.I
import Y.N
import Y.P
import Y.T
import Y.U
import Y.V
import Y.X
import Y.d0
import Y.e
import Y.f
import Y.g
import Y.g0
import Y.h
import Y.k
import Y.l
import Y.q
import Y.r
import Y.s
import ui.then

val BannerPadding: Float = 4f

/**
 * Banner with a header row and a scrollable [content] box, drawn on a background of [maxWidth].
 */
@Suppress("UNCHECKED_CAST")
fun MessageBanner(
    onCloseClicked: () -> Unit,
    modifier: k0.o_2?,
    minWidth: Long,
    maxWidth: Long,
    isDismissable: Boolean,
    isScrollable: Boolean,
    onSecondaryClicked: (() -> Unit)?,
    footerState: B.H0_2?,
    salonState: Text?,
    content: g0.a_2,
    composer: Y.l?,
    changed: Int,
    changedFlags: Int
) {
    // The defaults branch overwrites these copies and the restart scope receives them, so a
    // restart sees the resolved values.
    var minWidth2 = minWidth
    var maxWidth2 = maxWidth
    var isDismissable2 = isDismissable
    var isScrollable2 = isScrollable
    var onSecondaryClicked2 = onSecondaryClicked
    val composerImpl = composer as Y.p_2
    composerImpl.V(-1258814661)
    // Change mask: one bit group per parameter
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.h(onCloseClicked)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
    }
    // minWidth's group gets 0x80 without a comparison; both branches below clear it, and the
    // defaults branch always replaces minWidth2.
    if ((changed and 0x380) == 0) {
        dirty = dirty or 0x80
    }
    if ((changed and 0x1c00) == 0) {
        // When bit 8 of changedFlags marks maxWidth as defaulted, e is not consulted and the group
        // is 1024.
        dirty = dirty or (if ((changedFlags and 8) == 0 && composerImpl.e(maxWidth2)) 2048 else 1024)
    }
    // changedFlags marks defaulted arguments: 8 maxWidth, 0x10 isDismissable, 0x20 isScrollable,
    // 0x40 onSecondaryClicked, 0x100 salonState; a defaulted group gets a fixed pattern such as
    // 0x6000.
    val dismissableDefault = changedFlags and 0x10
    if (dismissableDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composerImpl.g(isDismissable2)) 16384 else 8192)
    }
    val scrollableDefault = changedFlags and 0x20
    if (scrollableDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (composerImpl.g(isScrollable2)) 131072 else 65536)
    }
    val secondaryDefault = changedFlags and 0x40
    if (secondaryDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (composerImpl.h(onSecondaryClicked2)) 1048576 else 524288)
    }
    // footerState's group is set without a comparison, and both branches below clear it again.
    if ((changed and 0x1c00000) == 0) {
        dirty = dirty or 0x400000
    }
    val titleDefault = changedFlags and 0x100
    if (titleDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0xe000000) == 0) {
        dirty = dirty or (if (composerImpl.f(salonState)) 67108864 else 33554432)
    }
    if ((changed and 0x70000000) == 0) {
        dirty = dirty or (if (composerImpl.h(content)) 536870912 else 268435456)
    }
    val footerState2: B.H0_2?
    val salonState2: Text?
    if ((dirty and 0x5b6db6db) == 306783378 && composerImpl.skipping) {
        composerImpl.N()
        footerState2 = footerState
        salonState2 = salonState
    } else {
        composerImpl.P()
        val dirtyWithDefaults: Int
        // When bit 0 of changed is set and defaults are valid, the caller's values are kept;
        // otherwise the else branch resolves them.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.N()
            footerState2 = footerState
            salonState2 = salonState
            dirtyWithDefaults =
                (if ((changedFlags and 8) != 0) dirty and 0x1f80.inv() else dirty and 0x380.inv()) and 0x1c00000.inv()
        } else {
            // On this path minWidth2 and footerState2 are replaced whatever was passed; maxWidth,
            // isDismissable, isScrollable, onSecondaryClicked and salonState change only when
            // flagged.
            minWidth2 = com.bumptech.glide.d_2.H(composerImpl).d
            var masked = dirty and 0x380.inv()
            if ((changedFlags and 8) != 0) {
                maxWidth2 = com.bumptech.glide.d_2.H(composerImpl).d
                masked = dirty and 0x1f80.inv()
            }
            if (dismissableDefault != 0) {
                isDismissable2 = true
            }
            if (scrollableDefault != 0) {
                isScrollable2 = false
            }
            if (secondaryDefault != 0) {
                onSecondaryClicked2 = UnitAction() as () -> Unit
            }
            footerState2 = Fd.a_2.p0(composerImpl)
            dirtyWithDefaults = masked and 0x1c00000.inv()
            salonState2 = if (titleDefault != 0) null else salonState
        }
        composerImpl.r()
        val density = composerImpl.k(K0.m0_2.f) as e1.b_2
        val verticalArrangement = G.k.c
        val modifierCompanion = k0.l.a
        // The background from maxWidth2 is applied first, and the caller's modifier is chained
        // after it with then.
        val backgroundModifier = androidx.compose.foundation.a_2.b(modifierCompanion, maxWidth2, r0.N_2.a_4).then(modifier)
        val columnPolicy = G.v_2.a(verticalArrangement, k0.b_2.A, composerImpl, 6)
        val columnHash = composerImpl.compoundKeyHash
        val columnLocals = composerImpl.currentCompositionLocalMap
        val columnModifier = k0.a_2.d(composerImpl, backgroundModifier)
        val constructor = J0.j_2.b
        composerImpl.X()
        if (composerImpl.inserting) {
            composerImpl.l(constructor)
        } else {
            composerImpl.g0()
        }
        val setMeasurePolicy = J0.j_2.f
        Y.d_2.W(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocals = J0.j_2.e
        Y.d_2.W(composerImpl, columnLocals, setLocals)
        val setHash = J0.j_2.g
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
            x7.f_2.h(columnHash, composerImpl, columnHash, setHash)
        }
        val setModifier = J0.j_2.d
        Y.d_2.W(composerImpl, columnModifier, setModifier)
        composerImpl.T(-356139299)
        // The header action is rebuilt when footerState2 or density changes, or when the slot
        // holds Y.k.a; otherwise the cached one is reused.
        val invalid = composerImpl.f(footerState2) or composerImpl.f(density)
        var elevation = composerImpl.I()
        if (invalid || elevation === Y.k.a) {
            elevation = ScrollElevationProvider(footerState2, density, 2)
            composerImpl.d0(elevation)
        }
        val elevationProvider = elevation as () -> Unit
        composerImpl.q(false)
        // Groups move to the header call's positions: onCloseClicked's 0xe goes to 0x70 and
        // isDismissable's 0xe000 to 0x70000, while salonState's 0xe000000, shifted right 21, fills
        // the second mask's 0x70.
        val shiftedMask = dirtyWithDefaults shl 9
        com.bumptech.glide.c_2.m(
            elevationProvider, onCloseClicked, null, minWidth2, null, isDismissable2, null, false, isScrollable2,
            onSecondaryClicked2, 0L, salonState2, null, null, composerImpl,
            ((dirtyWithDefaults shl 3) and 0x71c70) or (shiftedMask and 0xe000000) or (shiftedMask and 0x70000000),
            (dirtyWithDefaults shr 21) and 0x70, 13524
        )
        val scrollModifier = Fd.a_2.u0(modifierCompanion, footerState2)
        // Only content's group 0x70000000 reaches the content call: right 18 it is 0x1c00, then
        // right 6 it is 0x70; e.g. 0x20000000 ends as 0x20 and is sent as 0x26.
        val boxMask = (dirtyWithDefaults shr 18) and 0x1c00
        val boxPolicy = G.o_2.e(k0.b_2.a, false)
        val boxHash = composerImpl.compoundKeyHash
        val boxLocals = composerImpl.currentCompositionLocalMap
        val boxModifier = k0.a_2.d(composerImpl, scrollModifier)
        composerImpl.X()
        if (composerImpl.inserting) {
            composerImpl.l(constructor)
        } else {
            composerImpl.g0()
        }
        Y.d_2.W(composerImpl, boxPolicy, setMeasurePolicy)
        Y.d_2.W(composerImpl, boxLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != boxHash) {
            x7.f_2.h(boxHash, composerImpl, boxHash, setHash)
        }
        Y.d_2.W(composerImpl, boxModifier, setModifier)
        content.e(androidx.compose.foundation.layout.a_2.a, composerImpl, ((boxMask shr 6) and 0x70) or 6)
        // These two q(true) calls pair with the X for the box and then the X for the column.
        composerImpl.q(true)
        composerImpl.q(true)
    }
    // When s returns a scope, it gets the resolved values together with the original changed and
    // changedFlags.
    val restartScope = composerImpl.s()
    if (restartScope != null) {
        restartScope?.updateScope(MessageBannerRestart(
            onCloseClicked, modifier, minWidth2, maxWidth2, isDismissable2, isScrollable2, onSecondaryClicked2,
            footerState2, salonState2, content, changed, changedFlags
        ) as (androidx.compose.runtime.Composer, Int) -> Unit)
    }
}

/**
 * Box of [height] filled with [brush]; by default a vertical gradient of two theme colors, 32 high.
 */
fun BannerBackground(modifier: k0.o_2, brush: r0.q_2?, height: Float, composer: Y.l?, changed: Int) {
    var brush2 = brush
    var height2 = height
    val composerImpl = composer as Y.p_2
    composerImpl.V(-1402746179)
    val dirty = if ((changed and 0xe) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
    // Brush's group is forced to 0x10 when unset and height's to 0x180; with changed = 0 the check
    // gives 0x192 & 0x2db = 146 when f returns false, and 0x90 when f returns true.
    if ((((if ((changed and 0x70) == 0) dirty or 0x10 else dirty) or 0x180) and 0x2db) == 146 && composerImpl.skipping) {
        composerImpl.N()
    } else {
        composerImpl.P()
        // Unlike the functions above, no flags are checked: whenever defaults apply, both brush2
        // and height2 are replaced, whatever the caller passed.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.N()
        } else {
            composerImpl.T(-533755319)
            val colors = arrayOf(
                r0.v_2(com.bumptech.glide.d_2.J(composerImpl).b),
                r0.v_2(com.bumptech.glide.d_2.J(composerImpl).c)
            )
            brush2 = q7.f_2.e(zc.v_2.f(*colors))
            composerImpl.q(false)
            height2 = 32f
        }
        composerImpl.r()
        // The caller's modifier comes first, followed by the brush background and the height2
        // modifier built on k0.l.a.
        G.c_2.b(
            composerImpl,
            modifier.then(androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.a_2.a(k0.l.a, brush2), height2))
        )
    }
    val restartScope = composerImpl.s()
    if (restartScope != null) {
        restartScope?.updateScope(BannerBackgroundRestart(modifier, brush2, height2, changed) as (androidx.compose.runtime.Composer, Int) -> Unit)
    }
}

/**
 * The banner as a screen writes it: [message] in the scrollable body and [actions] kept at the
 * bottom, closed by [onDismiss]; nothing is drawn while [isVisible] is false. The other settings
 * keep their defaults.
 */
@androidx.compose.runtime.Composable
fun MessageBanner(
    onDismiss: () -> Unit,
    isVisible: Boolean,
    actions: @androidx.compose.runtime.Composable () -> Unit,
    message: @androidx.compose.runtime.Composable () -> Unit,
) {
    if (!isVisible) return
    // Plain functions of the lowered shape (scope, composer, changed): a composable lambda held in g0.a_2 fails Kotlin's arity-3 cast.
    val body: (androidx.compose.foundation.layout.BoxScope, androidx.compose.runtime.Composer, Int) -> Unit = { _, c, _ -> (message as (androidx.compose.runtime.Composer, Int) -> Unit)(c, 1) }
    val bottom: (androidx.compose.foundation.layout.ColumnScope, androidx.compose.runtime.Composer, Int) -> Unit = { _, c, _ -> (actions as (androidx.compose.runtime.Composer, Int) -> Unit)(c, 1) }
    // changed 0 leaves bit 0 clear, so defaults are resolved; 0x5f0 flags alignment,
    // isDismissable, isScrollable, isSticky, onSecondaryClicked and showCloseButton, yielding
    // k0.b_2.e, true, true, false, UnitAction and true. bottom fills stickyBottomContent and body
    // fills content.
    BannerWithStickyBottom(
        onDismiss, null, 0L, 0L, null, true, true, false, null, null, true, null,
        g0.a_2(-1043471382, bottom, true), g0.a_2(-1043471383, body, true),
        androidx.compose.runtime.currentComposer, 0, 0, 0x5f0,
    )
}

/**
 * Banner laid out with a constraint layout: header, scrollable [content] and [stickyBottomContent]
 * kept at the bottom.
 */
@Suppress("UNCHECKED_CAST")
fun BannerWithStickyBottom(
    onCloseClicked: () -> Unit,
    modifier: k0.o_2?,
    minWidth: Long,
    maxWidth: Long,
    bannerAlignment: k0.c_2?,
    isDismissable: Boolean,
    isScrollable: Boolean,
    isSticky: Boolean,
    onSecondaryClicked: (() -> Unit)?,
    footerState: B.H0_2?,
    showCloseButton: Boolean,
    salonState: Text?,
    stickyBottomContent: g0.a_2,
    content: g0.a_2,
    composer: Y.l?,
    changed: Int,
    changedFlags: Int,
    changedFlags2: Int
) {
    var minWidth2 = minWidth
    var maxWidth2 = maxWidth
    var isDismissable2 = isDismissable
    var isScrollable2 = isScrollable
    var isSticky2 = isSticky
    var showCloseButton2 = showCloseButton
    val composerImpl = composer as Y.p_2
    composerImpl.V(-1636549742)
    val dirtyBase = if ((changed and 0xe) == 0) (if (composerImpl.h(onCloseClicked)) 4 else 2) or changed else changed
    // Modifier's group is 0x30 without a comparison; when minWidth's group is unset, dirty is
    // rebuilt from dirtyBase with 0xb0, which keeps that 0x30.
    var dirty = dirtyBase or 0x30
    if ((changed and 0x380) == 0) {
        dirty = dirtyBase or 0xb0
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or 0x400
    }
    val alignmentDefault = changedFlags2 and 0x10
    if (alignmentDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composerImpl.f(bannerAlignment)) 16384 else 8192)
    }
    val dismissableDefault = changedFlags2 and 0x20
    if (dismissableDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (composerImpl.g(isDismissable2)) 131072 else 65536)
    }
    val scrollableDefault = changedFlags2 and 0x40
    if (scrollableDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x380000) == 0) {
        dirty = dirty or (if (composerImpl.g(isScrollable2)) 1048576 else 524288)
    }
    val stickyDefault = changedFlags2 and 0x80
    if (stickyDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0x1c00000) == 0) {
        dirty = dirty or (if (composerImpl.g(isSticky2)) 8388608 else 4194304)
    }
    val secondaryDefault = changedFlags2 and 0x100
    if (secondaryDefault != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0xe000000) == 0) {
        dirty = dirty or (if (composerImpl.h(onSecondaryClicked)) 67108864 else 33554432)
    }
    if ((changed and 0x70000000) == 0) {
        dirty = dirty or 0x10000000
    }
    val closeButtonDefault = changedFlags2 and 0x400
    // dirty1 holds the groups for showCloseButton (0xe), salonState (0x70, always 0x30),
    // stickyBottomContent (0x380) and content (0x1c00), built from changedFlags.
    var dirty1 = (
        if (closeButtonDefault != 0) {
            changedFlags or 6
        } else if ((changedFlags and 0xe) == 0) {
            changedFlags or (if (composerImpl.g(showCloseButton2)) 4 else 2)
        } else {
            changedFlags
        }
        ) or 0x30
    if ((changedFlags and 0x380) == 0) {
        dirty1 = dirty1 or (if (composerImpl.h(stickyBottomContent)) 256 else 128)
    }
    if ((changedFlags and 0x1c00) == 0) {
        dirty1 = dirty1 or (if (composerImpl.h(content)) 2048 else 1024)
    }
    val modifier2: k0.o_2?
    val alignment2: k0.c_2?
    val onSecondaryClicked2: (() -> Unit)?
    val footerState2: B.H0_2?
    val salonState2: Text?
    if ((dirty and 0x5b6db6db) == 306783378 && (dirty1 and 0x16db) == 1170 && composerImpl.skipping) {
        composerImpl.N()
        modifier2 = modifier
        alignment2 = bannerAlignment
        onSecondaryClicked2 = onSecondaryClicked
        footerState2 = footerState
        salonState2 = salonState
    } else {
        composerImpl.P()
        val modifierCompanion = k0.l.a
        val dirtyWithDefaults: Int
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.N()
            modifier2 = modifier
            alignment2 = bannerAlignment
            onSecondaryClicked2 = onSecondaryClicked
            footerState2 = footerState
            salonState2 = salonState
            // Both branches clear the width groups 0x1f80 and footerState's 0x70000000 before
            // dirty reaches BannerContent.
            dirtyWithDefaults = dirty and 0x70001f80.inv()
        } else {
            // On this path minWidth2, maxWidth2, footerState2, salonState2 (null) and modifier2
            // (k0.l.a) are replaced whatever was passed; the others change only when flagged in
            // changedFlags2.
            minWidth2 = com.bumptech.glide.d_2.H(composerImpl).d
            maxWidth2 = com.bumptech.glide.d_2.H(composerImpl).d
            alignment2 = if (alignmentDefault != 0) k0.b_2.e else bannerAlignment
            isDismissable2 = if (dismissableDefault != 0) true else isDismissable2
            isScrollable2 = if (scrollableDefault != 0) true else isScrollable2
            isSticky2 = if (stickyDefault != 0) false else isSticky2
            onSecondaryClicked2 = if (secondaryDefault != 0) UnitAction() as () -> Unit else onSecondaryClicked
            footerState2 = Fd.a_2.p0(composerImpl)
            dirtyWithDefaults = dirty and 0x70001f80.inv()
            showCloseButton2 = if (closeButtonDefault != 0) true else showCloseButton2
            salonState2 = null
            modifier2 = modifierCompanion
        }
        composerImpl.r()
        val density = composerImpl.k(K0.m0_2.f) as e1.b_2
        val backgroundModifier =
            androidx.compose.foundation.a_2.b(modifierCompanion, maxWidth2, r0.N_2.a_4).then(modifier2)
        composerImpl.U(-270267587)
        composerImpl.U(-3687241)
        // Each of the three slots is filled only when it holds Y.k.a, and otherwise the value from
        // I() is reused.
        var measurerSlot = composerImpl.I()
        val empty = Y.k.a
        if (measurerSlot === empty) {
            measurerSlot = k1.x_2()
            composerImpl.d0(measurerSlot)
        }
        composerImpl.q(false)
        val measurer = measurerSlot as k1.x_2
        composerImpl.U(-3687241)
        var scopeSlot = composerImpl.I()
        if (scopeSlot === empty) {
            scopeSlot = k1.r_2()
            composerImpl.d0(scopeSlot)
        }
        composerImpl.q(false)
        val layoutScope = scopeSlot as k1.r_2
        composerImpl.U(-3687241)
        var remeasureSlot = composerImpl.I()
        if (remeasureSlot === empty) {
            remeasureSlot = Y.d_2.P(false, Y.T.i)
            composerImpl.d0(remeasureSlot)
        }
        composerImpl.q(false)
        // The first value of the pair is the measure policy; the second is the callback
        // BannerContent runs when the helpers hash changes.
        val pair = a.a_2.R(layoutScope, remeasureSlot as Y.Y_2, measurer, composerImpl)
        val measurePolicy = pair.first as H0.J_2
        val onHelpersChanged = pair.second as () -> Unit
        // BannerContent gets the same layoutScope, and this composer as parentComposer for its
        // scroll-state and density checks; the semantics modifier is built from the measurer.
        H0.b0_2.a(
            Q0.l.b(backgroundModifier, false, SemanticsLambda(measurer, 2)),
            g0.b_2.b(
                composerImpl, -819894182,
                BannerContent(
                    layoutScope, onHelpersChanged, dirtyWithDefaults, composerImpl, footerState2, density,
                    onCloseClicked, minWidth2, isDismissable2, isScrollable2, isSticky2, onSecondaryClicked2,
                    salonState2, dirty1, alignment2, content, showCloseButton2, stickyBottomContent
                )
            ),
            measurePolicy, composerImpl, 48
        )
        // This q(false) pairs with U(-270267587), since each U(-3687241) above has its own.
        composerImpl.q(false)
    }
    val restartScope = composerImpl.s()
    if (restartScope != null) {
        restartScope?.updateScope(BannerWithStickyBottomRestart(
            onCloseClicked, modifier2, minWidth2, maxWidth2, alignment2, isDismissable2, isScrollable2, isSticky2,
            onSecondaryClicked2, footerState2, showCloseButton2, salonState2, stickyBottomContent, content,
            changed, changedFlags, changedFlags2
        ) as (androidx.compose.runtime.Composer, Int) -> Unit)
    }
}

/**
 * A screen state's banner: its title over its message, on the theme's secondary container. A
 * state that carries no texts draws nothing.
 */
@androidx.compose.runtime.Composable
fun MessageBanner(state: MessageBannerState, modifier: androidx.compose.ui.Modifier) {
    // Any state other than SimpleMessageBannerState returns here without drawing.
    val banner = state as? SimpleMessageBannerState ?: return
    Surface(modifier, shape = RoundedCornerShape(8.dp), color = MaterialTheme.colorScheme.secondaryContainer) {
        Column(androidx.compose.ui.Modifier.padding(16.dp)) {
            androidx.compose.material3.Text(banner.title.resolveInCompose(), style = MaterialTheme.typography.titleSmall)
            // The title is always drawn; the message line is drawn only when message is non-null.
            banner.message?.let { androidx.compose.material3.Text(it.resolveInCompose(), style = MaterialTheme.typography.bodyMedium) }
        }
    }
}
