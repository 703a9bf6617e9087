/*
 * A card that inflates the check-in-unavailable layout into itself and fails at construction if
 * either text view is missing. Callers then set both texts at once from a TextPair.
 */
package com.obrolio.android.home.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.google.android.material.textview.MaterialTextView
import com.obrolio.android.home.R
import com.lansano.otpublishers.headless.databinding.b_2
import com.obrolio.android.core.ui.xml.extensions.layoutInflater
import app.home.model2.TextPair
import texts.setTextOrGone
import views.ChildViews

class CheckInUnavailableView(context: Context, attrs: AttributeSet?) : CardView(context, attrs, 0) {

    val binding: b_2

    init {
        // With no attachToRoot argument the layout is inflated straight into this card, so the
        // lookups below search this view.
        layoutInflater().inflate(R.layout.layout_check_in_unavailable, this)
        val message = ChildViews.findChild<MaterialTextView>(this, 2131296910)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131296910))
        val title = ChildViews.findChild<MaterialTextView>(this, 2131297395)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(2131297395))
        binding = b_2(this, message, title, 2)
    }

    /**
     * A null pair passes null for both the title and the message to setTextOrGone.
     */
    fun setText(textPair: TextPair?) {
        val title = binding.d as MaterialTextView
        title.setTextOrGone(textPair?.title)
        val message = binding.c as MaterialTextView
        message.setTextOrGone(textPair?.message)
    }
}
