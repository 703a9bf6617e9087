/*
 * Pairs a string identifier with a ComposeUtils value held as overrides.
 */
package contact.model

import app.util.ComposeUtils

data class Record(
    val identifier: String,
    val overrides: ComposeUtils
)
