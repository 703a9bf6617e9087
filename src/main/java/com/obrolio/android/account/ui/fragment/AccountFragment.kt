/*
 * Shows the account screen as Compose content. H builds a ComposeView from the fragment's context
 * and sets AccountContent, wrapped by a_2, as its content; the settings view model is created
 * lazily for this fragment.
 */
package com.obrolio.android.account.ui.fragment

import accountfragment.AccountContent
import app.signin.HiltBaseFragment
import app.signin2.SettingsViewModel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import f2.J_2
import g0.a_2
import app.home.MainNavigator
import resultcallback.ResultCallback

class AccountFragment : HiltBaseFragment(0) {
    lateinit var navigationManager: MainNavigator

    val viewModel: SettingsViewModel by viewModels()

    /**
     * Registered in a property initializer because AndroidX requires result launchers to be
     * registered before the fragment is started.
     */
    val resultLauncher = registerForActivityResult(J_2(3), ResultCallback(3, this))

    override fun H(inflater: LayoutInflater, group: ViewGroup?): View {
        val context = requireContext()
        val view = ComposeView(context)
        val content = AccountContent(this, 1)
        @Suppress("UNCHECKED_CAST")
        view.setContent(a_2(1417665855, content, true) as @Composable () -> Unit)
        return view
    }
}
