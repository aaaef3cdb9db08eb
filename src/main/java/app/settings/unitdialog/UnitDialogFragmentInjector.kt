package app.settings.unitdialog

import app.measure.MeasurementUnitComponent

/** A fragment injector type of the fragment component; FragmentInjectorImpl implements it. */
interface UnitDialogFragmentInjector : MeasurementUnitComponent
