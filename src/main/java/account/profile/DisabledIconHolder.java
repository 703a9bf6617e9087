package account.profile;

import app.content.Content;

public abstract class DisabledIconHolder {
    /**
     * Built once at class load and shared, and paired with CardContent.Card.
     */
    public static final Content DISABLED_ICON = new Content(-597046367, CardContent.Card, false);
}
