package app.mvi;

import app.ui.m_2;

public interface Reducer {

    /**
     * MviStore.dispatch casts the result's a field to DeleteAllRecipesStatement.
     */
    m_2 reduce(DeleteAllRecipesStatement state, PelviRexArgs event);
}
