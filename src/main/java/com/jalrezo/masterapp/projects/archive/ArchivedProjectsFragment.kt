/*
 * Ties the archived-projects screen to an ArchivedProjectsViewModel created through
 * fragment-scoped viewModels().
 */
package com.jalrezo.masterapp.projects.archive

import androidx.fragment.app.viewModels
import com.jalrezo.masterapp.data.model.remote.ApiProject

class ArchivedProjectsFragment :
    ArchivedProjectsFragmentBase() {

    override val viewModel by viewModels<ArchivedProjectsViewModel>()
}
