/*
 * Maps a salon opening or closing time to text and back. The literal "Closed" stands for the
 * Closed object, and any other string is a 12-hour clock time such as "09:30 PM" wrapped in
 * Available. Unlike the LocalDateTime serializer in this package, a parse failure is reported to
 * Crashlytics and then rethrown, so malformed hours fail decoding instead of becoming a value.
 */
package app.checkin.state

import com.obrolio.android.core.model.webservices.response.SalonHoursTime
import com.obrolio.android.core.model.webservices.response.SalonHoursTime.Available
import com.obrolio.android.core.model.webservices.response.SalonHoursTime.Closed
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class SalonHoursSerializer : KSerializer<SalonHoursTime> {
  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("SalonHoursSerializer", PrimitiveKind.STRING)

  /**
   * hh takes two hour digits and a is the English AM/PM marker, so "9:30 PM" without the leading
   * zero does not parse.
   */
  private val formatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH)

  override fun serialize(encoder: Encoder, value: SalonHoursTime) =
    encoder.encodeString(
      when (value) {
        Closed -> "Closed"
        is Available -> value.time.format(formatter)
      },
    )

  override fun deserialize(decoder: Decoder): SalonHoursTime {
    return try {
      val value = decoder.decodeString()
      // The "Closed" check runs before parsing, so that exact text never reaches the formatter;
      // any other spelling goes to LocalTime.parse.
      when (value) {
        "Closed" -> Closed
        else -> Available(LocalTime.parse(value, formatter))
      }
    } catch (e: DateTimeParseException) {
      com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
      throw e
    }
  }

  companion object
}
