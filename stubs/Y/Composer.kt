// Compose stand-in: Y.Composer is androidx.compose.runtime.Composer under a relocated name.
package Y

typealias Composer = androidx.compose.runtime.Composer
