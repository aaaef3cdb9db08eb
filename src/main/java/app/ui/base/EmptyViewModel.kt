/*
 * Placeholder view model with no behaviour of its own.
 */
package app.ui.base

import app.mvi.BaseViewModel

class EmptyViewModel : BaseViewModel()
