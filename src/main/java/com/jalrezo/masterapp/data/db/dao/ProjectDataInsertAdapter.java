/*
 * Turns ProjectData objects into rows of the projectData table for Room: createQuery supplies the
 * INSERT text, and Room calls bind once per entity before executing, filling the fifteen
 * placeholders in column order from id to syncState. The dao reference is read only for its
 * uuidConverter field and passed to ProjectDaoImpl.syncStateToString. Both variants bind identical
 * values; they differ only in how SQLite treats a row that breaks a uniqueness constraint.
 */
package com.jalrezo.masterapp.data.db.dao;

import com.jalrezo.masterapp.data.db.AppDatabase_Impl;
import app.converters.UuidConverter;
import app.data.model.ProjectData;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds one ProjectData into a 15-parameter insert on projectData. statementVariant selects
 * the SQL text in b(), and d() binds the values the same way for both variants.
 */
public final class ProjectDataInsertAdapter extends EntityInsertionAdapter<Object> {
    /**
     * Fixed at construction; every value other than 0 selects the plain INSERT, under which a
     * conflicting row aborts the statement with an exception instead of being skipped.
     */
    public final int statementVariant;
    public final ProjectDaoImpl dao;

    public ProjectDataInsertAdapter(ProjectDaoImpl projectDaoImpl, AppDatabase_Impl appDatabaseImpl, int statementVariantValue) {
        // Room's base adapter keeps the database so it can compile the createQuery text once and
        // reuse that statement for each entity.
        super(appDatabaseImpl);
        this.statementVariant = statementVariantValue;
        this.dao = projectDaoImpl;
    }

    @Override
    public final String createQuery() {
        // variant 0 skips rows whose key already exists
        switch (this.statementVariant) {
            case 0:
                return "INSERT OR IGNORE INTO `projectData` (`id`,`projectId`,`temperature`,`measuredValue`,`manualValue`,`manualUnit`,`deviceType`,`wortAlcoholCorrected`,`createdAt`,`updatedAt`,`deletedAt`,`archivedAt`,`notes`,`label`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // Under this text, inserting a list stops at the first conflicting row and the
                // exception propagates to whoever called insert.
                return "INSERT INTO `projectData` (`id`,`projectId`,`temperature`,`measuredValue`,`manualValue`,`manualUnit`,`deviceType`,`wortAlcoholCorrected`,`createdAt`,`updatedAt`,`deletedAt`,`archivedAt`,`notes`,`label`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }


    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        switch (this.statementVariant) {
            case 0:
                // value must be a ProjectData; anything else throws ClassCastException before any
                // parameter is bound.
                final ProjectData entity = (ProjectData)value;
                final UuidConverter converter = dao.uuidConverter;
                final String uuidToString = UuidConverter.uuidToString(entity.getId());
                // A null string from the converter is bound with bindNull, because bindString
                // rejects null with an exception.
                if (uuidToString == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, uuidToString);
                }
                final String uuidToString2 = UuidConverter.uuidToString(entity.getProjectId());
                if (uuidToString2 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, uuidToString2);
                }
                // Bound with no null check, so column 3 always receives a number.
                statement.bindDouble(3, entity.getTemperature());
                final Double measuredValue = entity.getMeasuredValue();
                if (measuredValue == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindDouble(4, measuredValue);
                }
                final Double manualValue = entity.getManualValue();
                if (manualValue == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindDouble(5, manualValue);
                }
                final String manualUnit = entity.getManualUnit();
                if (manualUnit == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, manualUnit);
                }
                statement.bindLong(7, entity.getDeviceType());
                // SQLite has no boolean type, so true is stored as 1 and false as 0.
                statement.bindLong(8, entity.getWortAlcoholCorrected() ? 1 : 0);
                statement.bindLong(9, entity.getCreatedAt());
                // updatedAt, deletedAt and archivedAt are boxed Longs that become SQL NULL when
                // unset, whereas createdAt above is bound unchecked and so always holds a number.
                final Long updatedAt = entity.getUpdatedAt();
                if (updatedAt == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, updatedAt);
                }
                final Long deletedAt = entity.getDeletedAt();
                if (deletedAt == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, deletedAt);
                }
                final Long archivedAt = entity.getArchivedAt();
                if (archivedAt == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, archivedAt);
                }
                final String notes = entity.getNotes();
                if (notes == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, notes);
                }
                final String label = entity.getLabel();
                if (label == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, label);
                }
                // Column 15 goes through bindString with no null check, so the dao's sync-state
                // conversion must return a non-null string or the bind throws.
                statement.bindString(15, ProjectDaoImpl.syncStateToString(dao, entity.getSyncState()));
                return;
            // Same bindings as case 0, index for index; the variant changes only the SQL text, so
            // both branches must be kept in step.
            default:
                final ProjectData entityx = (ProjectData)value;
                final UuidConverter converterx = dao.uuidConverter;
                final String uuidToStringx = UuidConverter.uuidToString(entityx.getId());
                if (uuidToStringx == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, uuidToStringx);
                }
                final String uuidToString2x = UuidConverter.uuidToString(entityx.getProjectId());
                if (uuidToString2x == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, uuidToString2x);
                }
                statement.bindDouble(3, entityx.getTemperature());
                final Double measuredValuex = entityx.getMeasuredValue();
                if (measuredValuex == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindDouble(4, measuredValuex);
                }
                final Double manualValuex = entityx.getManualValue();
                if (manualValuex == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindDouble(5, manualValuex);
                }
                final String manualUnitx = entityx.getManualUnit();
                if (manualUnitx == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, manualUnitx);
                }
                statement.bindLong(7, entityx.getDeviceType());
                statement.bindLong(8, entityx.getWortAlcoholCorrected() ? 1 : 0);
                statement.bindLong(9, entityx.getCreatedAt());
                final Long updatedAtx = entityx.getUpdatedAt();
                if (updatedAtx == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, updatedAtx);
                }
                final Long deletedAtx = entityx.getDeletedAt();
                if (deletedAtx == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, deletedAtx);
                }
                final Long archivedAtx = entityx.getArchivedAt();
                if (archivedAtx == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, archivedAtx);
                }
                final String notesx = entityx.getNotes();
                if (notesx == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, notesx);
                }
                final String labelx = entityx.getLabel();
                if (labelx == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, labelx);
                }
                statement.bindString(15, ProjectDaoImpl.syncStateToString(dao, entityx.getSyncState()));
                return;
        }
    }
}
