/*
 * Builds the account list inside a lazy list scope: each invocation reads state.items and passes
 * its size to m, along with a key object made from the list and an AccountItemContent that
 * receives the same list plus every stored click callback and the event holder.
 */
package app.ui.compose

import app.signin2.AccountState

class SignInListLambda : (Any?) -> Unit {
    val state: AccountState
    val onSignInClick: () -> Unit
    val onSignUpClick: () -> Unit
    val onClick: (Any?) -> Unit
    val events: Zc.h
    val onItemAction: () -> Unit
    val onSignOutClick: () -> Unit
    val onVersionClick: () -> Unit

    constructor(state: AccountState, onSignInClick: () -> Unit, onSignUpClick: () -> Unit, onClick: (Any?) -> Unit, events: Zc.h, onItemAction: () -> Unit, onSignOutClick: () -> Unit, onVersionClick: () -> Unit) {
        this.state = state
        this.onSignInClick = onSignInClick
        this.onSignUpClick = onSignUpClick
        this.onClick = onClick
        this.events = events
        this.onItemAction = onItemAction
        this.onSignOutClick = onSignOutClick
        this.onVersionClick = onVersionClick
    }

    override fun invoke(p1: Any?) {
        (p1 as H.k).let {
            // The list is read at call time, not at construction, so a changed items list gives a
            // different count on the next invocation.
            val items = state.items
            // ApiServiceImpl uses selector 0 here, while IndexStateLambda's list branch builds it
            // with 1.
            it.m(items.size, null, ApiServiceImpl(0, items), g0.a_2(-632812321, AccountItemContent(items, onSignInClick, onSignUpClick, onClick, events, onItemAction, onSignOutClick, onVersionClick), true))
        }
    }

}
