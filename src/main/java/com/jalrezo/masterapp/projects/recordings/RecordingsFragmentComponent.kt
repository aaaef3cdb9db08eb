package com.jalrezo.masterapp.projects.recordings

/** A fragment injector type of the fragment component; FragmentInjectorImpl implements it. */
interface RecordingsFragmentComponent
