// Stand-in for the minified Auth0 web-sign-in state (z3.i_2): the log tag (a) and the pending sign-in (b).
package z3

object i_2 {
    @JvmField
    val a: String = "WebAuthProvider"

    @JvmField
    var b: Any? = null
}
