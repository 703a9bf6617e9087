package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import app.checkin8.BackRequested
import app.checkin8.Dismiss
import app.checkin8.DismissEvent
import app.checkin8.ExitRequested
import app.checkin8.Navigate
import app.checkin8.NavigateEvent
import app.checkin8.ShowLink
import app.checkin8.TaldaviaUnavailable
import app.solvalin.NotOptedIn
import app.solvalin.OptedIn
import com.obrolio.android.R
import com.obrolio.android.home.ui.fragment.TaldaviaEntryFormFragment
import com.obrolio.android.home.ui.fragment.TaldaviaGateFragment
import gatestate.GateState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

// The sweepstakes gate and entry form screens' parts: their clicks, content, injectors and the
// effect that handles their view models' events.

/** The gate's clicks: kind 0 closes the gate, any other kind goes on to the entry form. */
class GateCallbacks(private val fragment: TaldaviaGateFragment, private val kind: Int) : () -> Unit {
    override fun invoke() = fragment.dispatchAction(if (kind == 0) Dismiss else Navigate())
}

/**
 * The gate's content: kind 0 its bottom button, which enters the sweepstakes and shows only while
 * the user has not opted in; any other kind its title and description.
 */
class GateContentLambda(
    private val state: GateState,
    private val fragment: TaldaviaGateFragment,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { if (kind == 0) OptInButton() else Body() }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }

    @Composable
    private fun OptInButton() {
        if (!state.isOptedIn) {
            Button(GateCallbacks(fragment, 1), Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
                Text(stringResource(R.string.march_madness_opt_in_button_message))
            }
        }
    }

    @Composable
    private fun Body() {
        val banner = if (state.isOptedIn) OptedIn else NotOptedIn
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(banner.title.resolveInCompose(), style = MaterialTheme.typography.headlineSmall)
            Text(banner.description.resolveInCompose(), Modifier.padding(top = 8.dp), style = MaterialTheme.typography.bodyLarge)
        }
    }
}

/** The gate's and the entry form's injectors: the fragment component their managers give. */
typealias GateInjector = app.di.ViewModelComponent
typealias EntryFormInjector = app.di.ViewModelComponent

/** The entry form's clicks (kind 0 back, 1 close, 2 submit). */
typealias EntryFormCallbacks = app.checkin7.TaldaviaEntryFormFragmentAction

/**
 * Runs while the gate is shown: its view model's events close the gate or open the entry form.
 */
class GateStartEffect(
    private val fragment: TaldaviaGateFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val body: suspend () -> Unit = {
        fragment.viewModel.actionFlow.collect { event ->
            when (event) {
                DismissEvent -> fragment.navigator().back()
                is NavigateEvent -> fragment.findNavController().navigate(R.id.action_taldavia_gate_to_entry_form)
            }
        }
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(completion)
}

/**
 * Runs while the entry form is shown: back, a finished entry and a sweepstakes that is no longer
 * running leave the form; a link opens in a custom tab.
 */
class EntryFormStartEffect(
    private val fragment: TaldaviaEntryFormFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private val body: suspend () -> Unit = {
        fragment.viewModel.actionFlow.collect { event ->
            when (event) {
                BackRequested, ExitRequested, TaldaviaUnavailable -> fragment.navigator().back()
                is ShowLink -> fragment.openUrlInCustomTab(0, fragment.getString(event.urlRes))
            }
        }
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(completion)
}
