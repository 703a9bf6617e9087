/*
 * Draws a salon's status details. SalonStateContent crossfades on the state, and
 * SalonStatusCrossfadeContent picks SalonDetailsCard for a DistanceInfo or SalonLoadingPlaceholder
 * for an AnchorState. The padding argument travels unchanged along this path and becomes the
 * status text's maxLines. Each composable packs per-argument bits into a dirty mask and skips its
 * body when the mask matches and the composer is skipping. It then registers, through updateScope,
 * a restart lambda that repeats the same call.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.loading

import app.placeholder.CheckInTypeState
import app.textui.TextComposables
import app.theme.AppTextStyles
import app.util5.AppUtils
import Y.N
import Y.T
import Y.V
import Y.X
import Y.d
import Y.f
import Y.g
import Y.g0
import Y.l
import Y.q
import Y.s

/**
 * Composables for the salon status details line.
 */
object SalonComposables {

    @JvmField
    val salonTextStyle: S0.M_2

    /**
     * Runs once, on first use of the object, so every reader shares one salonTextStyle; its size
     * and line height come from 11 and 15.
     */
    init {
        val fontWeight = X0.z_2.e
        val fontSize = com.bumptech.glide.d_2.S(11)
        val lineHeight = com.bumptech.glide.d_2.S(15)
        salonTextStyle = S0.M_2(0L, fontSize, fontWeight, null, null, 0L, 0, lineHeight, null, 16646137)
    }

    /**
     * Crossfades between the states of the salon status details.
     *
     * Bit 4 of [defaultFlags] selects the default modifier, bit 8 the default of [padding] (no limit).
     */
    @JvmStatic
    fun SalonStateContent(
        state: AppTitle,
        isEnabled: Boolean,
        modifier: k0.o_2?,
        padding: Int,
        composer: Y.l,
        changed: Int,
        defaultFlags: Int,
    ) {
        val composerImpl = composer as Y.p_2
        composerImpl.V(-90868158)
        // Each argument owns a three-bit group of dirty: state 0xe, isEnabled 0x70, modifier 0x380
        // and padding 0x1c00. A group already set in changed is kept. Otherwise the group takes
        // the higher value (4, 32, 256, 2048) when the composer check is true, and the lower value
        // (2, 16, 128, 1024) when it is false.
        var dirty = if ((changed and 0xe) == 0) {
            (if (composerImpl.f(state)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composerImpl.g(isEnabled)) 32 else 16)
        }
        val modifierIsDefault = defaultFlags and 4
        var currentModifier = modifier
        // A defaulted modifier fills its group with 0x180 and a defaulted padding fills its group
        // with 0xc00. Under the skip mask these leave 128 and 1024, the same as a lower value.
        if (modifierIsDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composerImpl.f(modifier)) 256 else 128)
        }
        val paddingIsDefault = defaultFlags and 8
        var currentPadding = padding
        if (paddingIsDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composerImpl.d(padding)) 2048 else 1024)
        }
        // The mask 0x16db keeps bit 0 and two bits of each group, and 1170 is 2+16+128+1024, so
        // the body is skipped when every group masks to its lower value. A state group of 4, for
        // example, masks to 0, misses 1170 and runs the crossfade.
        if ((dirty and 0x16db) == 1170 && composerImpl.skipping) {
            composerImpl.N()
        } else {
            // Defaults apply only when the body runs: modifier becomes k0.l.a and padding becomes
            // Int.MAX_VALUE, which reaches SalonDetailsCard as an unlimited maxLines.
            if (modifierIsDefault != 0) {
                currentModifier = k0.l.a
            }
            if (paddingIsDefault != 0) {
                currentPadding = Int.MAX_VALUE
            }
            // The state group passes through as is. The isEnabled group moves up three bits, from
            // 0x70 to 0x380, the group of the third argument. The value 0xc00 fills the fourth
            // group, which belongs to the content lambda.
            AppUtils.CrossfadeContent(
                state,
                null,
                isEnabled,
                g0.b_2.c(1980371460, SalonStatusCrossfadeContent(currentPadding, currentModifier), composerImpl),
                composerImpl,
                (dirty and 0xe) or 0xc00 or ((dirty shl 3) and 0x380),
                2,
            )
        }
        // The restart lambda takes the resolved modifier and padding together with the original
        // changed and defaultFlags, so a restart repeats this call.
        val scope = composerImpl.s()
        if (scope != null) {
            scope?.updateScope(SalonStateContentWrapper(state, isEnabled, currentModifier, currentPadding, changed, defaultFlags) as (androidx.compose.runtime.Composer, Int) -> Unit)
        }
    }

    /** [SalonStateContent] as a composable: the details with no limit on their lines. */
    @androidx.compose.runtime.Composable
    fun SalonStateContent(state: AppTitle, isEnabled: Boolean, modifier: androidx.compose.ui.Modifier) =
        SalonStateContent(state, isEnabled, modifier, Int.MAX_VALUE, androidx.compose.runtime.currentComposer, 0, 8)

    /**
     * Column with the optional status text on top of a flow row of the details.
     */
    @JvmStatic
    fun SalonDetailsCard(state: DistanceInfo, maxLines: Int, modifier: k0.o_2?, composer: Y.l, changed: Int) {
        val composerImpl = composer as Y.p_2
        composerImpl.V(601117882)
        // Packs state, maxLines and modifier the same way SalonStateContent does. The body is
        // skipped only when dirty masked with 0x2db equals 146, that is 2+16+128, and the composer
        // is skipping.
        var dirty = if ((changed and 0xe) == 0) {
            (if (composerImpl.f(state)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composerImpl.d(maxLines)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composerImpl.f(modifier)) 256 else 128)
        }
        if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
            composerImpl.N()
        } else {
            val spacing = 4f
            val measurePolicy = G.v_2.a(G.k.g(spacing), k0.b_2.A, composerImpl, 6)
            val compositeKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val materializedModifier = k0.a_2.d(composerImpl, modifier)
            val nodeFactory = J0.j_2.b
            composerImpl.X()
            if (composerImpl.inserting) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.g0()
            }
            Y.d_2.W(composerImpl, measurePolicy, J0.j_2.f)
            Y.d_2.W(composerImpl, localMap, J0.j_2.e)
            val setCompositeKeyHash = J0.j_2.g
            // The key hash is written on insertion, or when rememberedValue differs from
            // compoundKeyHash; otherwise nothing is written.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                x7.f_2.h(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            Y.d_2.W(composerImpl, materializedModifier, J0.j_2.d)
            composerImpl.T(-2000047810)
            val statusText = state.statusText
            // The status text is drawn only when statusText is not null; the flow row of details
            // below is drawn either way.
            if (statusText != null) {
                val color = com.bumptech.glide.d_2.H(composerImpl).C
                // Shifting dirty left by 15 moves the maxLines group from 0x70 to 0x380000, the
                // group of the seventh argument, which is where maxLines is passed.
                TextComposables.TextWithStyle(
                    statusText, null, r0.v_2(color), 0L, null, 0L, maxLines, 0, AppTextStyles.statusTextStyle, 0, null,
                    composerImpl, ((dirty shl 15) and 0x380000) or 0x6000000, 0, 1722,
                )
            }
            composerImpl.q(false)
            G.N_2.a(
                null, G.k.g(spacing), G.k.g(spacing), 0, 0, null,
                g0.b_2.c(861683733, G7.e_2(8, state), composerImpl),
                composerImpl, 1573296, 57,
            )
            composerImpl.q(true)
        }
        val scope = composerImpl.s()
        if (scope != null) {
            // The restart goes through SalonDispatchContent kind 0, whose changedFlags field
            // carries maxLines and whose defaultFlags field carries changed.
            scope?.updateScope(SalonDispatchContent(state, maxLines, modifier, changed) as (androidx.compose.runtime.Composer, Int) -> Unit)
        }
    }

    /**
     * Column with two placeholder text lines shown while the status details are loading.
     */
    @JvmStatic
    fun SalonLoadingPlaceholder(modifier: k0.o_2?, composer: Y.l, changed: Int) {
        val composerImpl = composer as Y.p_2
        composerImpl.V(-627977335)
        val dirty = if ((changed and 0xe) == 0) {
            (if (composerImpl.f(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        // Only modifier is tracked. The mask 0xb keeps bit 0 and bits 1 and 3, so the body is
        // skipped when they mask to 2 and the composer is skipping.
        if ((dirty and 0xb) == 2 && composerImpl.skipping) {
            composerImpl.N()
        } else {
            val measurePolicy = G.v_2.a(G.k.g(4f), k0.b_2.A, composerImpl, 6)
            val compositeKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val materializedModifier = k0.a_2.d(composerImpl, modifier)
            val nodeFactory = J0.j_2.b
            composerImpl.X()
            if (composerImpl.inserting) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.g0()
            }
            Y.d_2.W(composerImpl, measurePolicy, J0.j_2.f)
            Y.d_2.W(composerImpl, localMap, J0.j_2.e)
            val setCompositeKeyHash = J0.j_2.g
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                x7.f_2.h(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            Y.d_2.W(composerImpl, materializedModifier, J0.j_2.d)
            val textStyle = AppTextStyles.statusTextStyle
            val companion = k0.l.a
            // Draws two placeholder lines with null text in statusTextStyle, sized 168f and then
            // 138f.
            TextComposables.TextWithStyle(
                null,
                CheckInTypeState.placeholder(androidx.compose.foundation.layout.c_2.b(companion, 168f, 0.0f, 2), true),
                null, 0L, null, 0L, 0, 0, textStyle, 0, null, composerImpl, 100663302, 0, 1788,
            )
            TextComposables.TextWithStyle(
                null,
                CheckInTypeState.placeholder(androidx.compose.foundation.layout.c_2.b(companion, 138f, 0.0f, 2), true),
                null, 0L, null, 0L, 0, 0, textStyle, 0, null, composerImpl, 100663302, 0, 1788,
            )
            composerImpl.q(true)
        }
        val scope = composerImpl.s()
        if (scope != null) {
            scope?.updateScope(C7.O_2(modifier, changed, 7) as (androidx.compose.runtime.Composer, Int) -> Unit)
        }
    }
}
