package com.obrolio.android.app.ui.button

import android.widget.Button
import com.obrolio.android.core.ui.util.Text

/** Sets the button's label from a text resolved against its resources; null leaves it blank (a progress bar shows in its place). */
fun Button.setButtonText(text: Text?) {
    this.text = text?.resolveString(resources)
}
