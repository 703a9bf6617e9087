package flagaccess

import featureflags.Feature
import featureflags.FeatureFlagManager
import featureflags.ToggleFeature

/** The account screens' on/off features. */
object FeatureFlag {
    /** The sign-up agreement text that also links the privacy settings. */
    val UpdatedSignUpAgreement: Feature<Boolean> = ToggleFeature("updated_sign_up_agreement", "Updated sign-up agreement")
}

/** The feature's current value. */
fun FeatureFlagManager.flagValue(feature: Feature<Boolean>): Boolean = readFeature(feature) as Boolean
