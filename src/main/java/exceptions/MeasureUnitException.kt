package exceptions

/** A reading whose unit a formula cannot work with; [code] tells which check failed. */
class MeasureUnitException(val code: Int) : Exception("Unsupported measure unit ($code)")
