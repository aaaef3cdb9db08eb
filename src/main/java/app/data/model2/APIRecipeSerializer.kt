/*
 * Converts APIRecipe objects to and from any kotlinx.serialization format by hand, in the shape
 * the serialization plugin generates. The descriptor fixes 24 element names and their indices.
 * serialize hands element writing to APIRecipe.`write$Self`. deserialize reads elements by those
 * same indices into locals, tracks which ones arrived in a bit mask, and passes the locals and the
 * mask to an APIRecipe constructor. childSerializers lists one serializer per index, so adding,
 * removing or reordering a field means changing the descriptor, the decode calls, that list and
 * the element count together.
 */
package app.data.model2

import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.data.model.remote.APIRecipe
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import serializers.UUIDSerializer
import java.util.UUID

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object APIRecipeSerializer : GeneratedSerializer<APIRecipe> {
  /**
   * The third argument, 24, is the element count and must equal the number of addElement calls
   * below. Each element's index is its position in that list, starting at 0 with id.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.jalrezo.masterapp.data.model.remote.APIRecipe", this, 24)
      .apply {
        // The second argument of addElement is the optional flag. id through syncState (indices 0
        // to 5) are declared required, and name through notes (6 to 23) are declared optional.
        addElement("id", false)
        addElement("createdAt", false)
        addElement("updatedAt", false)
        addElement("archivedAt", false)
        addElement("deletedAt", false)
        addElement("syncState", false)
        addElement("name", true)
        addElement("projectCount", true)
        addElement("styleName", true)
        addElement("styleIcon", true)
        addElement("originalGravitySG", true)
        addElement("finalGravitySG", true)
        addElement("abv", true)
        addElement("bitternessIBU", true)
        addElement("colorSRM", true)
        addElement("fermentationDays", true)
        addElement("harvestBrix", true)
        addElement("sugarInHoney", true)
        addElement("potentialAlcohol", true)
        addElement("totalAcid", true)
        addElement("phValue", true)
        addElement("residualSugar", true)
        addElement("url", true)
        addElement("notes", true)
      }

  /**
   * Opens the structure, lets APIRecipe.`write$Self` write the elements against this same
   * descriptor, then closes it. endStructure must come last so the encoder can finish the object.
   */
  override fun serialize(encoder: Encoder, value: APIRecipe) {
    encoder.beginStructure(descriptor).run {
      APIRecipe.`write$Self`(value, this, descriptor)
      endStructure(descriptor)
    }
  }

  override fun deserialize(decoder: Decoder): APIRecipe {
    return decoder.beginStructure(descriptor).run {
      // Every field starts as a local: nullable ones at null, and primitive ones at 0, 0L or 0.0.
      // In the loop path below, a local keeps that start value if its element never arrives.
      var id: UUID? = null
      var createdAt = 0L
      var updatedAt: Long? = null
      var archivedAt: Long? = null
      var deletedAt: Long? = null
      var syncState: SyncState? = null
      var name: String? = null
      var projectCount: Int? = null
      var styleName: String? = null
      var styleIcon: String? = null
      var originalGravitySG = 0.0
      var finalGravitySG = 0.0
      var abv = 0.0
      var bitternessIBU = 0
      var colorSRM = 0
      var fermentationDays = 0
      var harvestBrix: Double? = null
      var sugarInHoney: Double? = null
      var potentialAlcohol: Double? = null
      var totalAcid: Double? = null
      var phValue: Double? = null
      var residualSugar: Double? = null
      var url: String? = null
      var notes: String? = null
      // Bit i is set when element i is read. For example, a body holding only id, createdAt and
      // name sets bits 0, 1 and 6, so bitMask = 1 + 2 + 64 = 67.
      var bitMask = 0

      // decodeSequentially returning true means the format supplies every element in index order,
      // so each element is read once in turn without asking for its index.
      if (decodeSequentially()) {
        // id is read with UUIDSerializer, the same serializer placed in slot 0 of
        // childSerializers.
        id = decodeSerializableElement(descriptor, 0, UUIDSerializer)
        createdAt = decodeLongElement(descriptor, 1)
        updatedAt = decodeNullableSerializableElement(descriptor, 2, Long.serializer())
        archivedAt = decodeNullableSerializableElement(descriptor, 3, Long.serializer())
        deletedAt = decodeNullableSerializableElement(descriptor, 4, Long.serializer())
        // syncState is read with the serializer at slot 5 of APIRecipe.`$childSerializers` and
        // cast back, so slot 5 of that array must stay the SyncState serializer.
        syncState = decodeNullableSerializableElement(descriptor, 5, APIRecipe.`$childSerializers`[5]) as SyncState?
        name = decodeStringElement(descriptor, 6)
        projectCount = decodeNullableSerializableElement(descriptor, 7, Int.serializer())
        styleName = decodeNullableSerializableElement(descriptor, 8, String.serializer())
        styleIcon = decodeNullableSerializableElement(descriptor, 9, String.serializer())
        originalGravitySG = decodeDoubleElement(descriptor, 10)
        finalGravitySG = decodeDoubleElement(descriptor, 11)
        abv = decodeDoubleElement(descriptor, 12)
        bitternessIBU = decodeIntElement(descriptor, 13)
        colorSRM = decodeIntElement(descriptor, 14)
        fermentationDays = decodeIntElement(descriptor, 15)
        harvestBrix = decodeNullableSerializableElement(descriptor, 16, Double.serializer())
        sugarInHoney = decodeNullableSerializableElement(descriptor, 17, Double.serializer())
        potentialAlcohol = decodeNullableSerializableElement(descriptor, 18, Double.serializer())
        totalAcid = decodeNullableSerializableElement(descriptor, 19, Double.serializer())
        phValue = decodeNullableSerializableElement(descriptor, 20, Double.serializer())
        residualSugar = decodeNullableSerializableElement(descriptor, 21, Double.serializer())
        url = decodeNullableSerializableElement(descriptor, 22, String.serializer())
        notes = decodeNullableSerializableElement(descriptor, 23, String.serializer())
        // All 24 elements were read, so bits 0 to 23 are all set: (1 shl 24) - 1 = 16777216 - 1 =
        // 16777215.
        bitMask = (1 shl 24) - 1
      } else {
        // Otherwise the decoder names the index of each next element. Elements may come in any
        // order or be missing, and the loop ends only on DECODE_DONE.
        while (true) {
          when (val index = decodeElementIndex(descriptor)) {
            0 -> {
              // For object-typed elements, the current local is passed as the previous value, so a
              // repeated element is decoded with the earlier result available. Primitive reads
              // take no such argument.
              id = decodeSerializableElement(descriptor, 0, UUIDSerializer, id)
              bitMask = bitMask or (1 shl 0)
            }

            1 -> {
              createdAt = decodeLongElement(descriptor, 1)
              bitMask = bitMask or (1 shl 1)
            }

            2 -> {
              updatedAt = decodeNullableSerializableElement(descriptor, 2, Long.serializer(), updatedAt)
              bitMask = bitMask or (1 shl 2)
            }

            3 -> {
              archivedAt = decodeNullableSerializableElement(descriptor, 3, Long.serializer(), archivedAt)
              bitMask = bitMask or (1 shl 3)
            }

            4 -> {
              deletedAt = decodeNullableSerializableElement(descriptor, 4, Long.serializer(), deletedAt)
              bitMask = bitMask or (1 shl 4)
            }

            5 -> {
              syncState = decodeNullableSerializableElement(descriptor, 5, APIRecipe.`$childSerializers`[5], syncState) as SyncState?
              bitMask = bitMask or (1 shl 5)
            }

            6 -> {
              name = decodeStringElement(descriptor, 6)
              bitMask = bitMask or (1 shl 6)
            }

            7 -> {
              projectCount = decodeNullableSerializableElement(descriptor, 7, Int.serializer(), projectCount)
              bitMask = bitMask or (1 shl 7)
            }

            8 -> {
              styleName = decodeNullableSerializableElement(descriptor, 8, String.serializer(), styleName)
              bitMask = bitMask or (1 shl 8)
            }

            9 -> {
              styleIcon = decodeNullableSerializableElement(descriptor, 9, String.serializer(), styleIcon)
              bitMask = bitMask or (1 shl 9)
            }

            10 -> {
              originalGravitySG = decodeDoubleElement(descriptor, 10)
              bitMask = bitMask or (1 shl 10)
            }

            11 -> {
              finalGravitySG = decodeDoubleElement(descriptor, 11)
              bitMask = bitMask or (1 shl 11)
            }

            12 -> {
              abv = decodeDoubleElement(descriptor, 12)
              bitMask = bitMask or (1 shl 12)
            }

            13 -> {
              bitternessIBU = decodeIntElement(descriptor, 13)
              bitMask = bitMask or (1 shl 13)
            }

            14 -> {
              colorSRM = decodeIntElement(descriptor, 14)
              bitMask = bitMask or (1 shl 14)
            }

            15 -> {
              fermentationDays = decodeIntElement(descriptor, 15)
              bitMask = bitMask or (1 shl 15)
            }

            16 -> {
              harvestBrix = decodeNullableSerializableElement(descriptor, 16, Double.serializer(), harvestBrix)
              bitMask = bitMask or (1 shl 16)
            }

            17 -> {
              sugarInHoney = decodeNullableSerializableElement(descriptor, 17, Double.serializer(), sugarInHoney)
              bitMask = bitMask or (1 shl 17)
            }

            18 -> {
              potentialAlcohol = decodeNullableSerializableElement(descriptor, 18, Double.serializer(), potentialAlcohol)
              bitMask = bitMask or (1 shl 18)
            }

            19 -> {
              totalAcid = decodeNullableSerializableElement(descriptor, 19, Double.serializer(), totalAcid)
              bitMask = bitMask or (1 shl 19)
            }

            20 -> {
              phValue = decodeNullableSerializableElement(descriptor, 20, Double.serializer(), phValue)
              bitMask = bitMask or (1 shl 20)
            }

            21 -> {
              residualSugar = decodeNullableSerializableElement(descriptor, 21, Double.serializer(), residualSugar)
              bitMask = bitMask or (1 shl 21)
            }

            22 -> {
              url = decodeNullableSerializableElement(descriptor, 22, String.serializer(), url)
              bitMask = bitMask or (1 shl 22)
            }

            23 -> {
              notes = decodeNullableSerializableElement(descriptor, 23, String.serializer(), notes)
              bitMask = bitMask or (1 shl 23)
            }

            // DECODE_DONE ends the loop. Any index outside 0 to 23 throws UnknownFieldException
            // rather than being skipped.
            DECODE_DONE -> break
            else -> throw UnknownFieldException(index)
          }
        }
      }

      // endStructure is called before the result is built, so the decoder finishes the structure
      // first. If it throws, no APIRecipe is built.
      endStructure(descriptor)

      // The mask goes in alongside the values. It is the only record of whether a value such as a
      // colorSRM of 0 was actually sent or was never present.
      APIRecipe(
        bitMask = bitMask,
        id = id,
        createdAt = createdAt,
        updatedAt = updatedAt,
        archivedAt = archivedAt,
        deletedAt = deletedAt,
        syncState = syncState,
        name = name,
        projectCount = projectCount,
        styleName = styleName,
        styleIcon = styleIcon,
        originalGravitySG = originalGravitySG,
        finalGravitySG = finalGravitySG,
        abv = abv,
        bitternessIBU = bitternessIBU,
        colorSRM = colorSRM,
        fermentationDays = fermentationDays,
        harvestBrix = harvestBrix,
        sugarInHoney = sugarInHoney,
        potentialAlcohol = potentialAlcohol,
        totalAcid = totalAcid,
        phValue = phValue,
        residualSugar = residualSugar,
        url = url,
        notes = notes
      )
    }
  }

  /**
   * Returns one serializer per descriptor index, in the same order. Nullable fields get .nullable
   * wrappers, and each slot's type must match what deserialize reads at that index.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    // The cast is unchecked and holds only while slot 5 of APIRecipe.`$childSerializers`
    // serializes SyncState.
    @Suppress("UNCHECKED_CAST")
    val syncStateSerializer = (APIRecipe.`$childSerializers`[5] as KSerializer<SyncState>).nullable
    return arrayOf(
      UUIDSerializer,
      Long.serializer(),
      Long.serializer().nullable,
      Long.serializer().nullable,
      Long.serializer().nullable,
      syncStateSerializer,
      String.serializer(),
      Int.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      Double.serializer(),
      Double.serializer(),
      Double.serializer(),
      Int.serializer(),
      Int.serializer(),
      Int.serializer(),
      Double.serializer().nullable,
      Double.serializer().nullable,
      Double.serializer().nullable,
      Double.serializer().nullable,
      Double.serializer().nullable,
      Double.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable
    )
  }
}
