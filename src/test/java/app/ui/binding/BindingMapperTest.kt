/*
 * Walks every layout id in the generated mapper's internal lookup and inflates each one through
 * DataBindingUtil under a FrameLayout parent. It collects a message for each failing layout
 * instead of stopping at the first one. A layout fails if inflation returns null, if its root view
 * is not registered to the returned binding, if the mapper does not map the "layout/<name>_0" tag
 * back to the same id, or if inflation throws. The joined messages become the assertion text, so
 * one run reports every broken layout.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.jalrezo.masterapp.DataBinderMapperImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Every layout the app's mapper knows inflates through DataBindingUtil into its binding, includes and all. */
@RunWith(RobolectricTestRunner::class)
class BindingMapperTest {

    @Test
    fun everyLayoutOfTheMapperInflatesIntoItsBinding() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val lookup = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP
        // The count pins the mapper's size, so adding or removing a bound layout means updating
        // this number.
        assertEquals(101, lookup.size())
        val failures = (0 until lookup.size()).map { lookup.keyAt(it) }.mapNotNull { layout ->
            val name = activity.resources.getResourceEntryName(layout)
            try {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(activity), layout, FrameLayout(activity), false)
                when {
                    binding == null -> "$name: no binding"
                    DataBindingUtil.getBinding<ViewDataBinding>(binding.root) !== binding -> "$name: root not bound"
                    DataBinderMapperImpl().getLayoutId("layout/${name}_0") != layout -> "$name: tag not mapped"
                    else -> null
                }
            } catch (e: RuntimeException) {
                "$name: $e"
            }
        }
        assertEquals(failures.joinToString("\n"), emptyList<String>(), failures)
    }
}
