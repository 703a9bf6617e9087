/*
 * Converts a nullable LocalDateTime to and from text with seconds precision and no zone. A null
 * value is written as an empty string. Any text that fails to parse, including that empty string,
 * is reported to Crashlytics and read back as null, so null survives a round trip.
 */
package app.checkin.state

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class LocalDateTimeSerializer : KSerializer<LocalDateTime?> {
  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("WebServicesDateSerializer", PrimitiveKind.STRING)

  /**
   * A value with fractional seconds or an offset suffix does not match this pattern and takes the
   * null path.
   */
  private val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)

  override fun serialize(encoder: Encoder, value: LocalDateTime?) {
    encoder.encodeString(value?.format(formatter) ?: "")
  }

  override fun deserialize(decoder: Decoder): LocalDateTime? {
    return try {
      val string = decoder.decodeString()
      LocalDateTime.parse(
        string,
        formatter,
      )
    } catch (e: DateTimeParseException) {
      // Only parse errors are caught; a failure inside the decoder itself propagates to the
      // caller.
      com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
      null
    }
  }
}
