package util

import java.util.Locale

/**
 * An authorize request's scope as the sign-in service expects it: lower-case, single-spaced, each
 * scope once, with "openid" always included.
 */
fun normalizeScope(scope: String?): String {
    val scopes = scope.orEmpty().lowercase(Locale.ROOT).split(' ').filter { it.isNotBlank() }.toMutableList()
    if ("openid" !in scopes) scopes.add("openid")
    return scopes.distinct().joinToString(" ")
}
