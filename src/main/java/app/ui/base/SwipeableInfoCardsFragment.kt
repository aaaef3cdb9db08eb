/*
 * Shows the cards held by an activity-scoped ScopeState view model in a horizontal list, and
 * switches to a two-row horizontal grid when there are more than two. fadeOut fades the list to
 * transparent and schedules a fade back in.
 */
package app.ui.base

import android.view.View
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalrezo.masterapp.R
import app.mvi.BaseViewModel
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import androidx.lifecycle.ViewModelLazy
import app.ui.binding.RecyclerViewBindingBase
import app.styles.navigation.DiffCallback

class SwipeableInfoCardsFragment : BaseViewModelFragment2<RecyclerViewBindingBase, NoViewModel>() {
    override val layoutId: Int = R.layout.fragment_swipeable_info_cards

    /**
     * The producers are passed in ViewModelLazy's store, factory, extras order, hence kinds 0, 2,
     * 1. All three come from the activity, so the state is shared at activity scope.
     */
    val cardsViewModel = ViewModelLazy(ScopeState::class, ActivityViewModelSource(this, 0), ActivityViewModelSource(this, 2), ActivityViewModelSource(this, 1))
    val noViewModel: ViewModelLazy<NoViewModel>
    var adapter: InfoCardAdapter? = null
    override val viewModel: BaseViewModel
        get() = noViewModel.value

    init {
        // Kind 3 falls through to the fragment itself, so NoViewModel is scoped to this fragment.
        val owner = lazy(LazyThreadSafetyMode.NONE) { ActivityViewModelSource<ViewModelStoreOwner>(this, 3).invoke() }
        noViewModel = ViewModelLazy(
            NoViewModel::class,
            { owner.value.viewModelStore },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            },
            { (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty },
        )
    }

    fun fadeOut() {
        binding.recyclerView.animate().alpha(0f).setDuration(200L)
        // 200 ms × 1.2 gives 240 ms, so the fade-in starts 40 ms after the fade-out ends.
        runAfter((200L * 1.2).toLong()) { fadeIn() }
    }

    private fun fadeIn() {
        binding.recyclerView.visibility = View.VISIBLE
        binding.recyclerView.animate().alpha(1f).setDuration(200L)
    }

    override fun setupUI(view: View) {
        // The ScopeState's value is the card list. For example, 2 cards stay in one row, while 3
        // are laid out in two rows.
        binding.recyclerView.layoutManager = if (cardsViewModel.value.value.size <= 2) {
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        } else {
            GridLayoutManager(requireContext(), 2, GridLayoutManager.HORIZONTAL, false)
        }
        adapter = InfoCardAdapter(requireContext(), DiffCallback(3), null, 2).also { binding.recyclerView.adapter = it }
        adapter?.submitList(cardsViewModel.value.value)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
