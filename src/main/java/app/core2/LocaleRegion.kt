package app.core2

import java.util.Locale

/**
 * Only the country code "CA" selects CANADA. Every other country code falls back to US.
 */
class LocaleRegion(locale: Locale) {

    val region = when (locale.country) {
        "CA" -> Region.CANADA
        else -> Region.US
    }

    companion object
}
