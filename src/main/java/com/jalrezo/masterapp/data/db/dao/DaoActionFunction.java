/*
 * Adapts one of four ProjectDaoImpl relation loaders to a Kotlin one-argument function. The kind
 * fixed at construction picks the loader, the argument is cast to an ArrayMap and handed to it,
 * and Unit is always returned.
 */
package com.jalrezo.masterapp.data.db.dao;

public final class DaoActionFunction implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final ProjectDaoImpl dao;

    public DaoActionFunction(ProjectDaoImpl projectDaoImpl, int i) {
        this.kind = i;
        this.dao = projectDaoImpl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        // The cast throws ClassCastException before any loader runs if the argument is not an
        // ArrayMap.
        androidx.collection.ArrayMap map = (androidx.collection.ArrayMap) obj;
        switch (i) {
            case 0:
                this.dao.loadRecordingLabels(map);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.dao.loadRecordingAdditionalValues(map);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.dao.loadProjects(map);
                return kotlin.Unit.INSTANCE;
            // Any kind other than 0, 1 or 2, negatives included, reaches the custom-values loader.
            default:
                this.dao.loadRecordingCustomValues(map);
                return kotlin.Unit.INSTANCE;
        }
    }
}
