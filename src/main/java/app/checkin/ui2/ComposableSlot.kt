/*
 * Holds three composable bodies behind one three-argument function, picked by kind: a full-width
 * text for a nullable resource id, a centered row holding one text, and an indicator chosen by
 * IndicatorType. Each call takes its value, the Composer and an Int of changed flags as its three
 * arguments, and returns Unit. The companion creates one shared instance per kind, so callers
 * reuse CONTENT_SLOT, TEXT_BUTTON_SLOT and INDICATOR_SLOT rather than building new ones.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.checkin.ui2

import graphics.RgbColor
import hashing.KeyHashes
import indicators.ProgressIndicators
import lambdas.ThreeArgFunction
import layout.Arrangements
import layout.RowPolicies
import layout.TextButtonScope
import ui.EmptyModifier as ModifierCompanion
import ui.ComposedModifiers as ModifierFactories
import modifiers.VerticalAlignments
import ui.motion.MotionSpecs
import node.ComposeNodeUpdate as ComposeNodes
import painters.Painters
import runtime.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import support.Appender
import app.airship.AppUtils
import Y.end

/**
 * kind is fixed at construction. 0 and 1 each select their own branch, and any other value,
 * including 2, selects the indicator branch.
 */
class ComposableSlot(val kind: Int) : ThreeArgFunction {

    override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        when (kind) {
            0 -> {
                val resId: Int? = first as Int?
                val composer: Composer = second as Composer
                var changed: Int = (third as Number).toInt()
                // When the three bits for the first argument (mask 14) are all zero, its state is
                // unknown, so the composer compares resId with the last value. 4 records a change
                // and 2 records it as unchanged.
                if ((changed and 14) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changed(resId)) 4 else 2
                }
                // Skips only when the masked bits equal 18 and the composer allows skipping. For
                // example, changed 16 with an unchanged resId gives 16 or 2 = 18, and 18 and 91 =
                // 18, so the group is skipped. Changed 16 with a new resId gives 20, and 20 and 91
                // = 16, so the body runs.
                if ((changed and 91) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // A null resId emits nothing, which leaves the group empty.
                    if (resId != null) {
                        val color = com.bumptech.glide.d_2.J(composer).p
                        val style = MotionSpecs.contentStyle
                        AppUtils.text(
                            resId,
                            AppUtils.wrapModifier(
                                androidx.compose.foundation.layout.b_2.l(
                                    androidx.compose.foundation.layout.c_2.c(ModifierCompanion.instance, 1.0f),
                                    0.0f, 5, 0.0f, 0.0f, 13
                                )
                            ), RgbColor(color), 0L, null, 0L,
                            0, 0, style, 3, composer, changed and 14, 248
                        )
                    }
                }
            }

            1 -> {
                first as TextButtonScope
                val composer: Composer = second as Composer
                val changed: Int = (third as Number).toInt()
                // The mask 81 covers only the force bit and the second argument's bits, so the
                // scope value never affects skipping; changed 16 skips whenever the composer
                // allows it.
                if ((changed and 81) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val verticalAlignment = VerticalAlignments.centerVertically
                    val arrangement = Arrangements.center
                    val modifierCompanion = ModifierCompanion.instance
                    val measurePolicy = RowPolicies.rowMeasurePolicy(
                        arrangement, verticalAlignment, composer, 54
                    )
                    // Emits the row's layout node step by step: start a reusable node, create it
                    // when inserting or reuse the existing one, then apply the measure policy,
                    // composition locals, key hash and modifier. impl.end(true) below closes this
                    // node, so everything emitted in between, including the text, becomes its
                    // child.
                    val impl = composer as ComposerImpl
                    val keyHash = impl.compoundKeyHash
                    val localMap = impl.currentCompositionLocalMap()
                    val mod = ModifierFactories.materialize(composer, modifierCompanion)
                    val factory = ComposeNodes.nodeFactory
                    impl.startReusableNode()
                    if (impl.inserting) impl.createNode(factory) else impl.useNode()
                    ComposeUtils.set(composer, measurePolicy, ComposeNodes.setMeasurePolicy)
                    ComposeUtils.set(composer, localMap, ComposeNodes.setCompositionLocalMap)
                    val setKeyHash = ComposeNodes.setCompositeKeyHash
                    // The key hash is reapplied only on insertion or when the remembered value
                    // differs from the current compound key hash, so an unchanged hash causes no
                    // update.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        KeyHashes.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    ComposeUtils.set(composer, mod, ComposeNodes.setModifier)
                    val color = com.bumptech.glide.d_2.J(composer).p
                    val style = MotionSpecs.buttonStyle
                    AppUtils.text(
                        2131951708,
                        androidx.compose.foundation.layout.b_2.j(
                            modifierCompanion,
                            6, 0.0f, 2
                        ), RgbColor(color), 0L, null, 0L,
                        0, 0, style, 3, composer, 48, 248
                    )
                    impl.end(true)
                }
            }

            else -> {
                val indicator = first as IndicatorType
                val composer: Composer = second as Composer
                val changed: Int = (third as Number).toInt()
                // Uses the same flag handling as kind 0, applied to the IndicatorType argument.
                val flags = if ((changed and 14) == 0) {
                    changed or if ((composer as ComposerImpl).changed(indicator)) 4 else 2
                } else {
                    changed
                }
                if ((flags and 91) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Each case opens a replaceable group with its own key and closes it with
                    // end(false), so switching the indicator type replaces the earlier content
                    // instead of reusing it. None emits an empty group.
                    when (indicator) {
                        IndicatorType.None -> {
                            val impl = composer as ComposerImpl
                            impl.startReplaceableGroup(195536493)
                            impl.end(false)
                        }

                        IndicatorType.Icon -> {
                            val impl = composer as ComposerImpl
                            impl.startReplaceableGroup(1766046965)
                            val icon = Painters.painterResource(
                                2131165387, impl, 0
                            )
                            ProgressIndicators.image(
                                icon, null, null, null, null, 0f, null, impl, 56, 124
                            )
                            impl.end(false)
                        }

                        IndicatorType.ProgressIndicator -> {
                            val impl = composer as ComposerImpl
                            impl.startReplaceableGroup(1766343077)
                            val element = AppUtils.wrapModifier(
                                ModifierCompanion.instance
                            )
                            ProgressIndicators.progress(
                                48, 384, 0, com.bumptech.glide.d_2.J(impl).p, impl, element
                            )
                            impl.end(false)
                        }

                        else -> throw Appender.unmatchedBranch(composer as ComposerImpl, 195514714, false)
                    }
                }
            }
        }
        return Unit
    }

    /**
     * There is one instance per kind, shared by all callers. Instances keep no state besides kind,
     * so one per kind is enough.
     */
    companion object {
        @JvmField
        val CONTENT_SLOT = ComposableSlot(0)

        @JvmField
        val TEXT_BUTTON_SLOT = ComposableSlot(1)

        @JvmField
        val INDICATOR_SLOT = ComposableSlot(2)
    }

}
