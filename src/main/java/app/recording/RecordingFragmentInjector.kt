package app.recording

/** A fragment injector type of the fragment component; FragmentInjectorImpl implements it. */
interface RecordingFragmentInjector
