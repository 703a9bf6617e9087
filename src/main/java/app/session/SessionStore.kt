package app.session

import app.auth.service.AuthenticationService
import app.home.model.DeleteAccountResult
import app.network.ApiService
import app.result.Result
import app.result.doOnSuccess

/**
 * The signed-in session's account: deleting it deletes the profile at the web services
 * (cmp2/profile/delete) and, once the server confirms, signs out.
 */
class SessionStore(
    private val webServicesDataLayer: ApiService,
    private val authenticationService: AuthenticationService,
) {
    suspend fun deleteAccount(): Result<DeleteAccountResult> =
        webServicesDataLayer.fetchReadyNextStatus().doOnSuccess { result ->
            if (result.isValid) authenticationService.signOut()
        }
}
