/*
 * Turns a fragment and an id into a one-argument callback that casts its argument to the type
 * expected for that id, so a mismatched argument throws ClassCastException. Ids 0 to 2 wrap a
 * clicked annotation or a privacy setting click state in an event sent in the view scope. Any
 * other id treats the argument as a SignInEvent and acts on it through the router or a custom tab.
 */
package app.signin

import com.obrolio.android.account.ui.fragment.PrivacySettingsFragment
import app.messagebanner.ClickableAnnotation
import account.profile.PrivacySettingClickedState
import app.signin2.AnnotatedClickableTextClicked
import app.signin2.ItemToggled
import viewmodel.NavigateBackEvent
import viewmodel.ShowErrorEvent
import app.signin2.SignInEvent

/**
 * Handles the values passed to the privacy settings screen; [id] selects which handler runs.
 */
public class PrivacySettingsClickHandler(
    public val fragment: PrivacySettingsFragment,
    public val id: Int,
) : (Any) -> Unit {
    public override fun invoke(p1: Any): Unit {
        when (this.id) {
            0 -> {
                val it: ClickableAnnotation = (p1 as ClickableAnnotation)
                this.fragment.sendEventInViewScope(AnnotatedClickableTextClicked(it))
            }
            1 -> {
                val clickState: PrivacySettingClickedState = (p1 as PrivacySettingClickedState)
                this.fragment.sendEventInViewScope(ItemToggled(clickState))
            }
            2 -> {
                val clickState: PrivacySettingClickedState = (p1 as PrivacySettingClickedState)
                this.fragment.sendEventInViewScope(ItemToggled(clickState))
            }
            else -> {
                val event: SignInEvent = (p1 as SignInEvent)
                // Only these two events do anything; any other SignInEvent passes through with no
                // effect.
                when (event) {
                    NavigateBackEvent -> {
                        this.fragment.navigationManager.router().navigateBack()
                    }
                    ShowErrorEvent -> {
                        val errorUrl = this.fragment.getString(2131952352)
                        this.fragment.openUrlInCustomTab(2131034254, errorUrl)
                    }
                }
            }
        }
    }
}
