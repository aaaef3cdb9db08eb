package app.update

/** A fragment injector type of the fragment component; FragmentInjectorImpl implements it. */
interface UpdateFragmentInjector
