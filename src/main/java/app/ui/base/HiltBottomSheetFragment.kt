package app.ui.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.mvi.BaseViewModel
import dagger.hilt.internal.GeneratedComponentManagerHolder

/** The Hilt base of a bottom sheet (no BaseViewModelFragment2, so it hands on to the holder itself); the screen checks its component in [inject]. */
abstract class HiltBottomSheetFragment<V : ViewDataBinding, VM : BaseViewModel> :
    BaseBottomSheetFragment<V, VM>(), GeneratedComponentManagerHolder {

    private val hilt = FragmentComponentHolder(this) { inject(it) }

    /** Called once on attach with the fragment component; the screen casts it to its injector. */
    protected abstract fun inject(component: Any)

    override fun componentManager() = hilt.componentManager

    override fun generatedComponent(): Any = hilt.componentManager.generatedComponent()

    override fun getContext(): Context? = hilt.context(super.getContext())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hilt.attach(super.getContext())
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        hilt.attach(super.getContext(), activity)
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = hilt.factory(super.defaultViewModelProviderFactory)

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        hilt.inflater(super.onGetLayoutInflater(savedInstanceState))
}
