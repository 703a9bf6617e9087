package app.signin2

import app.messagebanner.ClickableAnnotation

/**
 * Carries the tapped annotation, matched by equality in SignInViewModel2.
 */
public data class AnnotatedClickableTextClicked(
    public val clickableAnnotatedString: ClickableAnnotation
) : SignInAction()
