package app.checkin6;

import app.content.Content;

public abstract class InLineComposables {
    public static final Content InLineBanner;

    static {
        // Holds ButtonContent.secondaryButton, not a ComposableLambdaGroup body.
        ButtonContent captionText = ButtonContent.secondaryButton;
        InLineBanner = new Content(-944948825, captionText, false);
    }
}
