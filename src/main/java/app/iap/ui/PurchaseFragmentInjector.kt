package app.iap.ui

/** A fragment injector type of the fragment component; FragmentInjectorImpl implements it. */
interface PurchaseFragmentInjector
