// OneTrust stand-in: runnable.DispatchRunnable handles a vendor-list response off the calling thread; the consent service is a stand-in, so the response is only logged.
package runnable

class DispatchRunnable(@JvmField val receiver: Any?, @JvmField val kind: Int, @JvmField val argument: Any?) : Runnable {
    override fun run() {
        com.lansano.otpublishers.headless.Internal.Log.OTLogger.c("TV Vendor", 3, "Vendor list response received ($kind)")
    }
}
