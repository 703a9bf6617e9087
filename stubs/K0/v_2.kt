// Compose stand-in: K0.v_2 is the Runnable that runs a posted () -> Unit on the main thread.
package K0

class v_2(val a: Any, val b: Int) : Runnable {
    override fun run() {
        (a as Function0<*>).invoke()
    }
}
