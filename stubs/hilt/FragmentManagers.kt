// Hilt stand-ins: hilt.FragmentComponentManager (a fragment's component, built by the app's component through tc.f_2; findActivity) and hilt.FragmentContextWrapper (the context a Hilt fragment hands its views).
package hilt

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import androidx.fragment.app.Fragment

class FragmentComponentManager(fragment: Fragment) {
    private val manager = tc.f_2(fragment)

    fun generatedComponent(): Any = manager.e()

    companion object {
        @JvmStatic
        fun findActivity(context: Context): Context = tc.f_2.b(context)
    }
}

class FragmentContextWrapper(base: Context?, @JvmField val fragment: Fragment) : ContextWrapper(base) {
    constructor(inflater: LayoutInflater, fragment: Fragment) : this(inflater.context, fragment)
}
