// AndroidX stand-in: y1.b_2 is ContextCompat (a = getColor, b = getSystemService).
package y1

import android.content.Context
import androidx.core.content.ContextCompat

object b_2 {
    @JvmStatic
    fun a(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    @JvmStatic
    fun <T : Any> b(context: Context, serviceClass: Class<T>): T? = ContextCompat.getSystemService(context, serviceClass)
}
