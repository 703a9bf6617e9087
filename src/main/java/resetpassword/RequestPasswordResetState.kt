package resetpassword

/**
 * What the password-reset screen shows: the typed e-mail, whether it can be sent, whether a
 * request runs, and whether the "check your inbox" view replaced the form.
 */
data class RequestPasswordResetState(
    val inputText: String,
    val isSendEnabled: Boolean,
    val isLoading: Boolean,
    val isSuccess: Boolean,
) {
    companion object {
        val INITIAL = RequestPasswordResetState(
            inputText = "",
            isSendEnabled = false,
            isLoading = false,
            isSuccess = false,
        )
    }
}
