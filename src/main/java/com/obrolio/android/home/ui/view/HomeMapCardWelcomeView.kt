/*
 * Inflates the welcome card layout into a scrolling container, checks that every expected child
 * view exists, and keeps four of them in a binding. render picks the placeholder and banner texts
 * from whether a salon is saved. When a banner is present, render also hosts it as Compose
 * content. Clicks leave the view as flows: buttonClicks for the find-a-salon button and
 * taldaviaBannerClickFlow for the banner. The binding is assigned in the first init block, so the
 * flows and render depend on construction having finished.
 */
package com.obrolio.android.home.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import databinding.HomeMapCardWelcomeBinding
import extensions.clicks
import com.obrolio.android.core.ui.xml.extensions.layoutInflater
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import state.HomeMapCardWelcomeState
import survey.SurveyDataType

class HomeMapCardWelcomeView(
    context: Context,
    attrs: AttributeSet?,
) : NestedScrollView(context, attrs, 0) {

    val binding: HomeMapCardWelcomeBinding

    init {
        layoutInflater.inflate(2131493116, this)
        // Every view of the layout must be present; id names the one being checked.
        var id = 2131296592
        // run returns null at the first missing view, and id still holds that view's id, so the
        // throw below reports the right name.
        val found = run {
            SurveyDataType.findChildViewById<ConstraintLayout>(this, id) ?: return@run null
            id = 2131296754
            val findASalonButton = SurveyDataType.findChildViewById<MaterialButton>(this, id) ?: return@run null
            id = 2131296755
            SurveyDataType.findChildViewById<CardView>(this, id) ?: return@run null
            id = 2131296756
            SurveyDataType.findChildViewById<ConstraintLayout>(this, id) ?: return@run null
            id = 2131296757
            SurveyDataType.findChildViewById<MaterialTextView>(this, id) ?: return@run null
            id = 2131296758
            SurveyDataType.findChildViewById<ConstraintLayout>(this, id) ?: return@run null
            id = 2131297011
            SurveyDataType.findChildViewById<MaterialTextView>(this, id) ?: return@run null
            id = 2131297012
            SurveyDataType.findChildViewById<ImageView>(this, id) ?: return@run null
            id = 2131297504
            val bannerText = SurveyDataType.findChildViewById<MaterialTextView>(this, id) ?: return@run null
            id = 2131297534
            val taldaviaBannerComposeView = SurveyDataType.findChildViewById<ComposeView>(this, id) ?: return@run null
            id = 2131297774
            val useWebCheckInPlaceholderText = SurveyDataType.findChildViewById<MaterialTextView>(this, id) ?: return@run null
            // Only four of the checked views go into the binding; the rest are verified for
            // presence alone.
            HomeMapCardWelcomeBinding(
                this,
                findASalonButton,
                bannerText,
                taldaviaBannerComposeView,
                useWebCheckInPlaceholderText,
            )
        }
        binding = found ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }

    /**
     * The getter reads binding on each access, so it relies on the assignment made in the init
     * above.
     */
    val buttonClicks: Flow<Unit> get() = binding.findASalonButton.clicks

    /**
     * No replay: a click emitted while nothing collects is dropped, not delivered later.
     */
    private val taldaviaBannerClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * Exposed read-only. With one buffer slot, tryEmit does not suspend; a second click is dropped
     * while a collector has not yet taken the first.
     */
    val taldaviaBannerClickFlow: SharedFlow<Unit> = taldaviaBannerClicks

    init {
        // Stretches the scroll content to at least the viewport height.
        isFillViewport = true
    }

    fun render(state: HomeMapCardWelcomeState) {
        // A saved salon selects one pair of string resources, and no saved salon selects the other
        // pair; both views are set on every call.
        if (state.hasSavedSalon) {
            binding.useWebCheckInPlaceholderText.setText(2131951970)
            binding.bannerText.setText(2131951975)
        } else {
            binding.useWebCheckInPlaceholderText.setText(2131951976)
            binding.bannerText.setText(2131951974)
        }

        // A null banner skips setContent, so content set by an earlier render stays in place.
        state.taldaviaBanner?.let { taldaviaBanner ->
            binding.taldaviaBannerComposeView.setContent {
                MaterialThemeWrapper {
                    HomeTaldaviaBanner(
                        banner = taldaviaBanner,
                        onBannerClick = { taldaviaBannerClicks.tryEmit(Unit) },
                    )
                }
            }
        }
    }
}
