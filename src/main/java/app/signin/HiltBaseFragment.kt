/*
 * Gives the account tab's fragments a Hilt component and injects their navigator.
 * generatedComponent creates the component manager lazily under a lock. Each onAttach wraps the
 * host context once and then injects, and getContext and onGetLayoutInflater hand out that
 * wrapper. Injection reads a MainNavigator from the component's viewModelModule and stores it on
 * the fragment that the variant selects.
 */
package app.signin

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di.ViewModelComponent
import app.home.MainNavigator
import com.obrolio.android.account.ui.fragment.AccountFragment
import com.obrolio.android.account.ui.fragment.FavoritesFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

/**
 * Shared Hilt setup of the account tab's two Compose fragments: variant 0 is AccountFragment,
 * 1 FavoritesFragment. Each builds its view in [H].
 */
abstract class HiltBaseFragment(@JvmField val variant: Int) : Fragment(), GeneratedComponentManager<Any> {

    /**
     * Volatile, so the double-checked read in generatedComponent sees a manager that another
     * thread has written.
     */
    @Volatile
    @JvmField
    var componentManager: hilt.FragmentComponentManager? = null

    @Suppress("PropertyName")
    @JvmField
    val `$componentLock` = Any()

    /**
     * ensureContext sets this once, and it is kept for the fragment's life; onAttach(Activity)
     * checks that any later attach comes from the same activity.
     */
    @JvmField
    var componentContext: ContextWrapper? = null

    /**
     * Copied from the get-context-fix flag at first attach; when true, getContext keeps returning
     * the wrapper even after super.getContext() becomes null.
     */
    @JvmField
    var hasActivityContext = false

    /**
     * Both onAttach overloads call injectFragment, so this flag stops the navigator from being
     * fetched and assigned more than once.
     */
    @JvmField
    var injected = false

    /** Builds the fragment's view. */
    abstract fun H(inflater: LayoutInflater, group: ViewGroup?): View

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = H(inflater, container)

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = app.util2.UiUtils.createRepository(this, super.defaultViewModelProviderFactory)

    /**
     * Example: when the fragment is detached and the fix is enabled, super.getContext() is null
     * and hasActivityContext is false, so null is returned; when the fix is disabled, the earlier
     * wrapper comes back instead.
     */
    final override fun getContext(): Context? = if (super.getContext() == null && !hasActivityContext) {
        null
    } else {
        ensureContext()
        componentContext
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    @Suppress("DEPRECATION")
    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val hiltContext = componentContext
        Preconditions.checkState(
            hiltContext == null || FragmentComponentManager.findActivity(hiltContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        ensureContext()
        injectFragment()
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContext()
        injectFragment()
    }

    private fun ensureContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            hasActivityContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    private fun injectFragment() {
        if (!injected) {
            injected = true
            val component = generatedComponent() as ViewModelComponent
            val navigationManager = component.viewModelModule.cacheProvider.get() as MainNavigator
            // Variant 0 must be an AccountFragment and any other value a FavoritesFragment, or the
            // cast throws.
            when (variant) {
                0 -> (this as AccountFragment).navigationManager = navigationManager
                else -> (this as FavoritesFragment).navigationManager = navigationManager
            }
        }
    }

    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(`$componentLock`) {
                if (componentManager == null) {
                    componentManager = hilt.FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }
}
