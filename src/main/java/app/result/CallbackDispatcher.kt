/*
 * Routes one argument to one of many small callbacks, chosen by a case index that is fixed when
 * the dispatcher is built. Each branch casts the captured object to the receiver it expects, such
 * as a fragment, view model, manager or plain lambda, and casts the argument to the value it
 * expects. It then forwards an event, updates shared state or computes a value. Branches that
 * compute something, such as list keys, predicates or a fallback value, return it, and the rest
 * return Unit. A case index paired with the wrong captured type fails with a ClassCastException at
 * the first cast.
 */
package app.result

import L1.E0_2
import L1.F0_2
import app.signin2.AnnotatedClickableTextClicked as AnnotationClicked
import accountui.CloseMigration
import accountui.CompleteProfile
import accountui.CreateAccountViewModel
import accountui.DismissDisplaySettings
import accountui.DisplaySettingsAction
import accountui.EditingProfile
import accountui.FinishFeatureSignUp
import accountui.FinishSignUp
import accountui.MigrationEvent
import accountui.MigrationViewModel
import accountui.ProfileViewModel
import accountui.ThemeSelected
import app.analytics.firebase.FirebaseAnalyticsTracker as AnalyticsTracker
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Build
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import appui.ActivityResultReturned
import app.splash.AnnotatedClickableTextClicked
import appui.HostViewModel
import appui.LinkTextViewModel
import app.splash.StoreDataInClipboard
import app.credentials.AuthManager
import banner.UrgentBannerManager
import com.obrolio.android.R
import com.obrolio.android.account.ui.fragment.CommSettingsFragment
import com.obrolio.android.account.ui.fragment.DisplaySettingsFragment
import com.obrolio.android.account.ui.fragment.MigrationFailedFragment
import com.obrolio.android.app.ui.fragment.BottomSheetFragment
import com.obrolio.android.app.ui.fragment.MetadataFragment
import com.obrolio.android.core.model.analytics.AccountSource
import com.obrolio.android.core.model.home.UrgentBannerType
import com.obrolio.android.core.model.recentcheckin.RecentlyVisited
import com.obrolio.android.core.model.signin.SignInStatus
import com.obrolio.android.core.model.webservices.result.Salon
import com.obrolio.android.home.ui.fragment.CheckInFragment
import com.obrolio.android.home.ui.fragment.ImportantInfoFragment
import databinding.FragmentBottomSheetBinding
import app.theme.ThemeMode
import homemodel.FeatureSignUp
import homemodel.MigrationSignUp
import homemodel.StandardSignUp
import homemodel.UrgentBanner
import homeui.CheckInBackPressed
import homeui.ImportantInfoBackPressed
import java.time.LocalDate
import java.time.LocalDateTime
import kotlin.text.v_2
import app.messagebanner.ClickableAnnotation
import app.update.UpdateRepository
import migration.ActionToSignUp
import preferences.AppPreferences
import app.home.model.ProfileResult
import results.StatusMessage
import results.StatusResult
import app.checkin6.SalonItem
import app.ui.screen.PopulatedState
import app.search2.ContentBinder
import app.search2.SearchPresentation
import tokens.TokenRefresher
import app.review.AppRatingSurveyManager as AppUpdateChecker
import app.review.ReviewFlowReady as UpdateInfoLoaded
import Y.d
import Y.e
import Y.g
import Y.h

/**
 * One instance serves one callback: caseIndex picks the branch and captured is that branch's
 * receiver or value, both kept for the instance's lifetime.
 */
class CallbackDispatcher(
    private val caseIndex: Int,
    private val captured: Any?,
) : Function1<Any?, Any?> {
    /**
     * Results from branches that return early are handed back to the caller; every other branch
     * ends by returning Unit.
     */
    override fun invoke(singleArg: Any?): Any? {
        val captured = this.captured
        when (caseIndex) {
            // Acts as a default: returns the argument, or the captured value when the argument is
            // null.
            0 -> return singleArg ?: captured
            1 -> {
                captured as V.x1_2
                val animationScope = singleArg as A.m_2
                captured.b((animationScope.e.value as Number).toFloat())
            }

            2 -> {
                captured as D.y_2
                return e1.h(a.a_2.f(-Oc.d_2.c(captured.d()), 0))
            }

            3 -> {
                captured as PopulatedState
                val index = singleArg as Int
                // Returns the salon number of the item at this index; the item must be a
                // SalonItem, and an index outside the list throws.
                return (captured.items[index] as SalonItem).salon.salonNumber
            }

            4 -> {
                captured as CommSettingsFragment
                val clickableAnnotation = singleArg as ClickableAnnotation
                captured.sendEventInViewScope(AnnotationClicked(clickableAnnotation))
            }

            5 -> {
                captured as DisplaySettingsFragment
                val themeClickAction = singleArg as DisplaySettingsAction
                when (themeClickAction) {
                    // Dismissal goes to the fragment's view model, while a theme choice is handled
                    // without it.
                    DismissDisplaySettings -> captured.viewModel().onDismiss()

                    // Applies the chosen night mode to the whole app
                    is ThemeSelected -> when (themeClickAction.theme) {
                        ThemeMode.AUTOMATIC -> j.l.o(-1)
                        ThemeMode.DARK -> j.l.o(2)
                        ThemeMode.LIGHT -> j.l.o(1)
                    }
                }
            }

            6 -> {
                captured as MigrationFailedFragment
                val accountUiEvent = singleArg as MigrationEvent
                when (accountUiEvent) {
                    // Closing only acts on the navigator's controller and starts no sign-up.
                    CloseMigration -> captured.navigator().navController().q()
                    is CompleteProfile -> {
                        val findNavController = H4.e_2.D(captured)
                        findNavController.i().v(R.id.nav_migration_failed)
                        // The sign-up that follows the failed-migration screen is attributed to
                        // the TRANSITION source and runs as a migration sign-up, carrying the
                        // event's sign-in status.
                        val signInSource = AccountSource.TRANSITION
                        findNavController.o(
                            ActionToSignUp(
                                signInSource, accountUiEvent.signInStatus,
                                MigrationSignUp
                            )
                        )
                    }
                }
            }

            7 -> {
                captured as AnalyticsTracker
                // A null message clears the pending label (the app instance id).
                val message = singleArg as String?
                captured.pendingLabel = message
            }

            8 -> {
                captured as CreateAccountViewModel
                // Logs "created_account" with origin and source both taken from the account
                // source's value, then resets the stored complete-profile source to NONE.
                val analytics = captured.analytics as AnalyticsTracker
                val source = captured.accountSource
                analytics.logEvent(
                    "created_account",
                    app.util6.O_2.e(
                        Pair("origin", d6.b_2.Q(source.value)),
                        Pair("source", d6.b_2.Q(source.value))
                    )
                )
                (captured.preferences as AppPreferences).completeProfileSource = AccountSource.NONE
                // A standard sign-up finishes with FinishSignUp, while a feature or migration
                // sign-up finishes with FinishFeatureSignUp; these are the only three branches.
                captured.sendEvent(
                    when (captured.signUpFeature) {
                        StandardSignUp -> FinishSignUp
                        is FeatureSignUp, MigrationSignUp -> FinishFeatureSignUp
                    }
                )
            }

            9 -> {
                captured as MigrationViewModel
                val result = singleArg as ProfileResult
                val phoneNumber = result.phoneNumber
                // A non-blank phone number counts as a finished profile: sign-in is logged as
                // TRANSITION and the migration closes.
                if (!phoneNumber.isNullOrBlank()) {
                    (captured.analytics as AnalyticsTracker).logSignedIn(AccountSource.TRANSITION)
                } else {
                    // A null or blank phone number asks for profile completion, prefilled with
                    // email and names, and the phone field is passed as null.
                    captured.sendEvent(
                        CompleteProfile(
                            SignInStatus.ProfileIncomplete(
                                result.emailAddress,
                                result.firstName, result.lastName, null
                            )
                        )
                    )
                    // Returning here keeps CloseMigration from also being sent for an incomplete
                    // profile.
                    return Unit
                }
                captured.sendEvent(CloseMigration)
            }

            10 -> {
                captured as ProfileViewModel
                val result2 = singleArg as ProfileResult
                // The loaded profile is always stored in the UI state, even while the profile is
                // being edited.
                captured.uiState.value = captured.uiState.value.copy(profileResult = result2)
                if (!captured.uiState.value.modes.contains(
                        EditingProfile
                    )
                ) {
                    // onProfileLoaded runs only when the current modes do not include
                    // EditingProfile.
                    captured.onProfileLoaded(result2)
                }
            }

            // Predicate: true when the visit date falls strictly before the captured date minus
            // six months, so a visit exactly six months back gives false.
            11 -> return (singleArg as RecentlyVisited).date.isBefore((captured as LocalDate).minusMonths(6L))
            // Predicate matching visits by salon number against the captured salon.
            12 -> return (singleArg as RecentlyVisited).salonNumber == (captured as Salon).salonNumber
            13 -> {
                captured as TokenRefresher
                (captured.authManager as AuthManager).onRefreshFailed()
            }

            14 -> {
                val statusResult = singleArg as StatusResult?
                captured as UrgentBannerManager
                // A null result, or one with no messages, leaves the banner unchanged, and finding
                // no outage does not clear an existing banner either.
                if (statusResult != null) {
                    val messages = statusResult.messages
                    if (messages != null) {
                        // First non-version message whose time window contains the current time
                        val outage = (messages as Iterable<*>).firstOrNull {
                            val message = it as StatusMessage
                            // The current time is taken in the manager's zone for each message.
                            // The window is half-open: a message whose start equals now matches,
                            // but one whose end equals now does not.
                            val now = LocalDateTime.now(captured.zone)
                            !v_2.p(message.id, "version", false) &&
                                now.compareTo(message.startTime) >= 0 &&
                                now.compareTo(message.endTime) < 0
                        } as StatusMessage?
                        if (outage != null) {
                            captured.urgentBanner.value =
                                UrgentBanner(outage.id, UrgentBannerType.SYSTEMS_DOWN, false)
                        }
                    }
                }
            }

            15 -> {
                captured as AppUpdateChecker
                // The argument is asserted non-null before it is wrapped as the new survey state.
                captured.surveyState = UpdateInfoLoaded((singleArg as G5.a_2?)!!)
            }

            16 -> (captured as HostViewModel).onAction(ActivityResultReturned)
            17 -> (captured as LinkTextViewModel).onLinkAction(AnnotatedClickableTextClicked(singleArg as ClickableAnnotation))
            18 -> {
                val error = singleArg as Throwable
                captured as UpdateRepository
                (captured.analyticsService as AnalyticsTracker).recordException(
                    IllegalStateException(
                        "Updating maintenance information failed",
                        error
                    )
                )
            }

            19 -> {
                val y = singleArg as Float
                captured as () -> Unit
                // Runs the callback only for values strictly above 25, so exactly 25 does nothing.
                if (y > 25.0f) {
                    captured.invoke()
                }
            }

            20 -> {
                val index2 = ((singleArg) as Int)
                captured as ContentBinder
                // Uses the presentation's key when one is found at this index, and otherwise falls
                // back to the index itself as the key.
                return (app.util6.E_2.z(
                    index2, captured.items()
                ) as SearchPresentation?)?.key() ?: index2
            }

            21 -> (captured as () -> Unit).invoke()
            22 -> {
                captured as BottomSheetFragment
                // While the keyboard is visible, back only dismisses it; otherwise the inner
                // navigation controller is tried before the outer one.
                if (captured.imeVisibilityManager.imeVisible.value as Boolean) {
                    // Hide the keyboard instead of going back
                    val window = requireNotNull(captured.requireActivity().window)
                    val container = (captured.binding as FragmentBottomSheetBinding).fragmentContainer
                    val keyboardController = K3.e_2(container)
                    val insetsController: H4.e_2
                    // Window.getInsetsController exists only from API 30, so older versions build
                    // the controller from the window itself.
                    if (Build.VERSION.SDK_INT >= 30) {
                        val controller = F0_2(window.insetsController, keyboardController)
                        insetsController = controller
                        controller.e = window
                    } else {
                        insetsController = E0_2(window, keyboardController)
                    }
                    insetsController.H()
                } else if (!captured.innerNavController().q()) {
                    // Reached only when the inner controller's call returns false, so the outer
                    // navigation controller handles back.
                    captured.navigationManager.navController().q()
                }
            }

            23 -> {
                captured as MetadataFragment
                val event = singleArg as StoreDataInClipboard
                // The event's data is both the clip label and the clip text. If no clipboard
                // manager is obtained, nothing is copied, but the toast still shows.
                y1.b_2.b(captured.requireActivity(), ClipboardManager::class.java)
                    ?.setPrimaryClip(
                        ClipData.newPlainText(event.data, event.data)
                    )
                Toast.makeText(
                    captured.requireContext(),
                    captured.resources.getString(
                        2131952141,
                        event.title
                    ), Toast.LENGTH_LONG
                ).show()
            }

            24 -> {
                val height = singleArg as Int
                captured as ConstraintLayout
                // Bottom padding is the reported height minus a dimension resource, clamped at 0.
                // For example, a height of 300 with the dimension converting to 56 gives 244; a
                // dimension above the height gives 0. Left, top and right padding are kept.
                if (height > 0) {
                    val height2 = height -
                            Oc.d_2.c(
                                captured.getResources()
                                    .getDimension(2131099731)
                            )
                    captured.setPadding(
                        captured.getPaddingLeft(),
                        captured.getPaddingTop(),
                        captured.getPaddingRight(),
                        if (height2 >= 0) height2 else 0
                    )
                } else {
                    // A height of zero or less removes the bottom padding entirely.
                    captured.setPadding(
                        captured.getPaddingLeft(),
                        captured.getPaddingTop(),
                        captured.getPaddingRight(), 0
                    )
                }
            }

            25 -> {
                val drawScope = singleArg as t0.d_2
                captured as List<Nothing>
                t0.d_2.M(
                    drawScope, q7.f_2.e(captured), 0L, 0L, 0.0f, null, 126
                )
            }

            26 -> {
                captured as Y.S0_2
                return e1.h(a.a_2.f(0, (captured.value as Number).toInt()))
            }

            27 -> {
                val coordinates = singleArg as H0.r_2
                captured as Y.b0_2
                if (captured.g() == 0f) {
                    captured.h(q0.c_2.e(coordinates.g(0L)))
                }
            }

            // Any case index other than 0 to 28 falls to the else branch, so its captured value
            // must be an ImportantInfoFragment.
            28 -> (captured as CheckInFragment).sendAction(CheckInBackPressed)
            else -> (captured as ImportantInfoFragment).sendAction(ImportantInfoBackPressed)
        }
        return Unit
    }
}
