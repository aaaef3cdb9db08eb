/*
 * Reads project rows from the app database through a Room query and turns them into Project
 * objects, alone or joined with their related records, as a Callable whose call() picks the work
 * by queryKind. Plain kinds map each row's 20 columns into a Project and set its sync state.
 * Relation kinds open a transaction and walk the cursor twice. The first pass collects ids into
 * ArrayMaps, the DatabaseAdapters loaders fill those maps, and after a rewind the second pass
 * joins each Project with what was loaded. For kinds 0 to 12, finalize() releases the query for
 * exactly those kinds whose call() path leaves it unreleased.
 */
package com.jalrezo.masterapp.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.converters.FermentationConverter;
import app.converters.MeasureTypeConverter;
import app.converters.ProjectStateConverter;
import app.converters.UuidConverter;
import app.data.model.Project;
import app.data.model.ProjectData;
import app.data.model.ProjectWithData;
import app.data.model.ProjectWithInstrumentAssociation;
import app.data.model.RecipeEntity;
import androidx.room.util.CursorUtil;
import androidx.collection.ArrayMap;

import com.jalrezo.masterapp.data.db.AppDatabase_Impl;
import com.jalrezo.masterapp.enums.FermentationEnum;
import com.jalrezo.masterapp.enums.MeasureType;
import com.jalrezo.masterapp.enums.ProjectState;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Runs one of the project queries against the app database and maps the cursor rows;
 * {@code queryKind} selects which query is run.
 */
public final class ProjectQueryCallable implements Callable {
    /** Selects which query {@link #call()} runs. */
    public final int queryKind;

    /** DAO providing the database and the relation loaders. */
    public final DatabaseAdapters dao;

    /**
     * The Room query this callable runs. For kinds 0, 2, 4, 6, 7, 10 and 11, call() releases it
     * back to Room's pool at the end of the run. For kinds 1, 3, 5, 8, 9 and 12, finalize()
     * releases it instead. Once released, it must not be run again through this object.
     */
    public final RoomSQLiteQuery query;

    /**
     * Stores the three values with no checks. An out-of-range queryKind is not rejected here; it
     * only matters in call(), where any value outside 0 to 11 takes the default branch and returns
     * a Long or null.
     */
    public ProjectQueryCallable(DatabaseAdapters dao, RoomSQLiteQuery query, int queryKind) {
        this.queryKind = queryKind;
        this.dao = dao;
        this.query = query;
    }

    /**
     * Kind 3 returns an ArrayList of ProjectWithData with one entry per row. Each entry joins the
     * Project with its data list, its original and final gravity ProjectData, its lanraLia list,
     * its recipe and its instrument associations. It matches the inline kind 2 branch of call(),
     * except that the query is not released here; finalize() releases it for kind 3.
     */
    private Object loadAllWithRelations() {
        RoomSQLiteQuery query = this.query;
        DatabaseAdapters dao = this.dao;
        RoomDatabase database = dao.database;
        // The main query and all six relation loads run inside this one transaction.
        // setTransactionSuccessful is reached only after every row is mapped. If anything throws
        // (a missing column, a null id, a loader failure), the transaction is never marked, and
        // endTransaction in the outer finally rolls it back instead of committing.
        database.beginTransaction();
        try {
            // Passing true lets Room copy a windowed cursor into memory. This method reads the
            // same rows twice: once to gather keys and once to build results, with a rewind
            // between the two passes.
            Cursor cursor = androidx.room.util.DBUtil.query(database, query, true);
            try {
                // getColumnIndexOrThrow throws IllegalArgumentException when the result has no
                // column of that name. The query must therefore select all 20 of these columns,
                // including ones a caller may not need, or the method fails before reading a
                // single row.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");

                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");

                int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");

                int originalGravityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originalGravityDataId");

                int finalGravityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "finalGravityDataId");

                int measureTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "measureType");

                int zalraNexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zalraNexFactor");

                int fermentationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fermentationMethod");

                int projectStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "projectState");

                int styleIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "styleIconName");

                int barcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");

                int recordingsSyncIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recordingsLastSyncedAt");

                int lanraLiaSyncIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lanraLiaLastSyncedAt");

                int recipeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recipeId");

                int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");

                int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");

                int deletedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");

                int archivedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "archivedAt");

                int ratingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rating");

                int syncStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncState");

                // There are six relation maps, each keyed by an id as text. The to-many relations
                // (data, lanraLia, instrument associations) are keyed by project id and start with
                // an empty ArrayList. The to-one relations (original gravity, final gravity,
                // recipe) are keyed by the foreign id and start with a null value, which the
                // matching loader is meant to fill.
                ArrayMap lanraLiaMap = new ArrayMap(0);
                ArrayMap dataMap = new ArrayMap(0);
                // Original and final gravity use separate maps even though the same loader fills
                // both. The second pass looks up each gravity id only in its own map, so the two
                // roles never mix.
                ArrayMap gravityMap = new ArrayMap(0);
                ArrayMap gravityMap2 = new ArrayMap(0);
                ArrayMap recipeEntityMap = new ArrayMap(0);
                ArrayMap instrumentAssociationListMap = new ArrayMap(0);
                // This first pass only gathers keys. Example: row a has original gravity g1 and
                // recipe r1; row b has original gravity g1 and no recipe. The result is dataMap
                // {a:[], b:[]}, gravityMap {g1:null} and recipeEntityMap {r1:null}. g1 is stored
                // once, so only one ProjectData is loaded for it, and both results get whatever
                // the map holds under g1.
                while (cursor.moveToNext()) {
                    String string = cursor.getString(idIndex);
                    // The containsKey check keeps one list per project id. If an id appeared on
                    // two rows, the second row would reuse the existing list rather than replace
                    // it with a fresh empty one.
                    if (!dataMap.containsKey(string)) {
                        dataMap.put(string, new ArrayList());
                    }
                    String string2 = cursor.isNull(originalGravityIdIndex) ? null : cursor.getString(originalGravityIdIndex);
                    // A NULL foreign id adds no key. No load is asked for it, and the second pass
                    // hands null straight to the result without looking in the map.
                    if (string2 != null) {
                        // Putting the same gravity id again just rewrites null under the existing
                        // key. Repeated ids collapse into one key and therefore one lookup by the
                        // loader.
                        gravityMap.put(string2, null);
                    }
                    String string3 = cursor.isNull(finalGravityIdIndex) ? null : cursor.getString(finalGravityIdIndex);
                    if (string3 != null) {
                        gravityMap2.put(string3, null);
                    }
                    // The project id is read a second time for the lanraLia map. Both maps use the
                    // same key text, so the second pass can find the entry with the id it rereads.
                    String string4 = cursor.getString(idIndex);
                    if (!lanraLiaMap.containsKey(string4)) {
                        lanraLiaMap.put(string4, new ArrayList());
                    }
                    String string5 = cursor.isNull(recipeIdIndex) ? null : cursor.getString(recipeIdIndex);
                    if (string5 != null) {
                        recipeEntityMap.put(string5, null);
                    }
                    String string6 = cursor.getString(idIndex);
                    if (!instrumentAssociationListMap.containsKey(string6)) {
                        instrumentAssociationListMap.put(string6, new ArrayList());
                    }
                }
                // This rewinds to before the first row, so the next while(moveToNext()) starts
                // again at row 0. Without it, the result loop would find the cursor already past
                // the end and return an empty list.
                cursor.moveToPosition(-1);
                // Each loader gets its own map, whose keys were just collected, and fills in the
                // values. loadProjectDataRelation is called twice, once for original and once for
                // final gravity. These calls run inside the open transaction, before any result
                // object is built.
                dao.loadDataRelation(dataMap);
                dao.loadProjectDataRelation(gravityMap);
                dao.loadProjectDataRelation(gravityMap2);
                dao.loadLanraLiaRelation(lanraLiaMap);
                dao.loadRecipeRelation(recipeEntityMap);
                dao.loadInstrumentAssociationsRelation(instrumentAssociationListMap);
                // The list is sized to the row count, so appending one entry per row does not grow
                // it.
                ArrayList result = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // rating is reset to null at the top of every row and set below only when the
                    // column is non-null. A NULL rating therefore never carries over the value
                    // read for the previous row.
                    Integer rating = null;
                    // A NULL id becomes a null string before conversion. If the converter returns
                    // null, the row is rejected with IllegalStateException. That aborts the whole
                    // read: the finally blocks close the cursor and end the transaction unmarked,
                    // and the caller gets no partial list.
                    UUID uuid = UuidConverter.stringToUuid(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                    if (uuid == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                    }
                    // name, measureType, projectState, createdAt and syncState are read without an
                    // isNull check, unlike the optional columns around them. createdAt goes into a
                    // primitive long, while the other timestamps stay boxed.
                    String string7 = cursor.getString(nameIndex);
                    String string8 = cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex);
                    UUID uuid2 = UuidConverter.stringToUuid(cursor.isNull(originalGravityIdIndex) ? null : cursor.getString(originalGravityIdIndex));
                    UUID uuid3 = UuidConverter.stringToUuid(cursor.isNull(finalGravityIdIndex) ? null : cursor.getString(finalGravityIdIndex));
                    MeasureType measureType = MeasureTypeConverter.toMeasureType(cursor.getString(measureTypeIndex));
                    // The zalraNex factor and the optional timestamps are boxed only when the
                    // column holds a value. SQL NULL therefore reaches Project as null, not as 0
                    // or 0.0.
                    Double valueOf = cursor.isNull(zalraNexIndex) ? null : Double.valueOf(cursor.getDouble(zalraNexIndex));
                    // The fermentation method may be NULL and is handed to the converter as null.
                    // The measure type and project state columns are passed through their
                    // converters as read.
                    FermentationEnum fermentationEnumParseFermentation = FermentationConverter.parseFermentation(cursor.isNull(fermentationIndex) ? null : cursor.getString(fermentationIndex));
                    ProjectState projectState = ProjectStateConverter.toProjectState(cursor.getString(projectStateIndex));
                    String string9 = cursor.isNull(styleIconIndex) ? null : cursor.getString(styleIconIndex);
                    String string10 = cursor.isNull(barcodeIndex) ? null : cursor.getString(barcodeIndex);
                    Long lValueOf = cursor.isNull(recordingsSyncIndex) ? null : Long.valueOf(cursor.getLong(recordingsSyncIndex));
                    Long lValueOf2 = cursor.isNull(lanraLiaSyncIndex) ? null : Long.valueOf(cursor.getLong(lanraLiaSyncIndex));
                    UUID uuid4 = UuidConverter.stringToUuid(cursor.isNull(recipeIdIndex) ? null : cursor.getString(recipeIdIndex));
                    long j = cursor.getLong(createdAtIndex);
                    Long lValueOf3 = cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex));
                    Long lValueOf4 = cursor.isNull(deletedAtIndex) ? null : Long.valueOf(cursor.getLong(deletedAtIndex));
                    Long lValueOf5 = cursor.isNull(archivedAtIndex) ? null : Long.valueOf(cursor.getLong(archivedAtIndex));
                    if (!cursor.isNull(ratingIndex)) {
                        rating = Integer.valueOf(cursor.getInt(ratingIndex));
                    }
                    // The 19 constructor arguments follow the column order read above. Sync state
                    // is not a constructor argument and is set on the next line through
                    // DatabaseAdapters.toSyncState.
                    Project project = new Project(uuid, string7, string8, uuid2, uuid3, measureType, valueOf, fermentationEnumParseFermentation, projectState, string9, string10, lValueOf, lValueOf2, uuid4, j, lValueOf3, lValueOf4, lValueOf5, rating);
                    project.setSyncState(DatabaseAdapters.toSyncState(cursor.getString(syncStateIndex)));
                    // The second pass looks up each map with the same text keys the first pass
                    // stored. The data list for a project id is the ArrayList created in the first
                    // pass, in whatever state loadDataRelation left it.
                    ArrayList arrayList = (ArrayList) dataMap.get(cursor.getString(idIndex));
                    // The gravity id is reread from the cursor instead of reusing uuid2, because
                    // the map keys are the raw strings from the column, not UUID objects.
                    String string11 = cursor.isNull(originalGravityIdIndex) ? null : cursor.getString(originalGravityIdIndex);
                    ProjectData projectData = string11 != null ? (ProjectData) gravityMap.get(string11) : null;
                    String string12 = cursor.isNull(finalGravityIdIndex) ? null : cursor.getString(finalGravityIdIndex);
                    ProjectData projectData2 = string12 != null ? (ProjectData) gravityMap2.get(string12) : null;
                    ArrayList arrayList2 = (ArrayList) lanraLiaMap.get(cursor.getString(idIndex));
                    String string13 = cursor.isNull(recipeIdIndex) ? null : cursor.getString(recipeIdIndex);
                    // The recipe lookup follows the same pattern as gravity: a NULL recipeId skips
                    // the map, and a present id returns whatever loadRecipeRelation stored for it.
                    RecipeEntity recipeEntity = string13 != null ? (RecipeEntity) recipeEntityMap.get(string13) : null;
                    ArrayList arrayList3 = (ArrayList) instrumentAssociationListMap.get(cursor.getString(idIndex));
                    // ProjectWithData takes the project, data list, original gravity, final
                    // gravity, lanraLia list, recipe and instrument associations, in that order.
                    // Swapping the two ProjectData arguments would silently swap original and
                    // final gravity in every result.
                    result.add(new ProjectWithData(project, arrayList, projectData, projectData2, arrayList2, recipeEntity, arrayList3));
                }
                // Marked successful only after the last row is added. endTransaction then commits,
                // and the list is returned through the two finally blocks.
                database.setTransactionSuccessful();
                return result;
            } finally {
                // This finally sits inside the transaction's try, so the cursor closes before
                // endTransaction runs. The query is not released here.
                cursor.close();
            }
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Kind 4 maps only the first row into a Project with its sync state set, or returns null when
     * the result is empty. There is no relation loading and no transaction. The finally block
     * closes the cursor and releases the query whether mapping succeeds or throws.
     */
    private Object loadFirstProject() {
        DatabaseAdapters dao = this.dao;
        AppDatabase_Impl roomDatabase = dao.database;
        RoomSQLiteQuery supportSQLiteQuery = this.query;
        // Passing false requests no copy; only the first row is read, in a single forward step.
        Cursor queryNonWindowedCursor = androidx.room.util.DBUtil.query(roomDatabase, supportSQLiteQuery, false);
        try {
            int columnIndexOf = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "id");

            int columnIndexOf2 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "name");

            int columnIndexOf3 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "notes");

            int columnIndexOf4 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "originalGravityDataId");

            int columnIndexOf5 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "finalGravityDataId");

            int columnIndexOf6 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "measureType");

            int columnIndexOf7 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "zalraNexFactor");

            int columnIndexOf8 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "fermentationMethod");

            int columnIndexOf9 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "projectState");

            int columnIndexOf10 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "styleIconName");

            int columnIndexOf11 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "barcode");

            int columnIndexOf12 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "recordingsLastSyncedAt");

            int columnIndexOf13 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "lanraLiaLastSyncedAt");

            int columnIndexOf14 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "recipeId");

            int columnIndexOf15 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "createdAt");

            int columnIndexOf16 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "updatedAt");

            int columnIndexOf17 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "deletedAt");

            int columnIndexOf18 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "archivedAt");

            int columnIndexOf19 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "rating");

            int columnIndexOf20 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "syncState");

            // project stays null unless moveToFirst finds a row. Rows after the first are never
            // read.
            Project project = null;
            // numValueOf starts null and is set only when the rating column holds a value.
            Integer numValueOf = null;
            if (queryNonWindowedCursor.moveToFirst()) {
                UUID uuidStringToUuid = UuidConverter.stringToUuid(queryNonWindowedCursor.isNull(columnIndexOf) ? null : queryNonWindowedCursor.getString(columnIndexOf));
                // A first row with a NULL or unconvertible id throws instead of returning null.
                // The caller can therefore tell an empty result (null) from a bad row
                // (IllegalStateException).
                if (uuidStringToUuid == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                }
                String string = queryNonWindowedCursor.getString(columnIndexOf2);
                String string2 = queryNonWindowedCursor.isNull(columnIndexOf3) ? null : queryNonWindowedCursor.getString(columnIndexOf3);
                UUID uuidStringToUuid2 = UuidConverter.stringToUuid(queryNonWindowedCursor.isNull(columnIndexOf4) ? null : queryNonWindowedCursor.getString(columnIndexOf4));
                UUID uuidStringToUuid3 = UuidConverter.stringToUuid(queryNonWindowedCursor.isNull(columnIndexOf5) ? null : queryNonWindowedCursor.getString(columnIndexOf5));
                MeasureType measureType = MeasureTypeConverter.toMeasureType(queryNonWindowedCursor.getString(columnIndexOf6));
                Double dValueOf = queryNonWindowedCursor.isNull(columnIndexOf7) ? null : Double.valueOf(queryNonWindowedCursor.getDouble(columnIndexOf7));
                FermentationEnum fermentationEnumParseFermentation = FermentationConverter.parseFermentation(queryNonWindowedCursor.isNull(columnIndexOf8) ? null : queryNonWindowedCursor.getString(columnIndexOf8));
                ProjectState projectState = ProjectStateConverter.toProjectState(queryNonWindowedCursor.getString(columnIndexOf9));
                String string3 = queryNonWindowedCursor.isNull(columnIndexOf10) ? null : queryNonWindowedCursor.getString(columnIndexOf10);
                String string4 = queryNonWindowedCursor.isNull(columnIndexOf11) ? null : queryNonWindowedCursor.getString(columnIndexOf11);
                Long lValueOf = queryNonWindowedCursor.isNull(columnIndexOf12) ? null : Long.valueOf(queryNonWindowedCursor.getLong(columnIndexOf12));
                Long lValueOf2 = queryNonWindowedCursor.isNull(columnIndexOf13) ? null : Long.valueOf(queryNonWindowedCursor.getLong(columnIndexOf13));
                UUID uuidStringToUuid4 = UuidConverter.stringToUuid(queryNonWindowedCursor.isNull(columnIndexOf14) ? null : queryNonWindowedCursor.getString(columnIndexOf14));
                long j = queryNonWindowedCursor.getLong(columnIndexOf15);
                Long lValueOf3 = queryNonWindowedCursor.isNull(columnIndexOf16) ? null : Long.valueOf(queryNonWindowedCursor.getLong(columnIndexOf16));
                Long lValueOf4 = queryNonWindowedCursor.isNull(columnIndexOf17) ? null : Long.valueOf(queryNonWindowedCursor.getLong(columnIndexOf17));
                Long lValueOf5 = queryNonWindowedCursor.isNull(columnIndexOf18) ? null : Long.valueOf(queryNonWindowedCursor.getLong(columnIndexOf18));
                if (!queryNonWindowedCursor.isNull(columnIndexOf19)) {
                    numValueOf = Integer.valueOf(queryNonWindowedCursor.getInt(columnIndexOf19));
                }
                // The row is built into project2 first and then assigned to project, so project
                // becomes non-null only once the whole row has converted.
                Project project2 = new Project(uuidStringToUuid, string, string2, uuidStringToUuid2, uuidStringToUuid3, measureType, dValueOf, fermentationEnumParseFermentation, projectState, string3, string4, lValueOf, lValueOf2, uuidStringToUuid4, j, lValueOf3, lValueOf4, lValueOf5, numValueOf);
                project2.setSyncState(DatabaseAdapters.toSyncState(queryNonWindowedCursor.getString(columnIndexOf20)));
                project = project2;
            }
            return project;
        } finally {
            queryNonWindowedCursor.close();
            // Release follows close in the same finally, so the query returns to Room's pool even
            // when a column lookup or a conversion throws.
            supportSQLiteQuery.release();
        }
    }

    /**
     * Kind 5 gives the same mapping and result as kind 4: one Project for the first row, or null.
     * Its finally only closes the cursor. The query stays held by this object until finalize()
     * releases it, since kind 5 is in that list.
     */
    private Object loadFirstProjectKeepQuery() {
        AppDatabase_Impl roomDatabase = this.dao.database;
        RoomSQLiteQuery supportSQLiteQuery = this.query;
        Cursor queryNonWindowedCursor = androidx.room.util.DBUtil.query(roomDatabase, supportSQLiteQuery, false);
        try {
            int columnIndexOf = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "id");

            int columnIndexOf2 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "name");

            int columnIndexOf3 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "notes");

            int columnIndexOf4 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "originalGravityDataId");

            int columnIndexOf5 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "finalGravityDataId");

            int columnIndexOf6 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "measureType");

            int columnIndexOf7 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "zalraNexFactor");

            int columnIndexOf8 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "fermentationMethod");

            int columnIndexOf9 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "projectState");

            int columnIndexOf10 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "styleIconName");

            int columnIndexOf11 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "barcode");

            int columnIndexOf12 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "recordingsLastSyncedAt");

            int columnIndexOf13 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "lanraLiaLastSyncedAt");

            int columnIndexOf14 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "recipeId");

            int columnIndexOf15 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "createdAt");

            int columnIndexOf16 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "updatedAt");

            int columnIndexOf17 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "deletedAt");

            int columnIndexOf18 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "archivedAt");

            int columnIndexOf19 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "rating");

            int columnIndexOf20 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "syncState");

            Project firstProject = null;
            Integer numValueOf = null;
            // Only the first row is examined. An empty cursor skips the block and leaves
            // firstProject as null.
            if (queryNonWindowedCursor.moveToFirst()) {
                UUID uuidStringToUuid = UuidConverter.stringToUuid(queryNonWindowedCursor.isNull(columnIndexOf) ? null : queryNonWindowedCursor.getString(columnIndexOf));
                if (uuidStringToUuid == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                }
                String string = queryNonWindowedCursor.getString(columnIndexOf2);
                String string2 = queryNonWindowedCursor.isNull(columnIndexOf3) ? null : queryNonWindowedCursor.getString(columnIndexOf3);
                UUID uuidStringToUuid2 = UuidConverter.stringToUuid(queryNonWindowedCursor.isNull(columnIndexOf4) ? null : queryNonWindowedCursor.getString(columnIndexOf4));
                UUID uuidStringToUuid3 = UuidConverter.stringToUuid(queryNonWindowedCursor.isNull(columnIndexOf5) ? null : queryNonWindowedCursor.getString(columnIndexOf5));
                MeasureType measureType = MeasureTypeConverter.toMeasureType(queryNonWindowedCursor.getString(columnIndexOf6));
                Double dValueOf = queryNonWindowedCursor.isNull(columnIndexOf7) ? null : Double.valueOf(queryNonWindowedCursor.getDouble(columnIndexOf7));
                FermentationEnum fermentationEnumParseFermentation = FermentationConverter.parseFermentation(queryNonWindowedCursor.isNull(columnIndexOf8) ? null : queryNonWindowedCursor.getString(columnIndexOf8));
                ProjectState projectState = ProjectStateConverter.toProjectState(queryNonWindowedCursor.getString(columnIndexOf9));
                String string3 = queryNonWindowedCursor.isNull(columnIndexOf10) ? null : queryNonWindowedCursor.getString(columnIndexOf10);
                String string4 = queryNonWindowedCursor.isNull(columnIndexOf11) ? null : queryNonWindowedCursor.getString(columnIndexOf11);
                Long lValueOf = queryNonWindowedCursor.isNull(columnIndexOf12) ? null : Long.valueOf(queryNonWindowedCursor.getLong(columnIndexOf12));
                Long lValueOf2 = queryNonWindowedCursor.isNull(columnIndexOf13) ? null : Long.valueOf(queryNonWindowedCursor.getLong(columnIndexOf13));
                UUID uuidStringToUuid4 = UuidConverter.stringToUuid(queryNonWindowedCursor.isNull(columnIndexOf14) ? null : queryNonWindowedCursor.getString(columnIndexOf14));
                long j = queryNonWindowedCursor.getLong(columnIndexOf15);
                Long lValueOf3 = queryNonWindowedCursor.isNull(columnIndexOf16) ? null : Long.valueOf(queryNonWindowedCursor.getLong(columnIndexOf16));
                Long lValueOf4 = queryNonWindowedCursor.isNull(columnIndexOf17) ? null : Long.valueOf(queryNonWindowedCursor.getLong(columnIndexOf17));
                Long lValueOf5 = queryNonWindowedCursor.isNull(columnIndexOf18) ? null : Long.valueOf(queryNonWindowedCursor.getLong(columnIndexOf18));
                if (!queryNonWindowedCursor.isNull(columnIndexOf19)) {
                    numValueOf = Integer.valueOf(queryNonWindowedCursor.getInt(columnIndexOf19));
                }
                // The Project is built only after every column of the row has been read and
                // converted. A failure partway leaves firstProject null, and the exception
                // propagates.
                Project project = new Project(uuidStringToUuid, string, string2, uuidStringToUuid2, uuidStringToUuid3, measureType, dValueOf, fermentationEnumParseFermentation, projectState, string3, string4, lValueOf, lValueOf2, uuidStringToUuid4, j, lValueOf3, lValueOf4, lValueOf5, numValueOf);
                project.setSyncState(DatabaseAdapters.toSyncState(queryNonWindowedCursor.getString(columnIndexOf20)));
                firstProject = project;
            }
            return firstProject;
        } finally {
            // The cursor is closed here, but the query is not released. This is the step that
            // separates kind 5 from kind 4.
            queryNonWindowedCursor.close();
        }
    }

    /**
     * Kind 6 returns one ProjectWithData for the first row, or null when there are no rows. The
     * key-collecting pass and the six relation loads still cover every row the query returns, so a
     * query that may return several rows loads relations for rows that are then dropped. The query
     * is released in the inner finally.
     */
    private Object loadFirstWithRelations() {
        RoomSQLiteQuery query = this.query;
        DatabaseAdapters dao = this.dao;
        RoomDatabase database = dao.database;
        // The transaction covers the main query and every relation load. An exception before
        // setTransactionSuccessful leaves it unmarked, and endTransaction rolls it back.
        database.beginTransaction();
        try {
            Cursor cursor = androidx.room.util.DBUtil.query(database, query, true);
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");

                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");

                int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");

                int originalGravityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originalGravityDataId");

                int finalGravityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "finalGravityDataId");

                int measureTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "measureType");

                int zalraNexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zalraNexFactor");

                int fermentationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fermentationMethod");

                int projectStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "projectState");

                int styleIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "styleIconName");

                int barcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");

                int recordingsSyncIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recordingsLastSyncedAt");

                int lanraLiaSyncIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lanraLiaLastSyncedAt");

                int recipeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recipeId");

                int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");

                int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");

                int deletedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");

                int archivedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "archivedAt");

                int ratingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rating");

                int syncStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncState");

                // The same six relation maps as kind 3: to-many relations start as empty lists
                // keyed by project id, and to-one relations start as null keyed by the foreign id.
                ArrayMap lanraLiaMap = new ArrayMap(0);
                ArrayMap dataMap = new ArrayMap(0);
                ArrayMap gravityMap = new ArrayMap(0);
                ArrayMap gravityMap2 = new ArrayMap(0);
                ArrayMap recipeEntityMap = new ArrayMap(0);
                ArrayMap instrumentAssociationListMap = new ArrayMap(0);
                // Keys are collected from every row even though only the first row becomes a
                // result.
                while (cursor.moveToNext()) {
                    String string = cursor.getString(idIndex);
                    if (!dataMap.containsKey(string)) {
                        dataMap.put(string, new ArrayList());
                    }
                    String string2 = cursor.isNull(originalGravityIdIndex) ? null : cursor.getString(originalGravityIdIndex);
                    if (string2 != null) {
                        gravityMap.put(string2, null);
                    }
                    String string3 = cursor.isNull(finalGravityIdIndex) ? null : cursor.getString(finalGravityIdIndex);
                    if (string3 != null) {
                        gravityMap2.put(string3, null);
                    }
                    String string4 = cursor.getString(idIndex);
                    if (!lanraLiaMap.containsKey(string4)) {
                        lanraLiaMap.put(string4, new ArrayList());
                    }
                    String string5 = cursor.isNull(recipeIdIndex) ? null : cursor.getString(recipeIdIndex);
                    if (string5 != null) {
                        recipeEntityMap.put(string5, null);
                    }
                    String string6 = cursor.getString(idIndex);
                    if (!instrumentAssociationListMap.containsKey(string6)) {
                        instrumentAssociationListMap.put(string6, new ArrayList());
                    }
                }
                // Rewinds the cursor; the moveToFirst below would reposition it anyway, but the
                // relation loads run in between with the cursor at its start.
                cursor.moveToPosition(-1);
                dao.loadDataRelation(dataMap);
                dao.loadProjectDataRelation(gravityMap);
                dao.loadProjectDataRelation(gravityMap2);
                dao.loadLanraLiaRelation(lanraLiaMap);
                dao.loadRecipeRelation(recipeEntityMap);
                dao.loadInstrumentAssociationsRelation(instrumentAssociationListMap);
                // recordings holds the single result. If moveToFirst finds no row it stays null,
                // setTransactionSuccessful is still called, and an empty result commits normally
                // and returns null.
                Object recordings = null;
                // After the rewind, moveToFirst lands on row 0, the same row whose keys were
                // gathered first. Its entries are already present in every map.
                if (cursor.moveToFirst()) {
                    // projectData starts null and is replaced only when the final gravity id is
                    // present. projectData3 then carries that value into the constructor.
                    ProjectData projectData = null;
                    UUID uuid = UuidConverter.stringToUuid(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                    if (uuid == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                    }
                    String string7 = cursor.getString(nameIndex);
                    String string8 = cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex);
                    UUID uuid2 = UuidConverter.stringToUuid(cursor.isNull(originalGravityIdIndex) ? null : cursor.getString(originalGravityIdIndex));
                    UUID uuid3 = UuidConverter.stringToUuid(cursor.isNull(finalGravityIdIndex) ? null : cursor.getString(finalGravityIdIndex));
                    MeasureType measureType = MeasureTypeConverter.toMeasureType(cursor.getString(measureTypeIndex));
                    Double valueOf = cursor.isNull(zalraNexIndex) ? null : Double.valueOf(cursor.getDouble(zalraNexIndex));
                    FermentationEnum fermentationEnumParseFermentation = FermentationConverter.parseFermentation(cursor.isNull(fermentationIndex) ? null : cursor.getString(fermentationIndex));
                    ProjectState projectState = ProjectStateConverter.toProjectState(cursor.getString(projectStateIndex));
                    String string9 = cursor.isNull(styleIconIndex) ? null : cursor.getString(styleIconIndex);
                    String string10 = cursor.isNull(barcodeIndex) ? null : cursor.getString(barcodeIndex);
                    Long lValueOf = cursor.isNull(recordingsSyncIndex) ? null : Long.valueOf(cursor.getLong(recordingsSyncIndex));
                    Long lValueOf2 = cursor.isNull(lanraLiaSyncIndex) ? null : Long.valueOf(cursor.getLong(lanraLiaSyncIndex));
                    UUID uuid4 = UuidConverter.stringToUuid(cursor.isNull(recipeIdIndex) ? null : cursor.getString(recipeIdIndex));
                    long j = cursor.getLong(createdAtIndex);
                    Long lValueOf3 = cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex));
                    Long lValueOf4 = cursor.isNull(deletedAtIndex) ? null : Long.valueOf(cursor.getLong(deletedAtIndex));
                    Long lValueOf5 = cursor.isNull(archivedAtIndex) ? null : Long.valueOf(cursor.getLong(archivedAtIndex));
                    // Here rating is read with an inline ternary instead of the reset-and-set
                    // pattern, with the same effect: NULL stays null.
                    Integer numValueOf = cursor.isNull(ratingIndex) ? null : Integer.valueOf(cursor.getInt(ratingIndex));
                    Project project = new Project(uuid, string7, string8, uuid2, uuid3, measureType, valueOf, fermentationEnumParseFermentation, projectState, string9, string10, lValueOf, lValueOf2, uuid4, j, lValueOf3, lValueOf4, lValueOf5, numValueOf);
                    project.setSyncState(DatabaseAdapters.toSyncState(cursor.getString(syncStateIndex)));
                    ArrayList arrayList = (ArrayList) dataMap.get(cursor.getString(idIndex));
                    String string11 = cursor.isNull(originalGravityIdIndex) ? null : cursor.getString(originalGravityIdIndex);
                    ProjectData projectData2 = string11 != null ? (ProjectData) gravityMap.get(string11) : null;
                    String string12 = cursor.isNull(finalGravityIdIndex) ? null : cursor.getString(finalGravityIdIndex);
                    // A NULL final gravity id leaves projectData as null without consulting
                    // gravityMap2.
                    if (string12 != null) {
                        projectData = (ProjectData) gravityMap2.get(string12);
                    }
                    ProjectData projectData3 = projectData;
                    ArrayList arrayList2 = (ArrayList) lanraLiaMap.get(cursor.getString(idIndex));
                    String string13 = cursor.isNull(recipeIdIndex) ? null : cursor.getString(recipeIdIndex);
                    // The recipe lookup and the instrument association lookup are done inline in
                    // the constructor call, in the same argument order as the list-returning
                    // kinds.
                    recordings = new ProjectWithData(project, arrayList, projectData2, projectData3, arrayList2, string13 != null ? (RecipeEntity) recipeEntityMap.get(string13) : null, (ArrayList) instrumentAssociationListMap.get(cursor.getString(idIndex)));
                }
                database.setTransactionSuccessful();
                return recordings;
            } finally {
                cursor.close();
                // The query is released after the cursor closes but still inside the transaction's
                // try, so both happen before endTransaction.
                query.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Kind 7 returns an ArrayList of ProjectWithInstrumentAssociation, pairing each Project only
     * with its instrument associations. The other five relations are neither collected nor loaded.
     * It runs in a transaction and releases the query when done.
     */
    private Object loadAllWithLinks() {
        RoomSQLiteQuery query = this.query;
        DatabaseAdapters dao = this.dao;
        RoomDatabase database = dao.database;
        // The transaction holds the main query and the association load together. An exception
        // before setTransactionSuccessful rolls it back.
        database.beginTransaction();
        try {
            Cursor cursor = androidx.room.util.DBUtil.query(database, query, true);
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");

                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");

                int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");

                int originalGravityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originalGravityDataId");

                int finalGravityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "finalGravityDataId");

                int measureTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "measureType");

                int zalraNexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zalraNexFactor");

                int fermentationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fermentationMethod");

                int projectStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "projectState");

                int styleIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "styleIconName");

                int barcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");

                int recordingsSyncIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recordingsLastSyncedAt");

                int lanraLiaSyncIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lanraLiaLastSyncedAt");

                int recipeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recipeId");

                int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");

                int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");

                int deletedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");

                int archivedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "archivedAt");

                int ratingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rating");

                int syncStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncState");

                // Only one map is needed here: instrument associations keyed by project id, each
                // starting as an empty ArrayList that the loader fills.
                ArrayMap instrumentAssociationListMap = new ArrayMap(0);
                // Collects each project id once. A repeated id keeps its first list because of the
                // containsKey check.
                while (cursor.moveToNext()) {
                    String string = cursor.getString(idIndex);
                    if (!instrumentAssociationListMap.containsKey(string)) {
                        instrumentAssociationListMap.put(string, new ArrayList());
                    }
                }
                // Rewinds so the result loop revisits every row from the start after the
                // association load.
                cursor.moveToPosition(-1);
                dao.loadInstrumentAssociationsRelation(instrumentAssociationListMap);
                // Sized to the row count. An empty result yields an empty list, after an
                // association load over an empty map.
                ArrayList result = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // rating is reset for each row so a NULL rating does not inherit the previous
                    // row's value.
                    Integer rating = null;
                    UUID uuid = UuidConverter.stringToUuid(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                    if (uuid == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                    }
                    String string2 = cursor.getString(nameIndex);
                    String string3 = cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex);
                    UUID uuid2 = UuidConverter.stringToUuid(cursor.isNull(originalGravityIdIndex) ? null : cursor.getString(originalGravityIdIndex));
                    UUID uuid3 = UuidConverter.stringToUuid(cursor.isNull(finalGravityIdIndex) ? null : cursor.getString(finalGravityIdIndex));
                    MeasureType measureType = MeasureTypeConverter.toMeasureType(cursor.getString(measureTypeIndex));
                    Double valueOf = cursor.isNull(zalraNexIndex) ? null : Double.valueOf(cursor.getDouble(zalraNexIndex));
                    FermentationEnum fermentationEnumParseFermentation = FermentationConverter.parseFermentation(cursor.isNull(fermentationIndex) ? null : cursor.getString(fermentationIndex));
                    ProjectState projectState = ProjectStateConverter.toProjectState(cursor.getString(projectStateIndex));
                    String string4 = cursor.isNull(styleIconIndex) ? null : cursor.getString(styleIconIndex);
                    String string5 = cursor.isNull(barcodeIndex) ? null : cursor.getString(barcodeIndex);
                    Long lValueOf = cursor.isNull(recordingsSyncIndex) ? null : Long.valueOf(cursor.getLong(recordingsSyncIndex));
                    Long lValueOf2 = cursor.isNull(lanraLiaSyncIndex) ? null : Long.valueOf(cursor.getLong(lanraLiaSyncIndex));
                    UUID uuid4 = UuidConverter.stringToUuid(cursor.isNull(recipeIdIndex) ? null : cursor.getString(recipeIdIndex));
                    long j = cursor.getLong(createdAtIndex);
                    Long lValueOf3 = cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex));
                    Long lValueOf4 = cursor.isNull(deletedAtIndex) ? null : Long.valueOf(cursor.getLong(deletedAtIndex));
                    Long lValueOf5 = cursor.isNull(archivedAtIndex) ? null : Long.valueOf(cursor.getLong(archivedAtIndex));
                    if (!cursor.isNull(ratingIndex)) {
                        rating = Integer.valueOf(cursor.getInt(ratingIndex));
                    }
                    Project project = new Project(uuid, string2, string3, uuid2, uuid3, measureType, valueOf, fermentationEnumParseFermentation, projectState, string4, string5, lValueOf, lValueOf2, uuid4, j, lValueOf3, lValueOf4, lValueOf5, rating);
                    project.setSyncState(DatabaseAdapters.toSyncState(cursor.getString(syncStateIndex)));
                    // The association list is found with the id text reread from the row, the same
                    // string stored as the key in the first pass. The list passed on is the one
                    // the loader filled.
                    result.add(new ProjectWithInstrumentAssociation(project, (ArrayList) instrumentAssociationListMap.get(cursor.getString(idIndex))));
                }
                database.setTransactionSuccessful();
                return result;
            } finally {
                cursor.close();
                // Closing the cursor and releasing the query both happen before endTransaction in
                // the outer finally.
                query.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Kind 8 has the same result shape as kind 6: the first row's ProjectWithData, or null, built
     * with the same two-pass relation loading inside a transaction. Unlike kind 6, its finally
     * only closes the cursor, and finalize() releases the query for kind 8.
     */
    private Object loadFirstWithRecipe() {
        DatabaseAdapters dao = this.dao;
        AppDatabase_Impl roomDatabase = dao.database;
        roomDatabase.beginTransaction();
        try {
            // The query is read through this.query directly, and true lets Room copy the result so
            // it can be walked twice.
            Cursor queryNonWindowedCursor = androidx.room.util.DBUtil.query(roomDatabase, this.query, true);
            try {
                int columnIndexOf = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "id");

                int columnIndexOf2 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "name");

                int columnIndexOf3 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "notes");

                int columnIndexOf4 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "originalGravityDataId");

                int columnIndexOf5 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "finalGravityDataId");

                int columnIndexOf6 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "measureType");

                int columnIndexOf7 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "zalraNexFactor");

                int columnIndexOf8 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "fermentationMethod");

                int columnIndexOf9 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "projectState");

                int columnIndexOf10 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "styleIconName");

                int columnIndexOf11 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "barcode");

                int columnIndexOf12 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "recordingsLastSyncedAt");

                int columnIndexOf13 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "lanraLiaLastSyncedAt");

                int columnIndexOf14 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "recipeId");

                int columnIndexOf15 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "createdAt");

                int columnIndexOf16 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "updatedAt");

                int columnIndexOf17 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "deletedAt");

                int columnIndexOf18 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "archivedAt");

                int columnIndexOf19 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "rating");

                int columnIndexOf20 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "syncState");

                // As the load calls below show, arrayMap holds instrument associations, arrayMap2
                // the data lists, arrayMap3 and arrayMap4 original and final gravity, arrayMap5
                // the lanraLia lists and arrayMap6 recipes.
                ArrayMap arrayMap = new ArrayMap(0);
                ArrayMap arrayMap2 = new ArrayMap(0);
                ArrayMap arrayMap3 = new ArrayMap(0);
                ArrayMap arrayMap4 = new ArrayMap(0);
                ArrayMap arrayMap5 = new ArrayMap(0);
                ArrayMap arrayMap6 = new ArrayMap(0);
                // The first pass records keys for every row, even though only the first row
                // becomes a result below.
                while (queryNonWindowedCursor.moveToNext()) {
                    String string = queryNonWindowedCursor.getString(columnIndexOf);
                    if (!arrayMap2.containsKey(string)) {
                        arrayMap2.put(string, new ArrayList());
                    }
                    String string2 = queryNonWindowedCursor.isNull(columnIndexOf4) ? null : queryNonWindowedCursor.getString(columnIndexOf4);
                    if (string2 != null) {
                        arrayMap3.put(string2, null);
                    }
                    String string3 = queryNonWindowedCursor.isNull(columnIndexOf5) ? null : queryNonWindowedCursor.getString(columnIndexOf5);
                    if (string3 != null) {
                        arrayMap4.put(string3, null);
                    }
                    String string4 = queryNonWindowedCursor.getString(columnIndexOf);
                    if (!arrayMap5.containsKey(string4)) {
                        arrayMap5.put(string4, new ArrayList());
                    }
                    String string5 = queryNonWindowedCursor.isNull(columnIndexOf14) ? null : queryNonWindowedCursor.getString(columnIndexOf14);
                    if (string5 != null) {
                        arrayMap6.put(string5, null);
                    }
                    String string6 = queryNonWindowedCursor.getString(columnIndexOf);
                    if (!arrayMap.containsKey(string6)) {
                        arrayMap.put(string6, new ArrayList());
                    }
                }
                // Rewinds before the loads. moveToFirst then returns to row 0 for the single
                // result.
                queryNonWindowedCursor.moveToPosition(-1);
                dao.loadDataRelation(arrayMap2);
                dao.loadProjectDataRelation(arrayMap3);
                dao.loadProjectDataRelation(arrayMap4);
                dao.loadLanraLiaRelation(arrayMap5);
                dao.loadRecipeRelation(arrayMap6);
                dao.loadInstrumentAssociationsRelation(arrayMap);
                ProjectWithData projectWithData = null;
                // With no rows, projectWithData stays null, and the transaction is still marked
                // successful before returning.
                if (queryNonWindowedCursor.moveToFirst()) {
                    // recipeEntity starts null and is replaced only when the row has a recipe id.
                    // A NULL recipeId gives a ProjectWithData with a null recipe.
                    RecipeEntity recipeEntity = null;
                    UUID uuidStringToUuid = UuidConverter.stringToUuid(queryNonWindowedCursor.isNull(columnIndexOf) ? null : queryNonWindowedCursor.getString(columnIndexOf));
                    if (uuidStringToUuid == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                    }
                    String string7 = queryNonWindowedCursor.getString(columnIndexOf2);
                    String string8 = queryNonWindowedCursor.isNull(columnIndexOf3) ? null : queryNonWindowedCursor.getString(columnIndexOf3);
                    UUID uuidStringToUuid2 = UuidConverter.stringToUuid(queryNonWindowedCursor.isNull(columnIndexOf4) ? null : queryNonWindowedCursor.getString(columnIndexOf4));
                    UUID uuidStringToUuid3 = UuidConverter.stringToUuid(queryNonWindowedCursor.isNull(columnIndexOf5) ? null : queryNonWindowedCursor.getString(columnIndexOf5));
                    MeasureType measureType = MeasureTypeConverter.toMeasureType(queryNonWindowedCursor.getString(columnIndexOf6));
                    Double dValueOf = queryNonWindowedCursor.isNull(columnIndexOf7) ? null : Double.valueOf(queryNonWindowedCursor.getDouble(columnIndexOf7));
                    FermentationEnum fermentationEnumParseFermentation = FermentationConverter.parseFermentation(queryNonWindowedCursor.isNull(columnIndexOf8) ? null : queryNonWindowedCursor.getString(columnIndexOf8));
                    ProjectState projectState = ProjectStateConverter.toProjectState(queryNonWindowedCursor.getString(columnIndexOf9));
                    String string9 = queryNonWindowedCursor.isNull(columnIndexOf10) ? null : queryNonWindowedCursor.getString(columnIndexOf10);
                    String string10 = queryNonWindowedCursor.isNull(columnIndexOf11) ? null : queryNonWindowedCursor.getString(columnIndexOf11);
                    Long lValueOf = queryNonWindowedCursor.isNull(columnIndexOf12) ? null : Long.valueOf(queryNonWindowedCursor.getLong(columnIndexOf12));
                    Long lValueOf2 = queryNonWindowedCursor.isNull(columnIndexOf13) ? null : Long.valueOf(queryNonWindowedCursor.getLong(columnIndexOf13));
                    UUID uuidStringToUuid4 = UuidConverter.stringToUuid(queryNonWindowedCursor.isNull(columnIndexOf14) ? null : queryNonWindowedCursor.getString(columnIndexOf14));
                    long j = queryNonWindowedCursor.getLong(columnIndexOf15);
                    Long lValueOf3 = queryNonWindowedCursor.isNull(columnIndexOf16) ? null : Long.valueOf(queryNonWindowedCursor.getLong(columnIndexOf16));
                    Long lValueOf4 = queryNonWindowedCursor.isNull(columnIndexOf17) ? null : Long.valueOf(queryNonWindowedCursor.getLong(columnIndexOf17));
                    Long lValueOf5 = queryNonWindowedCursor.isNull(columnIndexOf18) ? null : Long.valueOf(queryNonWindowedCursor.getLong(columnIndexOf18));
                    Integer numValueOf = queryNonWindowedCursor.isNull(columnIndexOf19) ? null : Integer.valueOf(queryNonWindowedCursor.getInt(columnIndexOf19));
                    Project project = new Project(uuidStringToUuid, string7, string8, uuidStringToUuid2, uuidStringToUuid3, measureType, dValueOf, fermentationEnumParseFermentation, projectState, string9, string10, lValueOf, lValueOf2, uuidStringToUuid4, j, lValueOf3, lValueOf4, lValueOf5, numValueOf);
                    project.setSyncState(DatabaseAdapters.toSyncState(queryNonWindowedCursor.getString(columnIndexOf20)));
                    ArrayList arrayList = (ArrayList) arrayMap2.get(queryNonWindowedCursor.getString(columnIndexOf));
                    String string11 = queryNonWindowedCursor.isNull(columnIndexOf4) ? null : queryNonWindowedCursor.getString(columnIndexOf4);
                    ProjectData projectData = string11 != null ? (ProjectData) arrayMap3.get(string11) : null;
                    String string12 = queryNonWindowedCursor.isNull(columnIndexOf5) ? null : queryNonWindowedCursor.getString(columnIndexOf5);
                    ProjectData projectData2 = string12 != null ? (ProjectData) arrayMap4.get(string12) : null;
                    ArrayList arrayList2 = (ArrayList) arrayMap5.get(queryNonWindowedCursor.getString(columnIndexOf));
                    String string13 = queryNonWindowedCursor.isNull(columnIndexOf14) ? null : queryNonWindowedCursor.getString(columnIndexOf14);
                    if (string13 != null) {
                        recipeEntity = (RecipeEntity) arrayMap6.get(string13);
                    }
                    // The instrument association list is looked up inline with the reread project
                    // id, matching the key stored in arrayMap during the first pass.
                    projectWithData = new ProjectWithData(project, arrayList, projectData, projectData2, arrayList2, recipeEntity, (ArrayList) arrayMap.get(queryNonWindowedCursor.getString(columnIndexOf)));
                }
                roomDatabase.setTransactionSuccessful();
                return projectWithData;
            } finally {
                // Only the cursor is closed; the query stays held by this object until finalize()
                // releases it.
                queryNonWindowedCursor.close();
            }
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Kind 9 follows kind 8 step for step: the first row's ProjectWithData or null, built with the
     * same relation loading inside a transaction, and the query left unreleased in call().
     * finalize() releases it, since kind 9 is among the kinds it handles.
     */
    private Object loadFirstWithRecipeRelease() {
        DatabaseAdapters dao = this.dao;
        AppDatabase_Impl roomDatabase = dao.database;
        roomDatabase.beginTransaction();
        try {
            Cursor queryNonWindowedCursor = androidx.room.util.DBUtil.query(roomDatabase, this.query, true);
            try {
                int columnIndexOf = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "id");

                int columnIndexOf2 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "name");

                int columnIndexOf3 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "notes");

                int columnIndexOf4 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "originalGravityDataId");

                int columnIndexOf5 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "finalGravityDataId");

                int columnIndexOf6 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "measureType");

                int columnIndexOf7 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "zalraNexFactor");

                int columnIndexOf8 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "fermentationMethod");

                int columnIndexOf9 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "projectState");

                int columnIndexOf10 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "styleIconName");

                int columnIndexOf11 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "barcode");

                int columnIndexOf12 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "recordingsLastSyncedAt");

                int columnIndexOf13 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "lanraLiaLastSyncedAt");

                int columnIndexOf14 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "recipeId");

                int columnIndexOf15 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "createdAt");

                int columnIndexOf16 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "updatedAt");

                int columnIndexOf17 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "deletedAt");

                int columnIndexOf18 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "archivedAt");

                int columnIndexOf19 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "rating");

                int columnIndexOf20 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "syncState");

                // The map roles are the same as in kind 8: arrayMap for instrument associations,
                // arrayMap2 for data, arrayMap3 and arrayMap4 for original and final gravity,
                // arrayMap5 for lanraLia and arrayMap6 for recipes.
                ArrayMap arrayMap = new ArrayMap(0);
                ArrayMap arrayMap2 = new ArrayMap(0);
                ArrayMap arrayMap3 = new ArrayMap(0);
                ArrayMap arrayMap4 = new ArrayMap(0);
                ArrayMap arrayMap5 = new ArrayMap(0);
                ArrayMap arrayMap6 = new ArrayMap(0);
                while (queryNonWindowedCursor.moveToNext()) {
                    String string = queryNonWindowedCursor.getString(columnIndexOf);
                    if (!arrayMap2.containsKey(string)) {
                        arrayMap2.put(string, new ArrayList());
                    }
                    String string2 = queryNonWindowedCursor.isNull(columnIndexOf4) ? null : queryNonWindowedCursor.getString(columnIndexOf4);
                    if (string2 != null) {
                        arrayMap3.put(string2, null);
                    }
                    String string3 = queryNonWindowedCursor.isNull(columnIndexOf5) ? null : queryNonWindowedCursor.getString(columnIndexOf5);
                    if (string3 != null) {
                        arrayMap4.put(string3, null);
                    }
                    String string4 = queryNonWindowedCursor.getString(columnIndexOf);
                    if (!arrayMap5.containsKey(string4)) {
                        arrayMap5.put(string4, new ArrayList());
                    }
                    String string5 = queryNonWindowedCursor.isNull(columnIndexOf14) ? null : queryNonWindowedCursor.getString(columnIndexOf14);
                    if (string5 != null) {
                        arrayMap6.put(string5, null);
                    }
                    String string6 = queryNonWindowedCursor.getString(columnIndexOf);
                    if (!arrayMap.containsKey(string6)) {
                        arrayMap.put(string6, new ArrayList());
                    }
                }
                // Rewinds before the six loads. The loads fill the maps, and moveToFirst then
                // reads row 0 for the result.
                queryNonWindowedCursor.moveToPosition(-1);
                dao.loadDataRelation(arrayMap2);
                dao.loadProjectDataRelation(arrayMap3);
                dao.loadProjectDataRelation(arrayMap4);
                dao.loadLanraLiaRelation(arrayMap5);
                dao.loadRecipeRelation(arrayMap6);
                dao.loadInstrumentAssociationsRelation(arrayMap);
                ProjectWithData projectWithData = null;
                // Only row 0 is mapped. Relations loaded for any other row stay in the maps and
                // are discarded when the method returns.
                if (queryNonWindowedCursor.moveToFirst()) {
                    RecipeEntity recipeEntity = null;
                    UUID uuidStringToUuid = UuidConverter.stringToUuid(queryNonWindowedCursor.isNull(columnIndexOf) ? null : queryNonWindowedCursor.getString(columnIndexOf));
                    if (uuidStringToUuid == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                    }
                    String string7 = queryNonWindowedCursor.getString(columnIndexOf2);
                    String string8 = queryNonWindowedCursor.isNull(columnIndexOf3) ? null : queryNonWindowedCursor.getString(columnIndexOf3);
                    UUID uuidStringToUuid2 = UuidConverter.stringToUuid(queryNonWindowedCursor.isNull(columnIndexOf4) ? null : queryNonWindowedCursor.getString(columnIndexOf4));
                    UUID uuidStringToUuid3 = UuidConverter.stringToUuid(queryNonWindowedCursor.isNull(columnIndexOf5) ? null : queryNonWindowedCursor.getString(columnIndexOf5));
                    MeasureType measureType = MeasureTypeConverter.toMeasureType(queryNonWindowedCursor.getString(columnIndexOf6));
                    Double dValueOf = queryNonWindowedCursor.isNull(columnIndexOf7) ? null : Double.valueOf(queryNonWindowedCursor.getDouble(columnIndexOf7));
                    FermentationEnum fermentationEnumParseFermentation = FermentationConverter.parseFermentation(queryNonWindowedCursor.isNull(columnIndexOf8) ? null : queryNonWindowedCursor.getString(columnIndexOf8));
                    ProjectState projectState = ProjectStateConverter.toProjectState(queryNonWindowedCursor.getString(columnIndexOf9));
                    String string9 = queryNonWindowedCursor.isNull(columnIndexOf10) ? null : queryNonWindowedCursor.getString(columnIndexOf10);
                    String string10 = queryNonWindowedCursor.isNull(columnIndexOf11) ? null : queryNonWindowedCursor.getString(columnIndexOf11);
                    Long lValueOf = queryNonWindowedCursor.isNull(columnIndexOf12) ? null : Long.valueOf(queryNonWindowedCursor.getLong(columnIndexOf12));
                    Long lValueOf2 = queryNonWindowedCursor.isNull(columnIndexOf13) ? null : Long.valueOf(queryNonWindowedCursor.getLong(columnIndexOf13));
                    UUID uuidStringToUuid4 = UuidConverter.stringToUuid(queryNonWindowedCursor.isNull(columnIndexOf14) ? null : queryNonWindowedCursor.getString(columnIndexOf14));
                    long j = queryNonWindowedCursor.getLong(columnIndexOf15);
                    Long lValueOf3 = queryNonWindowedCursor.isNull(columnIndexOf16) ? null : Long.valueOf(queryNonWindowedCursor.getLong(columnIndexOf16));
                    Long lValueOf4 = queryNonWindowedCursor.isNull(columnIndexOf17) ? null : Long.valueOf(queryNonWindowedCursor.getLong(columnIndexOf17));
                    Long lValueOf5 = queryNonWindowedCursor.isNull(columnIndexOf18) ? null : Long.valueOf(queryNonWindowedCursor.getLong(columnIndexOf18));
                    Integer numValueOf = queryNonWindowedCursor.isNull(columnIndexOf19) ? null : Integer.valueOf(queryNonWindowedCursor.getInt(columnIndexOf19));
                    Project project = new Project(uuidStringToUuid, string7, string8, uuidStringToUuid2, uuidStringToUuid3, measureType, dValueOf, fermentationEnumParseFermentation, projectState, string9, string10, lValueOf, lValueOf2, uuidStringToUuid4, j, lValueOf3, lValueOf4, lValueOf5, numValueOf);
                    project.setSyncState(DatabaseAdapters.toSyncState(queryNonWindowedCursor.getString(columnIndexOf20)));
                    ArrayList arrayList = (ArrayList) arrayMap2.get(queryNonWindowedCursor.getString(columnIndexOf));
                    String string11 = queryNonWindowedCursor.isNull(columnIndexOf4) ? null : queryNonWindowedCursor.getString(columnIndexOf4);
                    ProjectData projectData = string11 != null ? (ProjectData) arrayMap3.get(string11) : null;
                    String string12 = queryNonWindowedCursor.isNull(columnIndexOf5) ? null : queryNonWindowedCursor.getString(columnIndexOf5);
                    ProjectData projectData2 = string12 != null ? (ProjectData) arrayMap4.get(string12) : null;
                    ArrayList arrayList2 = (ArrayList) arrayMap5.get(queryNonWindowedCursor.getString(columnIndexOf));
                    String string13 = queryNonWindowedCursor.isNull(columnIndexOf14) ? null : queryNonWindowedCursor.getString(columnIndexOf14);
                    if (string13 != null) {
                        recipeEntity = (RecipeEntity) arrayMap6.get(string13);
                    }
                    projectWithData = new ProjectWithData(project, arrayList, projectData, projectData2, arrayList2, recipeEntity, (ArrayList) arrayMap.get(queryNonWindowedCursor.getString(columnIndexOf)));
                }
                roomDatabase.setTransactionSuccessful();
                return projectWithData;
            } finally {
                // Only the cursor is closed in this finally; the query is left for finalize().
                queryNonWindowedCursor.close();
            }
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Kind 10 behaves as kind 4: the first row as a Project with sync state set, or null on an
     * empty result. There is no transaction and no relation loading. The finally closes the cursor
     * and then releases the query.
     */
    private Object loadFirstProjectSimple() {
        AppDatabase_Impl roomDatabase = this.dao.database;
        RoomSQLiteQuery supportSQLiteQuery = this.query;
        Cursor queryNonWindowedCursor = androidx.room.util.DBUtil.query(roomDatabase, supportSQLiteQuery, false);
        try {
            int columnIndexOf = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "id");

            int columnIndexOf2 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "name");

            int columnIndexOf3 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "notes");

            int columnIndexOf4 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "originalGravityDataId");

            int columnIndexOf5 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "finalGravityDataId");

            int columnIndexOf6 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "measureType");

            int columnIndexOf7 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "zalraNexFactor");

            int columnIndexOf8 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "fermentationMethod");

            int columnIndexOf9 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "projectState");

            int columnIndexOf10 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "styleIconName");

            int columnIndexOf11 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "barcode");

            int columnIndexOf12 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "recordingsLastSyncedAt");

            int columnIndexOf13 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "lanraLiaLastSyncedAt");

            int columnIndexOf14 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "recipeId");

            int columnIndexOf15 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "createdAt");

            int columnIndexOf16 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "updatedAt");

            int columnIndexOf17 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "deletedAt");

            int columnIndexOf18 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "archivedAt");

            int columnIndexOf19 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "rating");

            int columnIndexOf20 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "syncState");

            Project firstProject = null;
            Integer numValueOf = null;
            // moveToFirst is the only cursor move, so at most one row is converted.
            if (queryNonWindowedCursor.moveToFirst()) {
                UUID uuidStringToUuid = UuidConverter.stringToUuid(queryNonWindowedCursor.isNull(columnIndexOf) ? null : queryNonWindowedCursor.getString(columnIndexOf));
                if (uuidStringToUuid == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                }
                String string = queryNonWindowedCursor.getString(columnIndexOf2);
                String string2 = queryNonWindowedCursor.isNull(columnIndexOf3) ? null : queryNonWindowedCursor.getString(columnIndexOf3);
                UUID uuidStringToUuid2 = UuidConverter.stringToUuid(queryNonWindowedCursor.isNull(columnIndexOf4) ? null : queryNonWindowedCursor.getString(columnIndexOf4));
                UUID uuidStringToUuid3 = UuidConverter.stringToUuid(queryNonWindowedCursor.isNull(columnIndexOf5) ? null : queryNonWindowedCursor.getString(columnIndexOf5));
                MeasureType measureType = MeasureTypeConverter.toMeasureType(queryNonWindowedCursor.getString(columnIndexOf6));
                Double dValueOf = queryNonWindowedCursor.isNull(columnIndexOf7) ? null : Double.valueOf(queryNonWindowedCursor.getDouble(columnIndexOf7));
                FermentationEnum fermentationEnumParseFermentation = FermentationConverter.parseFermentation(queryNonWindowedCursor.isNull(columnIndexOf8) ? null : queryNonWindowedCursor.getString(columnIndexOf8));
                ProjectState projectState = ProjectStateConverter.toProjectState(queryNonWindowedCursor.getString(columnIndexOf9));
                String string3 = queryNonWindowedCursor.isNull(columnIndexOf10) ? null : queryNonWindowedCursor.getString(columnIndexOf10);
                String string4 = queryNonWindowedCursor.isNull(columnIndexOf11) ? null : queryNonWindowedCursor.getString(columnIndexOf11);
                Long lValueOf = queryNonWindowedCursor.isNull(columnIndexOf12) ? null : Long.valueOf(queryNonWindowedCursor.getLong(columnIndexOf12));
                Long lValueOf2 = queryNonWindowedCursor.isNull(columnIndexOf13) ? null : Long.valueOf(queryNonWindowedCursor.getLong(columnIndexOf13));
                UUID uuidStringToUuid4 = UuidConverter.stringToUuid(queryNonWindowedCursor.isNull(columnIndexOf14) ? null : queryNonWindowedCursor.getString(columnIndexOf14));
                long j = queryNonWindowedCursor.getLong(columnIndexOf15);
                Long lValueOf3 = queryNonWindowedCursor.isNull(columnIndexOf16) ? null : Long.valueOf(queryNonWindowedCursor.getLong(columnIndexOf16));
                Long lValueOf4 = queryNonWindowedCursor.isNull(columnIndexOf17) ? null : Long.valueOf(queryNonWindowedCursor.getLong(columnIndexOf17));
                Long lValueOf5 = queryNonWindowedCursor.isNull(columnIndexOf18) ? null : Long.valueOf(queryNonWindowedCursor.getLong(columnIndexOf18));
                if (!queryNonWindowedCursor.isNull(columnIndexOf19)) {
                    numValueOf = Integer.valueOf(queryNonWindowedCursor.getInt(columnIndexOf19));
                }
                Project project = new Project(uuidStringToUuid, string, string2, uuidStringToUuid2, uuidStringToUuid3, measureType, dValueOf, fermentationEnumParseFermentation, projectState, string3, string4, lValueOf, lValueOf2, uuidStringToUuid4, j, lValueOf3, lValueOf4, lValueOf5, numValueOf);
                project.setSyncState(DatabaseAdapters.toSyncState(queryNonWindowedCursor.getString(columnIndexOf20)));
                firstProject = project;
            }
            return firstProject;
        } finally {
            queryNonWindowedCursor.close();
            // The query is released even when an exception escapes the mapping, because release
            // sits in the finally after close.
            supportSQLiteQuery.release();
        }
    }

    @Override
    public Object call() {
        switch (queryKind) {
            // Kind 0 maps every row into a Project, with no relations and no transaction. An empty
            // result gives an empty list. The finally closes the cursor and releases the query.
            case 0: {
                AppDatabase_Impl roomDatabase = this.dao.database;
                RoomSQLiteQuery supportSQLiteQuery = this.query;
                Cursor queryNonWindowedCursor = androidx.room.util.DBUtil.query(roomDatabase, supportSQLiteQuery, false);
                try {
                    int columnIndexOf = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "id");

                    int columnIndexOf2 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "name");

                    int columnIndexOf3 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "notes");

                    int columnIndexOf4 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "originalGravityDataId");

                    int columnIndexOf5 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "finalGravityDataId");

                    int columnIndexOf6 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "measureType");

                    int columnIndexOf7 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "zalraNexFactor");

                    int columnIndexOf8 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "fermentationMethod");

                    int columnIndexOf9 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "projectState");

                    int columnIndexOf10 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "styleIconName");

                    int columnIndexOf11 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "barcode");

                    int columnIndexOf12 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "recordingsLastSyncedAt");

                    int columnIndexOf13 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "lanraLiaLastSyncedAt");

                    int columnIndexOf14 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "recipeId");

                    int columnIndexOf15 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "createdAt");

                    int columnIndexOf16 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "updatedAt");

                    int columnIndexOf17 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "deletedAt");

                    int columnIndexOf18 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "archivedAt");

                    int columnIndexOf19 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "rating");

                    int columnIndexOf20 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor, "syncState");

                    // Sized to the row count before the single pass over the rows.
                    ArrayList result = new ArrayList(queryNonWindowedCursor.getCount());
                    while (queryNonWindowedCursor.moveToNext()) {
                        // num is reset for every row and set only when rating is non-null, so each
                        // Project gets its own row's rating or null.
                        Integer num = null;
                        UUID uuidStringToUuid = UuidConverter.stringToUuid(queryNonWindowedCursor.isNull(columnIndexOf) ? null : queryNonWindowedCursor.getString(columnIndexOf));
                        // A NULL or unconvertible id aborts the whole list with
                        // IllegalStateException. The finally still closes the cursor and releases
                        // the query.
                        if (uuidStringToUuid == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                        }
                        String string = queryNonWindowedCursor.getString(columnIndexOf2);
                        String string2 = queryNonWindowedCursor.isNull(columnIndexOf3) ? null : queryNonWindowedCursor.getString(columnIndexOf3);
                        UUID uuidStringToUuid2 = UuidConverter.stringToUuid(queryNonWindowedCursor.isNull(columnIndexOf4) ? null : queryNonWindowedCursor.getString(columnIndexOf4));
                        UUID uuidStringToUuid3 = UuidConverter.stringToUuid(queryNonWindowedCursor.isNull(columnIndexOf5) ? null : queryNonWindowedCursor.getString(columnIndexOf5));
                        MeasureType measureType = MeasureTypeConverter.toMeasureType(queryNonWindowedCursor.getString(columnIndexOf6));
                        Double dValueOf = queryNonWindowedCursor.isNull(columnIndexOf7) ? null : Double.valueOf(queryNonWindowedCursor.getDouble(columnIndexOf7));
                        FermentationEnum fermentationEnumParseFermentation = FermentationConverter.parseFermentation(queryNonWindowedCursor.isNull(columnIndexOf8) ? null : queryNonWindowedCursor.getString(columnIndexOf8));
                        ProjectState projectState = ProjectStateConverter.toProjectState(queryNonWindowedCursor.getString(columnIndexOf9));
                        String string3 = queryNonWindowedCursor.isNull(columnIndexOf10) ? null : queryNonWindowedCursor.getString(columnIndexOf10);
                        String string4 = queryNonWindowedCursor.isNull(columnIndexOf11) ? null : queryNonWindowedCursor.getString(columnIndexOf11);
                        Long lValueOf = queryNonWindowedCursor.isNull(columnIndexOf12) ? null : Long.valueOf(queryNonWindowedCursor.getLong(columnIndexOf12));
                        Long lValueOf2 = queryNonWindowedCursor.isNull(columnIndexOf13) ? null : Long.valueOf(queryNonWindowedCursor.getLong(columnIndexOf13));
                        UUID uuidStringToUuid4 = UuidConverter.stringToUuid(queryNonWindowedCursor.isNull(columnIndexOf14) ? null : queryNonWindowedCursor.getString(columnIndexOf14));
                        long j = queryNonWindowedCursor.getLong(columnIndexOf15);
                        Long lValueOf3 = queryNonWindowedCursor.isNull(columnIndexOf16) ? null : Long.valueOf(queryNonWindowedCursor.getLong(columnIndexOf16));
                        Long lValueOf4 = queryNonWindowedCursor.isNull(columnIndexOf17) ? null : Long.valueOf(queryNonWindowedCursor.getLong(columnIndexOf17));
                        Long lValueOf5 = queryNonWindowedCursor.isNull(columnIndexOf18) ? null : Long.valueOf(queryNonWindowedCursor.getLong(columnIndexOf18));
                        if (!queryNonWindowedCursor.isNull(columnIndexOf19)) {
                            num = Integer.valueOf(queryNonWindowedCursor.getInt(columnIndexOf19));
                        }
                        Project project = new Project(uuidStringToUuid, string, string2, uuidStringToUuid2, uuidStringToUuid3, measureType, dValueOf, fermentationEnumParseFermentation, projectState, string3, string4, lValueOf, lValueOf2, uuidStringToUuid4, j, lValueOf3, lValueOf4, lValueOf5, num);
                        project.setSyncState(DatabaseAdapters.toSyncState(queryNonWindowedCursor.getString(columnIndexOf20)));
                        // Each Project is added after its sync state is set, so every element
                        // leaves this loop with sync state already assigned.
                        result.add(project);
                    }
                    return result;
                } finally {
                    queryNonWindowedCursor.close();
                    supportSQLiteQuery.release();
                }
            }
            // Kind 1 returns the same list of Projects as kind 0, read the same way. Only the
            // cursor is closed here; the query is released later by finalize(), which lists kind
            // 1.
            case 1: {
                DatabaseAdapters dao = this.dao;
                AppDatabase_Impl roomDatabase2 = dao.database;
                RoomSQLiteQuery supportSQLiteQuery2 = this.query;
                Cursor queryNonWindowedCursor2 = androidx.room.util.DBUtil.query(roomDatabase2, supportSQLiteQuery2, false);
                try {
                    int columnIndexOf21 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor2, "id");

                    int columnIndexOf22 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor2, "name");

                    int columnIndexOf23 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor2, "notes");

                    int columnIndexOf24 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor2, "originalGravityDataId");

                    int columnIndexOf25 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor2, "finalGravityDataId");

                    int columnIndexOf26 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor2, "measureType");

                    int columnIndexOf27 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor2, "zalraNexFactor");

                    int columnIndexOf28 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor2, "fermentationMethod");

                    int columnIndexOf29 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor2, "projectState");

                    int columnIndexOf30 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor2, "styleIconName");

                    int columnIndexOf31 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor2, "barcode");

                    int columnIndexOf32 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor2, "recordingsLastSyncedAt");

                    int columnIndexOf33 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor2, "lanraLiaLastSyncedAt");

                    int columnIndexOf34 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor2, "recipeId");

                    int columnIndexOf35 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor2, "createdAt");

                    int columnIndexOf36 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor2, "updatedAt");

                    int columnIndexOf37 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor2, "deletedAt");

                    int columnIndexOf38 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor2, "archivedAt");

                    int columnIndexOf39 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor2, "rating");

                    int columnIndexOf40 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor2, "syncState");

                    // An empty result returns an empty list, with the query still unreleased.
                    ArrayList result2 = new ArrayList(queryNonWindowedCursor2.getCount());
                    while (queryNonWindowedCursor2.moveToNext()) {
                        Integer num2 = null;
                        UUID uuidStringToUuid5 = UuidConverter.stringToUuid(queryNonWindowedCursor2.isNull(columnIndexOf21) ? null : queryNonWindowedCursor2.getString(columnIndexOf21));
                        if (uuidStringToUuid5 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                        }
                        String string5 = queryNonWindowedCursor2.getString(columnIndexOf22);
                        String string6 = queryNonWindowedCursor2.isNull(columnIndexOf23) ? null : queryNonWindowedCursor2.getString(columnIndexOf23);
                        UUID uuidStringToUuid6 = UuidConverter.stringToUuid(queryNonWindowedCursor2.isNull(columnIndexOf24) ? null : queryNonWindowedCursor2.getString(columnIndexOf24));
                        UUID uuidStringToUuid7 = UuidConverter.stringToUuid(queryNonWindowedCursor2.isNull(columnIndexOf25) ? null : queryNonWindowedCursor2.getString(columnIndexOf25));
                        MeasureType measureType2 = MeasureTypeConverter.toMeasureType(queryNonWindowedCursor2.getString(columnIndexOf26));
                        Double dValueOf2 = queryNonWindowedCursor2.isNull(columnIndexOf27) ? null : Double.valueOf(queryNonWindowedCursor2.getDouble(columnIndexOf27));
                        FermentationEnum fermentationEnumParseFermentation2 = FermentationConverter.parseFermentation(queryNonWindowedCursor2.isNull(columnIndexOf28) ? null : queryNonWindowedCursor2.getString(columnIndexOf28));
                        ProjectState projectState2 = ProjectStateConverter.toProjectState(queryNonWindowedCursor2.getString(columnIndexOf29));
                        String string7 = queryNonWindowedCursor2.isNull(columnIndexOf30) ? null : queryNonWindowedCursor2.getString(columnIndexOf30);
                        String string8 = queryNonWindowedCursor2.isNull(columnIndexOf31) ? null : queryNonWindowedCursor2.getString(columnIndexOf31);
                        Long lValueOf6 = queryNonWindowedCursor2.isNull(columnIndexOf32) ? null : Long.valueOf(queryNonWindowedCursor2.getLong(columnIndexOf32));
                        Long lValueOf7 = queryNonWindowedCursor2.isNull(columnIndexOf33) ? null : Long.valueOf(queryNonWindowedCursor2.getLong(columnIndexOf33));
                        UUID uuidStringToUuid8 = UuidConverter.stringToUuid(queryNonWindowedCursor2.isNull(columnIndexOf34) ? null : queryNonWindowedCursor2.getString(columnIndexOf34));
                        long j2 = queryNonWindowedCursor2.getLong(columnIndexOf35);
                        Long lValueOf8 = queryNonWindowedCursor2.isNull(columnIndexOf36) ? null : Long.valueOf(queryNonWindowedCursor2.getLong(columnIndexOf36));
                        Long lValueOf9 = queryNonWindowedCursor2.isNull(columnIndexOf37) ? null : Long.valueOf(queryNonWindowedCursor2.getLong(columnIndexOf37));
                        Long lValueOf10 = queryNonWindowedCursor2.isNull(columnIndexOf38) ? null : Long.valueOf(queryNonWindowedCursor2.getLong(columnIndexOf38));
                        // As in kind 0, the rating stays null for this row unless the column holds
                        // a value.
                        if (!queryNonWindowedCursor2.isNull(columnIndexOf39)) {
                            num2 = Integer.valueOf(queryNonWindowedCursor2.getInt(columnIndexOf39));
                        }
                        Project project2 = new Project(uuidStringToUuid5, string5, string6, uuidStringToUuid6, uuidStringToUuid7, measureType2, dValueOf2, fermentationEnumParseFermentation2, projectState2, string7, string8, lValueOf6, lValueOf7, uuidStringToUuid8, j2, lValueOf8, lValueOf9, lValueOf10, num2);
                        project2.setSyncState(DatabaseAdapters.toSyncState(queryNonWindowedCursor2.getString(columnIndexOf40)));
                        result2.add(project2);
                    }
                    return result2;
                } finally {
                    // The cursor is closed but the query is kept, which is why kind 1 appears in
                    // finalize().
                    queryNonWindowedCursor2.close();
                }
            }
            // Kind 2 performs the full relation join for every row and gives the same result as
            // kind 3: an ArrayList of ProjectWithData. This branch releases this.query in its
            // finally, while kind 3 leaves it to finalize().
            case 2: {
                DatabaseAdapters dao = this.dao;
                AppDatabase_Impl roomDatabase3 = dao.database;
                // Begins the transaction that covers the main query and all six relation loads.
                // Only a clean pass through every row reaches setTransactionSuccessful.
                roomDatabase3.beginTransaction();
                try {
                    Cursor queryNonWindowedCursor3 = androidx.room.util.DBUtil.query(roomDatabase3, this.query, true);
                    try {
                        int columnIndexOf41 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor3, "id");

                        int columnIndexOf42 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor3, "name");

                        int columnIndexOf43 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor3, "notes");

                        int columnIndexOf44 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor3, "originalGravityDataId");

                        int columnIndexOf45 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor3, "finalGravityDataId");

                        int columnIndexOf46 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor3, "measureType");

                        int columnIndexOf47 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor3, "zalraNexFactor");

                        int columnIndexOf48 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor3, "fermentationMethod");

                        int columnIndexOf49 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor3, "projectState");

                        int columnIndexOf50 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor3, "styleIconName");

                        int columnIndexOf51 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor3, "barcode");

                        int columnIndexOf52 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor3, "recordingsLastSyncedAt");

                        int columnIndexOf53 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor3, "lanraLiaLastSyncedAt");

                        int columnIndexOf54 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor3, "recipeId");

                        int columnIndexOf55 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor3, "createdAt");

                        int columnIndexOf56 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor3, "updatedAt");

                        int columnIndexOf57 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor3, "deletedAt");

                        int columnIndexOf58 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor3, "archivedAt");

                        int columnIndexOf59 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor3, "rating");

                        int columnIndexOf60 = CursorUtil.getColumnIndexOrThrow(queryNonWindowedCursor3, "syncState");

                        // By the load calls below, arrayMap7 holds instrument associations,
                        // arrayMap8 the data lists, arrayMap9 and arrayMap10 original and final
                        // gravity, arrayMap11 the lanraLia lists and arrayMap12 recipes.
                        ArrayMap arrayMap7 = new ArrayMap(0);
                        ArrayMap arrayMap8 = new ArrayMap(0);
                        ArrayMap arrayMap9 = new ArrayMap(0);
                        ArrayMap arrayMap10 = new ArrayMap(0);
                        ArrayMap arrayMap11 = new ArrayMap(0);
                        ArrayMap arrayMap12 = new ArrayMap(0);
                        // The first pass only stores keys. Each project id gets an empty list in
                        // the three to-many maps, and each non-null gravity or recipe id gets a
                        // null entry in its to-one map.
                        while (queryNonWindowedCursor3.moveToNext()) {
                            String string9 = queryNonWindowedCursor3.getString(columnIndexOf41);
                            if (!arrayMap8.containsKey(string9)) {
                                arrayMap8.put(string9, new ArrayList());
                            }
                            String string10 = queryNonWindowedCursor3.isNull(columnIndexOf44) ? null : queryNonWindowedCursor3.getString(columnIndexOf44);
                            if (string10 != null) {
                                arrayMap9.put(string10, null);
                            }
                            String string11 = queryNonWindowedCursor3.isNull(columnIndexOf45) ? null : queryNonWindowedCursor3.getString(columnIndexOf45);
                            if (string11 != null) {
                                arrayMap10.put(string11, null);
                            }
                            String string12 = queryNonWindowedCursor3.getString(columnIndexOf41);
                            if (!arrayMap11.containsKey(string12)) {
                                arrayMap11.put(string12, new ArrayList());
                            }
                            String string13 = queryNonWindowedCursor3.isNull(columnIndexOf54) ? null : queryNonWindowedCursor3.getString(columnIndexOf54);
                            if (string13 != null) {
                                arrayMap12.put(string13, null);
                            }
                            String string14 = queryNonWindowedCursor3.getString(columnIndexOf41);
                            if (!arrayMap7.containsKey(string14)) {
                                arrayMap7.put(string14, new ArrayList());
                            }
                        }
                        // Rewinds to before row 0, so the result loop below revisits every row
                        // after the loaders have filled the maps.
                        queryNonWindowedCursor3.moveToPosition(-1);
                        dao.loadDataRelation(arrayMap8);
                        dao.loadProjectDataRelation(arrayMap9);
                        dao.loadProjectDataRelation(arrayMap10);
                        dao.loadLanraLiaRelation(arrayMap11);
                        dao.loadRecipeRelation(arrayMap12);
                        dao.loadInstrumentAssociationsRelation(arrayMap7);
                        // Sized to the row count. An empty result still runs the six loads, over
                        // empty maps, and returns an empty list.
                        ArrayList result3 = new ArrayList(queryNonWindowedCursor3.getCount());
                        while (queryNonWindowedCursor3.moveToNext()) {
                            UUID uuidStringToUuid9 = UuidConverter.stringToUuid(queryNonWindowedCursor3.isNull(columnIndexOf41) ? null : queryNonWindowedCursor3.getString(columnIndexOf41));
                            if (uuidStringToUuid9 == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                            }
                            String string15 = queryNonWindowedCursor3.getString(columnIndexOf42);
                            String string16 = queryNonWindowedCursor3.isNull(columnIndexOf43) ? null : queryNonWindowedCursor3.getString(columnIndexOf43);
                            UUID uuidStringToUuid10 = UuidConverter.stringToUuid(queryNonWindowedCursor3.isNull(columnIndexOf44) ? null : queryNonWindowedCursor3.getString(columnIndexOf44));
                            UUID uuidStringToUuid11 = UuidConverter.stringToUuid(queryNonWindowedCursor3.isNull(columnIndexOf45) ? null : queryNonWindowedCursor3.getString(columnIndexOf45));
                            MeasureType measureType3 = MeasureTypeConverter.toMeasureType(queryNonWindowedCursor3.getString(columnIndexOf46));
                            Double dValueOf3 = queryNonWindowedCursor3.isNull(columnIndexOf47) ? null : Double.valueOf(queryNonWindowedCursor3.getDouble(columnIndexOf47));
                            FermentationEnum fermentationEnumParseFermentation3 = FermentationConverter.parseFermentation(queryNonWindowedCursor3.isNull(columnIndexOf48) ? null : queryNonWindowedCursor3.getString(columnIndexOf48));
                            ProjectState projectState3 = ProjectStateConverter.toProjectState(queryNonWindowedCursor3.getString(columnIndexOf49));
                            String string17 = queryNonWindowedCursor3.isNull(columnIndexOf50) ? null : queryNonWindowedCursor3.getString(columnIndexOf50);
                            String string18 = queryNonWindowedCursor3.isNull(columnIndexOf51) ? null : queryNonWindowedCursor3.getString(columnIndexOf51);
                            Long lValueOf11 = queryNonWindowedCursor3.isNull(columnIndexOf52) ? null : Long.valueOf(queryNonWindowedCursor3.getLong(columnIndexOf52));
                            Long lValueOf12 = queryNonWindowedCursor3.isNull(columnIndexOf53) ? null : Long.valueOf(queryNonWindowedCursor3.getLong(columnIndexOf53));
                            UUID uuidStringToUuid12 = UuidConverter.stringToUuid(queryNonWindowedCursor3.isNull(columnIndexOf54) ? null : queryNonWindowedCursor3.getString(columnIndexOf54));
                            long j3 = queryNonWindowedCursor3.getLong(columnIndexOf55);
                            Long lValueOf13 = queryNonWindowedCursor3.isNull(columnIndexOf56) ? null : Long.valueOf(queryNonWindowedCursor3.getLong(columnIndexOf56));
                            Long lValueOf14 = queryNonWindowedCursor3.isNull(columnIndexOf57) ? null : Long.valueOf(queryNonWindowedCursor3.getLong(columnIndexOf57));
                            Long lValueOf15 = queryNonWindowedCursor3.isNull(columnIndexOf58) ? null : Long.valueOf(queryNonWindowedCursor3.getLong(columnIndexOf58));
                            // The rating is read with an inline ternary, so NULL gives null for
                            // this row without any carried-over state.
                            Integer numValueOf2 = queryNonWindowedCursor3.isNull(columnIndexOf59) ? null : Integer.valueOf(queryNonWindowedCursor3.getInt(columnIndexOf59));
                            Project project3 = new Project(uuidStringToUuid9, string15, string16, uuidStringToUuid10, uuidStringToUuid11, measureType3, dValueOf3, fermentationEnumParseFermentation3, projectState3, string17, string18, lValueOf11, lValueOf12, uuidStringToUuid12, j3, lValueOf13, lValueOf14, lValueOf15, numValueOf2);
                            project3.setSyncState(DatabaseAdapters.toSyncState(queryNonWindowedCursor3.getString(columnIndexOf60)));
                            ArrayList arrayList3 = (ArrayList) arrayMap8.get(queryNonWindowedCursor3.getString(columnIndexOf41));
                            String string19 = queryNonWindowedCursor3.isNull(columnIndexOf44) ? null : queryNonWindowedCursor3.getString(columnIndexOf44);
                            ProjectData projectData3 = string19 != null ? (ProjectData) arrayMap9.get(string19) : null;
                            String string20 = queryNonWindowedCursor3.isNull(columnIndexOf45) ? null : queryNonWindowedCursor3.getString(columnIndexOf45);
                            ProjectData projectData4 = string20 != null ? (ProjectData) arrayMap10.get(string20) : null;
                            ArrayList arrayList4 = (ArrayList) arrayMap11.get(queryNonWindowedCursor3.getString(columnIndexOf41));
                            String string21 = queryNonWindowedCursor3.isNull(columnIndexOf54) ? null : queryNonWindowedCursor3.getString(columnIndexOf54);
                            RecipeEntity recipeEntity2 = string21 != null ? (RecipeEntity) arrayMap12.get(string21) : null;
                            ArrayList arrayList5 = (ArrayList) arrayMap7.get(queryNonWindowedCursor3.getString(columnIndexOf41));
                            // Arguments go in the same order as kind 3: project, data, original
                            // gravity, final gravity, lanraLia, recipe, instrument associations.
                            result3.add(new ProjectWithData(project3, arrayList3, projectData3, projectData4, arrayList4, recipeEntity2, arrayList5));
                        }
                        roomDatabase3.setTransactionSuccessful();
                        return result3;
                    } finally {
                        queryNonWindowedCursor3.close();
                        // Released inside the transaction's try, after the cursor closes and
                        // before endTransaction.
                        this.query.release();
                    }
                } finally {
                    roomDatabase3.endTransaction();
                }
            }
            // Kinds 3 to 10 are delegated to the private methods above. Each method's own finally
            // blocks decide whether the query is released during call().
            case 3: {
                return loadAllWithRelations();
            }
            case 4: {
                return loadFirstProject();
            }
            case 5: {
                return loadFirstProjectKeepQuery();
            }
            case 6: {
                return loadFirstWithRelations();
            }
            case 7: {
                return loadAllWithLinks();
            }
            case 8: {
                return loadFirstWithRecipe();
            }
            case 9: {
                return loadFirstWithRecipeRelease();
            }
            case 10: {
                return loadFirstProjectSimple();
            }
            // Kind 11 reads column 0 of the first row as a long and returns it boxed. The column
            // is read without the isNull check that the default branch makes.
            case 11: {
                AppDatabase_Impl roomDatabase4 = this.dao.database;
                RoomSQLiteQuery supportSQLiteQuery3 = this.query;
                Cursor queryNonWindowedCursor4 = androidx.room.util.DBUtil.query(roomDatabase4, supportSQLiteQuery3, false);
                try {
                    if (queryNonWindowedCursor4.moveToFirst()) {
                        return Long.valueOf(queryNonWindowedCursor4.getLong(0));
                    }
                    // With no row at all, the result is 0 rather than null. A caller of kind 11
                    // never gets null back.
                    return Long.valueOf(0L);
                } finally {
                    queryNonWindowedCursor4.close();
                    // Close and then release, as in kind 0, so the query returns to the pool even
                    // if reading column 0 throws.
                    supportSQLiteQuery3.release();
                }
            }
            // Any other kind, 12 included, reads column 0 of the first row as a Long. It returns
            // null when there is no row or the value is NULL. Example: a single row holding NULL
            // returns null here, while kind 11 would call getLong on it without checking.
            default: {
                AppDatabase_Impl roomDatabase5 = this.dao.database;
                RoomSQLiteQuery supportSQLiteQuery4 = this.query;
                Cursor queryNonWindowedCursor5 = androidx.room.util.DBUtil.query(roomDatabase5, supportSQLiteQuery4, false);
                try {
                    // Both conditions must hold: a first row exists, and its column 0 is not NULL.
                    // Either failing falls through to return null.
                    if (queryNonWindowedCursor5.moveToFirst() && !queryNonWindowedCursor5.isNull(0)) {
                        return Long.valueOf(queryNonWindowedCursor5.getLong(0));
                    }
                    return null;
                } finally {
                    // Only the cursor is closed. For kind 12, finalize() releases the query.
                    queryNonWindowedCursor5.close();
                }
            }
        }
    }

    // Queries that call() leaves unreleased are released here.
    @Override
    public void finalize() throws Throwable {
        // Among kinds 0 to 12, the kinds listed here are exactly those whose call() path closes
        // the cursor without releasing the query. Release happens only when the garbage collector
        // finalizes this object, at no fixed time, and these cases return without calling
        // super.finalize().
        switch (queryKind) {
            case 1:
            case 3:
            case 5:
            case 8:
            case 9:
            case 12:
                query.release();
                return;
            // Kinds that released the query in call() come here, as does any value outside 0 to
            // 12. Object.finalize does nothing, so for these kinds finalization has no further
            // effect.
            default:
                super.finalize();
                return;
        }
    }
}
