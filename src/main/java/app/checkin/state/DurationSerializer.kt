/*
 * Lets kotlinx.serialization store Duration and LocalTime values as plain strings. Each serializer
 * writes toString's ISO-8601 form and reads it back with parse, so a stored value round-trips;
 * text that parse rejects throws DateTimeParseException while decoding.
 */
package app.checkin.state

import java.time.Duration
import java.time.LocalTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** The stored check-in's @Contextual wait (CheckInStatus.estimatedWait), as ISO-8601 text ("PT25M"). */
class DurationSerializer : KSerializer<Duration> {
  /**
   * Declaring a STRING primitive makes formats such as JSON write the value as a bare string, not
   * as an object.
   */
  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Duration", PrimitiveKind.STRING)

  override fun serialize(encoder: Encoder, value: Duration) = encoder.encodeString(value.toString())

  override fun deserialize(decoder: Decoder): Duration = Duration.parse(decoder.decodeString())
}

/** The stored salon's @Contextual opening and closing times (Salon.todayOpenTime), as ISO-8601 text ("09:00"). */
class LocalTimeSerializer : KSerializer<LocalTime> {
  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("LocalTime", PrimitiveKind.STRING)

  override fun serialize(encoder: Encoder, value: LocalTime) = encoder.encodeString(value.toString())

  override fun deserialize(decoder: Decoder): LocalTime = LocalTime.parse(decoder.decodeString())
}
