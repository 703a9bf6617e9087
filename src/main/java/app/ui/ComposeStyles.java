/*
 * Builds two shared g0.a_2 values once, at class load. One uses the primary TextButtonContent and
 * the other the secondary one, each with its own fixed number and false.
 */
package app.ui;

public abstract class ComposeStyles {

    public static final g0.a_2 primaryStyle;

    public static final g0.a_2 secondaryStyle;

    static {
        TextButtonContent textButtonContent = TextButtonContent.primaryContent;
        primaryStyle = new g0.a_2(1848822150, textButtonContent, false);
        TextButtonContent textButtonContent2 = TextButtonContent.secondaryContent;
        secondaryStyle = new g0.a_2(1374785694, textButtonContent2, false);
    }
}
