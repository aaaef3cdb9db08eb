package app.measurement.abv

import android.view.View
import com.jalrezo.masterapp.measurement.abv.views.OnboardingABVStepFragment
import dialog.navigation.HiltContextWrapper
import app.ui.widgets.HiltUtils
import app.util.FragmentNavExtensionsKt
import util.CommonUtils

class AbvStepClickListener(
    val _view: OnboardingABVStepFragment,
    val _bindKey: Int,
) : View.OnClickListener {
    /**
     * Key 0 opens the support page, key 1 moves to the next step, and any other key opens the
     * current step's video.
     */
    override fun onClick(v: View) {
        when (_bindKey) {
            0 -> {
                // A detached fragment has no context, so the click is ignored; the cast throws if
                // the context is not a HiltContextWrapper.
                val e = _view.context ?: return
                CommonUtils.openLinkExternal(
                    e as HiltContextWrapper, "https://support.example/hc/en-us", _view.logRepository)
            }
            1 -> {
                val s = _view.stepViewModel.value.currentStep ?: return
                val key = _view.stepsViewModel.stepFor(s)
                val list = _view.stepsViewModel.steps
                // This index is computed before the null check and is -1 when key is null, but it
                // is only used when a step exists.
                val index = list.indexOf(key)
                if (key != null) {
                    FragmentNavExtensionsKt.navigateSafe(_view, StepDirections(index), null)
                } else {
                    // No following step: leave the step flow through the enclosing fragments' navigation
                    val host = _view.parentFragment?.parentFragment
                    val navVm = host?.let { HiltUtils.findNavigator(it) }
                    navVm?.navigateToStep(_view.stepsViewModel.targetId, false)
                    // This lookup starts one level above the one for navigateToStep, so the back
                    // navigation runs on a different navigator.
                    val back = _view.parentFragment?.parentFragment?.parentFragment
                    val navVm2 = back?.let { HiltUtils.findNavigator(it) }
                    navVm2?.navigateBack()
                }
            }
            else -> {
                val s = _view.stepViewModel.value.currentStep ?: return
                val url = s.videoUrl ?: return
                val e = _view.context ?: return
                CommonUtils.openLinkExternal(
                    e as HiltContextWrapper, url, _view.logRepository)
            }
        }
    }
}
