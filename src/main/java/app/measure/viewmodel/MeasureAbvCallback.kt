/*
 * Serves four two-argument callers, and kind chooses which. Kind 0 builds InputableCustomValue
 * items for the value types and fills them from matching project values. Kind 1 ignores its
 * WebView and URL and sets a Boolean Compose state to false. Kind 2 is an accumulator step over
 * coroutine context elements that counts matching elements and rejects an emission from a job
 * outside the collector's. Any other kind starts an ABV measurement once both devices are ready.
 * The target's type depends on kind, so a mismatched pair fails its cast with ClassCastException.
 */
package app.measure.viewmodel

import android.view.View
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.data.model.RecordingValueType
import app.state.currentValue
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.ProjectDataWithProject
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.enums.PressureUnit
import com.jalrezo.masterapp.measurement.abv.views.MeasureAbvFragment
import app.ble.device.BleDevice
import kotlinx.coroutines.Job
import Mb.q_2
import Mb.w0_2
import Qb.w_2
import Rb.p_2
import kotlin.coroutines.CoroutineContext

class MeasureAbvCallback(private val target: Any, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
        // Returns null when the value type list is null, otherwise one item per value type in the
        // same order.
        val measurementValue = p1 as List<RecordingValueType>?
                val projectData = p2 as ProjectDataWithProject?
                if (measurementValue == null) return null

                return measurementValue.map { valueType ->
                    val matchingProjectValue = projectData?.additionalValues?.find {
                        // Values are matched by apiName. A value type with no matching project
                        // value, or with no project data at all, gets a null initial value.
                        it.type?.apiName == valueType.apiName
                    }
                    // The initial value is formatted in the pressure unit currently held by the
                    // data store repository, which is read once per value type.
                    InputableCustomValue(valueType, matchingProjectValue?.formattedValue((target as MeasureViewModel).dataStoreRepository.pressureUnit.currentValue() as PressureUnit))
                }
            }

            1 -> {
                          // Neither the view nor the URL is used; only the state reset has an
                          // effect.
                          val view = p1 as WebView
                          val url = p2 as String?
                          (target as MutableState<Boolean>).value = false
                          return Unit
            }

            2 -> {
                  // Checks that an emission happens in the coroutine of the collector
                  val count = p1 as Int
                  val element = p2 as CoroutineContext.Element
                  val key = element.key
                  // The target's element stored under the same key is the one this element is
                  // compared against.
                  val collectElement = (target as w_2).b[key]
                  // For the Job key the check walks up from the emitting job. It stops at the
                  // first job that is the collector's job or is not a p_2, and otherwise moves to
                  // the parent taken through q_2.
                  if (key === Job.Key) {
                      val collectJob = collectElement as Job?
                      var job: Job? = element as Job
                      var emissionParentJob: Job? = null
                      // If the chain runs out of parents the loop ends with null, which counts as
                      // a mismatch unless the collector's job is also null.
                      while (job != null) {
                          if (job === collectJob || job !is p_2) {
                              emissionParentJob = job
                              break
                          }
                          val parentHandle = w0_2.b.get(job) as q_2?
                          job = parentHandle?.parent
                      }
                      // Example: emitting from a job whose ancestors reach a non-p_2 job before
                      // collectJob leaves emissionParentJob at that other job, and the exception
                      // is thrown.
                      if (emissionParentJob !== collectJob) {
                          throw IllegalStateException(
                              "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $emissionParentJob, expected child of $collectJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'",
                          )
                      }
                      // The count only increases when the collector has a job.
                      return if (collectJob != null) count + 1 else count
                  } else {
                      if (element !== collectElement) {
                          // A differing non-job element drives the total to Int.MIN_VALUE. Later
                          // matches add one each, for example MIN_VALUE + 2 after two more, so the
                          // total stays far below any real count.
                          return Int.MIN_VALUE
                      } else {
                          return count + 1
                      }
                  }
            }

            else -> {
         val easyDens = p1 as BleDevice
                val smartRef = p2 as BleDevice

                // Nothing starts unless both the easyDens and smartRef devices report ready;
                // otherwise a waiting popup is shown. When both are ready, the result is shown
                // only in continuous measurement mode. The fragment is then marked for a first
                // measurement and the limit popup is dismissed. The start is logged, each device
                // found for the easydens and smartref groups is set to measuring, and an analytics
                // event named with the ABV calculation method's tracking key is sent.
                if (easyDens.isDeviceReady && smartRef.isDeviceReady) {
                    (target as MeasureAbvFragment).binding.secondMeasurementLine.startRotation()
                    (target as MeasureAbvFragment).viewModel.isDensityVisible.value = true
                    (target as MeasureAbvFragment).viewModel.isResultShown.value = (target as MeasureAbvFragment).viewModel.dataStoreRepository.measurementMode.currentValue() == MeasurementMode.continuous
                    // When results are shown and a weight was entered, the first line animates to
                    // the large padding and keeps the measurements. Otherwise the weight flag is
                    // reset, the measurements are cleared, the first line starts rotating and the
                    // second line becomes visible.
                    if ((target as MeasureAbvFragment).viewModel.isResultShown.value && (target as MeasureAbvFragment).viewModel.isWeightEntered.value) {
                        (target as MeasureAbvFragment).binding.firstMeasurementLine.animateTo((target as MeasureAbvFragment).binding.firstMeasurementLine.context.resources.getDimension(R.dimen.padding_large))
                    } else {
                        (target as MeasureAbvFragment).viewModel.isWeightEntered.value = false
                        (target as MeasureAbvFragment).clearMeasurements()
                        (target as MeasureAbvFragment).binding.firstMeasurementLine.startRotation(5000)
                        (target as MeasureAbvFragment).binding.secondMeasurementLine.visibility = View.VISIBLE
                    }
                    (target as MeasureAbvFragment).isFirstMeasurement = true
                    (target as MeasureAbvFragment).dismissLimitPopup()
                    (target as MeasureAbvFragment).viewModel.logRepository.log("Start ABV Measurement", LogLevel.debug, (target as MeasureAbvFragment).logTag, null)
                    (target as MeasureAbvFragment).deviceViewModel.findDevice(DeviceGroup.easydens)
                        ?.let { (target as MeasureAbvFragment).deviceViewModel.setMeasuring(it, true) }
                    (target as MeasureAbvFragment).deviceViewModel.findDevice(DeviceGroup.smartref)
                        ?.let { (target as MeasureAbvFragment).deviceViewModel.setMeasuring(it, true) }
                    (target as MeasureAbvFragment).viewModel.analytics.logAnalytics("abv_start_${ABVCalculationMethod.fromDataStore((target as MeasureAbvFragment).viewModel.dataStoreRepository).trackingKey}")
                } else {
                    (target as MeasureAbvFragment).addPopup((target as MeasureAbvFragment).getString(R.string.waiting_for_devices_to_be_ready), false)
                }
                // Unit is returned whether or not the devices were ready.
                return Unit
            }
        }
    }
}
