/*
 * MapAction whose equals, hashCode and toString depend only on a random UUID made per instance, so
 * separately created instances differ unless their UUIDs collide.
 */
package app.map.ui

import java.util.UUID

class ShowDestination : MapAction() {
    val uuid: String = UUID.randomUUID().toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowDestination) return false

        if (uuid != other.uuid) return false

        return true
    }

    override fun hashCode(): Int {
        return uuid.hashCode()
    }

    override fun toString(): String {
        return "Show(uuid=$uuid)"
    }
}
