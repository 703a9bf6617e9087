package lifecycle

import android.os.Bundle
import q2.D_2

/**
 * A navigation destination change, capturing both the destination and its arguments.
 *
 * @property destination The current navigation destination.
 * @property arguments The arguments passed to the destination, or null.
 */
data class DestinationChange(
    val destination: D_2,
    val arguments: Bundle?,
)
