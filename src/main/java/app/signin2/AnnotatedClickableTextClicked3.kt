package app.signin2

import app.messagebanner.ClickableAnnotation

/**
 * Carries the tapped annotation as a SignInAction.
 */
public data class AnnotatedClickableTextClicked3(
    public val clickableAnnotatedString: ClickableAnnotation
) : SignInAction()
