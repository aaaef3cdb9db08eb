package app.stats

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import app.ui.base.ObservableViewModel

/**
 * State of the density-check diagnosis screen: the measurement graph and its direction, the check's
 * outcome flags and whether the contact-support section shows.
 */
class StatsModel : ObservableViewModel() {
    @JvmField var isEd1 = false
    @JvmField var contactButtonVisible = false
    @JvmField val contactGone = MutableLiveData<Boolean>()
    @JvmField val contactHighlighted = ObservableBoolean(false)
    @JvmField val measureGraph = ObservableBoolean(false)
    @JvmField val measureReversed = ObservableBoolean(false)
    @JvmField val measurePositive = ObservableBoolean(false)
    @JvmField val passed = ObservableBoolean(false)
    @JvmField val valueMismatch = ObservableBoolean(false)
    @JvmField val measurementError = ObservableBoolean(false)
    @JvmField val _measureOff = MutableLiveData<Boolean>()
}
