package com.jalrezo.masterapp.settings.about

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/** The fragment's NavController, or null when the fragment is not (or no longer) in a nav host. */
val Fragment.safeNavController: NavController?
    get() = try {
        findNavController()
    } catch (e: IllegalStateException) {
        null
    }
