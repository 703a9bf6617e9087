/*
 * Stores the arguments of one of two toggle rows in a (Y.l, Int) callback, so that whoever invokes
 * it can make the row call later with the same values. Each constructor records an id together
 * with a matching target and extra. invoke casts them back according to that id, then calls either
 * the fragment's notificationToggleRow or ToggleRows.ToggleRow and passes on the Y.l it receives.
 */
package app.signin

import com.obrolio.android.account.ui.fragment.CommSettingsFragment
import toggle.ToggleRows

/**
 * Restarts a toggle composable; the constructor used decides which one.
 */
public class CommSettingsToggleHandler : (Y.l, Int) -> Unit {
    /**
     * The fragment constructor sets 0 and the lambda constructor sets 1. This value decides how
     * invoke casts target and extra, so it must stay paired with them.
     */
    private val id: Int

    // The fragment, or the toggle callback.
    private val target: Any

    private val isChecked: Boolean

    private val isEnabled: Boolean

    // The toggle action, or the modifier.
    private val extra: Any

    private val changed: Int

    public constructor(
        fragment: CommSettingsFragment,
        isChecked: Boolean,
        isEnabled: Boolean,
        onToggled: CommSettingsAction,
        changed: Int,
    ) {
        this.id = 0
        this.target = fragment
        this.isChecked = isChecked
        this.isEnabled = isEnabled
        this.extra = onToggled
        this.changed = changed
    }

    public constructor(
        isChecked: Boolean,
        isEnabled: Boolean,
        onToggled: (Boolean) -> Unit,
        modifier: k0.o_2,
        changed: Int,
    ) {
        this.id = 1
        this.isChecked = isChecked
        this.isEnabled = isEnabled
        this.target = onToggled
        this.extra = modifier
        this.changed = changed
    }

    public override fun invoke(p0: Y.l, p1: Int) {
        when (this.id) {
            0 -> {
                val fragment = target as CommSettingsFragment
                val onToggled = extra as CommSettingsAction
                // Bit 0 is set before b0 is applied: a changed value of 4 becomes 5, and 5 stays
                // 5.
                val updatedChanged = Y.d_2.b0(changed or 1)
                fragment.notificationToggleRow(isChecked, isEnabled, onToggled, p0, updatedChanged)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val onToggled = target as (Boolean) -> Unit
                val updatedChanged = Y.d_2.b0(changed or 1)
                val modifier = extra as k0.o_2
                ToggleRows.ToggleRow(isChecked, isEnabled, onToggled, modifier, p0, updatedChanged)
            }
        }
    }
}
