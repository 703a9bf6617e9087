package preferences

import android.content.SharedPreferences
import com.obrolio.android.core.model.preferences.profile.LegacyUserProfile
import com.obrolio.android.core.model.preferences.profile.UserProfile
import com.obrolio.android.core.model.preferences.token.CheetahDiskTokenData
import com.obrolio.android.model.preference.dts.DtsDiskTokenData
import com.obrolio.android.core.model.preferences.token.TempRefreshTokenData

/**
 * The signed-in user's tokens and profiles as the rest of the program reads them. AuthPreferences
 * keeps them in SharedPreferences.
 */
abstract class SettingsState(
    preferences: SharedPreferences,
    json: md.c_2,
) : BasePreferences(preferences, json) {
    abstract var airshipUserId: String?
    abstract var cheetahTokenData: CheetahDiskTokenData?
    abstract var dtsTokenData: DtsDiskTokenData?
    abstract var legacyUserProfile: LegacyUserProfile?
    abstract var previousTempRefreshTokenData: TempRefreshTokenData?
    abstract var userProfile: UserProfile?
}
