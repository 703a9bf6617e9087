/*
 * Builds its view as a ComposeView that shows VersionScreen, passing in the injected view-model
 * factory and the navigation arguments.
 */
package com.obrolio.android.app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import appui.BaseVersionFragment
import app.navigation2.VersionFragmentArgs
import factory.ViewModelFactory
import javax.inject.Inject

class VersionFragment : BaseVersionFragment() {
    companion object

    /**
     * This must be injected before the content is composed, because the lateinit read in
     * setContent throws if it is unset.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The arguments are read lazily from the fragment's arguments on first access.
     */
    private val args: VersionFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            VersionScreen(viewModelFactory = viewModelFactory, args = args)
        }
    }
}
