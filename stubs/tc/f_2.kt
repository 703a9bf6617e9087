// Stand-in for Hilt's minified FragmentComponentManager: e gives the fragment's component, built by the application component from its activity's component; b is findActivity.
package tc

import android.content.Context
import androidx.fragment.app.Fragment
import dagger.hilt.android.internal.managers.FragmentComponentManager

class f_2(@JvmField val fragment: Fragment) {
    @Volatile
    private var component: Any? = null

    fun e(): Any =
        component ?: synchronized(this) {
            component ?: run {
                val activity = fragment.requireActivity()
                val app = activity.applicationContext as vc.b_2
                (app.e() as c_2).fragmentComponent((activity as vc.b_2).e(), fragment)
            }.also { component = it }
        }

    fun generatedComponent(): Any = e()

    companion object {
        @JvmStatic
        fun b(context: Context): Context = FragmentComponentManager.findActivity(context)
    }
}
