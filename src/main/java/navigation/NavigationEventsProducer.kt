package navigation

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavController
import com.obrolio.android.core.model.home.StartingPoint
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * The callback-flow block that produces, for each destination the app's navigation reaches, the
 * starting point its arguments carry (null when none). Called as a suspend function of
 * (ProducerScope, Continuation); [continuation] is the unused slot of the merged lambda.
 */
class NavigationEventsProducer(
    private val navController: NavController,
    @Suppress("unused") private val continuation: Any?,
) : (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val body: suspend () -> Unit = { produce(scope as ProducerScope<StartingPoint?>) }
        return body.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
    }

    private suspend fun produce(scope: ProducerScope<StartingPoint?>) {
        val listener = NavController.OnDestinationChangedListener { _, _, arguments ->
            scope.trySend(arguments?.startingPoint())
        }
        navController.addOnDestinationChangedListener(listener)
        scope.awaitClose { navController.removeOnDestinationChangedListener(listener) }
    }

    private fun Bundle.startingPoint(): StartingPoint? =
        if (Build.VERSION.SDK_INT >= 33) getParcelable("startingPoint", StartingPoint::class.java)
        else @Suppress("DEPRECATION") getParcelable("startingPoint")
}
