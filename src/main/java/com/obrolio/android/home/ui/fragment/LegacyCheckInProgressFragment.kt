/*
 * Hosts a Compose screen inside a fragment: H builds a ComposeView and sets its content to
 * LegacyCheckInContent, invoked with the current composer. navigationManager, checkInAnalytics and
 * navDirectionsProvider are lateinit and must be assigned before they are read, and handleCloseApp
 * finishes the host activity.
 */
package com.obrolio.android.home.ui.fragment

import analytics.CheckInAnalytics
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import common.BaseComposeFragment
import dialogs.DialogResultListener
import app.home.MainNavigator
import app.nav.directions.NavDirectionsProvider
import app.checkin7.LegacyCheckInProgressContent as LegacyCheckInContent
import androidx.compose.runtime.currentComposer

class LegacyCheckInProgressFragment : BaseComposeFragment(5), DialogResultListener {
    lateinit var navigationManager: MainNavigator

    lateinit var checkInAnalytics: CheckInAnalytics

    lateinit var navDirectionsProvider: NavDirectionsProvider

    override fun H(inflater: LayoutInflater, group: ViewGroup?): View {
        val context = requireContext()
        val view = ComposeView(context)
        val content = LegacyCheckInContent(this, 1)
        // The content lambda is created once per call to H and is invoked on each composition of
        // this view.
        view.setContent { content.invoke(currentComposer, 0) }
        return view
    }

    override fun onDialogResult(dialogId: String, parcelable: Parcelable?) {
        // This screen does not react to dialog results.
    }

    /** The progress screen's close: leaves the app. */
    fun handleCloseApp() = requireActivity().finish()
}
