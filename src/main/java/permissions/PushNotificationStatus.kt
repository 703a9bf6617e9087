/*
 * Holds four push-related flags as an immutable value. Equality, hashing and the string form all
 * use the same four fields. Two instances are equal exactly when every flag matches.
 */
package permissions

import java.util.Objects

class PushNotificationStatus(
    val isUserNotificationsEnabled: Boolean,
    val isPushPermissionGranted: Boolean,
    val isPushPrivacyFeatureEnabled: Boolean,
    val isPushTokenRegistered: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PushNotificationStatus
        if (isUserNotificationsEnabled != other.isUserNotificationsEnabled) return false
        if (isPushPermissionGranted != other.isPushPermissionGranted) return false
        if (isPushPrivacyFeatureEnabled != other.isPushPrivacyFeatureEnabled) return false
        return isPushTokenRegistered == other.isPushTokenRegistered
    }

    /**
     * Hashes the same four fields that equals compares, so equal statuses always share a hash.
     * Objects.hash boxes each Boolean into a varargs array on every call.
     */
    override fun hashCode(): Int =
        Objects.hash(isUserNotificationsEnabled, isPushPermissionGranted, isPushPrivacyFeatureEnabled, isPushTokenRegistered)

    override fun toString(): String =
        "PushNotificationStatus(isUserNotificationsEnabled=$isUserNotificationsEnabled" +
            ", isPushPermissionGranted=$isPushPermissionGranted" +
            ", isPushPrivacyFeatureEnabled=$isPushPrivacyFeatureEnabled" +
            ", isPushTokenRegistered=$isPushTokenRegistered)"
}
