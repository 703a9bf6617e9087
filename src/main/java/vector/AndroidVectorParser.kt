/*
 * Wraps an XmlResourceParser while vector attributes are read. readFloat takes a value from the
 * TypedArray only when the parser reports that attribute, and otherwise keeps the supplied
 * default. Every read ORs the array's changingConfigurations into config. Equality and hashing use
 * only xmlParser and config.
 */
package vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import holder.DensityHolder
import xmlres.XmlAttributes

public class AndroidVectorParser(public val xmlParser: XmlResourceParser) {

    /**
     * Starts with a 64-float array. It is left out of equals, hashCode and toString.
     */
    public val pathBuffer: DensityHolder = DensityHolder(19).apply { value = FloatArray(64) }

    public var config: Int = 0

    public fun readFloat(
        array: TypedArray,
        name: String,
        index: Int,
        defaultValue: Float
    ): Float {
        var value = defaultValue
        if (XmlAttributes.hasAttribute(xmlParser, name)) {
            value = array.getFloat(index, value)
        }
        // Runs even when the attribute is absent and the default is returned.
        addConfig(array.changingConfigurations)
        return value
    }

    public fun addConfig(additionalConfig: Int) {
        // Bitwise OR only accumulates flags: 0x1 then 0x4 gives 0x5, and adding 0x4 again leaves
        // 0x5.
        config = config or additionalConfig
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false
        if (xmlParser != other.xmlParser) return false
        return config == other.config
    }

    override fun hashCode(): Int = xmlParser.hashCode() * 31 + config.hashCode()

    override fun toString(): String = "AndroidVectorParser(xmlParser=$xmlParser, config=$config)"
}
