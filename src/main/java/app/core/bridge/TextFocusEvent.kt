package app.core.bridge

import androidx.compose.ui.Modifier

/**
 * The modifier element that ties a ConstraintLayout child to its reference and its constrain
 * block, as LayoutScope.constrain adds it.
 */
class TextFocusEvent(val ref: ConstrainedRef, val block: Function1<*, *>) : Modifier.Element
