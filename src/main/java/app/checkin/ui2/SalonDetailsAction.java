/*
 * Click handler that turns a home-screen salon entry into a SalonClick and passes it to onSelect.
 * The kind field picks how source is read: 0 treats it as a SalonItem, 1 as a
 * SecondaryCheckedInSalonCard, and any other value as a SecondarySalonCard. Each SalonClick
 * carries the stored salonId, the entry's Salon and a source object taken from the entry.
 */
package app.checkin.ui2;

import com.obrolio.android.core.model.analytics.SalonDetailsSource;
import com.obrolio.android.core.model.webservices.result.Salon;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.checkin8.SalonClick;
import app.checkin6.HomeItem;
import app.checkin6.Loaded;
import app.checkin6.LoadedState;
import app.checkin6.SalonItem;
import app.checkin6.SecondaryCheckedInSalonCard;
import app.checkin6.SecondarySalonCard;
import app.analytics.source.NearbySalonSource;
import app.analytics.source.SalonSourceBase;

public final class SalonDetailsAction implements Function0 {
    /**
     * Set to 1 by the three-argument constructor; the four-argument constructor takes it from the
     * caller.
     */
    public final int kind;
    public final Function1 onSelect;
    public final int salonId;
    public final HomeItem source;

    public SalonDetailsAction(Function1 onSelect, int salonId, SecondaryCheckedInSalonCard source) {
        kind = 1;
        this.onSelect = onSelect;
        this.salonId = salonId;
        this.source = source;
    }

    public SalonDetailsAction(HomeItem source, Function1 onSelect, int salonId, int kind) {
        this.kind = kind;
        this.source = source;
        this.onSelect = onSelect;
        this.salonId = salonId;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if source is not a SalonItem; an item that is
                // not a LoadedState produces no call at all.
                SalonItem item = (SalonItem) this.source;
                if (item instanceof LoadedState) {
                    LoadedState loaded = (LoadedState) item;
                    Salon salon = loaded.salon;
                    int iSalonId = this.salonId;
                    SalonSourceBase clickSource = loaded.clickSource;
                    SalonClick click = new SalonClick(iSalonId, salon, clickSource);
                    this.onSelect.invoke(click);
                }
                return Unit.INSTANCE;
            case 1:
                // Checked-in cards need no state test: this case always builds a click, using the
                // card's SalonDetailsSource.
                SecondaryCheckedInSalonCard card = (SecondaryCheckedInSalonCard) this.source;
                Salon salon2 = card.salon;
                int iSalonId2 = this.salonId;
                SalonDetailsSource detailsSource = card.source;
                SalonClick cardClick = new SalonClick(iSalonId2, salon2, detailsSource);
                this.onSelect.invoke(cardClick);
                return Unit.INSTANCE;
            default:
                // Reached for any kind other than 0 and 1; only a Loaded card fires, with its icon
                // field used as the click source.
                SecondarySalonCard salonCard = (SecondarySalonCard) this.source;
                if (salonCard instanceof Loaded) {
                    Loaded loadedCard = (Loaded) salonCard;
                    Salon salon3 = loadedCard.salon;
                    int iSalonId3 = this.salonId;
                    NearbySalonSource nearbySource = loadedCard.icon;
                    SalonClick nearbyClick = new SalonClick(iSalonId3, salon3, nearbySource);
                    this.onSelect.invoke(nearbyClick);
                }
                return Unit.INSTANCE;
        }
    }
}
