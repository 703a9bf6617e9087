package account.ui.fragment

import com.obrolio.android.core.ui.util.Text
import com.obrolio.android.core.ui.xml.view.InputFieldView

/** The field's error text, as the address sheet renders it from its state; null clears it. */
internal var InputFieldView.error: Text?
    get() = getTextField().error?.toString()?.let(::StringText)
    set(value) = setError(value)

private typealias StringText = app.text.StringText
