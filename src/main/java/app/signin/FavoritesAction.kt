/*
 * Acts as a no-argument function reference whose receiver is the FavoritesFragment; invoke picks
 * the navigation step by caseIndex, touching either the fragment's own nav controller or its
 * navigationManager.
 */
package app.signin

import androidx.navigation.fragment.findNavController
import app.navigation.destinations.SearchRootDirections
import app.reflect.internal.FunctionReferenceBase2
import com.obrolio.android.account.ui.fragment.FavoritesFragment
import com.obrolio.android.core.model.analytics.SearchSource
import com.obrolio.android.core.model.search.SearchViewType

/**
 * The favorites screen's actions on its fragment, by caseIndex: 12 goes back, 13 opens the search
 * map to add favorites (the kinds of FragmentActionFunction for the favorites screen).
 */
class FavoritesAction(
    arity: Int, receiver: Any?, ownerClass: Class<*>,
    functionName: String, functionSignature: String, flags: Int, val caseIndex: Int
) : FunctionReferenceBase2(arity, flags, ownerClass, receiver, functionName, functionSignature),
    Function0<Any?> {
    override fun invoke(): Any? {
        // Any caseIndex other than 12 or 13 does nothing and still returns Unit.
        when (caseIndex) {
            12 -> {
                // The receiver must be a FavoritesFragment, or this cast throws
                // ClassCastException.
                val fragment = receiver as FavoritesFragment
                // popBackStack returns false when the fragment's controller has nothing to pop;
                // only then does the navigationManager's controller go back instead.
                if (!fragment.findNavController().popBackStack()) {
                    fragment.navigationManager.navController.popBackStack()
                }
            }
            13 -> {
                val fragment = receiver as FavoritesFragment
                fragment.navigationManager.navigateHome(
                    SearchRootDirections(
                        SearchSource.FAVORITES_LIST,
                        SearchViewType.MAP
                    )
                )
            }
        }
        return Unit
    }
}
