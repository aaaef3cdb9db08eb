/*
 * Packs seven values describing an info bottom sheet into a navigation request; two of the values
 * are enum-like types and one button title is nullable. Each read of arguments builds a new Bundle
 * with one entry per field under that field's name. Both typed fields pass through the same
 * Parcelable-or-Serializable check, and either can make the getter throw. equals and hashCode
 * cover all seven fields in the same order, so two sheets differing only in their link are
 * distinct requests.
 */
package com.jalrezo.masterapp

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.InfoBottomSheetType
import java.io.Serializable

public class ActionGlobalInfoSheet(
  public val title: String,
  public val type: InfoBottomSheetType,
  public val description: String,
  public val primaryButtonTitle: String?,
  public val icon: Int,
  public val bleDeviceType: DeviceType,
  public val learnMoreLink: String,
) : NavDirections {
  public override val actionId: Int = AppResources.id.action_global_infoSheet

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("title", this.title)
      // The entry order in the Bundle does not affect lookups; only the keys do. This check throws
      // before any later field is stored if InfoBottomSheetType's class implements neither
      // interface.
      if (Parcelable::class.java.isAssignableFrom(InfoBottomSheetType::class.java)) {
        result.putParcelable("type", this.type as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(InfoBottomSheetType::class.java)) {
        result.putSerializable("type", this.type as Serializable)
      } else {
        throw UnsupportedOperationException(InfoBottomSheetType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("description", this.description)
      // A null primaryButtonTitle is stored as a null string entry rather than left out, so the
      // key is always present.
      result.putString("primaryButtonTitle", this.primaryButtonTitle)
      result.putInt("icon", this.icon)
      if (Parcelable::class.java.isAssignableFrom(DeviceType::class.java)) {
        result.putParcelable("bleDeviceType", this.bleDeviceType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DeviceType::class.java)) {
        result.putSerializable("bleDeviceType", this.bleDeviceType as Serializable)
      } else {
        throw UnsupportedOperationException(DeviceType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("learnMoreLink", this.learnMoreLink)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is ActionGlobalInfoSheet) return false
    if (this.title != other.title) return false
    if (this.type != other.type) return false
    if (this.description != other.description) return false
    if (this.primaryButtonTitle != other.primaryButtonTitle) return false
    if (this.icon != other.icon) return false
    if (this.bleDeviceType != other.bleDeviceType) return false
    if (this.learnMoreLink != other.learnMoreLink) return false
    return true
  }

  /**
   * Each step multiplies by 31 and adds the next field's hash, and an Int hashes to itself. For
   * example, if every other field hashed to 0 and icon were 5, the result would be 5 * 31 * 31 *
   * 31 = 148955, because three fields follow icon.
   */
  public override fun hashCode(): Int {
    var result = title.hashCode()
    result = 31 * result + type.hashCode()
    result = 31 * result + description.hashCode()
    result = 31 * result + (primaryButtonTitle?.hashCode() ?: 0)
    result = 31 * result + icon.hashCode()
    result = 31 * result + bleDeviceType.hashCode()
    result = 31 * result + learnMoreLink.hashCode()
    return result
  }

  public override fun toString(): String =
      "ActionGlobalInfoSheet(title=${title}, type=${type}, description=${description}, primaryButtonTitle=${primaryButtonTitle}, icon=${icon}, bleDeviceType=${bleDeviceType}, learnMoreLink=${learnMoreLink})"
}
