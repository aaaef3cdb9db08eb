package com.jalrezo.masterapp.projects.archive

import androidx.fragment.app.viewModels
import archive.ArchivedObjectsFragment
import com.jalrezo.masterapp.data.model.remote.ApiProject

class ArchivedProjectsFragment :
    ArchivedObjectsFragment<ApiProject, ArchivedProjectsViewModel>() {

    /**
     * Scoped to this fragment and created lazily on the first getViewModel call.
     */
    private val viewModel = viewModels<ArchivedProjectsViewModel>()
    override fun getViewModel(): ArchivedProjectsViewModel = viewModel.value
}
