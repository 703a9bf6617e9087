// AndroidX stand-in: L1.r_2 is androidx.core.view.OnApplyWindowInsetsListener under its minified method name i (onApplyWindowInsets).
package L1

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

interface r_2 : OnApplyWindowInsetsListener {
    fun i(view: View, insets: WindowInsetsCompat): WindowInsetsCompat

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat = i(v, insets)
}
