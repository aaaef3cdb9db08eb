package com.jalrezo.masterapp.data.db.dao;

/**
 * Runs one of four ProjectDaoImpl loaders on the given argument. kind picks the loader.
 */
public final class DaoActionFunction implements ua.k_2 {
    public final int kind;
    public final ProjectDaoImpl dao;

    public DaoActionFunction(ProjectDaoImpl projectDaoImpl, int i) {
        this.kind = i;
        this.dao = projectDaoImpl;
    }

    @Override // ua.k_2
    public final Object invoke(Object obj) {
        int i = this.kind;
        // The cast throws ClassCastException before any loader runs if the argument is not a
        // d0.e_2.
        d0.e_2 map = (d0.e_2) obj;
        switch (i) {
            case 0:
                this.dao.loadRecordingLabels(map);
                return app.ui.C_2.a;
            case 1:
                this.dao.loadRecordingAdditionalValues(map);
                return app.ui.C_2.a;
            case 2:
                this.dao.loadProjects(map);
                return app.ui.C_2.a;
            // Every kind other than 0, 1 and 2 loads custom values.
            default:
                this.dao.loadRecordingCustomValues(map);
                return app.ui.C_2.a;
        }
    }
}
