// Compose stand-in: V.p1_2.a is material3 TextField, from a lowered caller (composer and changed ints; 0 lines, and enabled and readOnly both false, mean the defaults).
package V

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

object p1_2 {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun a(
        value: String, onValueChange: Function1<*, *>, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
        textStyle: TextStyle?, label: Function2<*, *, *>?, placeholder: Function2<*, *, *>?, leadingIcon: Function2<*, *, *>?,
        trailingIcon: Function2<*, *, *>?, prefix: Function2<*, *, *>?, suffix: Function2<*, *, *>?,
        supportingText: Function2<*, *, *>?, isError: Boolean, visualTransformation: VisualTransformation?,
        keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int,
        minLines: Int, interactionSource: MutableInteractionSource?, shape: Shape?, colors: e1_2?,
        composer: Composer, changed: Int, changed1: Int, changed2: Int,
    ) {
        fun slot(f: Function2<*, *, *>?) = f as (@Composable () -> Unit)?
        val change = onValueChange as (String) -> Unit
        // The three changed arguments are ignored, and the content runs with flags of 0. Unlike
        // material3's TextField, which is disabled whenever enabled is false, the field here is
        // disabled only when enabled is false and readOnly is true.
        Y.runComposable(composer) {
            TextField(
                value, change, modifier ?: Modifier, !readOnly || enabled, readOnly, textStyle ?: LocalTextStyle.current,
                slot(label), slot(placeholder), slot(leadingIcon), slot(trailingIcon), slot(prefix), slot(suffix),
                slot(supportingText), isError, visualTransformation ?: VisualTransformation.None,
                keyboardOptions ?: KeyboardOptions.Default, keyboardActions ?: KeyboardActions.Default, singleLine,
                if (maxLines > 0) maxLines else if (singleLine) 1 else Int.MAX_VALUE, if (minLines > 0) minLines else 1,
                interactionSource, shape ?: TextFieldDefaults.shape, colors?.toColors() ?: TextFieldDefaults.colors(),
            )
        }
    }
}
