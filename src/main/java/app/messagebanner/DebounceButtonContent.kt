/*
 * Composes one box node containing a circular progress indicator and a card produced by d_2.q,
 * each given a withOptionalLayout flag derived from enabled. The box is emitted directly on the
 * composer (create or reuse, then measure policy, locals, key hash and modifier), and a single
 * end(true) closes it.
 */
package app.messagebanner

import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import com.obrolio.android.core.ui.util.Text
import callbacks.ComposableContent
import com.bumptech.glide.d_2
import runtime.ComposeUtils as NodeHelpers
import layout.RowPolicies as BoxPolicies
import layout.PaddingModifierFactory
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
import Y.q

/**
 * The constructor's changed is a data value for d_2.q and is unrelated to the changed parameter of
 * invoke, which shadows it inside the method.
 */
class DebounceButtonContent(
    val enabled: Boolean,
    val color: Long,
    val text: Text?,
    val changed: Int,
    val secondaryText: Text?,
) : ComposableContent<PaddingModifierFactory, Composer, Int, Unit> {
    override fun invoke(scope: PaddingModifierFactory, composer: Composer, changed: Int) {
        // Only changed & 0x51 == 16 permits a skip. For example, 16 or 18 may skip, while 17
        // cannot.
        val isEven = changed and 0x51
        val flagsMatch = if (isEven == 16) (composer as DefaultComposer).skipping() else false
        // isEffectivelyZero is true when the body must run: either the mask did not match or the
        // composer is not skipping.
        val isEffectivelyZero = flagsMatch.not()
        if (isEffectivelyZero) {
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
            ComposeUtils.updateNode(composer, boxLambda, ComposeNodeUpdate.setMeasure)
            ComposeUtils.updateNode(composer, localMap, ComposeNodeUpdate.setLocals)
            val setKeyHash = ComposeNodeUpdate.setCompositeKeyHash
            // The key hash setter is called only for a new node or when the remembered offset has
            // changed.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                NodeHelpers.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
            }
            ComposeUtils.updateNode(composer, composedModifier, ComposeNodeUpdate.setModifier)
            // The spinner shows while enabled, the info card while disabled.
            val localPalette = d_2.J(composer).loadingColor
            val progressSource = ModifierUtils.withOptionalLayout(alignmentModifier, enabled)
            // The indicator's modifier starts from the enabled-dependent modifier and is then
            // passed through b_2.j with 0.0f, 4f and 1.
            val paddedModifier = b_2.j(progressSource, 0.0f, 4f, 1)
            ProgressIndicators.CircularProgress(0.0f, 0, 4, localPalette, composer, paddedModifier)
            val fillWidth1Source = c_2.c(alignmentModifier, 1.0f)
            val infoCardModifier = ModifierUtils.withOptionalLayout(fillWidth1Source, enabled.not())
            // The card receives the fields color, text, this.changed and secondaryText, the
            // c_2.c-based modifier gated by !enabled, and flags 0.
            d_2.q(
                color,
                text,
                this.changed,
                secondaryText,
                infoCardModifier,
                composer,
                0,
            )
            composerImpl.end(true)
        } else {
            (composer as DefaultComposer).skipToGroupEnd()
        }
    }
}
