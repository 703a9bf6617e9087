/*
 * Holds one shared composable value built at class load from ButtonContent.textButton.
 */
package app.checkin6;


public abstract class CurrentComposables {
    public static final g0.a_2 CurrentBanner;

    static {
        ButtonContent textButton = ButtonContent.textButton;
        CurrentBanner = new g0.a_2(-1496079480, textButton, false);
    }
}
