/*
 * Event that carries a clicked annotation; its toString omits the trailing 2, so logs show
 * AnnotatedClickableTextClicked.
 */
package app.signin2

import app.messagebanner.ClickableAnnotation

data class AnnotatedClickableTextClicked2(
    val clickableAnnotatedString: ClickableAnnotation,
) : CompleteProfileEvent() {
    override fun toString(): String =
        "AnnotatedClickableTextClicked(clickableAnnotatedString=$clickableAnnotatedString)"
}
