package app.checkin6;

import app.content.Content;

public abstract class UpcomingComposables {
    public static final Content UpcomingBanner;

    static {
        // Holds ButtonContent.primaryButton, not a ComposableLambdaGroup body.
        ButtonContent primaryButton = ButtonContent.primaryButton;
        UpcomingBanner = new Content(642179773, primaryButton, false);
    }
}
