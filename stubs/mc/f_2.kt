// Stand-in for minified merged helpers mc.f_2: Y = a Text resolved in composition, L = an activity's content view.
package mc

import android.app.Activity
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import com.obrolio.android.core.ui.util.Text

object f_2 {
    @JvmStatic
    fun Y(text: Text, composer: Composer): String = text.resolve(composer, 0)

    @JvmStatic
    fun L(activity: Activity): ViewGroup = activity.findViewById(android.R.id.content)
}
