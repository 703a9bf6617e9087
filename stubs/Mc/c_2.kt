// Stand-in for the minified logging facade: a = the shared logger; c(throwable, message) logs an error.
package Mc

import android.util.Log

class c_2 private constructor() {
    fun c(throwable: Throwable?, message: String) {
        Log.e("ObroLio", message, throwable)
    }

    companion object {
        @JvmField
        val a = c_2()
    }
}
