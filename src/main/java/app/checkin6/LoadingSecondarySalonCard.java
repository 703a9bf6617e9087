/*
 * Placeholder home-list card for the secondary salon at salonIndex, with a LoadingState built from
 * true as its loading model. Equality and hashing use only the index. The inherited label embeds
 * the index, so index 2 gets the key SecondarySalonCardItem[2].
 */
package app.checkin6;

import app.loading.LoadingState;

import com.obrolio.android.core.model.webservices.result.Salon;

import models.CardModel;

public final class LoadingSecondarySalonCard extends SecondarySalonCard {
    public final int salonIndex;
    public final LoadingState loadingModel;

    static {
        // forces Salon's class initialization
        Salon.Companion companion = Salon.Companion;
    }

    public LoadingSecondarySalonCard(int salonIndex2) {
        this.salonIndex = salonIndex2;
        // Each card builds its own LoadingState. equals ignores it, so two cards with the same
        // index are equal even though their models are separate objects.
        this.loadingModel = new LoadingState(true);
    }

    @Override
    public final int salonIndex() {
        return this.salonIndex;
    }

    @Override
    public final CardModel loadingModel() {
        return this.loadingModel;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadingSecondarySalonCard)) {
            return false;
        }
        return this.salonIndex == ((LoadingSecondarySalonCard) other).salonIndex;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.salonIndex);
    }

    @Override
    public final String toString() {
        return "Loading(secondarySalonIndex=" + this.salonIndex + ')';
    }
}
