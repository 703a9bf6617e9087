/*
 * Initial action carrying a channel id, which may be null.
 */
package app.splash

public data class OnAirshipChannelIdReceived(public final val airshipChannelId: kotlin.String?) : InitialAction() {
}
