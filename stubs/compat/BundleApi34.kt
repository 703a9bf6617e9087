// AndroidX stand-in: compat.BundleApi34.getParcelable is the typed Bundle.getParcelable of API 33+.
package compat

object BundleApi34 {
    @JvmStatic
    fun <T> getParcelable(extras: android.os.Bundle, name: String, type: Class<T>): T? = androidx.core.os.BundleCompat.getParcelable(extras, name, type)
}
