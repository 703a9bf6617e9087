/*
 * Lazy initializer whose kind selects what invoke produces. Kinds 0 to 4 load a font from
 * owner.context by a fixed id. Kinds 5 to 8 convert one of owner's lazy Typefaces to a font
 * family, forcing that lazy first. Any other kind converts quinaryFont the same way.
 */
package app.parcel

import android.graphics.Typeface
import app.fonts.FontLoader

class LazyResourceLoader(val owner: ResourceHolder, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (this.kind) {
            0 -> FontLoader.loadFont(owner.context, 2131230720)
            1 -> FontLoader.loadFont(owner.context, 2131230722)
            2 -> FontLoader.loadFont(owner.context, 2131230723)
            3 -> FontLoader.loadFont(owner.context, 2131230724)
            4 -> FontLoader.loadFont(owner.context, 2131230725)
            // The cast throws if the forced lazy produced null or something other than a Typeface.
            5 -> FontLoader.toFontFamily(owner.primaryFont.value as Typeface)
            6 -> FontLoader.toFontFamily(owner.secondaryFont.value as Typeface)
            7 -> FontLoader.toFontFamily(owner.tertiaryFont.value as Typeface)
            8 -> FontLoader.toFontFamily(owner.quaternaryFont.value as Typeface)
            else -> FontLoader.toFontFamily(owner.quinaryFont.value as Typeface)
        }
    }
}
