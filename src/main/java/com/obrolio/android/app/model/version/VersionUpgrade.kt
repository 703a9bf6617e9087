package com.obrolio.android.app.model.version

import androidx.annotation.Keep

/**
 * The update the version screen asks for: of the app or of Android, required or recommended.
 */
@Keep
enum class VersionUpgrade {
    RECOMMENDED_APP_UPDATE,
    REQUIRED_APP_UPDATE,
    REQUIRED_SDK_UPDATE,
    RECOMMENDED_SDK_UPDATE,
}
