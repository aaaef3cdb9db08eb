/*
 * Supplies the screen that shows a feed of measurements, along with a set of standalone helpers.
 * Screen collects the view model's state and runs an effect over its event flow. It then hands the
 * state and view-model callbacks to Content, which places TopBar in a Scaffold and pads the list
 * content by the scaffold's insets. packedSize builds a Long with the width in the upper 32 bits
 * and the height in the lower 32 bits, and mainAxisSize reads that same layout back. dimensionToPx
 * turns non-fixed dimensions into Int.MIN_VALUE or Int.MAX_VALUE, and packedSize leaves those
 * values unbounded.
 */
@file:JvmName("ScreenUtilsKt")

package app.ui

import android.hardware.camera2.CameraCharacteristics
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.rememberFlow
import app.feed3.FeedActionLambda
import app.feed3.FeedListScaffoldContent
import app.feed3.FeedListState
import app.feed3.FeedListViewModel
import app.feed3.FeedLoadCoroutine
import app.feed3.FeedViewModelAction
import app.theme.TopBarDefaults
import app.ui.components2.MeasurementsLazyList
import kotlin.NoWhenBranchMatchedException
import kotlin.math.max
import kotlin.math.min

@Composable
fun Screen(
	modifier: Modifier = Modifier,
	viewModel: FeedListViewModel = hiltViewModel(),
	onClose: () -> Unit,
	onClick: (Measurement) -> Unit,
) {
	val s by viewModel.state.collectAsState()
	val flow = rememberFlow(viewModel.events)
	// The effect is keyed on the remembered flow, so it restarts only when that flow instance
	// changes. Screen's own onClose and onClick reach only this coroutine.
	LaunchedEffect(flow) { FeedLoadCoroutine(flow, onClick, onClose) }
	// The first two lambdas become Content's onClose and onRetry, built from FeedViewModelAction
	// with indices 0 and 1.
	Content(
		s,
		{ FeedViewModelAction(viewModel, 0)() },
		{ FeedViewModelAction(viewModel, 1)() },
		{ id -> FeedActionLambda(viewModel, 0)(id) },
		modifier,
	)
}

@Composable
fun Content(
	s: FeedListState,
	onClose: () -> Unit,
	onRetry: () -> Unit,
	onFeedClick: (Measurement) -> Unit,
	modifier: Modifier,
) {
	Scaffold(
		topBar = { TopBar(onClose, onRetry) },
	) { p ->
		FeedListScaffoldContent(s, onRetry, modifier.padding(p), onFeedClick)
	}
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(
	onClose: () -> Unit,
	onRefresh: () -> Unit,
) {
	TopAppBar(
		title = feedTitleLambda(),
		navigationIcon = { closeButtonLambda(onClose) },
		actions = { refreshButtonLambda(onRefresh) },
		windowInsets = WindowInsets(0),
		colors = TopBarDefaults.topBarColors(),
	)
}

@Composable
fun ItemList(
	showHeader: Boolean,
	items: List<Measurement>?,
	onClick: (Measurement) -> Unit,
) {
	LazyColumn(Modifier.fillMaxSize()) {
		MeasurementsLazyList(showHeader, items, onClick)
	}
}

@Composable
fun <T, C, R> LazyContent(
	listState: Ba.s_2,
	modifier: Modifier,
	state: p0.I_2,
	content: T.(C) -> R,
) {
	// Wrapping listState lets the lambda read the latest value without being recreated on
	// recomposition.
	val currentState = rememberUpdatedState(listState)
	ValueState { LazyLayoutItems(state, modifier, content, currentState) }
}

fun Throwable.addSuppressedCompat(exception: Throwable) {
	// Throwable.addSuppressed throws IllegalArgumentException when a throwable suppresses itself,
	// so that case is skipped.
	if (this !== exception) {
		val sdkVersion = pa.a_2.a
		if (sdkVersion != null && sdkVersion < 19) {
			// Below API 19 the suppressed-exception method is only reachable through reflection
			oa.a_2.a?.invoke(this, exception)
		} else {
			addSuppressed(exception)
		}
	}
}

fun <T> StringBuilder.appendElement(element: T, transform: ((T) -> CharSequence)?) {
	when {
		transform != null -> append(transform(element))
		// A null element goes through append(CharSequence?), which appends the text "null".
		element == null || element is CharSequence -> append(element as CharSequence?)
		element is Char -> append(element)
		else -> append(element.toString())
	}
}

fun packedSize(width: Int, height: Int, size: B3.h, scale: B3.g_2, limit: B3.h): Long {
	var resolvedWidth = width
	var resolvedHeight = height
	// Unless size equals B3.h.c, both dimensions are replaced by dimensionToPx of size's two
	// parts.
	if (size != B3.h.c) {
		resolvedWidth = dimensionToPx(size.a, scale)
		resolvedHeight = dimensionToPx(size.b, scale)
	}
	val maxWidth = limit.a
	// Only a B3.a_2 limit is applied, and the extreme sentinels from dimensionToPx pass through
	// unchanged.
	val boundedWidth = if (maxWidth is B3.a_2 && resolvedWidth != Int.MIN_VALUE && resolvedWidth != Int.MAX_VALUE) {
		Aa.l_2.c0(resolvedWidth, maxWidth.a)
	} else {
		resolvedWidth
	}
	val maxHeight = limit.b
	val boundedHeight = if (maxHeight is B3.a_2 && resolvedHeight != Int.MIN_VALUE && resolvedHeight != Int.MAX_VALUE) {
		Aa.l_2.c0(resolvedHeight, maxHeight.a)
	} else {
		resolvedHeight
	}
	// Width in the upper 32 bits, height in the lower 32 bits
	return (boundedHeight.toLong() and 0xffffffffL) or (boundedWidth.toLong() shl 32)
}

fun sizeMultiplier(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: B3.g_2): Double {
	val widthRatio = dstWidth.toDouble() / srcWidth
	val heightRatio = dstHeight.toDouble() / srcHeight
	// For a 100x200 source and a 50x50 target, the ratios are 0.5 and 0.25, so ordinal 0 yields
	// 0.5 and ordinal 1 yields 0.25. A zero source size gives Infinity or NaN.
	return when (scale.ordinal) {
		0 -> max(widthRatio, heightRatio)
		1 -> min(widthRatio, heightRatio)
		else -> throw NoWhenBranchMatchedException()
	}
}

fun <E : Enum<E>> entriesOf(entries: Array<E>) = na.b_2(entries)

fun valueOrNull(config: androidx.compose.ui.semantics.SemanticsConfiguration, key: androidx.compose.ui.semantics.SemanticsPropertyKey): Any? {
	return config.a[key]
}

fun hasCapability(characteristics: androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat, capability: Int): Boolean {
	// A null capabilities array yields false.
	val capabilities: IntArray? = characteristics.a(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES)
	if (capabilities != null) {
		for (available in capabilities) {
			if (available == capability) {
				return true
			}
		}
	}
	return false
}

fun yb.w_2.isErrorType(): Boolean {
	val unwrapped = unwrap()
	// Only one level of delegation through yb.r_2 is checked.
	return unwrapped is Ab.i_2 || (unwrapped is yb.r_2 && unwrapped.delegate is Ab.i_2)
}

fun mainAxisSize(item: o0.o_2, orientation: androidx.compose.foundation.gestures.Orientation): Int {
	// The packed size keeps the width in the upper and the height in the lower 32 bits
	return (if (orientation == androidx.compose.foundation.gestures.Orientation.Vertical) item.p and 0xffffffffL else item.p shr 32).toInt()
}

fun dimensionToPx(dimension: B3.c_2, scale: B3.g_2): Int {
	// Scale ordinal 0 maps a non-B3.a_2 dimension to Int.MIN_VALUE and ordinal 1 maps it to
	// Int.MAX_VALUE.
	if (dimension is B3.a_2) {
		return dimension.a
	}
	return when (scale.ordinal) {
		0 -> Int.MIN_VALUE
		1 -> Int.MAX_VALUE
		else -> throw NoWhenBranchMatchedException()
	}
}
