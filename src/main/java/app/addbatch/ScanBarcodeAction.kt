/*
 * Navigation direction to the scan barcode dialog, always sending checkForExisting as true
 * together with the optional hint text.
 */
package app.addbatch

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R

public data class ScanBarcodeAction public constructor(
    val hintText: String?,
) : NavDirections {
    /**
     * Declared outside the constructor, so the generated equals compares only hintText, and
     * because this value is constant it stays consistent with the overridden hashCode.
     */
    public val checkForExisting: Boolean = true

    override val actionId: Int = R.id.action_addBatchFragment_to_scanBarcodeDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("checkForExisting", this.checkForExisting)
            result.putString("hintText", this.hintText)
            return result
        }

    override fun hashCode(): Int = checkForExisting.hashCode() * 31 + (hintText?.hashCode() ?: 0)

    override fun toString(): String =
        "ActionAddBatchFragmentToScanBarcodeDialog(checkForExisting=$checkForExisting, hintText=$hintText)"
}
