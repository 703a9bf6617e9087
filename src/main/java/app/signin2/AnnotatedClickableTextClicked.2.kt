package app.signin2

import app.messagebanner.ClickableAnnotation

/**
 * Carries the tapped clickable annotation so handling can use its data.
 */
public data class AnnotatedClickableTextClicked(val clickableAnnotatedString: ClickableAnnotation) : SalonDialogEvent()
