/*
 * Reacts to a change in an observed value, acting only when the old and new values differ. The
 * kind chooses the action: 0 calls r0 on a sticky-headers layout manager, 1 stores a long under
 * COMPUTER_ID, and any other kind stores a nullable string in the owner's SharedPreferences. The
 * owner is cast to the type its kind expects only once a real change arrives, so a mismatched kind
 * and owner fails late with a ClassCastException.
 */
package app.layout.scroll

import J3.a_2
import Tc.e_2
import android.content.SharedPreferences
import com.obrolio.android.app.ui.base.layoutmanager.StickyHeadersLinearLayoutManager
import preferences.AppPreferences
import preferences.AuthPreferences
import preferences.BasePreferences as PreferenceStore

class PropertyChangeObserver : a_2 {
    val kind: Int
    val owner: Any

    constructor(initialValue: Any?, owner: PreferenceStore, kind: Int) : super(3, initialValue) {
        this.kind = kind
        this.owner = owner
    }

    constructor(layoutManager: StickyHeadersLinearLayoutManager) : super(3, false) {
        kind = 0
        owner = layoutManager
    }

    override fun z(property: e_2, oldValue: Any?, newValue: Any?) {
        when (kind) {
            0 -> {
                // the layout depends on this flag, so relayout when it changes
                val newFlag = newValue as Boolean
                if ((oldValue as Boolean) != newFlag) {
                    (owner as StickyHeadersLinearLayoutManager).r0()
                }
            }
            1 -> {
                val newId = (newValue as Number).toLong()
                // Comparing as longs makes an Int 5 and a Long 5 equal, so no write happens.
                if ((oldValue as Number).toLong() != newId) {
                    val editor = ((owner as AppPreferences).preferences as SharedPreferences).edit()
                    editor.putLong("COMPUTER_ID", newId)
                    editor.apply()
                }
            }
            else -> {
                val newUserId = newValue as String?
                if ((oldValue as String?) != newUserId) {
                    val editor = ((owner as AuthPreferences).preferences as SharedPreferences).edit()
                    editor.putString("AIRSHIP_USER_ID", newUserId)
                    editor.apply()
                }
            }
        }
    }
}
