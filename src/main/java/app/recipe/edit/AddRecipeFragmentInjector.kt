package app.recipe.edit

/** The fragment component's injector type that the add-recipe form's Hilt base checks for on attach. */
interface AddRecipeFragmentInjector
