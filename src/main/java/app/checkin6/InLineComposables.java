/*
 * Holds one shared composable value built at class load from ButtonContent.secondaryButton.
 */
package app.checkin6;


public abstract class InLineComposables {
    public static final g0.a_2 InLineBanner;

    static {
        ButtonContent captionText = ButtonContent.secondaryButton;
        InLineBanner = new g0.a_2(-944948825, captionText, false);
    }
}
