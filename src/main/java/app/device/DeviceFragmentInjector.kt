package app.device

/** A fragment injector type of the fragment component; FragmentInjectorImpl implements it. */
interface DeviceFragmentInjector
