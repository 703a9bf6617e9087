package app.support

import K7.a0_2
import Mc.H_2
import P.t_2
import Wc.I_2
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.b0_2
import androidx.lifecycle.l0_2
import app.airship.AppUtils
import app.binding.AnyViewBinding
import app.core.bridge.ActionHandler
import app.di.ApplicationComponent
import app.launch.ViewModelDelegateProducer
import app.splash.ActivityAction
import app.ui.base.ActivityActionCollector
import app.ui.base.CreatedLifecycleLauncher
import app.ui.base.MainEventCollector
import app.ui.base.ResumedLifecycleLauncher
import app.ui.base.StateObserver
import com.obrolio.android.R
import com.obrolio.android.app.ui.MainActivity
import d.o_2
import debugger.DebuggerInputDelegate
import featureflags.FeatureFlagManager

/**
 * Every subclass must be a MainActivity, because the init block casts this and would throw
 * ClassCastException otherwise.
 */
abstract class BaseActivity(
    viewModelDelegateProducer: ViewModelDelegateProducer,
) : j.g_2(),
    vc.b_2 {
    lateinit var debuggerInputDelegate: DebuggerInputDelegate
    lateinit var featureFlagManager: FeatureFlagManager
    lateinit var binding: AnyViewBinding
    var viewModelHolder: ActionHandler? = null

    @Volatile
    var componentManager: tc.b_2? = null
    /**
     * The view model is produced on first access, in setUpContent, after super.onCreate has run.
     */
    val actorViewModel = lazy { viewModelDelegateProducer.produce(this) }
    val lock = Any()
    var injected = false

    init {
        o(ActivityInitializer(this as MainActivity, 0))
    }

    final override fun h(): l0_2 {
        val delegateFactory = super.h()
        val entryPoint = com.bumptech.glide.d_2.F(sc.a_2::class.java, this) as ApplicationComponent
        val viewModelKeys = entryPoint.a()
        return sc.f_2(
            viewModelKeys,
            delegateFactory,
            t_2(entryPoint.appModule, 16, entryPoint.retainedComponent),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setUpContent calls super.onCreate first, so the inherited creation runs before the
        // retained holder lookup below.
        setUpContent(savedInstanceState)
        if (application is vc.b_2) {
            // Looks up the retained component view model under the provider's default key.
            val retainedManager = componentManager().d as tc.b_2
            val owner = retainedManager.c
            val factory = l2.d_2(2, retainedManager.d as o_2)
            val provider = d4.b_2(owner.j(), factory, owner.i())
            val modelClass = H_2.a(tc.d_2::class.java)
            val canonicalName =
                com.bumptech.glide.d_2.I(modelClass)
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            viewModelHolder = (
                provider.v(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName") as tc.d_2
            ).c.apply {
                // The target is set only when empty. onDestroy clears it, so each new instance
                // sets its own.
                if (target == null) target = this@BaseActivity.i()
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // The retained holder outlives this activity, so its target is dropped once destruction
        // has run.
        viewModelHolder?.target = null
    }

    final override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // The debugger delegate sees every touch first, and its result is ignored, so it never
        // consumes the event. It needs injection to have happened, since the field is lateinit.
        debuggerInputDelegate.dispatchTouchEvent(event, this)
        return super.dispatchTouchEvent(event)
    }

    final override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        debuggerInputDelegate.dispatchKeyEvent(event, this)
        return super.dispatchKeyEvent(event)
    }

    final override fun e(): Any = componentManager().e()

    fun componentManager(): tc.b_2 {
        // Double-checked locking. @Volatile publishes the instance to other threads, and the lock
        // ensures only one tc.b_2 is created.
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = tc.b_2(this)
                }
            }
        }
        return componentManager!!
    }

    fun setUpContent(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = layoutInflater.inflate(R.layout.activity_content, null, false) as FragmentContainerView
        binding = AnyViewBinding(contentView, 0)
        setContentView(contentView)
        AppUtils.setLightStatusBars(window = window, isLightStatusBar = false)
        // Collect the view model's state and its events.
        val stateFlow = a0_2(actorViewModel.value.stateFlow, 23, StateObserver(this, null))
        I_2.q(b0_2.i(this), null, null, CreatedLifecycleLauncher(this, stateFlow, null), 3)
        val actionFlow = a0_2(actorViewModel.value.actionFlow, 23, MainEventCollector(this, null))
        I_2.q(b0_2.i(this), null, null, ResumedLifecycleLauncher(this, actionFlow, null), 3)
    }

    companion object {
        @JvmStatic
        fun launchInScope(
            activity: MainActivity,
            action: ActivityAction,
        ) {
            I_2.q(b0_2.i(activity), null, null, ActivityActionCollector(activity, action, null), 3)
        }
    }
}
