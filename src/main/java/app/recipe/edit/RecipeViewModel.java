package app.recipe.edit;

import androidx.lifecycle.MutableLiveData;

import app.mvi.BaseViewModel;

import java.util.UUID;

public final class RecipeViewModel extends BaseViewModel {
    public final MutableLiveData _uiState = new MutableLiveData();
    public UUID recipeId;
    /**
     * This is the same object as _uiState, exposed under the names its callers read.
     */
    public final MutableLiveData state = this._uiState;
    public final MutableLiveData mutableState = this._uiState;
    public final MutableLiveData recipeLiveEvent = this._uiState;
}
