/*
 * Holds one shared composable value built at class load from ButtonContent.captionText.
 */
package app.checkin6;


public abstract class CompletedComposables {
    public static final g0.a_2 CompletedBanner;

    static {
        ButtonContent captionText = ButtonContent.captionText;
        CompletedBanner = new g0.a_2(-1250391042, captionText, false);
    }
}
