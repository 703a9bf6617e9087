// OkHttp stand-in: httputil.HttpUtil holds OkHttp's internal format (Locale.US) and sensitive-header check.
package httputil

import java.util.Locale

object HttpUtil {
    @JvmStatic fun format(format: String, vararg args: Any?): String = String.format(Locale.US, format, *args)

    @JvmStatic
    fun isSensitiveHeader(name: String): Boolean =
        name.equals("Authorization", ignoreCase = true) || name.equals("Cookie", ignoreCase = true) ||
            name.equals("Proxy-Authorization", ignoreCase = true) || name.equals("Set-Cookie", ignoreCase = true)
}
