package app.home.state

import app.signin2.SuspendingCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/** Collects the flow in [scope] (its callback runs for each value) until the scope ends; no scope, no collection. */
fun SuspendingCollector.collectIn(scope: CoroutineScope?): Job? = scope?.launch { collect() }
