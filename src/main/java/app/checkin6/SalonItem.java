package app.checkin6;

import app.loading.Icon;
import app.loading.Title;
import app.messagebanner.MessageBannerState;
import com.obrolio.android.core.ui.util.Text;

public abstract class SalonItem extends HomeItem implements models.CardModel {
    /**
     * Final, so every salon row is labelled by its own primarySalonIndex() and no subclass can
     * change that.
     */
    @Override
    public final String label() {
        return primaryItemLabel(primarySalonIndex());
    }

    public abstract int primarySalonIndex();

    public abstract salon.SalonCardButtonsState tint();

    public abstract Icon icon();

    public abstract Title iconStyle();

    public abstract MessageBannerState action();

    public abstract Text label2();

    public abstract WaitState state();
}
