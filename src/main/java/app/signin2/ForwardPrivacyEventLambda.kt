/*
 * Callable that fetches the given notifications settings request through the owner's account data
 * layer and then posts the result to the owner's action channel wrapped in
 * OnProfileUpdateComplete.
 */
package app.signin2

import app.airship.AppUtils
import kotlinx.coroutines.CoroutineScope

class ForwardPrivacyEventLambda(
    private val owner: EditableFieldViewModel,
    private val request: AppUtils<PreferenceCenterViewModel.NotificationsSettingsRequest>
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val result = owner.accountRepository.accountDataLayer.fetch(request)
        owner.actionChannel.trySend(OnProfileUpdateComplete(result))
    }
}
