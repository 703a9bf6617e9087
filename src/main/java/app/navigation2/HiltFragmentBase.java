/*
 * Gives a Compose dialog fragment a lazily built dependency component, a wrapped context and a
 * one-time injection step. On attach it creates the context wrapper first, then builds or reuses
 * the component and reads the navigator binding from it. getContext and the layout inflater both
 * hand out the wrapper instead of the raw host context. The component must implement the injector
 * and ViewModelComponent types, or the casts on attach throw.
 */
package app.navigation2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.ComposeDialogFragment;
import dagger.hilt.internal.Preconditions;
import com.obrolio.android.app.ui.fragment.AppNotificationsFragment;
import components.GeneratedComponentManager;
import app.di.ViewModelComponent;
import app.security.AppHelpers;
import hilt.FragmentComponentManager;
import hilt.FragmentContextWrapper;
import app.home.MainNavigator;
import app.util2.UiUtils;

public abstract class HiltFragmentBase extends ComposeDialogFragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;

    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully published manager
     * built on another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock;
    /**
     * Set from AppHelpers.isGetContextFixDisabled when the wrapper is first made; getContext uses
     * it while the host context is null.
     */
    public boolean hasInjectedContext;

    public boolean injected;

    public HiltFragmentBase() {
        componentLock = new Object();
        injected = false;
    }

    /**
     * The wrapper and flag are fixed at the first call; later calls do nothing, even if the host
     * context has since changed.
     */
    public final void ensureComponentContext() {
        if (componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.hasInjectedContext = AppHelpers.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock stops two threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return UiUtils.createRepository(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        // Same effect as super.onAttach(activity).
        this.mCalled = true;
        FragmentContextWrapper contextWrapper = this.componentContext;
        // Fails when a wrapper already exists for a different activity; the first attach, with no
        // wrapper yet, always passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            AppNotificationsFragmentInjector injector = (AppNotificationsFragmentInjector) generatedComponent();
            AppNotificationsFragment fragment = (AppNotificationsFragment) this;
            // The navigator binding is resolved but not stored.
            MainNavigator navigator = (MainNavigator) ((ViewModelComponent) injector).viewModelModule.mainNavigatorProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Unlike the Activity overload, this one never compares the wrapper's activity before
        // reusing it.
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            AppNotificationsFragmentInjector injector = (AppNotificationsFragmentInjector) generatedComponent();
            AppNotificationsFragment fragment = (AppNotificationsFragment) this;
            // The navigator binding is resolved but not stored.
            MainNavigator navigator = (MainNavigator) ((ViewModelComponent) injector).viewModelModule.mainNavigatorProvider.get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(bundle);
        return cloneInContext.cloneInContext(new FragmentContextWrapper(cloneInContext, this));
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the flag is false; otherwise it
        // returns the wrapper, creating it if needed.
        if (super.getContext() == null) {
            if (!this.hasInjectedContext) {
                return null;
            }
        }
        ensureComponentContext();
        return this.componentContext;
    }
}
