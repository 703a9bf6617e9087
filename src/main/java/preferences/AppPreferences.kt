/*
 * Exposes app settings as delegated properties over the injected SharedPreferences. Each property
 * is tied to a fixed string key and given a defaultValue. Structured values also get a kotlinx
 * serializer, and enum values get their entries array. Renaming a key string leaves values already
 * saved under the old key unread, so keys must stay as they are. computerId is the one property
 * that takes its starting value straight from sharedPreferences at construction rather than
 * through the base-class helpers.
 */
package preferences

import android.content.SharedPreferences
import app.checkin.VisitHistory
import com.obrolio.android.core.model.analytics.AccountSource
import com.obrolio.android.core.model.checkinstatus.CheckInStatus
import com.obrolio.android.core.model.deviceinfo.DeviceInfo
import com.obrolio.android.core.model.location.LatLong
import com.obrolio.android.core.model.preferences.profile.UserProfile
import com.obrolio.android.core.model.preferences.reminder.NextHaircutReminder
import com.obrolio.android.core.model.preferences.survey.DisplayAppRatingSurvey
import com.obrolio.android.core.model.preferences.taldavia.TaldaviaConfig
import com.obrolio.android.core.model.preferences.taldavia.TaldaviaUserData
import com.obrolio.android.model.preference.dts.DtsDiskTokenData
import com.obrolio.android.core.model.recentcheckin.RecentCheckIn
import com.obrolio.android.core.model.recentcheckin.RecentVisits
import app.theme.ThemeMode
import kotlinx.serialization.builtins.serializer
import app.layout.scroll.PropertyChangeObserver
import app.util.UuidGenerator as UuidProvider

class AppPreferences(
    private val sharedPreferences: SharedPreferences,
    diskJson: md.c_2,
    private val uuidProvider: UuidProvider,
) : BasePreferences(sharedPreferences, diskJson), ObroLioPreferences {

    /**
     * Passes -1 as defaultValue.
     */
    override var applicationInstanceId: Int by j(
        defaultValue = -1,
        key = "APPLICATION_INSTANCE_ID",
    )

    override var backgroundedByCustomTab: Boolean by h(
        key = "BACKGROUNDED_BY_CUSTOM_TAB",
        defaultValue = false,
    )

    /**
     * Holds a VisitHistory entry rather than a number, with NEVER_CHECKED_IN as defaultValue; the
     * full entries array goes to the delegate along with it.
     */
    var checkInCount: VisitHistory by i(
        key = "CHECK_IN_COUNT",
        defaultValue = VisitHistory.NEVER_CHECKED_IN,
        enumValues = VisitHistory.entries.toTypedArray()
    )

    /**
     * The nullable type matches defaultValue null.
     */
    override var checkInStatus: CheckInStatus? by m<CheckInStatus?>(
        defaultValue = null,
        key = "CHECK_IN_STATUS",
        serializer = id.a_2.c(CheckInStatus.serializer()),
    )

    var checkInViewCount: Int by j(
        defaultValue = 0,
        key = "CHECK_IN_VIEW_COUNT",
    )

    var completeProfileSource: AccountSource by m(
        defaultValue = AccountSource.NONE,
        key = "COMPLETE_PROFILE_SOURCE",
        serializer = AccountSource.serializer(),
    )

    /**
     * Reads "COMPUTER_ID" only once, when this object is built, with -1L if the key is missing.
     * Later changes to that entry made outside this property are not picked up by it.
     */
    override var computerId: Long by PropertyChangeObserver(
        initialValue = sharedPreferences.getLong("COMPUTER_ID", -1L),
        owner = this,
        kind = 1,
    )

    override var deviceInfo: DeviceInfo? by m(
        defaultValue = null,
        key = "DEVICE_INFO",
        serializer = id.a_2.c(DeviceInfo.serializer()),
    )

    override var displayAppRatingSurvey: DisplayAppRatingSurvey? by m(
        defaultValue = null,
        key = "DISPLAY_APP_RATING_SURVEY",
        serializer = id.a_2.c(DisplayAppRatingSurvey.serializer()),
    )

    /**
     * Uses AUTOMATIC as defaultValue, with ThemeMode's entries passed alongside.
     */
    override var displaySettings: ThemeMode by i(
        key = "DISPLAY_SETTINGS",
        defaultValue = ThemeMode.AUTOMATIC,
        enumValues = ThemeMode.entries.toTypedArray()
    )

    /**
     * Private and declared val, so nothing in this class can change it.
     */
    private val haircutReminderCount: Int by j(
        defaultValue = 0,
        key = "HAIRCUT_REMINDER_COUNT",
    )

    private val hasHaircutReminderSurveyBeenShown: Boolean by h(
        key = "HAS_HAIRCUT_REMINDER_SURVEY_BEEN_SHOWN",
        defaultValue = false,
    )

    var lastSearchLatLong: LatLong? by m(
        defaultValue = null,
        key = "LAST_SEARCH_LAT_LONG",
        serializer = id.a_2.c(LatLong.serializer()),
    )

    /**
     * Defaults to true, so it reads true until clearLogFirstRunEvent() sets it to false.
     */
    var logFirstRunEvent: Boolean by h(
        key = "LOG_FIRST_RUN_EVENT",
        defaultValue = true,
    )

    /** A flag that is read once and then cleared (the home view model's one-time check). */
    var oneTimeFlag: Boolean by h(
        key = "ONE_TIME_FLAG",
        defaultValue = false,
    )

    /** Whether the first start may be reported to analytics at all. */
    var trackFirstRun: Boolean by h(
        key = "TRACK_FIRST_RUN",
        defaultValue = true,
    )

    /** When the user last checked in (epoch millis), as the older version stored it; null if never. */
    override val lastCheckInTime: Long? by m(
        defaultValue = null,
        key = "LAST_CHECK_IN_TIME",
        serializer = id.a_2.c(Long.serializer()),
    )

    /**
     * The key says MINS and the defaultValue is 10.
     */
    var readyNextTriggerMinutes: Int by j(
        defaultValue = 10,
        key = "READY_NEXT_TRIGGER_MINS",
    )

    override var nextHaircutReminder: NextHaircutReminder? by m(
        defaultValue = null,
        key = "NEXT_HAIRCUT_REMINDER",
        serializer = id.a_2.c(NextHaircutReminder.serializer()),
    )

    override var pleaseRateUsHaircutReminder: Boolean by h(
        key = "PLEASE_RATE_US_HAIRCUT_REMINDER",
        defaultValue = false,
    )

    /**
     * Declared val here, so this class gives no setter for it.
     */
    override val recentCheckIn: RecentCheckIn? by m(
        defaultValue = null,
        key = "RECENT_CHECK_IN",
        serializer = id.a_2.c(RecentCheckIn.serializer()),
    )

    override var recentVisits: RecentVisits? by m(
        defaultValue = null,
        key = "RECENTLY_VISITED",
        serializer = id.a_2.c(RecentVisits.serializer()),
    )

    private val showPostMigrationWelcomeGate: Boolean by h(
        key = "SHOW_POST_MIGRATION_WELCOME_GATE",
        defaultValue = false,
    )

    var showReadyNextInCanada: Boolean by h(
        key = "SHOW_READY_NEXT_CA",
        defaultValue = false,
    )

    var showReadyNextInUsa: Boolean by h(
        key = "SHOW_READY_NEXT_USA",
        defaultValue = false,
    )

    /**
     * Unlike most flags here, its defaultValue is true.
     */
    override var showWelcomeGate: Boolean by h(
        key = "SHOW_WELCOME_GATE",
        defaultValue = true,
    )

    /**
     * Without these JvmName overrides, the property's setter would compile to
     * setSignInInProgress(Boolean). That would clash with the explicit setSignInInProgress method
     * declared below.
     */
    @set:JvmName("storeSignInInProgress")
    @get:JvmName("readSignInInProgress")
    private var signInInProgress: Boolean by h(
        key = "SIGN_IN_IN_PROGRESS",
        defaultValue = false,
    )

    override var apiAuthenticationTokens: DtsDiskTokenData? by m(
        defaultValue = null,
        key = "API_AUTHENTICATION_TOKENS",
        serializer = id.a_2.c(DtsDiskTokenData.serializer()),
    )

    override var storedUserInfo: UserProfile? by m(
        defaultValue = null,
        key = "STORED_USER_INFO",
        serializer = id.a_2.c(UserProfile.serializer()),
    )

    /**
     * Writes through the delegated private property, so the value reaches the same
     * "SIGN_IN_IN_PROGRESS" key.
     */
    override fun setSignInInProgress(value: Boolean) {
        signInInProgress = value
    }

    public override fun clearLogFirstRunEvent() {
        logFirstRunEvent = false
    }

    /**
     * Non-null, with an empty list as defaultValue. It uses Ia.a_2 with the element serializer
     * instead of the nullable wrapper the other serialized properties use.
     */
    var taldaviaConfigs: List<TaldaviaConfig> by m(
        defaultValue = emptyList(),
        key = "TALDAVIA_CONFIGS",
        serializer = Ia.a_2(TaldaviaConfig.serializer()),
    )

    override var taldaviaUserData: TaldaviaUserData? by m(
        defaultValue = null,
        key = "TALDAVIA_USER_DATA",
        serializer = id.a_2.c(TaldaviaUserData.serializer()),
    )

    /**
     * Empty companion, declared with no members.
     */
    companion object
}
