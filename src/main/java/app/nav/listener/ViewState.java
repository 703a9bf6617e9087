/*
 * Holds a NavController together with a DestinationListener; the DisposableEffectScope given to
 * the constructor is not stored.
 */
package app.nav.listener;

import androidx.navigation.NavController;

public final class ViewState {
    public final NavController content;
    public final DestinationListener event;

    public ViewState(androidx.compose.runtime.DisposableEffectScope c, NavController content, DestinationListener event) {
        this.content = content;
        this.event = event;
    }
}
