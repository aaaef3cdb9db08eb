/*
 * Parcelable pair of an activity result code and an optional data Intent. writeToParcel writes the
 * code, then a 0/1 presence marker, then the Intent only when it is present, so any reader must
 * consume them in that order. toString names the two standard codes and prints any other code as a
 * number.
 */
package app.intent

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import app.ui.listeners.ParcelCreator

class ActivityResult(
    val resultCode: Int,
    val data: Intent?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resultCode)
        dest.writeInt(if (data == null) 0 else 1)
        data?.writeToParcel(dest, flags)
    }

    override fun toString(): String =
        """
            ActivityResult{resultCode=${ 
                when (resultCode) {
                    Activity.RESULT_OK -> "RESULT_OK"
                    Activity.RESULT_CANCELED -> "RESULT_CANCELED"
                    else -> resultCode.toString()
                }
            }, data=$data}""".trimIndent()

    companion object {
        // Parcelable needs a static CREATOR field, and @JvmField exposes this property as one.
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityResult> = ParcelCreator(14)
    }
}
