package app.util

import java.util.UUID

/**
 * Makes the random ids that tag searches and installs.
 */
class UuidGenerator {
    fun generate(): String = UUID.randomUUID().toString()
}
