/*
 * Holds authentication data (token records, user profiles and an Airship user id) as properties
 * over SettingsState. Each serialized property uses a key constant from the companion.
 * airshipUserId differs: its starting value is read once with getString, with null if absent, and
 * then held by a PropertyChangeObserver of kind 2.
 */
package preferences

import android.content.SharedPreferences
import com.obrolio.android.core.model.preferences.profile.LegacyUserProfile
import com.obrolio.android.core.model.preferences.profile.UserProfile
import com.obrolio.android.core.model.preferences.token.CheetahDiskTokenData
import com.obrolio.android.model.preference.dts.DtsDiskTokenData
import com.obrolio.android.core.model.preferences.token.TempRefreshTokenData
import app.layout.scroll.PropertyChangeObserver

class AuthPreferences(
    sharedPreferences: SharedPreferences,
    diskJson: md.c_2,
) : SettingsState(sharedPreferences, diskJson) {

    override var airshipUserId: String? by PropertyChangeObserver(
        initialValue = sharedPreferences.getString(AIRSHIP_USER_ID, null),
        owner = this,
        kind = 2,
    )

    override var cheetahTokenData: CheetahDiskTokenData? by m(
        defaultValue = null,
        key = CHEETAH_ACCESS_TOKEN,
        serializer = id.a_2.c(CheetahDiskTokenData.serializer()),
    )

    override var dtsTokenData: DtsDiskTokenData? by m(
        defaultValue = null,
        key = DTS_ACCESS_TOKEN,
        serializer = id.a_2.c(DtsDiskTokenData.serializer()),
    )

    /**
     * legacyUserProfile is stored under "USER_PROFILE", while userProfile uses
     * "AUTH0_USER_PROFILE". Swapping the keys would hand each serializer data stored for the other
     * type.
     */
    override var legacyUserProfile: LegacyUserProfile? by m(
        defaultValue = null,
        key = USER_PROFILE,
        serializer = id.a_2.c(LegacyUserProfile.serializer()),
    )

    override var previousTempRefreshTokenData: TempRefreshTokenData? by m(
        defaultValue = null,
        key = TEMP_REFRESH_TOKEN_DATA,
        serializer = id.a_2.c(TempRefreshTokenData.serializer()),
    )

    override var userProfile: UserProfile? by m(
        defaultValue = null,
        key = AUTH0_USER_PROFILE,
        serializer = id.a_2.c(UserProfile.serializer()),
    )

    /**
     * The strings are the actual keys in the shared preferences file, so changing one leaves
     * existing entries under the old name unread.
     */
    companion object {
        private const val AIRSHIP_USER_ID: String = "AIRSHIP_USER_ID"
        private const val CHEETAH_ACCESS_TOKEN: String = "CHEETAH_ACCESS_TOKEN"
        private const val AUTH0_USER_PROFILE: String = "AUTH0_USER_PROFILE"
        private const val DTS_ACCESS_TOKEN: String = "DTS_ACCESS_TOKEN"
        private const val TEMP_REFRESH_TOKEN_DATA: String = "TEMP_REFRESH_TOKEN_DATA"
        private const val USER_PROFILE: String = "USER_PROFILE"
    }
}
