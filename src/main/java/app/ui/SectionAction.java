/*
 * Maps an index to one of six section-click actions and dispatches that action to the splash view
 * model each time the callback is invoked. The index is fixed at construction, so one instance
 * always sends the same action.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.splash.FifthSectionClicked;
import app.splash.FirstSectionClicked;
import app.splash.FourthSectionClicked;
import app.splash.SecondSectionClicked;
import app.splash.SixthSectionClicked;
import app.splash.SplashViewModel2;
import app.splash.ThirdSectionClicked;

/**
 * No-arg callback that sends one of six actions to the view model;
 * [index] selects which action instance is used.
 */
public final class SectionAction implements Function0 {

    public final SplashViewModel2 viewModel;

    public final int index;

    public SectionAction(SplashViewModel2 splashViewModel2, int i2) {
        this.index = i2;
        this.viewModel = splashViewModel2;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 through 4 select the first to fifth actions. Any other value, such as 5, -1 or
        // 9, falls to the default and sends SixthSectionClicked, so out-of-range indexes are not
        // rejected.
        switch (this.index) {
            case 0:
                FirstSectionClicked action = FirstSectionClicked.INSTANCE;
                // Each case dispatches a singleton instance, so repeated clicks send the identical
                // object.
                this.viewModel.dispatch(action);
                return Unit.INSTANCE;
            case 1:
                SecondSectionClicked action2 = SecondSectionClicked.INSTANCE;
                this.viewModel.dispatch(action2);
                return Unit.INSTANCE;
            case 2:
                ThirdSectionClicked action3 = ThirdSectionClicked.INSTANCE;
                this.viewModel.dispatch(action3);
                return Unit.INSTANCE;
            case 3:
                FourthSectionClicked action4 = FourthSectionClicked.INSTANCE;
                this.viewModel.dispatch(action4);
                return Unit.INSTANCE;
            case 4:
                FifthSectionClicked action5 = FifthSectionClicked.INSTANCE;
                this.viewModel.dispatch(action5);
                return Unit.INSTANCE;
            default:
                SixthSectionClicked action6 = SixthSectionClicked.INSTANCE;
                this.viewModel.dispatch(action6);
                return Unit.INSTANCE;
        }
    }
}
