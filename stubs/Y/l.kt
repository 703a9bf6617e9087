// Compose stand-in: Y.l is androidx.compose.runtime.Composer (the minified name).
// Minified members called on it: N() = skipToGroupEnd().
package Y

typealias l = androidx.compose.runtime.Composer
