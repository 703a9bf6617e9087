// Stand-in for Hilt's minified ActivityComponentManager / ActivityRetainedComponentManager (one merged class): c is the activity, d the retained manager (or, in the retained manager, the context); e gives the component.
package tc

import android.content.Context
import androidx.lifecycle.ViewModelProvider

class b_2 private constructor(
    @JvmField val c: j.g_2,
    @JvmField val d: Any,
) {
    /** The activity's manager; its retained manager keeps the retained component in a view model. */
    constructor(activity: j.g_2) : this(activity, b_2(activity, activity as Context))

    @Volatile
    private var component: Any? = null

    fun e(): Any =
        component ?: synchronized(this) {
            component ?: create().also { component = it }
        }

    private fun create(): Any =
        if (d is b_2) {
            val app = c.applicationContext as vc.b_2
            (app.e() as c_2).activityComponent(d.e(), c)
        } else {
            ViewModelProvider(c.j(), l2.d_2(2, d as Context), c.i())[d_2::class.java].a
        }
}
