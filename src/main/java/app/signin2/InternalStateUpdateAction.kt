/*
 * One (Any?) -> Unit type serves as two callbacks, chosen by the private kind value. The two
 * public constructors take the same arguments and differ only in their order, so the order picks
 * the branch. The result goes out by writing the next state into the shared ObjectRef, or, when no
 * link is offered, as a ShowCompleteProfile event on the owner.
 */
package app.signin2

import app.home.model.LinkableAccountResult
import kotlin.jvm.internal.Ref

/**
 * Callbacks of the linkable account lookup. With [kind] 0 it handles a failure,
 * otherwise a received [LinkableAccountResult]; both write the next state into [newInternalState].
 */
internal class InternalStateUpdateAction private constructor(
    private val kind: Int,
    private val newInternalState: Ref.ObjectRef<SignInInternalState>,
    private val owner: SignInViewModel2,
    private val action: LinkableAccountResultReceived,
) : (Any?) -> Unit {

    /**
     * Owner first selects kind 1, the result branch; swapping argument order at a call site
     * silently switches behaviour.
     */
    constructor(
        owner: SignInViewModel2,
        newInternalState: Ref.ObjectRef<SignInInternalState>,
        action: LinkableAccountResultReceived,
    ) : this(1, newInternalState, owner, action)

    /**
     * newInternalState first selects kind 0, the failure branch.
     */
    constructor(
        newInternalState: Ref.ObjectRef<SignInInternalState>,
        owner: SignInViewModel2,
        action: LinkableAccountResultReceived,
    ) : this(0, newInternalState, owner, action)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Ignores p1 and appends to the existing alerts, so earlier alerts stay queued
                // behind the new dialog.
                newInternalState.element = owner.mutableInternalState.value.copy(
                    alerts = owner.mutableInternalState.value.alerts + LinkableAccountFailureDialog(action.signInStatus)
                )
            }
            else -> {
                // Kotlin's cast throws if p1 is null or any type other than LinkableAccountResult.
                val result = p1 as LinkableAccountResult
                if (result.shouldLink) {
                    // Logged only on the link branch, before the dialog state is written.
                    owner.analyticsTracker.logEvent("viewed_link_account_dialog")
                    newInternalState.element = owner.mutableInternalState.value.copy(
                        alerts = owner.mutableInternalState.value.alerts + LinkableAccountDialog(result.linkableAccountType)
                    )
                } else {
                    // Here newInternalState.element keeps whatever it held.
                    owner.emitEvent(ShowCompleteProfile(action.signInStatus, owner.signUpFeature))
                }
            }
        }
    }
}
