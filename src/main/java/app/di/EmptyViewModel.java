/*
 * A BaseViewModel subclass that adds no state or behavior of its own.
 */
package app.di;

import app.mvi.BaseViewModel;

public final class EmptyViewModel extends BaseViewModel {
}
