// AndroidX stand-in: accessibility.ViewCommand is AccessibilityViewCommand whose perform runs canSwipeDismiss (SwipeDismissBehavior's dismiss action).
package accessibility

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand

interface ViewCommand : AccessibilityViewCommand {
    fun canSwipeDismiss(view: View): Boolean

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean = canSwipeDismiss(view)
}
