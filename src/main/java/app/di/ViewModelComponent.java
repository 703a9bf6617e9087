package app.di;


/**
 * The fragment-level component: the fragments it serves reach the application graph
 * (appModule) and their activity's component (viewModelModule) through it.
 */
public final class ViewModelComponent {
    public final AppComponent appModule;
    public final ApplicationComponent viewModelModule;

    public ViewModelComponent(AppComponent appModule, ApplicationComponent viewModelModule) {
        this.appModule = appModule;
        this.viewModelModule = viewModelModule;
    }
}
