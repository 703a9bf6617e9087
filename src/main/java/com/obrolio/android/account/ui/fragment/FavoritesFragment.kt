/*
 * Builds the fragment's view in code as a ComposeView whose content wraps a FavoritesNavAction
 * bound to this fragment.
 */
package com.obrolio.android.account.ui.fragment

import accountfragment.FavoritesNavAction
import app.signin.HiltBaseFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import g0.a_2
import app.home.MainNavigator

class FavoritesFragment : HiltBaseFragment(1) {
    /**
     * Being lateinit, this must be assigned before its first read, or that read throws.
     */
    lateinit var navigationManager: MainNavigator

    override fun H(inflater: LayoutInflater, group: ViewGroup?): View {
        val context = requireContext()
        val view = ComposeView(context)
        val content = FavoritesNavAction(this, 1)
        @Suppress("UNCHECKED_CAST")
        view.setContent(a_2(-1772965269, content, true) as @Composable () -> Unit)
        return view
    }
}
