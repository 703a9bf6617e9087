package app.nav.listener;

import q2.I_2;

public final class ViewState {
    public final I_2 content;
    public final DestinationListener event;

    /**
     * The first argument is not kept.
     */
    public ViewState(k2.c_2 c, I_2 content, DestinationListener event) {
        this.content = content;
        this.event = event;
    }
}
