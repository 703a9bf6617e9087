/*
 * Builds the account hub by handing SettingsScreen its navigation and action callbacks, each bound
 * to the fragment, together with the fragment's view model. AccountNavigation holds the navigation
 * callbacks, selected by kind. SettingsScreen takes its arguments by position, so the order of the
 * kinds passed in decides which row triggers which destination.
 */
package accountfragment

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.navigation.fragment.findNavController
import app.signin.AccountHubAction
import app.signin.ShareLogsCallback
import app.ui.support.SettingsScreens
import com.obrolio.android.R
import com.obrolio.android.account.ui.fragment.AccountFragment

/**
 * The account fragment's content. Kind 1 is the hub: SettingsScreen with the fragment's
 * navigation callbacks and its SettingsViewModel.
 */
class AccountContent(
    private val fragment: AccountFragment,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Swapping two AccountNavigation kinds here would wire a row to the wrong destination. The
        // last three arguments are the composer and two zero flags.
        SettingsScreens.SettingsScreen(
            AccountNavigation(fragment, 0),
            ShareLogsCallback(1, fragment, AccountFragment::class.java, "shareLogs", "shareLogs(Lapp/signin2/SendLogs;)V", 0),
            AccountNavigation(fragment, 1),
            AccountNavigation(fragment, 2),
            AccountNavigation(fragment, 3),
            AccountNavigation(fragment, 4),
            AccountNavigation(fragment, 5),
            AccountNavigation(fragment, 6),
            AccountNavigation(fragment, 7),
            AccountHubAction(0, fragment, AccountFragment::class.java, "showOpenSourceLicenses", "showOpenSourceLicenses()V", 0, 0),
            AccountNavigation(fragment, 8),
            AccountHubAction(0, fragment, AccountFragment::class.java, "showSignIn", "showSignIn()V", 0, 2),
            AccountHubAction(0, fragment, AccountFragment::class.java, "showSignUp", "showSignUp()V", 0, 3),
            fragment.viewModel,
            composer,
            0,
            0,
        )
    }
}

/**
 * The hub's navigation callbacks, by kind: 0 up, 1 the accessibility notice, 2 communication
 * settings, 3 display settings, 4 favorites, 5 the help center, 6 legal and privacy, 7 the
 * metadata screen, 8 personal info. Each goes to its destination in the nav graphs.
 */
class AccountNavigation(private val fragment: AccountFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // navigateUp returns false when the fragment's own controller has nothing to pop.
                // Up then falls back to the navigation manager's controller, so it still leaves
                // the hub at the root of its graph.
                if (!fragment.findNavController().navigateUp()) {
                    fragment.navigationManager.navController.navigateUp()
                }
            }
            // Hands a fixed web address to any app that handles ACTION_VIEW.
            1 -> fragment.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://www.salonapp.example/accessibility-notice"))
            )
            2 -> fragment.findNavController().navigate(R.id.action_accountFragment_to_commSettingsFragment)
            3 -> fragment.findNavController().navigate(R.id.action_accountFragment_to_displaySettingsFragment)
            4 -> fragment.findNavController().navigate(R.id.favoritesAction)
            // ACTION_SENDTO with a mailto: address limits the handlers to email apps. The
            // recipient comes from the help email string resource.
            5 -> fragment.startActivity(
                Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + fragment.getString(R.string.email_get_help)))
            )
            6 -> fragment.findNavController().navigate(R.id.action_accountFragment_to_legalAndPrivacyFragment)
            // Goes through the navigation manager's controller rather than the fragment's own,
            // unlike kinds 2, 3, 4, 6 and the default branch.
            7 -> fragment.navigationManager.navController.navigate(R.id.metadataFragment)
            else -> fragment.findNavController().navigate(R.id.personalInfoFragment)
        }
        // Every kind returns Unit to satisfy the () -> Any? signature. Kind 8 and any unlisted
        // kind fall into the else branch and open personal info.
        return Unit
    }
}
