package app.checkin6;

public abstract class HomeItem implements app.list.ListItem {
    /**
     * For example, index 0 gives PrimaryItem[0], which MapCardWelcomeItem uses as its label.
     */
    public static String primaryItemLabel(int primaryItemIndex) {
        return "PrimaryItem[" + primaryItemIndex + "]";
    }

    public abstract String label();

    /** The row's key in the home list: its label. */
    @Override
    public Object key() {
        return label();
    }
}
