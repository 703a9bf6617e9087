package app.ui.compose

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** Banner of the account screen (the haircut reminder one); saved through its serializer. */
@Serializable
sealed class AccountBannerState {
    companion object {
        @JvmStatic
        fun createSerializer(): KSerializer<AccountBannerState> = serializer()
    }
}
