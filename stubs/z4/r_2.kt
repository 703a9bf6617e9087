// Stand-in for the minified Play-services error texts (z4.r_2): c the message, b the button label.
package z4

import android.content.Context

object r_2 {
    @JvmStatic
    fun c(context: Context, errorCode: Int): String? =
        com.google.android.gms.common.internal.zac.zac(context, errorCode)

    @JvmStatic
    fun b(context: Context, errorCode: Int): String? =
        com.google.android.gms.common.internal.zac.zab(context, errorCode)
}
