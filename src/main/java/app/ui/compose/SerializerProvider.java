package app.ui.compose;

import app.checkin.CheckInState;
import app.home.model.SalonDay;

import kotlin.jvm.functions.Function0;

/**
 * Lazy serializer factory of the app's enums: kind 8 the check-in state's, 25 the salon day's.
 */
public final class SerializerProvider implements Function0 {
    public final int kind;

    public SerializerProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 8:
                return CheckInState.serializer();
            default:
                return SalonDay.serializer();
        }
    }
}
