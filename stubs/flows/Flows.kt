// Stand-ins: flows.EventFlow is a Flow of view events; FlowOps builds it (callbackFlow, conflate).
package flows

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate

typealias EventFlow = Flow<View>

object FlowOps {
    @JvmStatic
    fun callbackFlowOf(producer: suspend (ProducerScope<View>) -> Unit): Flow<View> = callbackFlow { producer(this) }

    @JvmStatic
    fun conflated(flow: Flow<View>): Flow<View> = flow.conflate()
}
