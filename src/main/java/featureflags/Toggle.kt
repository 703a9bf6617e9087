/*
 * Declares an on/off feature flag that is off unless another default is given.
 */
package featureflags

internal data class ToggleFeature @JvmOverloads constructor(
    override val key: String,
    override val featureName: String,
    override val defaultValue: Boolean = false
) : Feature<Boolean>() {

}
