package callbacks

import androidx.navigation.NavController

/**
 * A no-argument action chosen by [kind]: 17 removes the destination listener [second] from the
 * NavController [first] (the end of a destination-changes flow).
 */
class IndexedAction(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?,
) : () -> Unit {
    constructor(kind: Int) : this(null, kind, null)

    override fun invoke() {
        when (kind) {
            17 -> (first as NavController).removeOnDestinationChangedListener(second as NavController.OnDestinationChangedListener)
            else -> throw IllegalArgumentException("No action of kind $kind")
        }
    }
}
