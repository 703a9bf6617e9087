package app.remote

import android.os.RemoteException
import app.api.ApiClient
import app.completion.TaskSource

/** One call on a bound service, completing [source] once sent. */
interface RemoteCall {
    @Throws(RemoteException::class)
    fun accept(client: ApiClient, source: TaskSource)
}
