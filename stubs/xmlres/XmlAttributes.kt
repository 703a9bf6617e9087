// AndroidX stand-in: xmlres.XmlAttributes.hasAttribute is TypedArrayUtils.hasAttribute.
package xmlres

import androidx.core.content.res.TypedArrayUtils
import org.xmlpull.v1.XmlPullParser

object XmlAttributes {
    @JvmStatic
    @Suppress("RestrictedApi")
    fun hasAttribute(parser: XmlPullParser, attrName: String): Boolean = TypedArrayUtils.hasAttribute(parser, attrName)
}
