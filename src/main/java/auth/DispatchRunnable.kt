/*
 * Work depends on both receiver and argument having the runtime types its branch casts to, or the
 * cast throws. The failure branch also needs WebAuthState.callbackHolder to be set before run() is
 * called.
 */
package auth

import android.content.Context
import android.os.Looper
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.provider.AuthenticationActivity
import holder.DensityHolder
import login.AuthResultCallback
import tasks.ContextRunnable
import webauth.WebAuthState
import java.util.Random

/**
 * Runnable whose work depends on [kind]: 0 schedules a delayed task on the main thread,
 * any other value reports an authentication failure and closes the authentication activity.
 */
class DispatchRunnable(
    val receiver: Any?,
    val kind: Int,
    val argument: Any?,
) : Runnable {

    override fun run() {
        val capturedArgument = argument
        val capturedReceiver = receiver
        when (kind) {
            0 -> {
                val mainLooper = ConsentStatusCompanion.createHandler(Looper.getMainLooper())
                // Math.max(1000, 1) is 1000, so nextInt yields 0 to 999; adding 5000 gives a delay
                // of 5000 to 5999 ms.
                val delay = Random().nextInt(Math.max(1000, 1)).toLong()
                mainLooper.postDelayed(
                    ContextRunnable(capturedArgument as Context, 1),
                    delay + 5000L,
                )
            }
            else -> {
                val holder = capturedReceiver as DensityHolder
                val error = capturedArgument as AuthenticationException
                val authActivity = holder.value as AuthenticationActivity
                // The !! throws a NullPointerException if no callback holder has been registered.
                val callbackHolder = WebAuthState.callbackHolder!!
                (callbackHolder.a as AuthResultCallback).onFailure(error)
                // The activity is finished only after the failure has been delivered to the
                // callback.
                authActivity.finish()
            }
        }
    }
}
