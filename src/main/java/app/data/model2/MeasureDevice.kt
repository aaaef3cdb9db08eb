/*
 * Holds one device's serial number, optional name and integer type. The second constructor builds
 * the device and then checks a field mask.
 */
package app.data.model2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
data class MeasureDevice(
  val serialNumber: String,
  val name: String?,
  val type: Int
) {
  // Used by the serializer; fails unless all three fields were decoded.
  @OptIn(InternalSerializationApi::class)
  constructor(serialNumber: String, bitMask: Int, type: Int, name: String?) : this(serialNumber, name, type) {
    // 7 covers bits 0 to 2. For example, mask 5 (name missing) gives 5 and 7 = 5, which is not 7,
    // so it throws.
    if (7 != (bitMask and 7)) {
      throwMissingFieldException(bitMask, 7, serializer().descriptor)
    }
  }
}
