package app.recipe.edit;

import androidx.lifecycle.MutableLiveData;

import app.mvi.BaseViewModel;

import java.util.UUID;

public final class RecipeViewModel extends BaseViewModel {
    public final MutableLiveData _uiState = new MutableLiveData();
    public UUID currentRecipeId;
    /**
     * This is the same object as _uiState, exposed under a second name.
     */
    public final MutableLiveData state = this._uiState;
}
