package app.chooseproject

/** The fragment component as the injector of ChooseProjectFragment; its base casts the component to this. */
interface ChooseProjectInjector
