// Stand-in for the minified logging facade (Jd.a_2): a is the shared logger; q logs an error with its throwable, p an error, I a warning, all to android.util.Log.
package Jd

import android.util.Log

class a_2 {
    fun q(throwable: Throwable?, message: String) {
        Log.e(TAG, message, throwable)
    }

    fun p(message: String) {
        Log.e(TAG, message)
    }

    fun I(message: String) {
        Log.w(TAG, message)
    }

    companion object {
        private const val TAG = "ObroLio"

        @JvmField
        val a = a_2()
    }
}
