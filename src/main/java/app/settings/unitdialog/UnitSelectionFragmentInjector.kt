package app.settings.unitdialog

/** A fragment injector type of the fragment component; FragmentInjectorImpl implements it. */
interface UnitSelectionFragmentInjector : MeasureDevicesFragmentInjector
