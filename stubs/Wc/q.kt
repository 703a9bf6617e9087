// Stand-in for the minified kotlinx.coroutines launch extension: q = launch with the defaults.
package Wc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun CoroutineScope.q(block: suspend CoroutineScope.() -> Unit): Job = launch(block = block)
