package app.di

/** A fragment injector type of the fragment component; FragmentInjectorImpl implements it. */
interface TalvaLioFragmentInjectorHolder
