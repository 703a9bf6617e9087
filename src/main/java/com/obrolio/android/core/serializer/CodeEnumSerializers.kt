/*
 * Converts wire codes to enum constants and back for several response enums. CodeEnumSerializer
 * reads each constant's SerialName through reflection and matches a decoded code against it by a
 * linear scan. The four subclasses only bind it to an enum's constants, while the check-in state
 * serializer hands all its work to a shared ValueSerializer.
 */
package com.obrolio.android.core.serializer

import app.serialization2.ValueSerializer
import com.obrolio.android.core.model.checkinstatus.CheckInState
import com.obrolio.android.core.model.styleware.response.CheckInStateResponse
import com.obrolio.android.core.model.styleware.response.CheckInType
import com.obrolio.android.core.model.styleware.response.WaitListState
import com.obrolio.android.core.model.webservices.response.SalonStatusResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonPrimitive

/**
 * An enum sent as the code in each constant's SerialName. The code may arrive as a JSON number
 * or as a string; it is written back as a string.
 */
abstract class CodeEnumSerializer<E : Enum<E>>(
    private val values: Array<E>,
) : KSerializer<E> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(values.first().declaringJavaClass.name, PrimitiveKind.STRING)

    private fun codeOf(value: E): String =
        value.declaringJavaClass.getField(value.name).getAnnotation(SerialName::class.java)?.value ?: value.name

    override fun serialize(encoder: Encoder, value: E) = encoder.encodeString(codeOf(value))

    override fun deserialize(decoder: Decoder): E {
        // Reading the raw JSON element lets a number and a string give the same content, so 2 and
        // "2" both match a constant annotated SerialName("2"); an object or array throws from
        // jsonPrimitive.
        val code = if (decoder is JsonDecoder) decoder.decodeJsonElement().jsonPrimitive.content else decoder.decodeString()
        return values.firstOrNull { codeOf(it) == code }
            ?: throw SerializationException("Unknown ${descriptor.serialName} code '$code'")
    }
}

class CheckInStateResponseSerializer : CodeEnumSerializer<CheckInStateResponse>(CheckInStateResponse.values())

class CheckInTypeSerializer : CodeEnumSerializer<CheckInType>(CheckInType.values())

class WaitListStateSerializer : CodeEnumSerializer<WaitListState>(WaitListState.values())

class SalonStatusResponseSerializer : CodeEnumSerializer<SalonStatusResponse>(SalonStatusResponse.values())

/**
 * CheckInState by name, falling back to the legacy state names (see ValueSerializer).
 */
@Suppress("UNCHECKED_CAST")
class CheckInStateSerializer : KSerializer<CheckInState> by (ValueSerializer(1) as KSerializer<CheckInState>)
