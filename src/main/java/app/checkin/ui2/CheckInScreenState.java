/*
 * Abstract view of the check-in screen's data, read by the composable content lambdas; getBanner
 * is its only member with a body.
 */
package app.checkin.ui2;

import java.util.List;

import app.dialog.ConfirmationDialogBase;
import home.SpotSource;
import app.security.UiSupport;
import app.solvalin.TaldaviaState;

public abstract class CheckInScreenState {

    public abstract ConfirmationDialogBase getDescriptor();

    public abstract SpotSource getSpotSource();

    public abstract List getSteps();

    public abstract UiSupport getNotice();

    /**
     * Defaults to no banner, which makes CheckInBottomContent skip its card.
     */
    public TaldaviaState getBanner() {
        return null;
    }
}
