package app.checkin6;

import app.content.Content;

public abstract class CompletedComposables {
    public static final Content CompletedBanner;

    static {
        // Holds ButtonContent.captionText, not a ComposableLambdaGroup body.
        ButtonContent captionText = ButtonContent.captionText;
        CompletedBanner = new Content(-1250391042, captionText, false);
    }
}
