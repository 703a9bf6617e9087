package app.checkin6;

import app.content.Content;

public abstract class ItemComposables {
    public static final Content ItemBanner;

    static {
        // Holds ButtonContent.clickableCard, not a ComposableLambdaGroup body.
        ButtonContent cardSlot = ButtonContent.clickableCard;
        ItemBanner = new Content(586205397, cardSlot, false);
    }
}
