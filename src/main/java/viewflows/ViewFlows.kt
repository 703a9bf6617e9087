package viewflows

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.helpers.AppHelpers
import kotlinx.coroutines.flow.Flow
import viewext.clicksTo

/** The view sources the binding screens turn into actions. */
object ViewFlows {
    /** The view's clicks, each mapped by [mapper]. */
    @JvmStatic
    fun <T> clicks(view: View, mapper: (Unit) -> T): Flow<T> = view.clicksTo(mapper)

    /** The activity's content view, which snackbars attach to. */
    @JvmStatic
    fun contentView(activity: Activity): ViewGroup = AppHelpers.getContentView(activity)
}
