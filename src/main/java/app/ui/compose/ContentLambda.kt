/*
 * Holds the arguments of one SettingsItemsContent call and repeats that call each time it is
 * invoked, taking only the composer from the invocation.
 */
package app.ui.compose

import app.ui.compose.SettingsItemsContent

class ContentLambda : (Any?, Any?) -> Unit {
    val onClick: (Any?) -> Any?
    val state: SettingsItemState
    val modifier: k0.o_2
    val events: Zc.h
    val onDismiss: () -> Any?
    val changed: Int
    val defaults: Int

    constructor(onClick: (Any?) -> Any?, state: SettingsItemState, modifier: k0.o_2, events: Zc.h, onDismiss: () -> Any?, changed: Int, defaults: Int) {
        this.onClick = onClick
        this.state = state
        this.modifier = modifier
        this.events = events
        this.onDismiss = onDismiss
        this.changed = changed
        this.defaults = defaults
    }

    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Y.l
        p2 as Int
        // changed goes through Y.d_2.b0 with its lowest bit forced on, so a value of 4 is passed
        // as 5.
        SettingsItemsContent(onClick, state, modifier, events, onDismiss, composer, Y.d_2.b0(changed or 1), defaults)
    }

}
