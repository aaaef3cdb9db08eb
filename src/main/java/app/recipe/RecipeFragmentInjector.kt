package app.recipe

import app.recipe.edit.AddRecipeFragmentInjector

/** A fragment injector type of the fragment component; FragmentInjectorImpl implements it. */
interface RecipeFragmentInjector : AddRecipeFragmentInjector
