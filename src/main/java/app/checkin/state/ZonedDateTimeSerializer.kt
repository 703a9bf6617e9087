package app.checkin.state

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class ZonedDateTimeSerializer : KSerializer<ZonedDateTime?> {
  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ZonedDateTime", PrimitiveKind.STRING)

  override fun serialize(encoder: Encoder, value: ZonedDateTime?) {
    // A null value is written as a fixed timestamp far in the past.
    val realTimeValue = value?.toInstant()?.toEpochMilli() ?: -62135575200000L
    // For example, epoch millis 1000 is written as "/Date(1000)/".
    encoder.encodeString("/Date($realTimeValue)/")
  }

  override fun deserialize(decoder: Decoder): ZonedDateTime? {
    // Reads the "/Date(<epoch millis>)/" form; a negative value means no date.
    val result = decoder.decodeString()
    // Any text left between the markers, such as an offset suffix, makes toLong throw
    // NumberFormatException.
    val realTimeValue = result
      .removePrefix("/Date(")
      .substringBefore(")/")
      .toLong()
    // Dates read back are always in GMT, so the original zone is not kept.
    return if (realTimeValue < 0) null else ZonedDateTime.ofInstant(Instant.ofEpochMilli(realTimeValue), ZoneId.of("GMT"))
  }

  companion object
}
