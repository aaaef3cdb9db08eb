/*
 * Backs an account settings screen. On creation it reads the Firebase and cloud environments and
 * the stored battery level from the settings repository. Each setter stores the text, saves it
 * through a DataStore job and then notifies data binding.
 */
package settings.account

import analytics.SettingsRepository
import app.data.repository.UserProvider
import app.data.repository2.StyleDeviceDaoHolder
import app.feed.LogRepository
import app.mvi.BaseViewModel
import com.jalrezo.masterapp.data.network.CloudEnvironment
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import kotlinx.coroutines.runBlocking
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.util.LiveDataUtils

class AccountSettingsViewModel(
    val repository: StyleDeviceDaoHolder?,
    val userProvider: UserProvider,
    logRepository: LogRepository,
    val dataStoreRepository: SettingsRepository,
) : BaseViewModel() {

    val textState = ObservableField("")
    val busy = ObservableBoolean(false)

    @JvmField
    var stringValue  : String = ""

    @JvmField
    var numericValue  : String = ""

    var firebaseEnvironment : FirebaseEnvironment

    var cloudEnvironment : CloudEnvironment

    init {
        firebaseEnvironment = FirebaseEnvironment.forSettings(dataStoreRepository)

        // The cast throws if the current value is absent or of another type.
        cloudEnvironment =
            LiveDataUtils.currentValue(dataStoreRepository.cloudEnvironment) as CloudEnvironment

        val intValue = (LiveDataUtils.currentValue(dataStoreRepository.getBatteryLevel()) as Number).toInt()
        // A stored level of -1 shows as an empty field, and the setter then saves that empty text
        // back as -1.
        setNumericValue(if (intValue > -1) intValue.toString() else "")
    }

    fun setStringValue(value: String) {
        stringValue = value
        // runBlocking holds the calling thread until the DataStore edit finishes, so listeners
        // hear of the change only after the save.
        runBlocking { SaveLongSettingJob(this@AccountSettingsViewModel, value).execute() }
        // data binding property id
        notifyPropertyChanged(31)
    }

    fun setNumericValue(value: String) {
        numericValue = value
        runBlocking { SaveIntSettingJob(this@AccountSettingsViewModel, value).execute() }
        // data binding property id
        notifyPropertyChanged(10)
    }

}
