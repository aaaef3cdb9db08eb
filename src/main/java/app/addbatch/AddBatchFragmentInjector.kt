package app.addbatch

/** The fragment component as the injector of AddBatchFragment; its base casts the component to this. */
interface AddBatchFragmentInjector
