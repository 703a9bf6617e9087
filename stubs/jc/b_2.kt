// Stand-in for the minified Airship NotificationActionButton: one action button of a notification, built from its builder.
package jc

import android.os.Bundle

class b_2(builder: a_2, @JvmField val extras: Bundle) {
    @JvmField val id: String = builder.a
    @JvmField val iconId: Int = builder.b
    @JvmField val labelId: Int = builder.c
    @JvmField val isForegroundAction: Boolean = builder.d
    @JvmField val description: String? = builder.e
    @JvmField val label: String? = builder.f
}
