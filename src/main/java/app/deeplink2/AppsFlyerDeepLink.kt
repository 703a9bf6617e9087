/*
 * Holds deep link JSON and an optional campaign, and compares instances by both.
 */
package app.deeplink2

import org.json.JSONObject

class AppsFlyerDeepLink(val jsonObject: JSONObject, val campaign: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AppsFlyerDeepLink) {
            return false
        }
        if (campaign != other.campaign) {
            return false
        }
        return jsonObject == other.jsonObject
    }

    override fun hashCode(): Int {
        // A null campaign counts as 0; for example, a campaign hash of 2 and a JSON hash of 5 give
        // 67.
        return (campaign?.hashCode() ?: 0) * 31 + jsonObject.hashCode()
    }

    override fun toString(): String {
        return "AppsFlyerDeepLink(campaign=$campaign, jsonObject=$jsonObject)"
    }
}
