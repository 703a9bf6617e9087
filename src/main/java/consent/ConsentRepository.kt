/*
 * Answers consent questions for a ConsentCategory by querying the headless consent SDK passed in.
 * getConsentStatus reads the SDK's preference-center JSON, and isGroupConsented uses the SDK's
 * per-group integer status.
 */
package consent

import app.analytics.firebase.AnalyticsService
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import app.environment.EnvironmentSwitcher

class ConsentRepository(
    private val analyticsService: AnalyticsService,
    private val environmentInfo: EnvironmentSwitcher,
    val otPublishersHeadlessSDK: OTPublishersHeadlessSDK
) : ConsentManager {
    var isInitialized = false
    /**
     * Built once per repository with a fixed country code and region code.
     */
    val otSdkParams = OTSdkParams.SdkParamsBuilder()
        .setOTCountryCode("US")
        .setOTRegionCode("CA")
        .build()

    override fun getConsentStatus(privacySettingCategory: ConsentCategory): ConsentStatus {
        // A null preference-center payload leaves categoriesSDK null, so the loop is skipped and
        // ALWAYS_ACTIVE is returned.
        val categoriesSDK = otPublishersHeadlessSDK.getPreferenceCenterData()?.getJSONArray("Groups")
        categoriesSDK?.let {
            for (index in 0 until categoriesSDK.length()) {
                val categorySDK = categoriesSDK.getJSONObject(index)
                // Matches the group whose CustomGroupId equals the category id, and returns on the
                // first match. getString throws JSONException if either key is absent.
                if (categorySDK.getString("CustomGroupId") == privacySettingCategory.id) {
                    val status = categorySDK.getString("Status")
                    // Throws NoSuchElementException when no status matches
                    return ConsentStatus.values().first { it.value == status }
                }
            }
        }
        // Also the result when no group matches the category id.
        return ConsentStatus.ALWAYS_ACTIVE
    }

    override fun isGroupConsented(privacySettingCategory: ConsentCategory): Boolean {
        // Only an SDK value of exactly 1 counts as consented, so every other value returns false.
        return otPublishersHeadlessSDK.getConsentStatusForGroupId(privacySettingCategory.id) == 1

    }

    companion object
}
