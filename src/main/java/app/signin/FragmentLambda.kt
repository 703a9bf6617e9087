package app.signin

import androidx.fragment.app.Fragment

/** Hands out its [fragment] (a view model's owner, for `by viewModels`); kind tells the screens apart. */
class FragmentLambda(private val kind: Int, private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
