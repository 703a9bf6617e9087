// OneTrust stand-in: v4.FontProperty, a font read from the UX JSON.
package v4

class FontProperty(@JvmField val kind: Int) {
    @JvmField var fontName: String? = null
    @JvmField var fontSize: String? = null
    @JvmField var fontTextStyle: Int = 0
    @JvmField var typeFaceKey: String? = null
}
