package views

import android.view.View

/** View-binding lookups: the view with an id among a root's children (not the root itself). */
object ChildViews {
    fun <T : View> findChild(rootView: View, id: Int): T? = F4.a_2.E(rootView, id)
}
