package taldavia

import com.obrolio.android.core.model.preferences.taldavia.TaldaviaUserData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class TaldaviaSetupCoroutine(
        private val repository: TaldaviaRepository,
        private val userData: TaldaviaUserData
) {
    /**
     * Suspends until the opt-in finishes, and await rethrows its failure. Cancelling the caller
     * stops only the wait, not the opt-in.
     */
    suspend operator fun CoroutineScope.invoke() {
        /* Run the opt-in on the repository's own scope and wait for it to finish */
        repository.scope.async {
            ShowTaldaviaAlertCoroutine(repository, userData).run()
        }.await()
    }
}
