package app.archive

import com.jalrezo.masterapp.projects.archive.ArchivedProjectsFragment

/** A fragment injector type of the fragment component; FragmentInjectorImpl implements it. */
interface ArchiveFragmentInjector {
    fun injectArchivedProjectsFragment(fragment: ArchivedProjectsFragment)
}
