package app.ui;

import app.splash.AppNotificationsViewModel;
import app.splash.OnActionButtonClicked;
import app.splash.OnDismissButtonClicked;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-arg callback that sends one of two dialog actions to the view model.
 * [kind] selects the action: 0 for the action button, anything else for the
 * dismiss button.
 */
public final class TaggedAction implements Function0 {

    public final AppNotificationsViewModel viewModel;

    public final int kind;

    /**
     * The kind is fixed when the callback is built, so one instance always sends the same action.
     */
    public TaggedAction(AppNotificationsViewModel appNotificationsViewModel, int i2) {
        this.kind = i2;
        this.viewModel = appNotificationsViewModel;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects the action button. Every other value, including negative or unexpected
        // ones, sends the dismiss action instead of failing.
        switch (kind) {
            case 0:
                OnActionButtonClicked action = OnActionButtonClicked.INSTANCE;
                viewModel.dispatch(action);
                return Unit.INSTANCE;
            default:
                OnDismissButtonClicked action2 = OnDismissButtonClicked.INSTANCE;
                viewModel.dispatch(action2);
                return Unit.INSTANCE;
        }
    }
}
