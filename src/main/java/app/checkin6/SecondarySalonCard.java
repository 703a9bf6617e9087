/*
 * Base for secondary-salon cards. The label embeds salonIndex, so index 3 gives
 * SecondarySalonCardItem[3] and keys differ per index.
 */
package app.checkin6;

import models.CardModel;

public abstract class SecondarySalonCard extends HomeItem {
    public abstract CardModel loadingModel();

    public abstract int salonIndex();

    @Override
    public final String label() {
        return "SecondarySalonCardItem[" + salonIndex() + ']';
    }
}
