/*
 * Holds one shared composable value built at class load from ButtonContent.primaryButton.
 */
package app.checkin6;


public abstract class UpcomingComposables {
    public static final g0.a_2 UpcomingBanner;

    static {
        ButtonContent primaryButton = ButtonContent.primaryButton;
        UpcomingBanner = new g0.a_2(642179773, primaryButton, false);
    }
}
