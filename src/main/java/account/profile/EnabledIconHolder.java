package account.profile;

import app.content.Content;

public abstract class EnabledIconHolder {
    /**
     * Built once at class load and shared, and paired with CardContent.Plain.
     */
    public static final Content ENABLED_ICON = new Content(89831856, CardContent.Plain, false);
}
