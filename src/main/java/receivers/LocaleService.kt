/*
 * Exposes the device's default locale as a StateFlow and keeps it current. A receiver for
 * ACTION_LOCALE_CHANGED, registered on the application context when the service is built, writes
 * the new default locale into the flow.
 */
package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The device locale, kept current by listening for locale changes.
 */
class LocaleService(context: Context) : ReceiverLocaleProvider {

    /**
     * The flow starts with the locale in effect at construction, before any broadcast arrives.
     */
    private val mutableLocale = MutableStateFlow(currentLocale())

    val localeFlow: StateFlow<Locale> = mutableLocale.asStateFlow()

    /**
     * This reads the default locale on each access instead of the flow, and compares only the
     * language, so en-US and en-GB both count.
     */
    val isEnglish: Boolean
        get() = currentLocale().language == Locale.ENGLISH.language

    init {
        // Because the receiver is not exported, other apps cannot send to it, while the system's
        // locale broadcast still arrives.
        ContextCompat.registerReceiver(
            context.applicationContext,
            object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    // A StateFlow emits only when the new locale differs from the one it holds.
                    mutableLocale.value = currentLocale()
                }
            },
            IntentFilter(Intent.ACTION_LOCALE_CHANGED),
            ContextCompat.RECEIVER_NOT_EXPORTED,
        )
    }

    fun currentLocale(): Locale = Locale.getDefault()

    override fun current(): Locale = currentLocale()
}
