package app.version

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The outcome of the version checks: no update, or an app or Android (SDK) update that is
 * recommended or required.
 */
sealed class UpdateState : Parcelable

@Parcelize
data object NoUpdate : UpdateState()

@Parcelize
data object OptionalSdkUpdate : UpdateState()

@Parcelize
data object RequiredSdkUpdate : UpdateState()
