/*
 * Fragment extensions for hiding the keyboard, guarded navigation, passing results between
 * back-stack entries, and showing alert dialogs. navigate goes through navigateSafe, which acts
 * only while the controller's current destination is this fragment. setNavigationResult writes
 * into the SavedStateHandle of the entry below the current one. observeNavigationResult registers
 * an observer on a destination's back-stack entry and ties it to this fragment's view lifecycle.
 * Both dialogs silently do nothing once the fragment has no context.
 */
@file:JvmName("FragmentNavExtensionsKt")

package app.util

import android.app.AlertDialog
import android.content.Context
import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import app.lifecycle.BackStackEntryLifecycleObserver
import app.measure.DismissDialogClickListener
import app.ui.base.ContentProviderSource
import com.jalrezo.masterapp.R.string

/**
 * Hides the soft keyboard of the fragment's window; does nothing when the fragment has no activity.
 */
fun Fragment.runOnUiThreadIfAttached() {
    val activity = activity ?: return
    activity.runOnUiThread {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // When the fragment has no view, the decor view's window token is used instead.
        imm.hideSoftInputFromWindow((view ?: activity.window.decorView).windowToken, 0)
    }
}

/**
 * Navigates only when the current destination's class name equals this fragment's class. A
 * repeated call made after the first navigation sees a different current destination and is
 * dropped. A destination that is neither a fragment nor a dialog destination yields null, so
 * nothing happens.
 */
fun Fragment.navigateSafe(directions: NavDirections, navOptions: NavOptions?) {
    val navController = findNavController()

    // Fragments hosted inside a ContentProviderSource parent are matched through the parent's
    // class, because the parent is the navigation destination.
    val fragmentClass = if (parentFragment is ContentProviderSource) parentFragment?.javaClass else javaClass

    val currentClassName = (navController.currentDestination as? FragmentNavigator.Destination)?.className
        ?: (navController.currentDestination as? DialogFragmentNavigator.Destination)?.className // check for being a Dialog Fragment

    // Short Circuit if the class does not match.
    if (currentClassName == fragmentClass?.name) {
        navController.navigate(directions.actionId, directions.arguments, navOptions)
    }
}

/**
 * The observer lives on the destination's back-stack entry lifecycle, and
 * BackStackEntryLifecycleObserver links that entry to the fragment's view lifecycle.
 */
fun <T> Fragment.observeNavigationResult(destinationId: Int, key: String, callback: (T?) -> Unit) {
    findNavController()
        .getBackStackEntry(destinationId)
        .also { backStackEntry ->
            val observer = NavBackStackEntryObserver(backStackEntry, key, callback).also { backStackEntry.lifecycle.addObserver(it) }
            viewLifecycleOwner.lifecycle.addObserver(BackStackEntryLifecycleObserver(backStackEntry, observer))
        }
}

fun Fragment.navigate(directions: NavDirections, navOptions: NavOptions? = null) {
    navigateSafe(directions, navOptions)
}

fun <T : Any> Fragment.setNavigationResult(key: String, result: T) {
    try {
        // For example, a stack of [graph, A, B] reversed becomes [B, A, graph]; dropping B leaves
        // A as the first non-graph entry, so the result goes to A. If no such entry exists,
        // nothing is set.
        findNavController()
            .currentBackStack.value
            .reversed()
            .drop(1)
            .firstOrNull { backStackEntry -> backStackEntry.destination !is NavGraph }
            ?.savedStateHandle
            ?.set(key, result)
    } catch (exception: IllegalStateException) {
        // findNavController throws IllegalStateException when the fragment is no longer in a nav
        // host, so the result is dropped and only logged.
        Log.e("EXT", "setNavigationResult called findNavController after fragment got removed: $exception")
    }
}

fun Fragment.showErrorDialog() {
    val c = context ?: return

    AlertDialog.Builder(c)
        .setTitle(string.error)
        .setMessage(string.error_message)
        .setPositiveButton(string.general_alert_ok_btn, DismissDialogClickListener(12))
        .show()
}

fun Fragment.showOfflineDialog() {
    val c = context ?: return

    AlertDialog.Builder(c)
        .setTitle(string.offline_alert_title)
        .setMessage(string.offline_alert_message)
        .setPositiveButton(string.general_alert_ok_btn, DismissDialogClickListener(11))
        .show()
}
