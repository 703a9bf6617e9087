/*
 * Records a click on a ClickableAnnotation as a MigrationState value.
 */
package app.splash

import app.messagebanner.ClickableAnnotation

data class AnnotatedClickableTextClicked(val clickableAnnotatedString: ClickableAnnotation) :
  MigrationState()
