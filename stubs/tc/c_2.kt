// Stand-in for Hilt's minified ActivityRetainedComponentBuilderEntryPoint: the application component builds the retained, activity and fragment components.
package tc

import android.app.Activity
import androidx.fragment.app.Fragment

interface c_2 {
    fun retainedComponent(): Any

    fun activityComponent(retainedComponent: Any, activity: Activity): Any

    fun fragmentComponent(activityComponent: Any, fragment: Fragment): Any
}
