package app.recipe

/** A fragment injector type of the fragment component; FragmentInjectorImpl implements it. */
interface RecipeFragmentInjector
