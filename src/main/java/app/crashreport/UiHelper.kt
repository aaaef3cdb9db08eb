/*
 * Groups unrelated UI helpers behind one class whose integer type selects what some interface
 * members produce. For type 3, dependency() builds a RegisteredComponent, and otherwise it builds
 * a set-backed component. For type 16, indentBuffer yields an ArrayDeque, and otherwise an
 * InsertionOrderedMap. The instance methods sync a card background and padding with its CardView,
 * move a tab indicator, and add window insets to relative padding. The companion helpers clamp
 * buffer sizes, compute tab-indicator rectangles, build okio and graphics paths, and post a bus
 * event.
 */
package app.crashreport

import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import androidx.cardview.widget.CardView
import app.graphics.CardBackground
import app.graphics.CardMath
import app.token.InsetsListener
import app.token.RelativePadding
import app.token.TabDimens
import buffers.SizedBuffer
import bus.EventDispatcher
import com.jalrezo.masterapp.data.db.dao.DependencyContainer
import com.google.android.material.tabs.TabLayout
import components.DependencyFactory
import components.QualifiedType
import constructors.InsertionOrderedMap
import constructors.ObjectSource
import events.BusEvent
import mathutil.Interpolation
import monitor.CardViewFix
import okio.Buffer
import pathutil.PathParser
import providers.PrimaryProvider
import providers.SecondaryProvider
import publishers.SetBackedComponent
import references.EntryReference
import references.ReferenceHolder
import references.ReferenceHolderFactory
import references.ReferencedEntry
import registry.ComponentSource
import registry.RegisteredComponent
import tabs.TabContentView
import viewcompat.WindowInsetsData
import java.io.File
import java.lang.ref.ReferenceQueue
import java.util.ArrayDeque
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

open class UiHelper(@JvmField val type: Int) :
    DependencyFactory, ObjectSource, ReferenceHolderFactory, InsetsListener {

    /**
     * Both overrides are cast without checks, so a cardViewFix holding another background or view
     * type throws ClassCastException.
     */
    fun updateCardBackground(
        cardViewFix: CardViewFix,
        radius: Float
    ) {
        val backgroundOverride = cardViewFix.backgroundOverride
                as CardBackground
        val cardView = cardViewFix.cardViewOverride
                as CardView

        // Capture the card's current padding settings
        val useCompatPadding = cardView.useCompatPadding
        val preventCornerOverlap = cardView.preventCornerOverlap

        // Check if background properties need updating
        val backgroundPropsChanged = radius != backgroundOverride.radius ||
            backgroundOverride.useCompatPadding != useCompatPadding ||
            backgroundOverride.preventCornerOverlap != preventCornerOverlap

        // Refresh and invalidate run only when the radius or a padding flag differs, so repeated
        // calls with the same values skip the redraw.
        if (backgroundPropsChanged) {
            backgroundOverride.radius = radius
            backgroundOverride.useCompatPadding = useCompatPadding
            backgroundOverride.preventCornerOverlap = preventCornerOverlap
            backgroundOverride.refresh(null)
            backgroundOverride.invalidateSelf()
        }

        // Calculate and apply the padding
        if (!cardView.useCompatPadding) {
            cardViewFix.setPadding(0, 0, 0, 0)
        } else {
            // Padding is rounded up with ceil, so a computed horizontal 3.2 becomes 4 on both left
            // and right; top and bottom use the vertical value.
            val safeBackground = cardViewFix.backgroundOverride
                    as CardBackground
            val bgRadius = safeBackground.radius
            val maxRadius = safeBackground.maxRadius
            val horizontal = ceil(CardMath.calculateHorizontalPadding(bgRadius, maxRadius, cardView.preventCornerOverlap)).toInt()
            val vertical = ceil(CardMath.calculateVerticalPadding(bgRadius, maxRadius, cardView.preventCornerOverlap)).toInt()
            cardViewFix.setPadding(horizontal, vertical, horizontal, vertical)
        }
    }

    // Moves the indicator between the bounds of two tabs by the given fraction
    fun updateIndicatorBounds(
        layout: TabLayout,
        startTab: View?,
        endTab: View?,
        fraction: Float,
        indicator: Drawable
    ) {
        // A null tab gives an empty RectF, so that side interpolates toward x 0.
        val startBounds = calculateIndicatorBounds(layout, startTab)
        val endBounds = calculateIndicatorBounds(layout, endTab)
        // Only the horizontal edges move, truncated from float to int, while top and bottom keep
        // the indicator's current bounds.
        indicator.setBounds(
            Interpolation.lerp(fraction, startBounds.left.toInt(), endBounds.left.toInt()),
            indicator.bounds.top,
            Interpolation.lerp(fraction, startBounds.right.toInt(), endBounds.right.toInt()),
            indicator.bounds.bottom
        )
    }

    companion object {
        // The buffer size is clamped to 4 KiB..1 MiB
        @JvmStatic
        fun createSizedBuffer(size: Int): SizedBuffer {
            // For example, 100 becomes 4096 and 2000000 becomes 1048576.
            val clampedSize = min(1048576, max(4096, size))
            return SizedBuffer(Buffer(), clampedSize)
        }

        @JvmStatic
        fun calculateIndicatorBounds(layout: TabLayout, tabView: View?): RectF {
            if (tabView == null) return RectF()

            // The content-sized indicator applies only when the layout is not full-width and the
            // view is a TabContentView; otherwise the whole tab rectangle is used.
            if (!layout.isTabIndicatorFullWidth && tabView is TabContentView) {
                val contentWidth = tabView.getContentWidth()
                val contentHeight = tabView.getContentHeight()

                // Indicator is at least 24dp wide
                val minWidth = TabDimens.dpToPx(tabView.context, 24).toInt()
                // For example, 30px of content with a 48px minimum gives a width of 48.
                val indicatorWidth = if (contentWidth < minWidth) minWidth else contentWidth

                // Integer division centres the indicator on the tab. With left 100, right 301 and
                // width 48, centerX is 200 and the indicator spans 176..224.
                val tabCenterX = (tabView.left + tabView.right) / 2
                val tabCenterY = (tabView.top + tabView.bottom) / 2
                val halfWidth = indicatorWidth / 2
                // An odd content height such as 21 loses a pixel to integer division, giving a
                // 20px-tall rectangle.
                val top = tabCenterY - contentHeight / 2
                val bottom = contentHeight / 2 + tabCenterY

                return RectF(
                    (tabCenterX - halfWidth).toFloat(),
                    top.toFloat(),
                    (halfWidth + tabCenterX).toFloat(),
                    bottom.toFloat()
                )
            }

            return RectF(tabView.left.toFloat(),
                tabView.top.toFloat(),
                tabView.right.toFloat(),
                tabView.bottom.toFloat())
        }

        /**
         * PathParser takes a Buffer, so the string is written into one first, and normalize is
         * forwarded unchanged.
         */
        @JvmStatic
        fun toPath(path: String, normalize: Boolean): okio.Path {
            val buffer = Buffer()
            buffer.writeUtf8(path)
            return PathParser.toPath(buffer, normalize)
        }

        @JvmStatic
        fun toPath(file: File): okio.Path {
            // File paths always go through with normalize set to false.
            val path = file.toString()
            return toPath(path, false)
        }

        @JvmStatic
        fun createLinePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }

        /**
         * Each call posts a new, empty BusEvent to the default dispatcher.
         */
        @JvmStatic
        fun postEvent() {
            val event = BusEvent()
            EventDispatcher.getDefault().post(event)
        }
    }

    /**
     * A new instance is built on every read, so callers never share one buffer.
     */
    override val indentBuffer: Any
        get() = when (type) {
            16 -> ArrayDeque<Any>()
            else -> InsertionOrderedMap(true)
        }

    /**
     * The bottom, left and right insets are added onto the passed relativePadding, which is
     * mutated. Reusing the same object therefore accumulates the insets, and top is left
     * untouched. In RTL layouts the right inset goes to start and the left inset to end.
     */
    override fun apply(view: View, insets: WindowInsetsData, relativePadding: RelativePadding): WindowInsetsData {
        relativePadding.bottom += insets.bottomInset()
        val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val left = insets.leftInset()
        val right = insets.rightInset()
        relativePadding.start += if (isRtl) right else left
        relativePadding.end += if (isRtl) left else right
        view.setPaddingRelative(relativePadding.start, relativePadding.top, relativePadding.end, relativePadding.bottom)
        return insets
    }

    override fun createReferenceHolder(entry: ReferencedEntry, hash: Int, queue: ReferenceQueue<Any>): ReferenceHolder =
        EntryReference(entry, hash, queue).holder

    /**
     * Type 3 pulls three providers from the container. Any other type, 16 included, wraps the set
     * registered for SetBackedComponent.Entry.
     */
    override fun dependency(container: DependencyContainer): Any = when (type) {
        3 -> RegisteredComponent(
            container.get(ComponentSource::class.java),
            container.get(PrimaryProvider::class.java),
            container.get(SecondaryProvider::class.java)
        )

        else -> {
            val set = container.setOf(QualifiedType.of(SetBackedComponent.Entry::class.java))
            SetBackedComponent(set)
        }
    }
}
