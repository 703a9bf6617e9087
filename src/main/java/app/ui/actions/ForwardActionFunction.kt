/*
 * Forwards one value to a target picked by kind, after casting the inherited a to the type that
 * kind expects. Kinds 0 and 1 offer the value to a channel without suspending. Kind 2 and the
 * fallback send it as an event through a fragment's view-scoped sender, and kind 3 appends it to a
 * compose MutableVector. The constructor passes arity, flags, owner, receiver, name and signature
 * on to a_2 and keeps only kind for itself.
 */
package app.ui.actions

import Mc.a_2
import app.checkin8.FormEvent2
import app.signin2.PersonalInfoEvent
import app.signin2.SettingsEvent
import app.ui.base.NavigatingComposeFragment
import com.obrolio.android.account.ui.fragment.DisplaySettingsFragment
import com.obrolio.android.home.ui.fragment.TaldaviaEntryFormFragment
import kotlinx.coroutines.channels.Channel

class ForwardActionFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : a_2(arity, flags, owner, receiver, name, signature), (Any?) -> Any? {
    override fun invoke(value: Any?) {
        when (kind) {
            // Kinds 0 and 1 run identical code, and the result of trySend is dropped, so the
            // caller gets no sign if the channel refuses the event.
            0 -> (a as Channel<PersonalInfoEvent>).trySend(value as PersonalInfoEvent)
            1 -> (a as Channel<PersonalInfoEvent>).trySend(value as PersonalInfoEvent)
            2 -> NavigatingComposeFragment.sendEventInViewScope(a as DisplaySettingsFragment, value as SettingsEvent)
            // Any kind from 4 up, or below 0, takes the else branch and goes to the taldavia
            // form.
            3 -> (a as androidx.compose.runtime.collection.MutableVector<Any?>).add(value)
            else -> NavigatingComposeFragment.sendEventInViewScope(
                a as TaldaviaEntryFormFragment,
                value as FormEvent2,
            )
        }
    }
}
