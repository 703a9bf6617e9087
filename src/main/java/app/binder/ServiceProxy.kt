package app.binder

import android.os.IBinder

/** A remote binder and the interface descriptor written at the head of each call's parcel. */
open class ServiceProxy(
    @JvmField val remote: IBinder,
    @JvmField val descriptor: String,
)

/** The parcel helpers' shared marker. */
object ParcelCodec {
    @JvmField
    val MARKER: ClassLoader? = ParcelCodec::class.java.classLoader
}
