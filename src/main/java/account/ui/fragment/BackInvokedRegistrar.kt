package account.ui.fragment

import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

/** Registers a back callback with a window's back dispatcher (API 33 on), at the default priority. */
object BackInvokedRegistrar {
    @JvmStatic
    fun register(dispatcher: OnBackInvokedDispatcher, callback: OnBackInvokedCallback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback)
    }
}
