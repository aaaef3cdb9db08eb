/*
 * Wraps one of two static RecipeDaoImpl relation fetches as a Kotlin one-argument function: kind 0
 * passes the ArrayMap argument to fetchProjectRelationTask, any other kind passes it to
 * fetchStyleRelationTask, and that call's result is returned unchanged. An argument that is not an
 * ArrayMap fails the cast with ClassCastException.
 */
package com.jalrezo.masterapp.data.db.dao;

public final class MapFetchFunction implements kotlin.jvm.functions.Function1 {
    public final RecipeDaoImpl owner;
    public final int kind;
    public MapFetchFunction(RecipeDaoImpl owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    @Override
    public final Object invoke(Object map) {
        switch (kind) {
            case 0:
                androidx.collection.ArrayMap p0 = (androidx.collection.ArrayMap) map;
                return RecipeDaoImpl.fetchProjectRelationTask(owner, p0);
            default:
                androidx.collection.ArrayMap p0_1 = (androidx.collection.ArrayMap) map;
                return RecipeDaoImpl.fetchStyleRelationTask(owner, p0_1);
        }
    }
}
