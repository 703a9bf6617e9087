// Compose stand-in: Y.S0_2 is androidx.compose.runtime.State (a derived or read-only state of Any?).
package Y

typealias S0_2 = androidx.compose.runtime.State<Any?>
