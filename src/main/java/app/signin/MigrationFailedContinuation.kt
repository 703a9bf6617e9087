package app.signin

import app.signin2.MigrationFailedState
import com.obrolio.android.account.ui.fragment.MigrationFailedFragment

class MigrationFailedContinuation(
    private val fragment: MigrationFailedFragment,
) {
    /**
     * Each emitted state gets its own MigrationSignInContinuation, which checks that state's
     * launchSignIn flag.
     */
    suspend fun execute() {
        // Collects the screen state and starts the sign-in flow when requested.
        fragment.viewModel.stateFlow.collect { migrationState ->
            MigrationSignInContinuation(migrationState = migrationState as MigrationFailedState, fragment = fragment).execute()
        }
    }
}
