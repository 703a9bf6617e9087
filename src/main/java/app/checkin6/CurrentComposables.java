package app.checkin6;

import app.content.Content;

public abstract class CurrentComposables {
    public static final Content CurrentBanner;

    static {
        // Holds ButtonContent.textButton, not a ComposableLambdaGroup body.
        ButtonContent textButton = ButtonContent.textButton;
        CurrentBanner = new Content(-1496079480, textButton, false);
    }
}
