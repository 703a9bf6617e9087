package base

import androidx.fragment.app.Fragment

/**
 * A fragment that builds its own view and whose @Inject fields the activity's fragment injector
 * fills as it attaches; [kind] names the screen.
 */
abstract class InjectedFragment(val kind: Int) : Fragment()
