/*
 * Holds the whole home screen as one immutable, Parcelable snapshot: sign-in and connectivity,
 * check-in status and result, home and favorite salons, closing-soon, reminder and survey flags,
 * unread messages, urgent info and profile. Being a data class, a changed state is a new instance,
 * and equality compares every field.
 */
package app.checkin8

import android.os.Parcelable
import app.checkin.VisitHistory
import app.checkin5.CheckInResult
import app.hours.ClosingSoonState
import app.qualalio.QualaLioState
import app.home.model.ProfileResult
import app.result.DataResult
import app.solvalin.TaldaviaData
import com.obrolio.android.core.model.preferences.reminder.NextHaircutReminder
import com.obrolio.android.core.model.webservices.result.Salon
import kotlinx.parcelize.Parcelize
import network.connectivity.NetworkConnection

@Parcelize
data class HomeState(
  val alert: CheckInError?,
  val checkInCount: VisitHistory,
  val checkInResult: CheckInResult?,
  val closingSoonState: ClosingSoonState?,
  val displayCheckedInHeader: Boolean,
  val favoritesList: List<Parcelable>,
  val hasLocationServicesEnabled: Boolean,
  val qualaLioState: QualaLioState,
  val homeStatus: ParcelableCheckInState?,
  val homeSalons: DataResult<*>,
  val isInitialized: Boolean,
  val isSignedIn: Boolean,
  val networkConnection: NetworkConnection,
  val nextHaircutReminder: NextHaircutReminder?,
  val pendingFavoriteSalon: Salon?,
  val showHaircutReminderFeedbackNegativeSurvey: Boolean,
  val showHaircutReminderFeedbackPositiveSurvey: Boolean,
  val showHaircutReminderSurvey: Boolean,
  val showRateAppFeedbackSurvey: Boolean,
  val showRateAppSurvey: Boolean,
  val taldaviaData: TaldaviaData?,
  val unreadMessageCount: Int,
  val urgentInfo: List<Parcelable>,
  val profileResult: ProfileResult?,
) : Parcelable
