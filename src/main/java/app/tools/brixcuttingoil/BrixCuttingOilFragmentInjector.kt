package app.tools.brixcuttingoil

/** The fragment component as the injector of ToolBrixToCuttingOilFragment; its base casts the component to this. */
interface BrixCuttingOilFragmentInjector
