// Compose stand-in: Y.ComposerImpl is the runtime's ComposerImpl, held as androidx.compose.runtime.Composer (ComposerImpl is internal to Kotlin).
package Y

typealias ComposerImpl = androidx.compose.runtime.Composer
