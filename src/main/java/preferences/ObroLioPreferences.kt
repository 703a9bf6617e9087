package preferences

import com.obrolio.android.core.model.checkinstatus.CheckInStatus
import com.obrolio.android.core.model.deviceinfo.DeviceInfo
import com.obrolio.android.core.model.preferences.profile.UserProfile
import com.obrolio.android.core.model.preferences.reminder.NextHaircutReminder
import com.obrolio.android.core.model.preferences.survey.DisplayAppRatingSurvey
import com.obrolio.android.core.model.preferences.taldavia.TaldaviaUserData
import com.obrolio.android.model.preference.dts.DtsDiskTokenData
import com.obrolio.android.core.model.recentcheckin.RecentCheckIn
import com.obrolio.android.core.model.recentcheckin.RecentVisits
import app.theme.ThemeMode

/**
 * The app's stored settings as the rest of the program reads them. AppPreferences keeps them in
 * SharedPreferences.
 */
interface ObroLioPreferences {
    val applicationInstanceId: Int
    var backgroundedByCustomTab: Boolean
    val checkInStatus: CheckInStatus?
    var displayAppRatingSurvey: DisplayAppRatingSurvey?
    val lastCheckInTime: Long?
    var computerId: Long
    var deviceInfo: DeviceInfo?
    var displaySettings: ThemeMode
    var nextHaircutReminder: NextHaircutReminder?
    var pleaseRateUsHaircutReminder: Boolean
    val recentCheckIn: RecentCheckIn?
    val recentVisits: RecentVisits?
    val taldaviaUserData: TaldaviaUserData?
    var showWelcomeGate: Boolean

    /**
     * The API tokens kept for the signed-in user; cleared when a token exchange fails.
     */
    var apiAuthenticationTokens: DtsDiskTokenData?

    /**
     * The signed-in user's details as last stored; cleared on sign-out.
     */
    var storedUserInfo: UserProfile?

    fun setSignInInProgress(value: Boolean)

    fun clearLogFirstRunEvent()
}
