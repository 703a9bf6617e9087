/*
 * Wraps the stock list serializer for favorite salons. Reading drops entries whose salon number
 * repeats, and writing passes the list through unchanged. The inner list descriptor is reused, so
 * formats see an ordinary list.
 */
package app.checkin.state

import com.obrolio.android.core.model.webservices.response.ProfileResponseFavoriteSalon
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * This serializer dedupes a [List] of favorite salons when following [ListSerializer]'s
 * [KSerializer.deserialize] method.
 */
class FavoriteSalonListSerializer : KSerializer<List<ProfileResponseFavoriteSalon>> {
  private val listSerializer = ListSerializer(ProfileResponseFavoriteSalon.serializer())

  override val descriptor: SerialDescriptor = listSerializer.descriptor

  override fun deserialize(decoder: Decoder): List<ProfileResponseFavoriteSalon> {
    // distinctBy keeps the first entry for each salon number and preserves order, so salons
    // numbered 10, 12, 10 come back as 10, 12.
    return listSerializer.deserialize(decoder).distinctBy { it.salonNumber }
  }

  override fun serialize(encoder: Encoder, value: List<ProfileResponseFavoriteSalon>) {
    // Nothing is deduplicated here, so a list with duplicates is written with them.
    return listSerializer.serialize(encoder, value)
  }
}
