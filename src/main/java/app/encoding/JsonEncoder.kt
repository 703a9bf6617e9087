package app.encoding

import com.google.firebase.encoders.ObjectEncoder
import com.google.firebase.encoders.ValueEncoder
import com.google.firebase.encoders.json.JsonDataEncoderBuilder
import java.io.Writer

/** The encoders a JSON encoder is built with: by class, and the one for any other class. */
class EncoderConfig(
    @JvmField val objectEncoders: Map<Class<*>, ObjectEncoder<*>>,
    @JvmField val valueEncoders: Map<Class<*>, ValueEncoder<*>>,
    @JvmField val fallbackEncoder: ObjectEncoder<Any?>,
    @JvmField val ignoreNullValues: Boolean,
)

/** Writes values as JSON into [output] with Firebase's JSON data encoder and the given encoders. */
class JsonEncoder(
    @JvmField val output: Writer,
    objectEncoders: Map<Class<*>, ObjectEncoder<*>>,
    valueEncoders: Map<Class<*>, ValueEncoder<*>>,
    fallbackEncoder: ObjectEncoder<Any?>,
    ignoreNullValues: Boolean,
) {
    @Suppress("UNCHECKED_CAST")
    private val encoder =
        JsonDataEncoderBuilder().apply {
            objectEncoders.forEach { (type, encoder) -> registerEncoder(type as Class<Any?>, encoder as ObjectEncoder<Any?>) }
            valueEncoders.forEach { (type, encoder) -> registerEncoder(type as Class<Any?>, encoder as ValueEncoder<Any?>) }
            registerFallbackEncoder(fallbackEncoder as ObjectEncoder<Any>)
            ignoreNullValues(ignoreNullValues)
        }.build()

    fun encode(value: Any?) {
        encoder.encode(value ?: return, output)
    }

    fun finish() {
        output.flush()
    }
}
