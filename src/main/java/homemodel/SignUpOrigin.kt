package homemodel

import android.os.Parcelable
import com.obrolio.android.core.model.home.SignUpFeature
import kotlinx.parcelize.Parcelize

/** Where a sign-up began: the standard flow, a feature that needs an account, or the account migration. */
sealed class SignUpOrigin : Parcelable

@Parcelize
object StandardSignUp : SignUpOrigin()

@Parcelize
data class FeatureSignUp(val feature: SignUpFeature) : SignUpOrigin()

@Parcelize
object MigrationSignUp : SignUpOrigin()
