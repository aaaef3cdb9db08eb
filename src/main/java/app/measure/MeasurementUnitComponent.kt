package app.measure

/** The fragment component as the injector of MeasurementUnitDialogFragment; its base casts the component to this. */
interface MeasurementUnitComponent
