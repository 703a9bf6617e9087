// Compose stand-in: the minified members of the runtime's ComposerImpl (Y.p_2) that lowered Kotlin code calls, handed on to the real Composer.
@file:OptIn(InternalComposeApi::class)
@file:JvmName("ComposerMembers")

package Y

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope

fun Composer.V(key: Int): Composer = startRestartGroup(key)
fun Composer.s(): ScopeUpdateScope? = endRestartGroup()
fun Composer.T(key: Int) = startReplaceGroup(key)
fun Composer.U(key: Int) = startReplaceableGroup(key)
fun Composer.q(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.end(isNode: Boolean) = q(isNode)
fun Composer.P() = startDefaults()
fun Composer.r() = endDefaults()
fun Composer.N() = skipToGroupEnd()
fun Composer.I(): Any? = rememberedValue()
fun Composer.d0(value: Any?) = updateRememberedValue(value)
fun Composer.f(value: Any?): Boolean = changed(value)
fun Composer.h(value: Any?): Boolean = changedInstance(value)
fun Composer.g(value: Boolean): Boolean = changed(value)
fun Composer.d(value: Int): Boolean = changed(value)
fun Composer.e(value: Long): Boolean = changed(value)
fun Composer.c(value: Float): Boolean = changed(value)
fun <T> Composer.k(key: CompositionLocal<T>): T = consume(key)
fun Composer.X() = startReusableNode()
fun <T> Composer.l(factory: () -> T) = createNode(factory)
fun Composer.g0() = useNode()

/** the readable names some lowered code uses for changed(Boolean), changed(Int) and the current local map */
fun Composer.changedBoolean(value: Boolean): Boolean = changed(value)
fun Composer.changedInt(value: Int): Boolean = changed(value)
fun Composer.currentLocalValues(): androidx.compose.runtime.CompositionLocalMap = currentCompositionLocalMap
fun Composer.changedLong(value: Long): Boolean = changed(value)
/** currentCompositionLocalMap, as a call */
fun Composer.currentCompositionLocalMap(): androidx.compose.runtime.CompositionLocalMap = currentCompositionLocalMap
/** the inverse of defaultsInvalid's getter name, as a call */
fun Composer.getDefaultsInvalid(): Boolean = defaultsInvalid
fun Composer.currentLocalMap(): androidx.compose.runtime.CompositionLocalMap = currentCompositionLocalMap

/** the restart block of a scope, as lowered code sets it: setting it hands the block to updateScope */
@Suppress("UNCHECKED_CAST")
var androidx.compose.runtime.ScopeUpdateScope.updateBlock: Function2<*, *, *>?
    get() = null
    set(value) {
        if (value != null) updateScope(value as (Composer, Int) -> Unit)
    }
