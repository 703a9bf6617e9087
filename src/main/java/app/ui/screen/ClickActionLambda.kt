/*
 * Calls one of three button composables again with stored arguments: id 0 draws
 * FavoritesTopBarButton, id 1 draws ActionButton and any other id draws SearchActionButton. The
 * composer comes in as the first argument. The second argument is ignored, and the stored changed
 * flags are used instead.
 */
package app.ui.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import buttons.ActionButton
import favorites.FavoritesTopBarButton
import search.SearchActionButton

/**
 * Recomposes one of several clickable composables, chosen by [id].
 */
class ClickActionLambda : Function2<Any?, Any?, Any?> {
    @JvmField
    val id: Int

    @JvmField
    val enabled: Boolean

    @JvmField
    val modifier: Modifier

    @JvmField
    val onClick: () -> Unit

    @JvmField
    val changed: Int

    /**
     * Always builds the id 2 instance, which falls through to SearchActionButton. The two
     * constructors take their arguments in different orders.
     */
    constructor(changed: Int, modifier: Modifier, onClick: () -> Unit, enabled: Boolean) {
        id = 2
        this.enabled = enabled
        this.modifier = modifier
        this.onClick = onClick
        this.changed = changed
    }

    constructor(enabled: Boolean, onClick: () -> Unit, modifier: Modifier, changed: Int, id: Int) {
        this.id = id
        this.enabled = enabled
        this.onClick = onClick
        this.modifier = modifier
        this.changed = changed
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        when (id) {
            0 -> {
                // Each branch sets the lowest bit of the stored flags, which Compose's
                // changed-flag scheme reads as a forced call, and passes them through
                // updateChangedFlags.
                val updatedChanged = updateChangedFlags(changed or 1)
                FavoritesTopBarButton(updatedChanged, composer, modifier, onClick, enabled)
            }

            1 -> {
                val updatedChanged = updateChangedFlags(changed or 1)
                ActionButton(updatedChanged, composer, modifier, onClick, enabled)
            }

            else -> {
                val updatedChanged = updateChangedFlags(changed or 1)
                SearchActionButton(updatedChanged, composer, modifier, onClick, enabled)
            }
        }
        return Unit
    }
}
