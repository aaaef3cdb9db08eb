package error.ordinals

import androidx.annotation.Keep
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R.string

/**
 * Results of an EasyDens gen 1 zero adjustment that the device reports as failed: 0x14 is a plain
 * failure, any other code than 0x11 (success) an unknown one.
 */
@Keep
enum class TalvaLioErrorCodes(val value: Int) : ErrorInfo {
    failed(101),
    failedUnknown(102);

    override fun getCode(): Int = value

    override fun getMessage(): String = when (this) {
        failed -> MasterApp.appContext.getString(string.zero_adjustment_easydens1_error_101)
        failedUnknown -> MasterApp.appContext.getString(string.zero_adjustment_easydens1_error_102)
    }
}
