package app.navigation2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseBindingDialogFragment;
import dagger.hilt.internal.Preconditions;
import com.obrolio.android.app.ui.fragment.BottomSheetFragment;
import components.GeneratedComponentManager;
import app.di.ViewModelComponent;
import app.salon.search.ViewModelFactory;
import featureflags.FeatureFlagManager;
import app.core.bridge.AssistedViewModelFactory;
import app.security.AppHelpers;
import hilt.FragmentComponentManager;
import hilt.FragmentContextWrapper;
import app.launch.SheetViewModelLazy;
import app.home.MainNavigator;
import app.tracking.ScreenTracker;
import routing.AppRouter;
import app.util2.UiUtils;

public abstract class HiltBottomSheetFragmentBase extends BaseBindingDialogFragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock;
    public boolean hasInjectedContext;

    public boolean injected;

    public HiltBottomSheetFragmentBase(SheetViewModelLazy multiCaseLambda) {
        super((kotlin.jvm.functions.Function1) multiCaseLambda);
        componentLock = new Object();
        injected = false;
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.hasInjectedContext = AppHelpers.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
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
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectFields();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectFields();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(bundle);
        return cloneInContext.cloneInContext(new FragmentContextWrapper(cloneInContext, this));
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null) {
            if (!this.hasInjectedContext) {
                return null;
            }
        }
        ensureComponentContext();
        return this.componentContext;
    }

    public final void injectFields() {
        if (!this.injected) {
            this.injected = true;
            BottomSheetFragmentInjector injector = (BottomSheetFragmentInjector) generatedComponent();
            BottomSheetFragment fragment = (BottomSheetFragment) this;
            ViewModelComponent component = (ViewModelComponent) injector;
            fragment.appRouter = (AppRouter) component.appModule.appRouterProvider.get();
            fragment.featureFlagManager = (FeatureFlagManager) component.appModule.featureFlagManagerProvider.get();
            fragment.navigationManager = (MainNavigator) component.viewModelModule.mainNavigatorProvider.get();
            fragment.viewModelFactory = new AssistedViewModelFactory(new ViewModelFactory((FeatureFlagManager) component.appModule.featureFlagManagerProvider.get(), 2), '\u0000');
            fragment.screenTracker = (ScreenTracker) component.appModule.presenterProvider.get();
        }
    }
}
