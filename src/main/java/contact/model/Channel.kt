/*
 * Holds nullable tag, attribute and subscription lists as a ComposeUtils subtype.
 */
package contact.model

import app.util.ComposeUtils

data class Channel(
    val tags: List<Any?>?,
    val attributes: List<Any?>?,
    val subscriptions: List<Any?>?
) :
    ComposeUtils()
