/*
 * Composes a box that holds a row of caller content followed by a circular progress indicator, and
 * uses selected to give withOptionalLayout opposite flags for the row and the indicator. Each
 * layout node is emitted directly on the composer: startReusableNode, then createNode when
 * inserting or useNode otherwise, then measure policy, locals, key hash and modifier are written
 * in that order. The row is closed by end(true) before the indicator, and the box by a second
 * end(true) after it. mode selects one of two branches that build the same tree and differ only in
 * the arguments of the indicator call.
 */
package app.messagebanner

import callbacks.ComposableContent
import com.bumptech.glide.d_2
import g0.a_2 as Content
import runtime.ComposeUtils as NodeHelpers
import layout.Arrangements
import layout.RowPolicies as BoxPolicies
import layout.PaddingModifierFactory
import layout.RowPolicies
import layout.ScopeInstance
import modifiers.ModifierUtils
import node.ComposeNodeUpdate
import progress.ProgressIndicators
import runtime.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as DefaultComposer
import ui.Alignments
import ui.EmptyModifier as ModifierCompanion
import ui.ComposedModifiers as ModifierFactories
import Y.end

/**
 * selected and content are read on every composition. mode is only compared against 0, so any
 * nonzero value takes the second branch.
 */
class ContentSwitchLambda(
    val selected: Boolean,
    val content: Content,
    val mode: Int,
) : ComposableContent<PaddingModifierFactory, Composer, Int, Unit> {
    override fun invoke(scope: PaddingModifierFactory, composer: Composer, changed: Int) {
        // Mode 0 tints the progress indicator with the theme colour, other modes use the default colour.
        when (mode) {
            0 -> {
                // Masking with 0x51 keeps bits 0, 4 and 6, and only a result of exactly 16 allows
                // skipping. So changed 16 or 0x30 may skip, while 17 or 0x50 always recomposes.
                val switchingFlags = changed and 0x51
                // Even when the mask matches, the composer's skipping() result decides; if it
                // returns false, the body runs anyway.
                val isEffectivelyZero = if (switchingFlags == 16) (composer as DefaultComposer).skipping() else false
                if (isEffectivelyZero.not()) {
                    val boxAlignment = Alignments.contentAlignment
                    val alignmentModifier = ModifierCompanion.INSTANCE
                    val boxLambda = BoxPolicies.boxMeasurePolicy(boxAlignment, false)
                    val composerImpl = composer as DefaultComposer
                    // The key hash is read from currentOffset before startReusableNode, so it
                    // reflects the composer position before the box node starts.
                    val compositeKeyHash = composerImpl.currentOffset
                    val localMap = composerImpl.currentCompositionLocalMap()
                    // The modifier is resolved against the composer here, before the node exists,
                    // and is applied later through setModifier.
                    val composedModifier = ModifierFactories.applyModifier(composer, alignmentModifier)
                    val nodeFactory = ComposeNodeUpdate.nodeFactory
                    composerImpl.startReusableNode()
                    // A new node is built from nodeFactory only while inserting; during
                    // recomposition the existing node is reused instead.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasure = ComposeNodeUpdate.setMeasure
                    ComposeUtils.updateNode(composer, boxLambda, setMeasure)
                    val setLocals = ComposeNodeUpdate.setLocals
                    ComposeUtils.updateNode(composer, localMap, setLocals)
                    val setKeyHash = ComposeNodeUpdate.setCompositeKeyHash
                    // The key hash setter runs only for a new node or when the remembered value
                    // differs from the captured offset, so an unchanged position writes nothing.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        NodeHelpers.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeNodeUpdate.setModifier
                    ComposeUtils.updateNode(composer, composedModifier, setModifier)
                    val rowAlignment = Alignments.rowAlignment
                    // The row receives !selected while the indicator below receives selected. So
                    // selected=true passes false to the row's withOptionalLayout and true to the
                    // indicator's.
                    val rowModifier = ModifierUtils.withOptionalLayout(alignmentModifier, !selected)
                    // The row policy is built from a fixed arrangement and alignment with flags
                    // 48; the same nodeFactory serves both the box and the row.
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.rowArrangement, rowAlignment, composer, 48)
                    val rowKeyHash = composerImpl.currentOffset
                    val rowLocalMap = composerImpl.currentCompositionLocalMap()
                    val rowComposedModifier = ModifierFactories.applyModifier(composer, rowModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeUtils.updateNode(composer, rowPolicy, setMeasure)
                    ComposeUtils.updateNode(composer, rowLocalMap, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                        NodeHelpers.setCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    ComposeUtils.updateNode(composer, rowComposedModifier, setModifier)
                    // Content is invoked inside the row with the shared ScopeInstance and flags 6,
                    // after the row node has all four properties set.
                    content.invoke(ScopeInstance.INSTANCE, composer, 6)
                    // This end(true) matches the row's startReusableNode, so the indicator that
                    // follows is emitted after the row has ended.
                    composerImpl.end(true)
                    val progressColor = d_2.H(composer).progressColor
                    val progressModifier = ModifierUtils.withOptionalLayout(alignmentModifier, selected)
                    ProgressIndicators.CircularProgress(0.0f, 0, 4, progressColor, composer, progressModifier)
                    // The second end(true) matches the box's startReusableNode and ends the tree
                    // started at the top of this branch.
                    composerImpl.end(true)
                } else {
                    (composer as DefaultComposer).skipToGroupEnd()
                }
            }
            else -> {
                // This branch repeats the mode 0 sequence step for step: the same skip mask,
                // nodes, property order and opposite selected flags.
                val switchingFlags = changed and 0x51
                val isEffectivelyZero = if (switchingFlags == 16) (composer as DefaultComposer).skipping() else false
                if (isEffectivelyZero.not()) {
                    val boxAlignment = Alignments.contentAlignment
                    val alignmentModifier = ModifierCompanion.INSTANCE
                    val boxLambda = BoxPolicies.boxMeasurePolicy(boxAlignment, false)
                    val composerImpl = composer as DefaultComposer
                    val compositeKeyHash = composerImpl.currentOffset
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val composedModifier = ModifierFactories.applyModifier(composer, alignmentModifier)
                    val nodeFactory = ComposeNodeUpdate.nodeFactory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasure = ComposeNodeUpdate.setMeasure
                    ComposeUtils.updateNode(composer, boxLambda, setMeasure)
                    val setLocals = ComposeNodeUpdate.setLocals
                    ComposeUtils.updateNode(composer, localMap, setLocals)
                    val setKeyHash = ComposeNodeUpdate.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        NodeHelpers.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeNodeUpdate.setModifier
                    ComposeUtils.updateNode(composer, composedModifier, setModifier)
                    val rowAlignment = Alignments.rowAlignment
                    val rowModifier = ModifierUtils.withOptionalLayout(alignmentModifier, !selected)
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.rowArrangement, rowAlignment, composer, 48)
                    val rowKeyHash = composerImpl.currentOffset
                    val rowLocalMap = composerImpl.currentCompositionLocalMap()
                    val rowComposedModifier = ModifierFactories.applyModifier(composer, rowModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeUtils.updateNode(composer, rowPolicy, setMeasure)
                    ComposeUtils.updateNode(composer, rowLocalMap, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                        NodeHelpers.setCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    ComposeUtils.updateNode(composer, rowComposedModifier, setModifier)
                    content.invoke(ScopeInstance.INSTANCE, composer, 6)
                    composerImpl.end(true)
                    val progressModifier = ModifierUtils.withOptionalLayout(alignmentModifier, selected)
                    // The indicator call here takes 6 and 0L where mode 0 passes 4 and the colour
                    // read from d_2.H; all other arguments match.
                    ProgressIndicators.CircularProgress(0.0f, 0, 6, 0L, composer, progressModifier)
                    composerImpl.end(true)
                } else {
                    (composer as DefaultComposer).skipToGroupEnd()
                }
            }
        }
    }
}
