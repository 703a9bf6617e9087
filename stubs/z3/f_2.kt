// Stand-in for the minified Auth0 custom-tabs options (z3.f_2): a real CustomTabsOptions built from the builder; a(pm) names the browser that will show the sign-in page, or null when none is installed.
package z3

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Parcel
import com.auth0.android.provider.CustomTabsOptions

class f_2(builder: b_2) : CustomTabsOptions(parcelled(builder.builder.build())) {
    fun a(packageManager: PackageManager): String? {
        val browse = Intent(Intent.ACTION_VIEW, Uri.parse("https://")).addCategory(Intent.CATEGORY_BROWSABLE)
        return packageManager.queryIntentActivities(browse, 0).firstOrNull()?.activityInfo?.packageName
    }

    private companion object {
        fun parcelled(options: CustomTabsOptions): Parcel =
            Parcel.obtain().apply {
                options.writeToParcel(this, 0)
                setDataPosition(0)
            }
    }
}
