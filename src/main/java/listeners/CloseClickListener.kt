package listeners

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/** The close button of a screen [target]: goes back ([kind] names the merged listener). */
class CloseClickListener(@Suppress("unused") private val kind: Int, private val target: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        NavHostFragment.findNavController(target).popBackStack()
    }
}
