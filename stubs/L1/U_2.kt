// AndroidX stand-in: L1.U_2 holds ViewCompat helpers under their minified names: c = dispatchApplyWindowInsets.
package L1

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object U_2 {
    @JvmStatic fun c(view: View, insets: WindowInsetsCompat): WindowInsetsCompat = ViewCompat.dispatchApplyWindowInsets(view, insets)
}
