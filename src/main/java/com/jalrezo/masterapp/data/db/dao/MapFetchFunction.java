package com.jalrezo.masterapp.data.db.dao;

public final class MapFetchFunction implements ua.k_2 {
    public final RecipeDaoImpl owner;
    public final int kind;
    public MapFetchFunction(RecipeDaoImpl owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    @Override
    public final Object invoke(Object map) {
        // Kind 0 runs fetchProjectRelationTask. Every other kind runs fetchStyleRelationTask on
        // the same map.
        switch (kind) {
            case 0:
                d0.e_2 p0 = (d0.e_2) map;
                return RecipeDaoImpl.fetchProjectRelationTask(owner, p0);
            default:
                d0.e_2 p0_1 = (d0.e_2) map;
                return RecipeDaoImpl.fetchStyleRelationTask(owner, p0_1);
        }
    }
}
