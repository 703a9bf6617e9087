package app.text.extensions

import androidx.annotation.StringRes
import app.text.ResArgsText
import com.obrolio.android.core.ui.util.Text

/** A string resource with format arguments, resolved when shown; Text arguments are resolved first. */
fun createArgsValue(@StringRes resId: Int, vararg args: Any): Text = ResArgsText(resId, arrayOf(*args))

/** Plain text shown as it is. */
fun String.toTextValue(): app.text.StringText = app.text.StringText(this)

/** This text followed by [separator], as one part of a longer text (TextBuilder joins parts as they are). */
fun Text.createLayerGroup(separator: Text): Text = app.text.TextBuilder(this, separator)
