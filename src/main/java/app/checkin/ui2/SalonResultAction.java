/*
 * Click handler for a SalonItem that calls callback only when the item is a LoadedState; otherwise
 * it returns Unit without calling it. Kind 0 wraps the salon and its check-in source in a
 * CheckInClick, while every other kind passes the bare Salon, so callback must accept whichever
 * type its kind implies.
 */
package app.checkin.ui2;

import com.obrolio.android.core.model.webservices.result.Salon;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.checkin8.CheckInClick;
import app.checkin6.LoadedState;
import app.checkin6.SalonItem;

public final class SalonResultAction implements Function0 {
    public final int kind;
    public final SalonItem result;
    public final Function1 callback;

    public SalonResultAction(SalonItem item, Function1 callback, int kind) {
        this.kind = kind;
        this.result = item;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SalonItem item = this.result;
                if (item instanceof LoadedState) {
                    LoadedState loaded = (LoadedState) item;
                    Salon salon = loaded.salon;
                    CheckInClick click = new CheckInClick(salon, loaded.checkInSource);
                    this.callback.invoke(click);
                }
                return Unit.INSTANCE;
            // Any kind other than 0 ends here; for example, kind 1 hands the Salon itself to
            // callback.
            default:
                SalonItem otherItem = this.result;
                if (otherItem instanceof LoadedState) {
                    LoadedState loadedState = (LoadedState) otherItem;
                    Salon loadedSalon = loadedState.salon;
                    this.callback.invoke(loadedSalon);
                }
                return Unit.INSTANCE;
        }
    }
}
