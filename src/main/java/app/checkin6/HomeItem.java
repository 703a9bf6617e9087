package app.checkin6;

public abstract class HomeItem {
    /**
     * For example, index 0 gives PrimaryItem[0], which MapCardWelcomeItem uses as its label.
     */
    public static String primaryItemLabel(int primaryItemIndex) {
        return "PrimaryItem[" + primaryItemIndex + "]";
    }

    public abstract String label();
}
