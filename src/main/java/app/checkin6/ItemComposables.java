/*
 * Holds one shared composable value built at class load from ButtonContent.clickableCard.
 */
package app.checkin6;


public abstract class ItemComposables {
    public static final g0.a_2 ItemBanner;

    static {
        ButtonContent cardSlot = ButtonContent.clickableCard;
        ItemBanner = new g0.a_2(586205397, cardSlot, false);
    }
}
