package app.di;


/**
 * The fragment-level component: the fragments it serves reach the application graph
 * (appModule) and their activity's component (viewModelModule) through it.
 */
public final class ViewModelComponent implements app.navigation2.BottomSheetFragmentInjector, app.navigation2.AppNotificationsFragmentInjector,
        app.checkin7.GuestsSelectionComponent, dagger.hilt.android.components.FragmentComponent {
    public final AppComponent appModule;
    public final ApplicationComponent viewModelModule;
    /** appModule and viewModelModule under the names the fragments' injectors read them by. */
    public final AppComponent appComponent;
    public final ApplicationComponent activityComponent;
    /** The same two under the names the sweepstakes screens' injectors read them by. */
    public final AppComponent singletonComponent;
    public final ApplicationComponent activityRetainedComponent;

    public ViewModelComponent(AppComponent appModule, ApplicationComponent viewModelModule) {
        this.appModule = appModule;
        this.viewModelModule = viewModelModule;
        this.appComponent = appModule;
        this.activityComponent = viewModelModule;
        this.singletonComponent = appModule;
        this.activityRetainedComponent = viewModelModule;
    }
}
