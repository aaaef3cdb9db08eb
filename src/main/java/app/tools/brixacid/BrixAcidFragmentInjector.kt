package app.tools.brixacid

/** The fragment component as the injector of BrixAcidCorrectionFragment; its base casts the component to this. */
interface BrixAcidFragmentInjector
