/*
 * Emits a Box layout node by hand through the Composer and fills it with either a 24.dp circular
 * progress indicator or a 24.dp icon, depending on the loading field. The node is created on first
 * insertion and reused afterwards. It then gets its measure policy, composition locals, key hash
 * and modifier before the child is composed. startReusableNode and endNode must stay paired around
 * all of this.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.checkin6

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.updateCompositeKeyHash
import com.bumptech.glide.d_2
import ui.animation.h
import Y.h as YH

class LoadingIconContent(@DrawableRes val iconRes: Int, val loading: Boolean) : (h, Boolean, Composer, Int) -> Unit {
    override fun invoke(n1: h, n2: Boolean, n3: Composer, n4: Int) {
        val modifier = Modifier
        val composer = n3
        // Box node holding either the progress indicator or the icon
        val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val i = composer.compoundKeyHash
        val k = composer.currentCompositionLocalMap
        val o1 = composer.materializeModifier(modifier)
        val factory = ComposeUiNode.Constructor
        composer.startReusableNode()
        // A new node is built only while inserting; on recomposition the existing node is reused.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(k, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only on insertion or when the remembered value differs from the
        // current compound key hash.
        if (composer.inserting || composer.rememberedValue() != i) {
            updateCompositeKeyHash(i, composer, i, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(o1, ComposeUiNode.SetModifier)
        val boxScope = BoxScopeInstance
        // Each branch has its own replaceable group key, so toggling loading replaces the child
        // instead of updating it in place.
        if (loading) {
            composer.startReplaceableGroup(-1733348602)
            val modifier3 = with(boxScope) { modifier.align(Alignment.Center) }.size(24.dp)
            // The progress indicator is centered in the box and drawn with a 2.dp stroke.
            CircularProgressIndicator(modifier3, 0L, 2.dp, 0L, 0, composer, 384, 26)
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(-1733081320)
            val painter = painterResource(iconRes, composer, 0)
            Icon(
                painter,
                null,
                modifier.size(24.dp),
                d_2.J(composer).iconColor,
                composer,
                440,
                0,
            )
            composer.endReplaceableGroup()
        }
        composer.endNode()
    }
}
