/*
 * Inflates a data-binding layout for an activity, ties the binding to the activity's lifecycle and
 * exposes the subclass's view model to it. While the activity is started, it turns haptic events
 * posted on the default EventBus into view haptic feedback.
 */
package app.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.haptics.HapticEvent
import app.mvi.BaseViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Base for data-binding activities driven by a [BaseViewModel].
 */
abstract class BaseBindingActivity<B : ViewDataBinding> : AppCompatActivity() {

    abstract val viewModel: BaseViewModel
    abstract val layoutResId: Int
    lateinit var binding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutResId)
        binding.lifecycleOwner = this
        // 137 is the data-binding variable id the view model is bound to
        binding.setVariable(137, viewModel)
    }

    @Subscribe
    fun onHapticEvent(event: HapticEvent) {
        try {
            window.decorView.performHapticFeedback(1)
        } catch (_: Throwable) {
        }
    }

    final override fun onStart() {
        super.onStart()
        // Registration here is undone in onStop, so haptic events reach the activity only while it
        // is started. onStart is final, so subclasses cannot skip this step.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
