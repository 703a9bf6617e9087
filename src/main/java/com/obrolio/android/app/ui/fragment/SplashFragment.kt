/*
 * Builds its view as a ComposeView that shows the splash screen. The class is open, so other
 * fragments may extend it.
 */
package com.obrolio.android.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.splash.SplashScreen

open class SplashFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new ComposeView is made on every onCreateView, using the fragment's context.
        val view = ComposeView(requireContext())
        view.setContent { SplashScreen() }
        return view
    }
}
