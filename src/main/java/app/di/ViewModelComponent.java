package app.di;

import signin.SignInAnalytics;
import signin.SignInErrorHandler;
import signin.SignInEventHandler;
import signin.SignInFormHandler;
import signin.SignInLinks;
import signin.SignInRouter;
import signin.SignInState;
import signin.SignInStateHandler;
import signin.SignInValidator;
import account.AccountActions;
import account.AccountListener;
import account.AccountStateHandler;
import navigation.NavigationCallbacks;
import navigation.NavigationHandler;
import navigation.NavigationListener;
import navigation.NavigationRouter;
import navigation.NavigationTarget;
import checkin.CheckInAnalyticsSink;
import checkin.CheckInCallbacks;
import checkin.CheckInEventHandler;
import checkin.CheckInFeedback;
import checkin.CheckInNavigator;
import checkin.CheckInObserver;
import checkin.CheckInResultHandler;
import checkin.CheckInScheduler;
import checkin.CheckInStateHolder;
import checkin.CheckInStateSource;
import checkin.CheckInTracker;
import app.checkin7.TaldaviaEntryMarker;
import rating.RatingHandler;
import search.SearchHandler;
import search.SearchQueryListener;
import bindings.ServiceBindings;
import modules.ComponentModule;

/**
 * The class declares no methods, so every interface listed here must leave nothing abstract to
 * implement. Adding an abstract method to any of them breaks compilation of this class. The body
 * only keeps the two component references.
 */
public final class ViewModelComponent implements SignInEventHandler, SignInRouter, SignInStateHandler, SignInLinks, SignInValidator, SignInAnalytics, SignInFormHandler, SignInState, SignInErrorHandler, AccountListener, AccountActions, AccountStateHandler, NavigationHandler, NavigationTarget, NavigationCallbacks, NavigationRouter, NavigationListener, CheckInEventHandler, CheckInCallbacks, CheckInStateSource, TaldaviaEntryMarker, CheckInResultHandler, CheckInFeedback, CheckInNavigator, CheckInTracker, CheckInScheduler, CheckInStateHolder, CheckInObserver, CheckInAnalyticsSink, RatingHandler, SearchHandler, SearchQueryListener, ServiceBindings, ComponentModule {
    public final AppComponent appModule;
    public final ApplicationComponent viewModelModule;

    public ViewModelComponent(AppComponent appModule, ApplicationComponent viewModelModule) {
        this.appModule = appModule;
        this.viewModelModule = viewModelModule;
    }
}
