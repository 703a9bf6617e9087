// OneTrust stand-in: style.TextProperty, a text style read from the UX JSON (font, alignment, colour).
package style

import v4.FontProperty

class TextProperty {
    @JvmField var fontProperty: FontProperty = FontProperty(3)
    @JvmField var textAlignment: String? = null
    @JvmField var textColor: String? = null
}
