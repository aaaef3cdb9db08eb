/*
 * Bottom sheet for choosing a project style icon from a grid. onContentReady sets up the toolbar
 * with a done menu and sizes a self-fitting grid by icon size plus small padding. It then reads
 * the preselected icon name from the arguments and fills the adapter with every drawable name that
 * starts with icv_project_style_. The inset handler adds the system-bar bottom height as padding
 * below the content. Each binding access uses !!, so the binding must exist whenever these
 * callbacks run.
 */
package com.jalrezo.masterapp.styles

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.ListAdapter
import app.mvi.BaseViewModel
import app.ui.binding.ListHostBinding
import app.measure.LazyOwnerSupplier
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.jalrezo.masterapp.customviews.views.AutofitGridLayoutManager
import androidx.lifecycle.ViewModelLazy
import app.ui.compose.ProviderLambda
import app.ui.base.BaseBottomSheetFragment
import java.lang.reflect.Field
import app.styles.navigation.ChooseStyleViewModel
import stylesupport.ChooseStyleIconAdapter
import app.styles.navigation.ChooseStyleIconMenuListener
import app.styles.navigation.ChooseStyleIconViewModelProvider
import app.styles.navigation.DiffCallback
import kotlin.reflect.jvm.isAccessible

class ChooseStyleIconFragment : BaseBottomSheetFragment<ListHostBinding, NoViewModel>() {
    /**
     * Stays null until onContentReady assigns it, which happens before the list is submitted and
     * the adapter is attached.
     */
    var adapter: ChooseStyleIconAdapter? = null

    val viewModelDelegate =
        ViewModelLazy(
            ChooseStyleViewModel::class,
            ChooseStyleIconViewModelProvider(
                this,
                0
            ),
            ChooseStyleIconViewModelProvider(
                this,
                2
            ),
            ChooseStyleIconViewModelProvider(
                this,
                1
            )
        )
    /**
     * Uses the same owner-backed lazy pattern as ChooseStyleGroupFragment, but the factory is this
     * fragment's own default factory.
     */
    val noViewModelDelegate = run {
        val lazyOwner = lazy(LazyThreadSafetyMode.NONE, ProviderLambda(ChooseStyleIconViewModelProvider(this, 3), 16))
        ViewModelLazy(
            NoViewModel::class,
            LazyOwnerSupplier(lazyOwner, 20),
            { defaultViewModelProviderFactory },
            LazyOwnerSupplier(lazyOwner, 21)
        )
    }

    override val layoutId: Int get() {
        return R.layout.fragment_choose_project_style_icon
    }

    override val viewModel: NoViewModel get() {
        return this.noViewModelDelegate.value as NoViewModel
    }

    /**
     * Changes only the bottom padding, setting it to the system-bar bottom inset. Left, top and
     * right keep their current values, and then the base handling runs.
     */
    override fun applyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val c = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        val y: ListHostBinding? = this.binding as ListHostBinding?
        val s0: View = y!!.container
        s0.setPadding(
            s0.paddingLeft, s0.paddingTop, s0.paddingRight, c.bottom
        )
        return super.applyWindowInsets(view, windowInsets)
    }

    override fun setupToolbar(toolbar: Toolbar, s: String?) {
        super.setupToolbar(toolbar, s)
        val y: ListHostBinding? = this.binding as ListHostBinding?
        val menuToolbar: Toolbar = y!!.toolbar.toolbar
        // The menu goes on the binding's toolbar, not on the toolbar argument. Clicks on its items
        // go to ChooseStyleIconMenuListener.
        menuToolbar.inflateMenu(R.menu.done)
        menuToolbar.setOnMenuItemClickListener(
            ChooseStyleIconMenuListener(
                this
            )
        )
    }

    override fun onContentReady() {
        val y: ListHostBinding? = this.binding as ListHostBinding?
        setupToolbar(
            y!!.toolbar.toolbar,
            getString(R.string.choose_project_style)
        )
        val dimension: Int =
            requireContext().getResources()
                .getDimension(R.dimen.size_projects_card_item_image_view).toInt()
        val dimension2: Int =
            requireContext().getResources()
                .getDimension(R.dimen.padding_small).toInt()
        val y2: ListHostBinding? = this.binding as ListHostBinding?
        val autofitGridLayoutManager: AutofitGridLayoutManager =
            AutofitGridLayoutManager(
                requireContext(), dimension + dimension2
            )
        y2!!.list.setLayoutManager(
            autofitGridLayoutManager
        )
        val arguments: Bundle? = arguments
        // The key itself comes from the view model's argumentKey. The selected icon is null when
        // there are no arguments or the key is absent.
        val string: String? =
            arguments?.getString(
                (viewModelDelegate.value as ChooseStyleViewModel)
                    .argumentKey
                    .value as String
            )
        val requireContext: Context = requireContext()
        val chooseStyleIconAdapter: ChooseStyleIconAdapter = ChooseStyleIconAdapter(
            requireContext,
            DiffCallback(
                0
            )
        )
        chooseStyleIconAdapter.selectedIcon = string
        this.adapter = chooseStyleIconAdapter
        // The available icons are the drawables named "icv_project_style_*", found via reflection
        val constructor = R.drawable::class.constructors.first()
        constructor.isAccessible = true
        // getDeclaredFields returns fields in no defined order, so the grid order follows whatever
        // order the runtime reports.
        val declaredFields2: Array<Field> = constructor.call().javaClass.declaredFields
        val arrayList: MutableList<Field> = ArrayList<Field>()
        val length2: Int = declaredFields2.size
        var i: Int = 0
        while (i < length2) {
            val field: Field = declaredFields2[i]
            val name: String = field.name
            if (name.startsWith("icv_project_style_", false)) {
                arrayList.add(field)
            }
            i++
        }
        val arrayList2: MutableList<String> = ArrayList<String>(arrayList.size)
        val iterator: MutableIterator<Field> = arrayList.iterator()
        while (iterator.hasNext()) {
            arrayList2.add(
                iterator.next().name
            )
        }
        val o: ChooseStyleIconAdapter? = this.adapter
        // The names are submitted before setAdapter. The list then shows once the adapter is
        // attached to the RecyclerView.
        o?.submitList(arrayList2)
        val y3: ListHostBinding? = this.binding as ListHostBinding?
        y3!!.list.setAdapter(this.adapter)
    }
}
