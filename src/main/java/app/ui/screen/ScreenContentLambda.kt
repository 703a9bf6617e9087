/*
 * Two fixed composable bodies, shared through the LIST_ITEM and ERROR_BUTTON_CONTENT instances. id
 * 0 draws ListItemContent with a null argument, and any other id draws a string resource in the
 * button-label style. The receiver is never read.
 */
package app.ui.screen

import androidx.compose.runtime.Composer
import components.ListItemContent
import text.ResourceText
import theme.AppTextStyles

/**
 * Composable content lambdas that share one class and are told apart by [id].
 */
class ScreenContentLambda(@JvmField val id: Int) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (id) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Skips only when the composer allows skipping and the masked flags equal 16; for
                // example, changed 16 gives 16 and 0x51 = 16.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ListItemContent(null, composer, 0)
                }
            }

            else -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ResourceText(
                        2131951881, null, null, 0L, null, 0L, 0, 0, AppTextStyles.buttonLabel, 0, composer, 0, 766
                    )
                }
            }
        }
        return Unit
    }

    /**
     * These hold no state beyond id, so one shared instance per id is enough.
     */
    companion object {
        @JvmField
        val LIST_ITEM = ScreenContentLambda(0)

        @JvmField
        val ERROR_BUTTON_CONTENT = ScreenContentLambda(1)
    }
}
