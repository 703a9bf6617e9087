package app.initialization

import com.obrolio.android.app.model.version.VersionUpgrade
import upgrade.LazyListScrolling

data class Available(
    val text: String,
    val versionUpgrade: VersionUpgrade,
) : LazyListScrolling() {
    /**
     * Only the two recommended update kinds can be dismissed; every other upgrade blocks dismissal.
     */
    val isDismissable: Boolean =
        versionUpgrade == VersionUpgrade.RECOMMENDED_APP_UPDATE ||
            versionUpgrade == VersionUpgrade.RECOMMENDED_SDK_UPDATE
}
