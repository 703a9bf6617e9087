/*
 * Same lists as Channel plus a nullable channels list, also extending ComposeUtils.
 */
package contact.model

import app.util.ComposeUtils

data class Contact(
    val tags: List<Any?>?,
    val attributes: List<Any?>?,
    val subscriptions: List<Any?>?,
    val channels: List<Any?>?
) :
    ComposeUtils()
