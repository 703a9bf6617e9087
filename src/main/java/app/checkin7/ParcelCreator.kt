/*
 * Rebuilds parcelled objects of many types from one class, choosing the type by the kind number
 * given when the creator is built, so one class can act as the CREATOR for many Parcelable types
 * (SavedState uses kind 0). createFromParcel mostly reads fields in a fixed order, which has to
 * match the order they were written in, since a Parcel stores no field names. Kinds 19 to 21
 * instead read headered fields until the data position reaches end. newArray returns an array
 * typed for the same kind, and any kind outside 0 to 28 falls through to the Scope creator.
 */
package app.checkin7

import F4.a_2
import android.app.PendingIntent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.text.ParcelableSpan
import app.checkin5.CheckInResult
import app.checkin8.CheckInError
import app.checkin8.CheckInProgressState
import app.checkin8.CheckInState
import app.checkin8.CheckInStep
import app.checkin8.DefaultSelection
import app.checkin8.FeedbackFormState2
import app.checkin8.HomeState
import app.checkin8.InternalState2
import app.checkin8.InternalState3
import app.checkin8.IsEmpty
import app.checkin8.NoneSelection
import app.checkin8.ParcelableCheckInState
import app.checkin8.ReminderSelectionState
import app.checkin8.SalonDetailsState
import app.checkin8.WaitListState2
import app.checkin.VisitHistory
import app.hours.ClosingSoonState
import app.qualalio.QualaLioState
import app.home.model.ProfileResult
import app.home.model2.TextPair
import app.notice.ClosingSoonNoticeState
import app.notification.NotificationAction
import app.notification.TimedEvent
import app.notification.TimedReminder
import app.result.DataResult
import app.checkin7.BottomSheetSavedState as SheetState
import android.os.Parcelable as SheetContent
import app.signup.feature.FavoriteState
import app.checkin8.InternalState
import app.solvalin.TaldaviaData
import app.text.ResArgsText
import app.text.SpanText
import app.text.SpannedData
import app.text.StringText
import com.obrolio.android.core.ui.util.Text
import app.text.TextBuilder
import app.text.spans.ScrollPosition
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.obrolio.android.core.model.analytics.CheckedInSource
import com.obrolio.android.core.model.analytics.SalonDetailsSource
import com.obrolio.android.core.model.home.CheckInDetails
import com.obrolio.android.core.model.home.CheckInProgressDetails
import com.obrolio.android.core.model.home.CheckInType
import com.obrolio.android.core.model.home.GuestNumber
import com.obrolio.android.core.model.home.ReminderPeriodType
import com.obrolio.android.core.model.preferences.reminder.NextHaircutReminder
import com.obrolio.android.core.model.webservices.result.OpModsResult
import com.obrolio.android.core.model.webservices.result.Salon
import com.obrolio.android.core.ui.util.ResText
import network.connectivity.NetworkConnection

/**
 * The kind is fixed for the life of an instance, so each instance always builds the same type.
 * Kinds 2 and 17 and the fallback hand the whole parcel to another type's CREATOR, which then does
 * all the reading itself.
 */
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any> {
  /**
   * Kotlin evaluates named arguments in the order they are written at the call, so that written
   * order is the read order. Swapping two arguments in any branch shifts every later read. Values
   * read with !! throw NullPointerException when the parcel holds null, while readParcelable calls
   * without !! let those fields come back null.
   */
  override fun createFromParcel(parcel: Parcel): Any {
    return when (kind) {
    0 -> SavedState(
        slideOffset = parcel.readFloat()
    )
    1 -> WaitListBottomSheetFragmentArguments(
        placeInLine = parcel.readInt(),
        waitList = MutableList(parcel.readInt()) { parcel.readParcelable<Parcelable>(
            WaitListBottomSheetFragmentArguments::class.java.classLoader)!! }
    )
    2 -> GoogleSignInAccount.CREATOR.createFromParcel(parcel)
    // These arguments are positional, so the string, the int and the profile are read in
    // constructor parameter order.
    3 -> app.splash.InternalState3(
        parcel.readString(),
        parcel.readInt(),
        parcel.readParcelable<ProfileResult>(app.splash.InternalState3::class.java.classLoader)
    )
    4 -> TextPair(
        line1 = parcel.readParcelable<Text>(TextPair::class.java.classLoader)!!,
        line2 = parcel.readParcelable<Text>(TextPair::class.java.classLoader)!!
    )
    // Both indices are plain ints with no range check, so whatever value was written comes back
    // unchanged.
    5 -> ScrollPosition(
        firstVisibleItemIndex = parcel.readInt(),
        firstVisibleItemScrollOffset = parcel.readInt()
    )
    // valueOf matches the stored name exactly, so an enum name that no longer exists makes restore
    // throw IllegalArgumentException. Enum constant names are therefore part of the parcel format.
    6 -> InternalState(
        checkInProgressDetails = parcel.readParcelable<CheckInProgressDetails>(InternalState::class.java.classLoader)!!,
        checkInProgressType = CheckInType.valueOf(parcel.readString()!!),
        checkInProgress = CheckInProgressState.valueOf(parcel.readString()!!),
        checkInResult = parcel.readParcelable<CheckInResult>(InternalState::class.java.classLoader),
        shouldShowErrorDialog = parcel.readInt() != 0,
        showingConfirmExitDialog = parcel.readInt() != 0
    )
    // Salon and source are required by !!, while the other parcelables may be null. Each boolean
    // is an int where any nonzero value is true; for example, 2 restores as true.
    7 -> InternalState3(
        closingSoonState = parcel.readParcelable<ClosingSoonState>(InternalState3::class.java.classLoader),
        currentNameText = parcel.readString()!!,
        currentPhoneNumberText = parcel.readString()!!,
        guestNumber = GuestNumber.valueOf(parcel.readString()!!),
        isPhoneNumberValid = parcel.readInt() != 0,
        opModsResult = parcel.readParcelable<OpModsResult>(InternalState3::class.java.classLoader),
        nameError = parcel.readParcelable<Text>(InternalState3::class.java.classLoader),
        phoneNumberError = parcel.readParcelable<Text>(InternalState3::class.java.classLoader),
        readyNextChecked = parcel.readInt() != 0,
        salon = parcel.readParcelable<Salon>(InternalState3::class.java.classLoader)!!,
        source = parcel.readParcelable<CheckedInSource>(InternalState3::class.java.classLoader)!!,
        showReadyNext = parcel.readInt() != 0
    )
    8 -> FeedbackFormState2(
        currentEmailText = parcel.readString()!!,
        currentFeedbackText = parcel.readString()!!,
        currentFirstNameText = parcel.readString()!!,
        currentLastNameText = parcel.readString()!!,
        currentPhoneNumberText = parcel.readString()!!,
        emailError = parcel.readParcelable<Text>(FeedbackFormState2::class.java.classLoader),
        feedbackError = parcel.readParcelable<Text>(FeedbackFormState2::class.java.classLoader),
        isLoading = parcel.readInt() != 0,
        isPhoneNumberValid = parcel.readInt() != 0,
        phoneNumberError = parcel.readParcelable<Text>(FeedbackFormState2::class.java.classLoader)
    )
    9 -> IsEmpty(
        isWelcomeGate = parcel.readInt() != 0
    )
    // The int is read and thrown away only to move the position past it. The same singleton is
    // returned whatever its value, and kind 11 works the same way.
    10 -> {
      parcel.readInt()
      DefaultSelection
    }
    11 -> {
      parcel.readInt()
      NoneSelection
    }
    // Only the enum's name is stored; a null string fails on !! before valueOf runs.
    12 -> CheckInError.valueOf(parcel.readString()!!)
    // Length-prefixed lists sit between scalar fields here, so each count must be read at
    // exactly its position.
    13 -> HomeState(
        alert = if (parcel.readInt() == 0) null else CheckInError.valueOf(parcel.readString()!!),
        checkInCount = VisitHistory.valueOf(parcel.readString()!!),
        checkInResult = parcel.readParcelable<CheckInResult>(HomeState::class.java.classLoader),
        closingSoonState = parcel.readParcelable<ClosingSoonState>(HomeState::class.java.classLoader),
        displayCheckedInHeader = parcel.readInt() != 0,
        favoritesList = MutableList(parcel.readInt()) { parcel.readParcelable<Parcelable>(
            HomeState::class.java.classLoader)!! },
        hasLocationServicesEnabled = parcel.readInt() != 0,
        qualaLioState = parcel.readParcelable<QualaLioState>(HomeState::class.java.classLoader)!!,
        homeStatus = parcel.readParcelable<ParcelableCheckInState>(HomeState::class.java.classLoader),
        homeSalons = parcel.readParcelable<DataResult<*>>(HomeState::class.java.classLoader)!!,
        isInitialized = parcel.readInt() != 0,
        isSignedIn = parcel.readInt() != 0,
        networkConnection = NetworkConnection.valueOf(parcel.readString()!!),
        nextHaircutReminder = parcel.readParcelable<NextHaircutReminder>(HomeState::class.java.classLoader),
        pendingFavoriteSalon = parcel.readParcelable<Salon>(HomeState::class.java.classLoader),
        showHaircutReminderFeedbackNegativeSurvey = parcel.readInt() != 0,
        showHaircutReminderFeedbackPositiveSurvey = parcel.readInt() != 0,
        showHaircutReminderSurvey = parcel.readInt() != 0,
        showRateAppFeedbackSurvey = parcel.readInt() != 0,
        showRateAppSurvey = parcel.readInt() != 0,
        taldaviaData = parcel.readParcelable<TaldaviaData>(HomeState::class.java.classLoader),
        unreadMessageCount = parcel.readInt(),
        urgentInfo = MutableList(parcel.readInt()) { parcel.readParcelable<Parcelable>(
            HomeState::class.java.classLoader)!! },
        profileResult = parcel.readParcelable<ProfileResult>(HomeState::class.java.classLoader)
    )
    14 -> CheckInState(
        opModsResult = parcel.readParcelable<OpModsResult>(CheckInState::class.java.classLoader),
        checkInDetails = parcel.readParcelable<CheckInDetails>(CheckInState::class.java.classLoader),
        source = parcel.readParcelable<CheckedInSource>(CheckInState::class.java.classLoader)!!
    )
    15 -> InternalState2(
        checkInProgressDetails = parcel.readParcelable<CheckInProgressDetails>(InternalState2::class.java.classLoader)!!,
        checkInProgress = CheckInStep.valueOf(parcel.readString()!!),
        checkInResult = parcel.readParcelable<CheckInResult>(InternalState2::class.java.classLoader),
        showingConfirmExitDialog = parcel.readInt() != 0
    )
    16 -> ReminderSelectionState(
        selectedRowNumber = parcel.readInt(),
        type = ReminderPeriodType.valueOf(parcel.readString()!!)
    )
    // All reading is delegated to SalonDetailsState's own CREATOR, so the field order for this
    // kind is defined there.
    17 -> SalonDetailsState.CREATOR.createFromParcel(parcel)
    18 -> WaitListState2(
        placeInLine = parcel.readInt(),
        waitList = MutableList(parcel.readInt()) { parcel.readParcelable<Parcelable>(
            WaitListState2::class.java.classLoader)!! }
    )
    19 -> {
      // These fields are not positional. Each starts with an int header, and the loop keeps
      // reading while the data position is below end. Fields may therefore arrive in any order,
      // missing ones keep the defaults set just below, and unknown ids go to the else branch.
      val end = a_2.x0(parcel)
      var pendingIntent: PendingIntent? = null
      var offset = 0
      var icon = 0
      var title: String? = null
      while (parcel.dataPosition() < end) {
        val header = parcel.readInt()
        // The low 16 bits of the header select the field. For example, header 0x00080003 masks to
        // 3 and fills pendingIntent. The full header, high bits included, is still passed to the
        // a_2 call.
        when (header and 0xFFFF) {
          1 -> offset = a_2.g0(parcel, header)
          2 -> icon = a_2.g0(parcel, header)
          3 -> pendingIntent = a_2.x(parcel, header, PendingIntent.CREATOR)
          4 -> title = a_2.y(parcel, header)
          else -> a_2.p0(parcel, header)
        }
      }
      a_2.D(parcel, end)
      // The constructor order (offset, icon, pendingIntent, title) differs from the field-id order
      // 1 to 4, so ids and arguments have to be matched by name, not by position.
      NotificationAction(offset, icon, pendingIntent, title)
    }
    20 -> {
      val end = a_2.x0(parcel)
      // These defaults hold when an id never appears. With no id-3 field, lifetimeDays stays -1;
      // with no id-2 field, gapMinutes stays 0 and eventTitle stays null.
      var lifetimeDays = -1L
      var gapMinutes = 0
      var eventTitle: String? = null
      while (parcel.dataPosition() < end) {
        val header = parcel.readInt()
        when (header and 0xFFFF) {
          1 -> eventTitle = a_2.y(parcel, header)
          2 -> gapMinutes = a_2.g0(parcel, header)
          3 -> lifetimeDays = a_2.h0(parcel, header)
          else -> a_2.p0(parcel, header)
        }
      }
      a_2.D(parcel, end)
      TimedEvent(eventTitle, gapMinutes, lifetimeDays)
    }
    21 -> {
      val end = a_2.x0(parcel)
      var canRemove = false
      var timedReminderId = 0
      var title: String? = null
      var iconResId = 0
      while (parcel.dataPosition() < end) {
        val header = parcel.readInt()
        when (header and 0xFFFF) {
          1 -> canRemove = a_2.b0(parcel, header)
          2 -> title = a_2.y(parcel, header)
          3 -> iconResId = a_2.g0(parcel, header)
          4 -> timedReminderId = a_2.g0(parcel, header)
          else -> a_2.p0(parcel, header)
        }
      }
      a_2.D(parcel, end)
      // The ids run canRemove=1, title=2, iconResId=3 and timedReminderId=4, while the constructor
      // takes iconResId first and canRemove last.
      TimedReminder(iconResId, timedReminderId, title, canRemove)
    }
    22 -> {
      // The object is built empty and then filled. state is read before content, and content may
      // stay null because it is read without !!.
      val sheetState = SheetState()
      sheetState.state = parcel.readInt()
      sheetState.content = parcel.readParcelable<SheetContent>(SheetState::class.java.classLoader)
      sheetState
    }
    // Each argument is read with readValue, which reads a type marker stored with every value, so
    // different supported types can sit in one array. A null argument fails on !!.
    23 -> ResArgsText(
        resId = parcel.readInt(),
        args = Array(parcel.readInt()) { parcel.readValue(ResArgsText::class.java.classLoader)!! }
      )
    24 -> ResText(
        id = parcel.readInt()
      )
    25 -> SpanText(
        text = parcel.readParcelable<Text>(SpanText::class.java.classLoader)!!,
        spannedData = Array(parcel.readInt()) { SpannedData.CREATOR.createFromParcel(parcel) }
      )
    26 -> SpannedData(
        spannableText = parcel.readParcelable<Text>(SpannedData::class.java.classLoader)!!,
        span = parcel.readParcelable<ParcelableSpan>(SpannedData::class.java.classLoader)!!
      )
    27 -> StringText(
        string = parcel.readString()!!
      )
    // The array is spread into TextBuilder's vararg. A non-Text element throws ClassCastException,
    // and a null array fails on !!.
    28 -> TextBuilder(
        *parcel.readParcelableArray(TextBuilder::class.java.classLoader)!!.map { it as Text }.toTypedArray()
      )
    else -> Scope.CREATOR.createFromParcel(parcel)
  }
  }

  /**
   * Each array keeps the concrete element type of its kind and is cast to Array<Any?> only at
   * compile time. Storing an object of another type into it still throws ArrayStoreException at
   * run time.
   */
  override fun newArray(size: Int): Array<Any?> {
    return when (kind) {
    0 -> arrayOfNulls<SavedState>(size)
    1 -> arrayOfNulls<WaitListBottomSheetFragmentArguments>(size)
    2 -> arrayOfNulls<GoogleSignInAccount>(size)
    3 -> arrayOfNulls<app.splash.InternalState3>(size)
    4 -> arrayOfNulls<TextPair>(size)
    5 -> arrayOfNulls<ScrollPosition>(size)
    6 -> arrayOfNulls<InternalState>(size)
    7 -> arrayOfNulls<InternalState3>(size)
    8 -> arrayOfNulls<FeedbackFormState2>(size)
    9 -> arrayOfNulls<IsEmpty>(size)
    10 -> arrayOfNulls<DefaultSelection>(size)
    11 -> arrayOfNulls<NoneSelection>(size)
    12 -> arrayOfNulls<CheckInError>(size)
    13 -> arrayOfNulls<HomeState>(size)
    14 -> arrayOfNulls<CheckInState>(size)
    15 -> arrayOfNulls<InternalState2>(size)
    16 -> arrayOfNulls<ReminderSelectionState>(size)
    17 -> arrayOfNulls<SalonDetailsState>(size)
    18 -> arrayOfNulls<WaitListState2>(size)
    19 -> arrayOfNulls<NotificationAction>(size)
    20 -> arrayOfNulls<TimedEvent>(size)
    21 -> arrayOfNulls<TimedReminder>(size)
    22 -> arrayOfNulls<SheetState>(size)
    23 -> arrayOfNulls<ResArgsText>(size)
    24 -> arrayOfNulls<ResText>(size)
    25 -> arrayOfNulls<SpanText>(size)
    26 -> arrayOfNulls<SpannedData>(size)
    27 -> arrayOfNulls<StringText>(size)
    28 -> arrayOfNulls<TextBuilder>(size)
    else -> arrayOfNulls<Scope>(size)
  } as Array<Any?>
  }
}
