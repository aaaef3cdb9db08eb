package app.tools.calculator

/** The fragment component as the injector of converter fragments; its base casts the component to this. */
interface CalculatorFragmentInjector
