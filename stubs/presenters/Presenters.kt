// Stand-ins: presenters.FragmentPresenter.show adds a fragment to an activity under a tag; FallbackId (kind 26) is the id of a child without a layout id.
package presenters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

object FragmentPresenter {
    @JvmStatic
    fun show(fragment: Fragment, activity: FragmentActivity, tag: String) {
        activity.supportFragmentManager.beginTransaction().add(fragment, tag).commitAllowingStateLoss()
    }
}

data class FallbackId(val kind: Int)
