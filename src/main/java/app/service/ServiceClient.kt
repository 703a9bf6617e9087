package app.service

import android.os.IBinder
import app.api.ApiClient
import app.binder.ServiceProxy

/** A client holding the proxy of the service it is bound to. */
open class ServiceClient(private val service: Any?) : ApiClient() {
    open fun getService(): Any? = service
}

/** The proxy of a bound service's binder. */
open class ServiceStub(remote: IBinder, descriptor: String) : ServiceProxy(remote, descriptor)
