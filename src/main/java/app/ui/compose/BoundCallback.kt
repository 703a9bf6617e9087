package app.ui.compose

/**
 * A click bound to a one-argument callback: invoking it hands Unit to [target]. [kind] names the
 * caller's use.
 */
class BoundCallback(val kind: Int, val target: Function1<Any?, Unit>) : () -> Unit {
    override fun invoke() = target(Unit)
}
