/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package tools.beercolor

import app.mvi.BaseViewModel

class BeerColorConverterBase : BaseViewModel()
