package consent

import android.content.Context
import storage.PreferenceStore

/** The consent SDK's stored consent data: reads and writes go to its [preferenceStore]. */
class ConsentStore(val preferenceStore: Any) {
    /** [kind] is the SDK's storage kind; every kind keeps its data in the default preferences. */
    constructor(context: Context, kind: Int) : this(PreferenceStore(context))

    /**
     * A purpose group's saved consent, as the consent SDK keeps it: 1 consented, 0 withdrawn. A group
     * with nothing saved counts as consented, as in the SDK.
     */
    fun getConsent(groupId: String): Int =
        if ((preferenceStore as PreferenceStore).preferences().getBoolean("OT_GROUP_$groupId", true)) 1 else 0
}
