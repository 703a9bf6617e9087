/*
 * Click listener that empties an InputFieldView's text field by setting its text to null,
 * whichever view was clicked.
 */
package app.inputfield

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.obrolio.android.core.ui.xml.view.InputFieldView

class ClearTextClickListener(
    val view: InputFieldView,
    val variant: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        (view.binding.textField as TextInputEditText).setText(null)
    }
}
