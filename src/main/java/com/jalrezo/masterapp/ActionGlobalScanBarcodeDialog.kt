/*
 * Navigation request for the barcode-scan dialog with an optional hint, always adding
 * checkForExisting as false.
 */
package com.jalrezo.masterapp

import androidx.navigation.NavDirections
import android.os.Bundle

public class ActionGlobalScanBarcodeDialog(
  public val hintText: String?,
) : NavDirections {
  public override val actionId: Int = AppResources.id.action_global_scanBarcodeDialog

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("hintText", this.hintText)
      // The flag is fixed rather than a field, so equals can ignore it without breaking
      // consistency with hashCode.
      result.putBoolean("checkForExisting", false)
      return result
    }

  public override fun toString(): String =
      "ActionGlobalScanBarcodeDialog(checkForExisting=false, hintText=${hintText})"

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is ActionGlobalScanBarcodeDialog) return false
    if (this.hintText != other.hintText) return false
    return true
  }

  public override fun hashCode(): Int {
    // false.hashCode() is 1237, so a null hintText gives 31 * 1237 = 38347.
    var result = false.hashCode()
    result = 31 * result + (hintText?.hashCode() ?: 0)
    return result
  }
}
