/*
 * Shows one inbox message's detail inside the notifications screen. It looks up the message named
 * by the "messageReporting" argument in the shared inbox store and writes its title into the
 * grandparent NotificationsFragment's title view. It then colours the root and message views and
 * centres the subject text.
 */
package com.obrolio.android.home.ui.fragment.messaging

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.obrolio.android.home.R
import androidx.core.content.ContextCompat as ColorCompat
import inbox.BaseInboxFragment
import inbox.SearchNearbyBlock

class InboxDetailFragment : BaseInboxFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        configureView(view)
        val inbox = SearchNearbyBlock.shared()

        val reportId = arguments?.getString("messageReporting")

        // Set the title
        val flow = inbox.store.getMessage(reportId)
        // Both requireParentFragment calls throw if there is no parent, and the cast throws if the
        // grandparent is not a NotificationsFragment, so this screen only works nested two levels
        // below it.
        val hfrag = requireParentFragment().requireParentFragment() as NotificationsFragment
        val hbinding = hfrag.binding

        // A missing argument or an unknown message gives a null flow here, so the generic inbox
        // title is shown instead.
        hbinding.title.text = flow?.title ?: getString(R.string.inbox_title)

        // set background
        val color = ColorCompat.getColor(requireContext(), R.color.logo_text)
        view.setBackgroundColor(color)
        // Set inbox background
        view.findViewById<View>(android.R.id.message).setBackgroundColor(color)

        // Views
        val message = view.findViewById<TextView>(R.id.inbox_message_details_subject)
        // Set alignment
        message.textAlignment = View.TEXT_ALIGNMENT_CENTER
    }
}
