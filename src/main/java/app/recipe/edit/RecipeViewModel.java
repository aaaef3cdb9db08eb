package app.recipe.edit;

import androidx.lifecycle.f0_2;

import app.mvi.BaseViewModel;

import java.util.UUID;

public final class RecipeViewModel extends BaseViewModel {
    public final f0_2 _uiState = new f0_2();
    public UUID currentRecipeId;
    /**
     * This is the same object as _uiState, exposed under a second name.
     */
    public final f0_2 state = this._uiState;
}
