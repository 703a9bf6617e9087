/*
 * Turns one untyped callback value into a typed screen action and passes it to sendAction. The
 * kind set at construction decides which cast runs and which action wraps the value. Kind 0 maps
 * settings list items to settings clicks. The other kinds wrap a toggle, a search string, a
 * banner, a salon, a survey, an address, op-mods data or a phone number.
 */
package app.ui.compose

import app.checkin6.UrgentBanner
import app.checkin8.AddToFavoritesClick
import app.checkin8.CloseSurveyClick
import app.checkin8.DirectionsClick
import app.checkin8.ImportantInformationClick
import app.checkin8.NegativeSurveyClick
import app.checkin8.PhoneNumberClick
import app.checkin8.UrgentBannerClicked
import app.salon.search.SearchQueryChanged
import app.salon.search.ToggleChanged
import app.settings.ClickAccountSettings
import app.settings.ClickLocations
import app.settings.ClickNotifications
import app.settings.ClickPrivacy
import app.settings.ClickSignOut
import app.settings.ClickSponsor
import app.settings.ClickSyncAccounts
import app.settings.ClickTerms
import app.survey.SurveyType as Survey
import com.obrolio.android.core.model.webservices.result.OpModsResult
import com.obrolio.android.core.model.webservices.result.Salon
import com.obrolio.android.core.model.webservices.result.SalonAddress
import kotlin.jvm.functions.Function1

class ActionForwarder(val kind: Int, val sendAction: (Any?) -> Unit) : Function1<Any?, Unit> {
  override fun invoke(p1: Any?) {
    // Each branch casts p1 before sending, so a value of the wrong type throws ClassCastException
    // and nothing is sent. Any kind outside 0 to 8 takes the else branch and needs a non-null
    // String.
    when (kind) {
      0 -> {
        val action = p1 as ListItemState
        // This when has no else, so these eight cases must cover ListItemState fully.
        // ActionAccount is matched by type and the other seven by equality.
        sendAction(when (action) {
          ActionSignOut -> ClickSignOut
          is ActionAccount -> ClickAccountSettings
          ActionAccountSync -> ClickSyncAccounts
          ActionLocations -> ClickLocations
          ActionNotifications -> ClickNotifications
          ActionPrivacyPolicy -> ClickPrivacy
          ActionSupportDeveloper -> ClickSponsor
          ActionTermsOfService -> ClickTerms
        })
      }
      1 -> sendAction(ToggleChanged(p1 as Boolean))
      2 -> sendAction(SearchQueryChanged(p1 as String))
      3 -> sendAction(UrgentBannerClicked(p1 as UrgentBanner))
      4 -> sendAction(AddToFavoritesClick(p1 as Salon))
      5 -> sendAction(CloseSurveyClick(p1 as Survey))
      // Kinds 6 and 7 are the only ones whose cast accepts null, so a missing address or missing
      // op-mods data still sends a click.
      6 -> sendAction(DirectionsClick(p1 as SalonAddress?))
      7 -> sendAction(ImportantInformationClick(p1 as OpModsResult?))
      8 -> sendAction(NegativeSurveyClick(p1 as Survey))
      else -> sendAction(PhoneNumberClick(p1 as String))
    }
  }

}
