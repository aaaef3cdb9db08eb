package app.projects

/** A fragment injector type of the fragment component; FragmentInjectorImpl implements it. */
interface ProjectsFragmentInjector
