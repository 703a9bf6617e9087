/*
 * Gives the fragment a Hilt component and injects it once. On attach, ensureContext first wraps
 * the host context in a component context. Then injectFragment asks generatedComponent for the
 * component, which creates the FragmentComponentManager on first use, and stores the navigation
 * manager in the SearchFragment. After that, getContext and the layout inflater both hand out the
 * wrapped context.
 */
package base

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di.ViewModelComponent
import app.home.MainNavigator
import com.obrolio.android.search.ui.fragment.SearchFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

/**
 * Hilt setup of the search tab's Compose fragment (variant 2 is SearchFragment), the same as
 * app.signin.HiltBaseFragment does for the account tab's: a component context, the view-model
 * factory and the injected navigator. The fragment builds its own view.
 */
abstract class ItemContentLambda(@JvmField val variant: Int) : Fragment(), GeneratedComponentManager<Any> {

    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * built.
     */
    @Volatile
    @JvmField
    var componentManager: FragmentComponentManager? = null

    @Suppress("PropertyName")
    @JvmField
    val `$componentLock` = Any()

    @JvmField
    var componentContext: ContextWrapper? = null

    /**
     * When true, getContext keeps returning the wrapper after the host context is gone.
     */
    @JvmField
    var hasActivityContext = false

    /**
     * Both onAttach overloads inject; this flag makes every call after the first a no-op.
     */
    @JvmField
    var injected = false

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = app.util2.UiUtils.createRepository(this, super.defaultViewModelProviderFactory)

    /**
     * Returns null only when the host has no context and the flag is false; otherwise it returns
     * the wrapper, creating it here on first use.
     */
    override fun getContext(): Context? = if (super.getContext() == null && !hasActivityContext) {
        null
    } else {
        ensureContext()
        componentContext
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through the clone get the component context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    @Suppress("DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val hiltContext = componentContext
        // Throws IllegalStateException when the fragment reattaches to a different activity.
        Preconditions.checkState(
            hiltContext == null || FragmentComponentManager.findActivity(hiltContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        ensureContext()
        injectFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContext()
        injectFragment()
    }

    private fun ensureContext() {
        if (componentContext == null) {
            // Uses super.getContext, not this.getContext, because the override calls back into
            // this method.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            hasActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    private fun injectFragment() {
        if (!injected) {
            injected = true
            val component = generatedComponent() as ViewModelComponent
            // Subclasses other than SearchFragment fail the cast below with ClassCastException.
            val navigationManager = component.viewModelModule.navigationManager.get() as MainNavigator
            (this as SearchFragment).consentStore = navigationManager
        }
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(`$componentLock`) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }
}
