/*
 * Sets up the inbox list screen nested inside NotificationsFragment. It writes the parent's title,
 * paints the background and attaches click and multi-choice selection listeners to the list. It
 * also builds a styled empty-state text: a top drawable, a custom font and pixel size, and a set
 * of spans applied to one marked phrase of the empty message. All of this runs after the base list
 * fragment's own view setup.
 */
package com.obrolio.android.home.ui.fragment.messaging

import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.obrolio.android.home.R
import androidx.core.content.ContextCompat as ColorCompat
import androidx.core.content.ContextCompat as DrawableResources
import helpers.getDimension
import helpers.getDimensionPixelSize
import inbox.BaseInboxListFragment
import app.inbox.InboxItemClickListener
import inbox.InboxSelectionActions
import selection.InboxMultiChoiceListener
import app.text.spans.HighlightBackgroundSpan
import app.util2.ContentScreen

class InboxFragment : BaseInboxListFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Called first so the base class finishes its view setup before the list and empty views
        // below are looked up and changed.
        super.onViewCreated(view, savedInstanceState)

        // Reaches two fragment levels up, and the cast throws if the hierarchy differs. The
        // binding belongs to that parent, so the title written here replaces whatever it showed
        // before.
        val hfrag = requireParentFragment().requireParentFragment() as NotificationsFragment

        val hbinding = hfrag.binding
        val cac_title: String = hfrag.getString(R.string.inbox_title)
        hbinding.title.text = cac_title

        // set background
        val color = ColorCompat.getColor(requireContext(), R.color.logo_text)
        view.setBackgroundColor(color)

        // List View listener
        val listView = view.findViewById<ListView>(android.R.id.list)
        listView.onItemClickListener = InboxItemClickListener(this, 1)

        // Select listener
        listView.setMultiChoiceModeListener(
            InboxMultiChoiceListener(
                InboxSelectionActions(this), lifecycleScope, hfrag
            )
        )
        // In modal multi-choice mode a long press starts a selection action mode, which is driven
        // by the listener set just above.
        listView.choiceMode = ListView.CHOICE_MODE_MULTIPLE_MODAL

        // Finally add the empty view
        val padding = view.getDimensionPixelSize(R.dimen.card_padding)
        // create emptyView
        view.findViewById<TextView>(android.R.id.empty).also { tv ->
            tv.textAlignment = View.TEXT_ALIGNMENT_CENTER
            // Only the left and right sides are padded; the top and bottom stay zero.
            tv.setPadding(padding, 0, padding, 0)
            // Add the Drawable
            tv.setCompoundDrawablesWithIntrinsicBounds(
                null,
                DrawableResources.getDrawable(
                    requireContext(), R.drawable.image_customer_service
                ),
                null,
                null
            )
            // Set the compound drawable padding
            tv.compoundDrawablePadding = view.getDimensionPixelSize(R.dimen.spacing_normal)
            // Set the size of the text
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getDimension(R.dimen.spacing_big))
            // Set the font
            tv.typeface = ContentScreen.loadFont(requireContext(), R.font.ralew)
            // Atrribute text as span
            val string = getString(R.string.inbox_empty_message)
            val spannableString = SpannableString(string)
            val context = requireContext()
            val spanFont = getString(R.string.inbox_message_mark)
            val fontSize = tv.getDimensionPixelSize(R.dimen.text)
            // The spans (background highlight, bold font, absolute pixel size) are applied only
            // when the marked phrase occurs in the message; if indexOf returns -1, the plain text
            // is shown unchanged.
            if (spannableString.indexOf(spanFont) != -1) ContentScreen.applySpans(
                spannableString,
                spanFont, HighlightBackgroundSpan(
                    ColorCompat.getColor(
                        context, R.color.box_color
                    )
                ), ContentScreen.typefaceSpan(ContentScreen.loadFont(context, R.font.ralewbold)), AbsoluteSizeSpan(fontSize)
            )
            // Display Empty message
            tv.setText(spannableString, TextView.BufferType.SPANNABLE)
        }
    }
}
