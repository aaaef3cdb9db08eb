package app.util

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections

/** The call form of [Fragment.navigate] that names the fragment first. */
fun navigate(fragment: Fragment, directions: NavDirections) = fragment.navigate(directions)
