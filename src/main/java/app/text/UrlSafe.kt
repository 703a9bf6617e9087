package app.text

import java.net.URLEncoder

/** The text percent-encoded as UTF-8, spaces as %20, so it can travel in a URL or form unchanged. */
fun String.urlSafe(): String = URLEncoder.encode(this, Charsets.UTF_8.name()).replace("+", "%20")
