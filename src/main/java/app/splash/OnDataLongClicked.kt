/*
 * Action carrying a title and a data string from a long click.
 */
package app.splash

public data class OnDataLongClicked(public final val title: String, public final val `data`: String) : ActionBase() {
}
