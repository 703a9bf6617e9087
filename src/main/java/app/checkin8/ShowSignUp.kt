/*
 * Salon message asking to show sign-up for a given feature.
 */
package app.checkin8

import com.obrolio.android.core.model.home.SignUpFeature

internal data class ShowSignUp(val signUpFeature: SignUpFeature) : SalonMessage()
