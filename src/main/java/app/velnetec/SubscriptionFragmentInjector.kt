package app.velnetec

/** A fragment injector type of the fragment component; FragmentInjectorImpl implements it. */
interface SubscriptionFragmentInjector
