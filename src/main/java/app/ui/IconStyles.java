/*
 * Builds one shared g0.a_2 value at class load from the icon TextButtonContent.
 */
package app.ui;

public abstract class IconStyles {

    public static final g0.a_2 iconStyle;

    static {
        TextButtonContent textButtonContent = TextButtonContent.iconContent;
        iconStyle = new g0.a_2(1188166307, textButtonContent, false);
    }
}
