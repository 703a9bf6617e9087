package com.obrolio.android.account.ui.fragment

import app.ui2.MessageDialogArguments
import app.ui2.MessageDialogFragment
import app.ui2.SimpleDialogFragment
import androidx.core.os.bundleOf
import app.text.StringText
import com.obrolio.android.core.ui.xml.view.InputFieldView

/** The field's text, as the binding screens render it from their state. */
internal var InputFieldView.text: String?
    get() = getTextField().text.toString()
    set(value) = setText(value)

/** The field's error; null or empty clears it. */
internal var InputFieldView.error: String?
    get() = getTextField().error?.toString()
    set(value) = setError(value)

/** A message dialog with a title, a message and an OK button. */
internal fun MessageDialogFragment.Companion.newInstance(title: String, message: String?): MessageDialogFragment =
    MessageDialogFragment().apply {
        arguments = bundleOf("key_arguments" to MessageDialogArguments(StringText(title), message?.let(::StringText)))
    }

/** A confirmation dialog whose buttons and dismissal are reported under [dialogId]. */
internal fun SimpleDialogFragment.Companion.newInstance(
    title: String?,
    message: String?,
    positive: String,
    negative: String?,
    dialogId: String,
) = SimpleDialogFragment.newInstance(
    title = title,
    message = message,
    positiveButtonText = positive,
    negativeButtonText = negative,
    dialogId = dialogId,
)
