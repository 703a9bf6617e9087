package receivers

import java.util.Locale

/**
 * Gives the locale currently in use.
 */
interface ReceiverLocaleProvider {
    fun current(): Locale
}
