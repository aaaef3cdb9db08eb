package app.projectdetail

/** A fragment injector type of the fragment component; FragmentInjectorImpl implements it. */
interface ProjectDetailFragmentInjector
