/*
 * Dialog event carrying the ClickableAnnotation of clicked annotated text.
 */
package app.signin2

import app.messagebanner.ClickableAnnotation

data class AnnotatedClickableTextClicked(val clickableAnnotatedString: ClickableAnnotation) : SalonDialogEvent()
