/*
 * Handles clicks on an onboarding step screen, and _bindKey chooses the action. Key 0 opens a
 * fixed support page, key 1 moves to the next step or leaves the onboarding, and any other key
 * opens the current step's video. Each branch reads from the fragment's context, step view model
 * or steps view model, and returns without acting when a needed value is null.
 */
package app.measurement.abv

import android.view.View
import com.jalrezo.masterapp.measurement.abv.views.OnboardingABVStepFragment
import androidx.navigation.fragment.NavHostFragment
import app.links.UrlOpener
import app.util.navigateSafe

internal class AbvStepClickListener(
    val _view: OnboardingABVStepFragment,
    val _bindKey: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (_bindKey) {
            0 -> {
                // A detached fragment has no context, so the click is ignored.
                val context = _view.context ?: return
                UrlOpener.openUrl(
                    context, "https://support.example/hc/en-us", _view.logRepository)
            }
            1 -> {
                val step = _view.stepViewModel.step ?: return
                val key = _view.stepsViewModel.nextStep(step)
                val list = _view.stepsViewModel.steps
                // The index is the next step's position in steps and becomes the navigation
                // argument; it is -1 if that step is not in the list.
                val index = list.indexOf(key)
                if (key != null) {
                    _view.navigateSafe(StepDirections(index), null)
                } else {
                    // No following step: the enclosing dialog's navigation returns to the screen
                    // that opened the onboarding, which closes the dialog
                    val host = _view.parentFragment?.parentFragment ?: return
                    // With inclusive set to false, the targetId destination stays on the stack and
                    // becomes current.
                    NavHostFragment.findNavController(host).popBackStack(_view.stepsViewModel.targetId, false)
                }
            }
            else -> {
                val step = _view.stepViewModel.step ?: return
                // A step without a video URL ignores the click.
                val url = step.videoUrlString ?: return
                val context = _view.context ?: return
                UrlOpener.openUrl(
                    context, url, _view.logRepository)
            }
        }
    }
}
