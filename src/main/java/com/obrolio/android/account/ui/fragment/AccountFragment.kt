package com.obrolio.android.account.ui.fragment

import accountfragment.AccountContent
import app.signin.HiltBaseFragment
import accountfragment.ViewModelOwnerLambda
import app.signin2.SettingsViewModel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelLazy
import f2.J_2
import g0.a_2
import app.home.MainNavigator
import producer.ProducerCallback
import producer.Supplier
import resultcallback.ResultCallback

class AccountFragment : HiltBaseFragment(0) {
    lateinit var navigationManager: MainNavigator

    val viewModel = run {
        val ownerProducer = Supplier(11, this)
        val owner = lazy(LazyThreadSafetyMode.NONE, Supplier(12, ownerProducer))
        val viewModelClass = SettingsViewModel::class
        val storeProducer = ViewModelOwnerLambda(owner, 0)
        val extrasProducer = ViewModelOwnerLambda(owner, 1)
        val factoryProducer = ProducerCallback(this, 5, owner)
        ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer)
    }

    val resultLauncher = registerForActivityResult(J_2(3), ResultCallback(3, this))

    override fun H(inflater: LayoutInflater, group: ViewGroup?): View {
        val context = requireContext()
        val view = ComposeView(context)
        val content = AccountContent(this, 1)
        view.setContent(a_2(1417665855, content, true))
        return view
    }
}
