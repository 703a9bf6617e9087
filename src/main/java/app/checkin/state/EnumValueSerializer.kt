/*
 * Serializes five app enums as integers. When writing, it parses a constant's @SerialName value as
 * an Int. When reading, it turns the incoming Int back into text and matches it against those
 * names. The typeIndex passed to the constructor picks the descriptor name, the fallback constant
 * used when writing, and the enum whose constants are searched when reading. All three are fixed
 * for the life of the instance. A shared reflective lookup reads the @SerialName annotation from
 * the field that declares the enum constant.
 */
package app.checkin.state

import com.obrolio.android.core.model.webservices.response.SalonStatusResponse
import com.obrolio.android.core.model.styleware.response.CheckInStateResponse as CheckInEventType
import com.obrolio.android.core.model.styleware.response.CheckInType as CheckInType2
import com.obrolio.android.core.model.styleware.response.WaitListState as QueueStatus
import com.obrolio.android.core.model.styleware.response.SalonState as SalonOpenState
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class EnumValueSerializer(private val typeIndex: Int) : KSerializer<Enum<*>> {
  private val serialName = when (typeIndex) {
    1 -> "CheckInType"
    2 -> "SalonState"
    3 -> "SalonStatusResponse"
    4 -> "WaitListState"
    else -> "CheckInStateResponse"
  }

  private val defaultValue = when (typeIndex) {
    1 -> CheckInType2.ONLINE_CHECK_IN
    2 -> SalonOpenState.NOT_RESPONDING
    3 -> SalonStatusResponse.CLOSED
    4 -> QueueStatus.WAITING
    else -> CheckInEventType.STILL_WAITING_1
  }

  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(serialName, PrimitiveKind.INT)

  override fun serialize(encoder: Encoder, value: Enum<*>) {
    // Writes the value's annotated number. A constant without @SerialName falls back to the
    // default constant's number, and requireNotNull throws if neither has one. An annotation value
    // that is not numeric makes toInt throw NumberFormatException.
    encoder.encodeInt(
      requireNotNull(findValueAnnotation(value)?.value?.toInt() ?: findValueAnnotation(defaultValue)?.value?.toInt()),
    )
  }

  override fun deserialize(decoder: Decoder): Enum<*> {
    val valueString = decoder.decodeInt().toString()
    // Matching compares exact text, so an incoming 3 matches only a constant annotated "3". When
    // no constant of the chosen enum matches, first throws NoSuchElementException.
    return when (typeIndex) {
      0 -> CheckInEventType.values()
      1 -> CheckInType2.values()
      2 -> SalonOpenState.entries.toTypedArray()
      3 -> SalonStatusResponse.values()
      else -> QueueStatus.values()
    }.first { findValueAnnotation(it)?.value == valueString }
  }

  companion object {
    private fun findValueAnnotation(enumValue: Enum<*>): SerialName? {
      // Looks up the field named after the constant on the constant's runtime class and returns
      // its @SerialName, or null when the field has none.
      return enumValue::class.java.getDeclaredField(enumValue.name).getAnnotation(SerialName::class.java)
    }
  }
}
