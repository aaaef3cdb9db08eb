package app.devices

import androidx.navigation.NavDirections
import com.jalrezo.masterapp.enums.InstrumentType

/** What the add-device screens ask their fragment to do. */
sealed class AddDeviceEffect {
    data class NavigateToConnectInstruments(val instrument: InstrumentType) : AddDeviceEffect()
    data object NavigateToInstrumentRootCause : AddDeviceEffect()
    data object OnDeviceNotAddedSelected : AddDeviceEffect()
}

/** An effect that moves the screen along [directions]. */
data class NavigateEvent(val directions: NavDirections)
