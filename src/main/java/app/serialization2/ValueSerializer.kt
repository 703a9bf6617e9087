/*
 * Serializes one of four value types, chosen by kind: 0 is a Duration as whole minutes, 1 a
 * CheckInState by constant name, 2 a LocalDate as an epoch day, and any other kind a LocalTime as
 * nanoseconds of day. The descriptor, serialize and deserialize all branch on the same kind, so a
 * value must go through an instance whose kind matches its type or the cast fails.
 */
package app.serialization2

import M5.r_2
import com.obrolio.android.core.model.checkinstatus.CheckInState
import com.obrolio.android.core.serializer.LegacyCheckInStateResponse as LegacyCheckInState
import kotlinx.serialization.SerialName as f_2
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import jd.e_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class ValueSerializer(private val kind: Int) : KSerializer<Any> {
    override val descriptor: SerialDescriptor
        get() = when (kind) {
            0 -> r_2.j(ValueSerializer::class.java.simpleName, e_2.h)
            1 -> r_2.j("CheckInState", e_2.j)
            2 -> r_2.j("LocalDate", e_2.h)
            else -> r_2.j("LocalTime", e_2.h)
        }

    override fun serialize(encoder: Encoder, value: Any) = when (kind) {
        // toMinutes truncates, so 90 seconds is written as 1 and read back as one minute.
        0 -> encoder.encodeLong((value as Duration).toMinutes())
        1 -> encoder.encodeString((value as CheckInState).name)
        2 -> encoder.encodeLong((value as LocalDate).toEpochDay())
        else -> encoder.encodeLong((value as LocalTime).toNanoOfDay())
    }

    override fun deserialize(decoder: Decoder) =
        when (kind) {
            0 -> Duration.ofMinutes(decoder.decodeLong())
            1 -> decoder.decodeString().let { name ->
                try {
                    // An unknown name makes valueOf throw, which sends decoding to the legacy
                    // lookup below.
                    CheckInState.valueOf(name)
                } catch (ex: IllegalArgumentException) {
                    // fall back to legacy states matched by their annotated serial name
                    enumValues<LegacyCheckInState>()
                        .first { state ->
                            state::class.java.getDeclaredField(state.name).getAnnotation(f_2::class.java)?.let {
                                it.value == name
                            } ?: throw IllegalArgumentException("Required value was null.")
                        }.let { state ->
                            when (state) {
                                LegacyCheckInState.STILL_WAITING_1,
                                LegacyCheckInState.STILL_WAITING_2 -> CheckInState.IN_LINE
                                LegacyCheckInState.STILL_WAITING_3 -> CheckInState.ARRIVED
                                LegacyCheckInState.IN_SERVICE -> CheckInState.HAIRCUT
                                LegacyCheckInState.SALON_NOT_RESPONDING -> CheckInState.NOT_RESPONDING
                                // Finished and canceled legacy states have no current equivalent,
                                // and error throws IllegalStateException for them.
                                LegacyCheckInState.CANCELED_5,
                                LegacyCheckInState.CANCELED_6,
                                LegacyCheckInState.CANCELED_7,
                                LegacyCheckInState.RESOLVED,
                                LegacyCheckInState.SERVICE_COMPLETED -> error("Not Checked In")
                            }
                        }
                }
            }
            2 -> LocalDate.ofEpochDay(decoder.decodeLong())
            else -> LocalTime.ofNanoOfDay(decoder.decodeLong())
        }
}
