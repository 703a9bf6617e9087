/*
 * Placeholder SalonItem for one salon slot while loading: only primarySalonIndex varies, while
 * text, state, icon, icon style and buttons are fixed and there is no action. Its list label comes
 * from SalonItem.label() through primarySalonIndex(), and equality and hashCode also use only that
 * index.
 */
package app.checkin6;

import app.appender.Appender;
import app.loading.Icon;
import app.loading.SearchNearbyBlock;
import app.loading.AnchorState;
import app.loading.Title;
import app.messagebanner.MessageBannerState;
import com.obrolio.android.core.ui.util.Text;
import com.obrolio.android.core.model.webservices.result.Salon;
import com.obrolio.android.core.ui.util.ResText;

public final class LoadingItem extends SalonItem {
    public final int primarySalonIndex;
    public final ResText text;

    static {
        Salon.Companion companion = Salon.Companion;
    }

    public LoadingItem(int primarySalonIndex) {
        this.primarySalonIndex = primarySalonIndex;
        // The text comes from a fixed resource id and is rebuilt for each instance; it plays no
        // part in equality.
        text = new ResText(2131951973);
    }

    @Override
    public final Text label2() {
        return text;
    }

    @Override
    public final WaitState state() {
        // Always returns the shared LoadingState, whose isLoading() is false.
        return LoadingState.INSTANCE;
    }

    @Override
    public final int primarySalonIndex() {
        return primarySalonIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingItem)) {
            return false;
        }
        LoadingItem loadingItem = (LoadingItem) obj;
        // Two loading rows with the same index compare equal; for example, new LoadingItem(2)
        // equals another new LoadingItem(2).
        return primarySalonIndex == loadingItem.primarySalonIndex;
    }

    @Override
    public final salon.SalonCardButtonsState tint() {
        return salon.NoSalonCardButtons.INSTANCE;
    }

    @Override
    public final Icon icon() {
        return SearchNearbyBlock.INSTANCE;
    }

    @Override
    public final Title iconStyle() {
        return AnchorState.INSTANCE;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(primarySalonIndex);
    }

    @Override
    public final MessageBannerState action() {
        // There is no action, so callers receive null.
        return null;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Loading(primarySalonIndex=");
        return Appender.append(primarySalonIndex, ")", builder);
    }
}
