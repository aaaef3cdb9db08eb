package app.fragment

/** A fragment injector type of the fragment component; FragmentInjectorImpl implements it. */
interface ContentFragmentInjector
