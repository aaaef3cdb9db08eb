package app.projects.alcohol

/** A fragment injector type of the fragment component; FragmentInjectorImpl implements it. */
interface AlcoholFragmentInjector
