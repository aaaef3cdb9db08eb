/*
 * Hosts one child page per device in a ViewPager2, with a tab strip that is shown only when there
 * are two or more devices. Subclasses supply the pager adapter through createAdapter, which
 * setupUI calls each time the view is created. setupUI builds the tabs, links them to the pager
 * and jumps to the measure type stored in the view model's settings repository. getProvider then
 * exposes whichever child page is current. onDestroyView undoes the pager and listener wiring that
 * setupUI added.
 */
package app.ui.devices

import android.content.Context
import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2

import app.ui.base.BaseViewModelFragment2
import app.ui.base.ContentProviderSource

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType

import app.measure.MeasurePagerAdapter
import app.ui.binding.TabLayoutBindingBase as DeviceGroupHostBinding
import app.util.LiveDataUtils.currentValue as readValue
import app.util.MeasureTypeSetter as DeviceTabListener
import app.util.setTabContent
import com.google.android.material.tabs.TabLayoutMediator

abstract class DeviceGroupHostFragment :
    BaseViewModelFragment2<DeviceGroupHostBinding, DeviceGroupViewModel>(), ContentProviderSource {

    lateinit var adapter: MeasurePagerAdapter

    final override val viewModel: DeviceGroupViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    final override val layoutId: Int = R.layout.fragment_device_group_host

    /**
     * One lazy listener is kept for the fragment's whole life, so the instance added in setupUI is
     * the same one that onDestroyView removes.
     */
    private val tabListener by lazy { DeviceTabListener(viewModel.dataStoreRepository) }

    final override fun getProvider(): BaseViewModelFragment2<*, *>? {
        var provider: BaseViewModelFragment2<*, *>? = null
        // Returns null before the first setupUI, after the binding is cleared, or when the adapter
        // has no devices.
        if (::adapter.isInitialized && (_binding != null && adapter.devices.size != 0)) {
            // Looks up the child tagged "f" followed by the current page index, for example "f2"
            // on the third page.
            val fragment = childFragmentManager.findFragmentByTag("f" + binding.viewPager.currentItem)
            if (fragment is BaseViewModelFragment2<*, *>) {
                provider = fragment
            }
        }
        return provider
    }

    final override fun onDestroyView() {
        // Clearing the adapter and listener happens before super.onDestroyView, while the binding
        // can still be read.
        binding.viewPager.adapter = null
        val tabLayout = binding.tabLayout
        tabLayout.removeOnTabSelectedListener(tabListener)
        super.onDestroyView()
    }

    override fun setupUI(view: View) {
        adapter = createAdapter(requireContext(), childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.setVariable(37, true)
        binding.viewPager.adapter = adapter
        // With one device or none, no tabs are built and only the listener is attached below.
        if (adapter.devices.size > 1) {
            // Builds the tabs, links them to the pager and selects the stored tab.
            val tabLayout = binding.tabLayout
            val devices = adapter.devices
            // The stored preference must be a non-null MeasureType here, or the cast throws.
            val tabPreference = readValue(viewModel.dataStoreRepository.tabPreference) as MeasureType
            val viewPager: ViewPager2? = binding.viewPager
            for (device in devices) {
                val tab = tabLayout.newTab()
                val title = device.title(tabLayout.context)
                val image = device.image()
                tab.setTabContent(title, image, tabLayout.context)
                // Only the first tab added is selected.
                tabLayout.addTab(tab, tabLayout.tabCount == 0)
            }
            if (viewPager != null) {
                val pagerAdapter = viewPager.adapter
                // For example, three devices with a pager reporting two items fails here.
                if (pagerAdapter == null || devices.size != pagerAdapter.itemCount) {
                    throw IllegalArgumentException("TabLayout.setupTabs must specify list and viewPager adapter itemCount of same length")
                }
                // The mediator gives the tab at each position the title and image of the device at
                // the same index.
                val mediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                    val device = devices[position]
                    tab.setTabContent(device.title(tabLayout.context), device.image(), tabLayout.context)
                }
                mediator.attach()
            }
            // INVISIBLE keeps the strip's space in the layout while it is hidden, until the posted
            // jump to the stored page has run without animation.
            tabLayout.visibility = View.INVISIBLE
            val measureTypes = devices.map { it.getMeasureType() }
            // indexOf gives -1 when the stored type matches none of the devices.
            val indexOf = measureTypes.indexOf(tabPreference)
            if (viewPager != null) {
                viewPager.post {
                    viewPager.setCurrentItem(indexOf, false)
                    tabLayout.visibility = View.VISIBLE
                }
            } else {
                tabLayout.selectTab(tabLayout.getTabAt(indexOf), true)
                tabLayout.visibility = View.VISIBLE
            }
        }
        // GONE frees the strip's space when there is nothing to switch between.
        if (adapter.devices.size <= 1) binding.tabLayout.visibility = View.GONE
        val tabLayout = binding.tabLayout
        val listener = tabListener
        tabLayout.addOnTabSelectedListener(listener)
    }

    /**
     * Called once per view creation. The size of the returned adapter's devices list decides
     * whether tabs are shown.
     */
    abstract fun createAdapter(
        context: Context,
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ): MeasurePagerAdapter
}
