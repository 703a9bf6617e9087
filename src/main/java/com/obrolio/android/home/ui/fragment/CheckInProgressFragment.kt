/*
 * Hosts a Compose progress screen in a ComposeView built in code, passing the fragment itself into
 * CheckInProgressContent. Dialog event and action ids are forwarded to static calls, and dialog
 * results are ignored. Two helpers finish the activity or switch to the home tab.
 */
package com.obrolio.android.home.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import base.InjectedFragment
import app.checkin7.CheckInProgressContent
import com.bumptech.glide.d_2
import app.ui2.ActionListener
import app.nav.directions.NavDirectionsProvider
import javax.inject.Inject
import app.home.MainNavigator
import androidx.compose.runtime.currentComposer
import app.navigation.destinations.HomeRootDirections

class CheckInProgressFragment :
    InjectedFragment(3),
    ActionListener {

    @Inject
    lateinit var navigationManager: MainNavigator

    @Inject
    lateinit var navDirectionsProvider: NavDirectionsProvider

    /**
     * No layout is inflated, and container and savedInstanceState are not used.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = ComposeView(requireContext())
        view.setContent {
            CheckInProgressContent(this@CheckInProgressFragment, 1).invoke(currentComposer, 0)
        }
        return view
    }

    override fun onEvent(eventId: String) {
        d_2.c0(eventId)
    }

    override fun onAction(eventId: String) {
        d_2.b0(eventId)
    }

    override fun onResult(eventId: String, result: Parcelable?) {
        // Dialog results are not used by this screen.
    }

    /** The progress screen's close: leaves the app. */
    fun handleCloseApp() = requireActivity().finish()

    /** The progress screen's way back to the home tab. */
    fun returnHomeTest() = navigationManager.navigateToTab(HomeRootDirections())

    companion object
}
