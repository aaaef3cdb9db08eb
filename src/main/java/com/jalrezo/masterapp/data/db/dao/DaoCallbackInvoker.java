/*
 * Adapts one DatabaseAdapters instance to the Callback interface. The kind fixed at construction
 * picks which of five relation-filling methods receives the ArrayMap passed to invoke, and every
 * path returns EmptyResult.INSTANCE.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.collection.ArrayMap;

import core.EmptyResult;

import functions.Callback;

public final class DaoCallbackInvoker implements Callback {

    // selects which adapter method receives the map
    public final int kind;
    public final DatabaseAdapters target;

    public DaoCallbackInvoker(DatabaseAdapters databaseAdapters, int i) {
        this.kind = i;
        this.target = databaseAdapters;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException if the callback is invoked with anything other than
        // an ArrayMap.
        ArrayMap map = (ArrayMap) obj;
        switch (this.kind) {
            case 0:
                this.target.fetchRelations(map);
                return EmptyResult.INSTANCE;
            case 1:
                this.target.resolveRelations(map);
                return EmptyResult.INSTANCE;
            case 2:
                this.target.loadRelations(map);
                return EmptyResult.INSTANCE;
            case 3:
                this.target.populateRelations(map);
                return EmptyResult.INSTANCE;
            // Any kind outside 0 to 3, including negative values, ends up here and calls
            // fillRelations.
            default:
                this.target.fillRelations(map);
                return EmptyResult.INSTANCE;
        }
    }
}
