/*
 * Supplies Room with the SQL and parameter binding for deleting or updating one recipe row, in
 * three variants picked by queryType. Code 0 deletes by id, code 1 updates with UPDATE OR ABORT
 * and any other code uses a plain UPDATE. Room's EntityDeletionOrUpdateAdapter calls createQuery
 * to compile the statement and bind for each entity before executing it, so for a given code both
 * switches must pick the same variant. Column values come from RecipeEntity getters, while UUID
 * and sync-state conversion go through helpers reached via the owning RecipeDaoImpl.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import app.converters.UuidConverter;
import app.data.model.RecipeEntity;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RecipeWriteAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    /**
     * Fixed at construction, so one adapter instance always produces the same statement shape.
     */
    public final int queryType;
    public final RecipeDaoImpl owner;

    public RecipeWriteAdapter(RecipeDaoImpl owner, RoomDatabase database, int i) {
        // The database goes to Room's base class, which uses it to compile and acquire the
        // statement.
        super(database);
        this.queryType = i;
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        switch (this.queryType) {
            case 0:
                // Only the id placeholder exists here, so the delete binding fills index 1 alone.
                return "DELETE FROM `recipe` WHERE `id` = ?";
            case 1:
                // OR ABORT makes any constraint conflict abort this statement regardless of an ON
                // CONFLICT clause declared on the table, while the plain UPDATE below follows the
                // table's own clause, which SQLite defaults to ABORT. Both list 24 SET columns
                // plus the WHERE id, 25 placeholders in all.
                return "UPDATE OR ABORT `recipe` SET `id` = ?,`name` = ?,`projectCount` = ?,`styleName` = ?,`styleIcon` = ?,`originalGravitySG` = ?,`finalGravitySG` = ?,`abv` = ?,`bitternessIBU` = ?,`colorSRM` = ?,`fermentationDays` = ?,`harvestBrix` = ?,`sugarInHoney` = ?,`potentialAlcohol` = ?,`totalAcid` = ?,`phValue` = ?,`residualSugar` = ?,`url` = ?,`notes` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`archivedAt` = ?,`syncState` = ? WHERE `id` = ?";
            default:
                return "UPDATE `recipe` SET `id` = ?,`name` = ?,`projectCount` = ?,`styleName` = ?,`styleIcon` = ?,`originalGravitySG` = ?,`finalGravitySG` = ?,`abv` = ?,`bitternessIBU` = ?,`colorSRM` = ?,`fermentationDays` = ?,`harvestBrix` = ?,`sugarInHoney` = ?,`potentialAlcohol` = ?,`totalAcid` = ?,`phValue` = ?,`residualSugar` = ?,`url` = ?,`notes` = ?,`createdAt` = ?,`updatedAt` = ?,`deletedAt` = ?,`archivedAt` = ?,`syncState` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.queryType) {
            case 0:
                RecipeEntity entity2 = (RecipeEntity) entity;
                UuidConverter uuidConverter = RecipeDaoImpl.getUuidConverter(this.owner);
                // getClass() only forces a NullPointerException if the owner holds no converter;
                // the conversion itself is the static uuidToString call.
                uuidConverter.getClass();
                String uuid = UuidConverter.uuidToString(entity2.getId());
                // A null string is bound as SQL NULL, and `id` = NULL matches no row, so a recipe
                // without an id deletes nothing.
                if (uuid == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, uuid);
                }
                break;
            case 1:
                RecipeEntity entity3 = (RecipeEntity) entity;
                RecipeDaoImpl recipeDaoImpl = this.owner;
                UuidConverter uuidConverter2 = RecipeDaoImpl.getUuidConverter(recipeDaoImpl);
                uuidConverter2.getClass();
                // Index 1 rewrites id with the same value it is matched on at index 25, so the row
                // keeps its key.
                String uuid2 = UuidConverter.uuidToString(entity3.getId());
                if (uuid2 == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, uuid2);
                }
                // Name has no null branch, unlike the optional text columns that follow it.
                statement.bindString(2, entity3.getName());
                if (entity3.getProjectCount() == null) {
                    statement.bindNull(3);
                } else {
                    // A null count stores NULL; otherwise the Integer is unboxed and stored as a
                    // 64-bit integer, so 3 binds as 3L.
                    statement.bindLong(3, entity3.getProjectCount().intValue());
                }
                if (entity3.getStyleName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity3.getStyleName());
                }
                if (entity3.getStyleIcon() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity3.getStyleIcon());
                }
                // Gravities and abv are bound directly as doubles with no null case, as are the
                // three integer measures at indexes 9 to 11.
                statement.bindDouble(6, entity3.getOriginalGravitySG());
                statement.bindDouble(7, entity3.getFinalGravitySG());
                statement.bindDouble(8, entity3.getAbv());
                statement.bindLong(9, entity3.getBitternessIBU());
                statement.bindLong(10, entity3.getColorSRM());
                statement.bindLong(11, entity3.getFermentationDays());
                // Indexes 12 to 17 are optional measurements; a null getter stores NULL rather
                // than 0, so an unknown value stays distinct from a measured zero.
                if (entity3.getHarvestBrix() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindDouble(12, entity3.getHarvestBrix());
                }
                if (entity3.getSugarInHoney() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindDouble(13, entity3.getSugarInHoney());
                }
                if (entity3.getPotentialAlcohol() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindDouble(14, entity3.getPotentialAlcohol());
                }
                if (entity3.getTotalAcid() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindDouble(15, entity3.getTotalAcid());
                }
                if (entity3.getPhValue() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindDouble(16, entity3.getPhValue());
                }
                if (entity3.getResidualSugar() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindDouble(17, entity3.getResidualSugar());
                }
                if (entity3.getUrl() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity3.getUrl());
                }
                if (entity3.getNotes() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity3.getNotes());
                }
                // createdAt and updatedAt are always bound as longs, while deletedAt and
                // archivedAt bind NULL when absent; a recipe that is neither deleted nor archived
                // writes NULL to 22 and 23.
                statement.bindLong(20, entity3.getCreatedAt());
                statement.bindLong(21, entity3.getUpdatedAt());
                if (entity3.getDeletedAt() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindLong(22, entity3.getDeletedAt());
                }
                if (entity3.getArchivedAt() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, entity3.getArchivedAt());
                }
                // The sync state is stored as the string that the owner's syncStateToString
                // returns, not as an ordinal, and it has no null branch.
                statement.bindString(24, RecipeDaoImpl.syncStateToString(recipeDaoImpl, entity3.getSyncState()));
                UuidConverter uuidConverter3 = RecipeDaoImpl.getUuidConverter(recipeDaoImpl);
                uuidConverter3.getClass();
                // The id is converted a second time for the WHERE placeholder, which must stay
                // last: adding a column means adding it to both SQL strings and shifting this
                // index along with every index after the new column.
                String uuid3 = UuidConverter.uuidToString(entity3.getId());
                if (uuid3 == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, uuid3);
                }
                break;
            default:
                // This plain-UPDATE branch binds the same 25 values in the same order as case 1;
                // only the SQL text differs, so a change to one branch must be copied to the
                // other.
                RecipeEntity entity4 = (RecipeEntity) entity;
                RecipeDaoImpl recipeDaoImpl2 = this.owner;
                UuidConverter uuidConverter4 = RecipeDaoImpl.getUuidConverter(recipeDaoImpl2);
                uuidConverter4.getClass();
                String uuid4 = UuidConverter.uuidToString(entity4.getId());
                if (uuid4 == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, uuid4);
                }
                statement.bindString(2, entity4.getName());
                if (entity4.getProjectCount() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity4.getProjectCount().intValue());
                }
                if (entity4.getStyleName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity4.getStyleName());
                }
                if (entity4.getStyleIcon() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity4.getStyleIcon());
                }
                statement.bindDouble(6, entity4.getOriginalGravitySG());
                statement.bindDouble(7, entity4.getFinalGravitySG());
                statement.bindDouble(8, entity4.getAbv());
                statement.bindLong(9, entity4.getBitternessIBU());
                statement.bindLong(10, entity4.getColorSRM());
                statement.bindLong(11, entity4.getFermentationDays());
                if (entity4.getHarvestBrix() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindDouble(12, entity4.getHarvestBrix());
                }
                if (entity4.getSugarInHoney() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindDouble(13, entity4.getSugarInHoney());
                }
                if (entity4.getPotentialAlcohol() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindDouble(14, entity4.getPotentialAlcohol());
                }
                if (entity4.getTotalAcid() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindDouble(15, entity4.getTotalAcid());
                }
                if (entity4.getPhValue() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindDouble(16, entity4.getPhValue());
                }
                if (entity4.getResidualSugar() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindDouble(17, entity4.getResidualSugar());
                }
                if (entity4.getUrl() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity4.getUrl());
                }
                if (entity4.getNotes() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity4.getNotes());
                }
                statement.bindLong(20, entity4.getCreatedAt());
                statement.bindLong(21, entity4.getUpdatedAt());
                if (entity4.getDeletedAt() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindLong(22, entity4.getDeletedAt());
                }
                if (entity4.getArchivedAt() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindLong(23, entity4.getArchivedAt());
                }
                statement.bindString(24, RecipeDaoImpl.syncStateToString(recipeDaoImpl2, entity4.getSyncState()));
                UuidConverter uuidConverter5 = RecipeDaoImpl.getUuidConverter(recipeDaoImpl2);
                uuidConverter5.getClass();
                String uuid5 = UuidConverter.uuidToString(entity4.getId());
                if (uuid5 == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, uuid5);
                }
                break;
        }
    }
}
