// Stand-in for Hilt's minified FragmentContextWrapper: a ContextWrapper over Hilt's own fragment context wrapper.
package tc

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * Unlike Hilt's fragment context wrapper, this one never clears its fragment when the fragment is
 * destroyed.
 */
class h private constructor(base: ContextWrapper, @JvmField val fragment: Fragment) : ContextWrapper(base) {
    constructor(context: Context?, fragment: Fragment) :
        this(FragmentComponentManager.createContextWrapper(context, fragment), fragment)

    constructor(inflater: LayoutInflater, fragment: Fragment) :
        this(FragmentComponentManager.createContextWrapper(inflater, fragment), fragment)
}
