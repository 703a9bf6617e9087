package lifecycle

import kotlinx.coroutines.channels.awaitClose as w
import Yc.v_2
import callbacks.IndexedAction
import app.nav.listener.DestinationListener
import q2.I_2

/**
 * Builds the producer block that registers a destination listener on [navController]
 * and removes it again once the channel is closed.
 */
fun destinationChangesProducer(navController: I_2): suspend v_2.() -> Unit = {
    val destinationChangedListener = DestinationListener(1, this)
    navController.addOnDestinationChangedListener(destinationChangedListener)
    w(IndexedAction(navController, 17, destinationChangedListener))
}
