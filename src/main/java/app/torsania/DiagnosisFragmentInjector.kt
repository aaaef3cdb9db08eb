package app.torsania

/** A fragment injector type of the fragment component; FragmentInjectorImpl implements it. */
interface DiagnosisFragmentInjector
