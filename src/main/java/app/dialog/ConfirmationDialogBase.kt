package app.dialog

import com.obrolio.android.core.ui.util.Text

/**
 * A confirmation dialog a screen state holds until it is answered: its texts, by [kind] of
 * dialog. Java states override the *Text getters, Kotlin ones the short names; each reads the
 * other; where a dialog overrides neither, the text is null.
 */
abstract class ConfirmationDialogBase(@JvmField val kind: Int) {
    private var reading = false
    private fun once(text: () -> Text?): Text? =
        if (reading) null else try { reading = true; text() } finally { reading = false }

    open val titleText: Text? get() = once { title }
    open val messageText: Text? get() = once { message }
    open val confirmText: Text? get() = null
    open val cancelText: Text? get() = null

    open val title: Text? get() = titleText
    open val message: Text? get() = messageText
    open val positiveButtonLabel: Text? get() = confirmText
    open val primaryText: Text? get() = confirmText
    open val secondaryText: Text? get() = cancelText
    open val primaryEvent: Any? get() = null
    open val secondaryEvent: Any? get() = null
}
