package app.stats

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import app.mvi.BaseViewModel

/**
 * State of the density-check diagnosis screen: whether the check was started and is running, its
 * outcome (passed, values off, measurement failed) and whether the instrument is an EasyDens 1.
 * The layout binds the same objects under its own names (measureGraph, contactGone, …).
 */
class StatsModel : BaseViewModel() {
    @JvmField val measurementStarted = ObservableBoolean(false)
    /** True while the instrument measures; false once the measuring time is over. */
    @JvmField val inProgress = MutableLiveData<Boolean>()
    @JvmField val passed = ObservableBoolean(false)
    @JvmField val valueMismatch = ObservableBoolean(false)
    @JvmField val measurementError = ObservableBoolean(false)

    @JvmField val diagnosisResult: MutableLiveData<Boolean> = inProgress
    @JvmField val _measureOff: MutableLiveData<Boolean> = inProgress

    // The names the layout binds.
    @JvmField var contactButtonVisible = false
    @JvmField val contactGone: MutableLiveData<Boolean> = inProgress
    @JvmField val measureGraph = measurementStarted
    @JvmField val measureReversed = passed
    @JvmField val measurePositive = valueMismatch
    @JvmField val contactHighlighted = measurementError

    /** Picks the instrument picture; the layout reads it as contactButtonVisible (field 30). */
    var isEd1: Boolean
        get() = contactButtonVisible
        set(value) {
            contactButtonVisible = value
            notifyPropertyChanged(30)
        }
}
