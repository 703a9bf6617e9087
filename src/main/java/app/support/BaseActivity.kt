/*
 * Base activity that wires injection, view model lookup, content setup and input forwarding
 * together. Construction registers ActivityInitializer with kind 0, which fills the lateinit
 * fields once per instance. onCreate registers a fragment injector, then setUpContent calls
 * super.onCreate, inflates the layout and starts coroutines that collect the view model's state
 * and action flows. componentManager() lazily creates the component behind e(), and a retained
 * holder is given a target in onCreate and has it cleared in onDestroy.
 */
package app.support

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.l0_2
import androidx.lifecycle.lifecycleScope
import app.binding.AnyViewBinding
import app.di.ApplicationComponent
import app.di.FragmentInjector
import app.launch.ViewModelDelegateProducer
import app.splash.ActivityAction
import app.splash.MainState
import app.ui.base.ActivityActionCollector
import app.ui.base.CreatedLifecycleLauncher
import app.ui.base.MainEventCollector
import app.ui.base.ResumedLifecycleLauncher
import app.ui.base.stateObserver
import app.signin2.SuspendingCollector
import com.obrolio.android.R
import com.obrolio.android.app.ui.MainActivity
import d.o_2
import dagger.hilt.EntryPoints
import debugger.DebuggerInputDelegate
import featureflags.FeatureFlagManager
import kotlinx.coroutines.launch

abstract class BaseActivity(
    viewModelDelegateProducer: ViewModelDelegateProducer,
) : j.g_2(),
    vc.b_2 {
    lateinit var debuggerInputDelegate: DebuggerInputDelegate
    lateinit var featureFlagManager: FeatureFlagManager
    lateinit var binding: AnyViewBinding
    /**
     * Taken from the retained tc.d_2 view model; only its target is changed by this class, set on
     * create and nulled on destroy.
     */
    var viewModelHolder: tc.d_2.Holder? = null

    @Volatile
    var componentManager: tc.b_2? = null
    /**
     * Produced on first access, which setUpContent makes only after super.onCreate has run.
     */
    val actorViewModel = lazy { viewModelDelegateProducer.produce(this) }
    val lock = Any()
    /**
     * Set to true by ActivityInitializer kind 0, so a second callback returns without injecting
     * again.
     */
    var injected = false

    init {
        // Because of this cast, constructing any subclass other than MainActivity throws
        // ClassCastException.
        o(ActivityInitializer(this as MainActivity, 0))
    }

    /**
     * Wraps the default factory from super in sc.f_2, together with the keys from the entry
     * point's model map. Its lambda builds a view model through entryPoint.viewModel, passing a
     * SavedStateHandle created from the creation extras.
     */
    final override fun h(): l0_2 {
        val delegateFactory = super.h()
        val entryPoint = EntryPoints.get(this, sc.a_2::class.java) as ApplicationComponent
        val viewModelKeys = entryPoint.createModelMap()
        return sc.f_2(
            viewModelKeys,
            delegateFactory,
        ) { key, extras -> entryPoint.viewModel(key, extras.createSavedStateHandle()) as ViewModel? }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before the fragments are restored, so each one is injected as it attaches.
        supportFragmentManager.registerFragmentLifecycleCallbacks(FragmentInjector(e() as ApplicationComponent), true)
        // setUpContent calls super.onCreate, so the callback is already registered when fragments
        // are restored.
        setUpContent(savedInstanceState)
        // The holder is only looked up when the application implements vc.b_2; otherwise
        // viewModelHolder stays null.
        if (application is vc.b_2) {
            // Looks up the retained component view model under the provider's default key.
            val retainedManager = componentManager().d as tc.b_2
            val owner = retainedManager.c
            val factory = l2.d_2(2, retainedManager.d as o_2)
            val provider = d4.b_2(owner.j(), factory, owner.i())
            val modelClass = tc.d_2::class
            // qualifiedName is null for local and anonymous classes. The key follows
            // ViewModelProvider's default-key format,
            // "androidx.lifecycle.ViewModelProvider.DefaultKey:" plus the canonical name.
            val canonicalName =
                modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            viewModelHolder = (
                provider.v(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName") as tc.d_2
            ).c.apply {
                // The target is set only when it is null. After onDestroy has cleared it, a
                // recreated activity sets it anew.
                if (target == null) target = this@BaseActivity.i()
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Clears the target so the retained holder no longer refers to this activity's value.
        viewModelHolder?.target = null
    }

    final override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // The delegate sees each touch before normal dispatch, but the return value is always
        // super's result.
        debuggerInputDelegate.onTouchEvent(event, this)
        return super.dispatchTouchEvent(event)
    }

    final override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        debuggerInputDelegate.onKeyEvent(event, this)
        return super.dispatchKeyEvent(event)
    }

    /**
     * Creates the component manager on first call if none exists yet.
     */
    final override fun e(): Any = componentManager().e()

    fun componentManager(): tc.b_2 {
        // Double-checked locking: the second null check inside synchronized stops two threads from
        // each creating a tc.b_2.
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
        // Inflated with a null root and no attachment, so the root must be a FragmentContainerView
        // or the cast fails.
        val contentView = layoutInflater.inflate(R.layout.activity_content, null, false) as FragmentContainerView
        binding = AnyViewBinding(contentView, 0)
        setContentView(contentView)
        // false asks for light status bar icons, suited to a dark background.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
        // Collect the view model's state and its events.
        val stateFlow = SuspendingCollector(actorViewModel.value.stateFlow, 23) { stateObserver(it as MainState) }
        // Both collectors run in lifecycleScope, so they are cancelled when the activity is
        // destroyed.
        lifecycleScope.launch { CreatedLifecycleLauncher(this@BaseActivity, stateFlow).launch() }
        val actionFlow = SuspendingCollector(actorViewModel.value.actionFlow, 23, MainEventCollector(this)::onEvent)
        lifecycleScope.launch { ResumedLifecycleLauncher(this@BaseActivity, actionFlow).launch() }
    }

    /** Hands an action to the activity's view model. */
    fun dispatchAction(action: ActivityAction) = launchInScope(this as MainActivity, action)

    companion object {
        @JvmStatic
        fun launchInScope(
            activity: MainActivity,
            action: ActivityAction,
        ) {
            // Each dispatch starts its own coroutine, and the caller returns without waiting for
            // the action to be collected.
            activity.lifecycleScope.launch { ActivityActionCollector(activity, action).collect() }
        }
    }
}
