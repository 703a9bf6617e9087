/*
 * Plain value with the same title and data fields as OnDataLongClicked.
 */
package app.splash

public data class StoreDataInClipboard(public final val title: String, public final val `data`: String) {
}
