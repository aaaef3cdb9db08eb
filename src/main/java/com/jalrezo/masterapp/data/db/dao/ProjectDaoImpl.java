/*
 * Room data access for the projectData table, plus loaders that fill ArrayMaps from the project,
 * recordingLabels, recordingCustomValues and recordingAdditionalValues tables. Each public read
 * binds its arguments into a RoomSQLiteQuery, with UUIDs turned into strings by uuidConverter, and
 * hands the statement to a RecordingQueryTask whose kind number selects the row handling;
 * CoroutinesRoom.execute then runs it with a CancellationSignal. Writes wrap
 * DaoTransactionCallable for one entity or BatchTransactionCallable for a list, with kind 0 for
 * insert, 1 for delete, 2 for update and 3 for upsert, and every write here runs in a transaction.
 * The loaders share one pattern: fill an ArrayMap keyed by id strings and split oversized key sets
 * through RelationUtil. loadRecordingAdditionalValues calls loadRecordingCustomValues to attach
 * each value's type.
 */
package com.jalrezo.masterapp.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.converters.FermentationConverter;
import app.converters.MeasureTypeConverter;
import app.converters.ProjectStateConverter;
import app.converters.RecordingCustomValueTypeConverter;
import app.converters.RecordingLabelTypeConverter;
import app.converters.UuidConverter;
import app.data.model.Project;
import app.data.model.ProjectData;
import app.data.model.RecordingAdditionalValue;
import app.data.model.RecordingAdditionalValueWithType;
import app.data.model.RecordingValueType;

import com.jalrezo.masterapp.data.db.AppDatabase_Impl;
import com.jalrezo.masterapp.data.model.local.RecordingLabel;
import com.jalrezo.masterapp.data.model.local.SyncState;
import com.jalrezo.masterapp.enums.FermentationEnum;
import com.jalrezo.masterapp.enums.MeasureType;
import com.jalrezo.masterapp.enums.ProjectState;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Implements StyleDao, yet every public query here reads projectData and every write casts its
 * argument to ProjectData, so passing another entity type to insert, delete, update or upsert
 * throws ClassCastException.
 */
public final class ProjectDaoImpl implements StyleDao {
    public final AppDatabase_Impl database;
    public final ProjectDataInsertAdapter insertionAdapter;
    public final ProjectDataWriteAdapter recordingInsertionAdapter;
    public final ProjectDataWriteAdapter updateAdapter;
    public final DeleteAllRecipesStatement deleteAdapter;
    /**
     * Holds a DeleteAllRecipesStatement built with kind 16, not an upsertion adapter; the
     * EntityUpsertionAdapter is upsertHelper.
     */
    public final DeleteAllRecipesStatement upsertAdapter;
    public final EntityUpsertionAdapter upsertHelper;
    public final DeleteAllRecipesStatement dataDeleteAdapter;

    /**
     * One converter instance serves every UUID column read by the loaders and every UUID argument
     * bound by the queries.
     */
    public final UuidConverter uuidConverter = new UuidConverter();
    /**
     * Converts the nullable defaultType integer of recordingLabels rows in loadRecordingLabels;
     * listConverter below does the same for recordingCustomValues rows.
     */
    public final RecordingLabelTypeConverter valueConverter = new RecordingLabelTypeConverter();
    public final RecordingCustomValueTypeConverter listConverter = new RecordingCustomValueTypeConverter();

    public ProjectDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new ProjectDataInsertAdapter(this, database, 0);
        this.recordingInsertionAdapter = new ProjectDataWriteAdapter(this, database, 0);
        this.updateAdapter = new ProjectDataWriteAdapter(this, database, 1);
        new DeleteAllRecipesStatement(database, 14);
        this.deleteAdapter = new DeleteAllRecipesStatement(database, 15);
        this.upsertAdapter = new DeleteAllRecipesStatement(database, 16);
        this.dataDeleteAdapter = new DeleteAllRecipesStatement(database, 17);
        // Room's EntityUpsertionAdapter tries the insert adapter first and, when that insert fails
        // on a unique-constraint conflict, runs the update adapter for the entity instead. Both
        // adapters here are fresh instances, separate from the fields above.
        this.upsertHelper = new EntityUpsertionAdapter(new ProjectDataInsertAdapter(this, database, 1), new ProjectDataWriteAdapter(this, database, 2));
    }
    /**
     * Writes each SyncState as its lowercase constant name, the exact spelling stringToSyncState
     * accepts, so values round-trip. __dao.getClass() only forces a NullPointerException for a
     * null dao, and a null value also throws NullPointerException at the switch.
     */
    public static String syncStateToString(final ProjectDaoImpl __dao, SyncState value) {
        __dao.getClass();
        switch (value) {
            case created: return "created";
            case modified: return "modified";
            case synced: return "synced";
            case archived: return "archived";
            case recovered: return "recovered";
            case deleted: return "deleted";
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
        }
    }
    /**
     * Matching is exact and case-sensitive: "synced" gives SyncState.synced, but "Synced" throws
     * IllegalArgumentException and a null string throws NullPointerException from the string
     * switch.
     */
    public static SyncState stringToSyncState(String value) {
        switch (value) {
            case "created": return SyncState.created;
            case "modified": return SyncState.modified;
            case "synced": return SyncState.synced;
            case "archived": return SyncState.archived;
            case "recovered": return SyncState.recovered;
            case "deleted": return SyncState.deleted;
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }
    /**
     * Fills lists for a one-to-many relation. Each key of _map is a recordingId string whose value
     * must be an ArrayList, and every recordingAdditionalValues row with that recordingId is
     * appended to it as a RecordingAdditionalValueWithType carrying its type from
     * recordingCustomValues. An empty map returns before any SQL is built.
     */
    public final void loadRecordingAdditionalValues(final androidx.collection.ArrayMap _map) {
        final java.util.Set _mapKeySet = _map.keySet();
        if (_mapKeySet.isEmpty()) { return; }
        // Above 999 keys, Room's recursiveFetchArrayMap splits the map into chunks of at most 999
        // and calls DaoActionFunction kind 1 for each chunk. true marks the values as collections.
        // For example, 2500 keys run as chunks of 999, 999 and 502.
        if (_map.size() > 999) {
            final DaoActionFunction _recursiveFetchLambda = new DaoActionFunction(this, 1);
            androidx.room.util.RelationUtil.recursiveFetchArrayMap(_map, true, _recursiveFetchLambda);
            return;
        }
        // The IN list gets one placeholder per key. Three keys give IN (?,?,?), and the loop below
        // binds them at positions 1 to 3 in key-set order.
        final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder().append("SELECT `id`,`typeIdentifier`,`value`,`recordingId` FROM `recordingAdditionalValues` WHERE `recordingId` IN (");
        final int _inputSize = _mapKeySet.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The declared argument count must equal the key count, or the bound positions would not
        // line up with the placeholders.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
        int _argIndex = 1;
        for (final Object _item : _mapKeySet) {
            _stmt.bindString(_argIndex, (String) _item);
            _argIndex++;
        }
        // true allows DBUtil to hand back an in-memory copy of the rows; the other loaders pass
        // false. This cursor is walked twice, with a rewind in between.
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _stmt, true);
        try {
            final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "recordingId");
            // Without a recordingId column there is nothing to group by, so every list is left as
            // it was; finally still closes the cursor.
            if (_itemKeyIndex == -1) {
                return;
            }
            // First pass: collect each row's typeIdentifier (column 1) as a key with a null value.
            // Duplicates collapse, so five rows sharing two identifiers give two keys and one
            // lookup with two arguments.
            final androidx.collection.ArrayMap _tmpMap = new androidx.collection.ArrayMap(0);
            while (_cursor.moveToNext()) {
                _tmpMap.put(_cursor.getString(1), null);
            }
            // Rewinds to before the first row so the next loop's moveToNext starts at row 0 again;
            // without this the second pass would read nothing.
            _cursor.moveToPosition(-1);
            // Replaces the null values with RecordingValueType objects for identifiers found in
            // recordingCustomValues. Identifiers with no row stay null.
            loadRecordingCustomValues(_tmpMap);
            while (_cursor.moveToNext()) {
                final UUID _tmpKey;
                final String _tmpKey_1;
                _tmpKey_1 = _cursor.getString(_itemKeyIndex);
                // The raw recordingId string is the lookup key, so it must match the map key
                // exactly, and rows whose key maps to null are skipped.
                final ArrayList _list = (ArrayList) _map.get(_tmpKey_1);
                if (_list != null) {
                    final RecordingAdditionalValueWithType _item_1;
                    final String _tmp;
                    if (_cursor.isNull(0)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(0);
                    }
                    _tmpKey = uuidConverter.stringToUuid(_tmp);
                    // id and recordingId are required. A NULL column, or a string the converter
                    // returns null for, aborts the whole load with IllegalStateException instead
                    // of skipping the row.
                    if (_tmpKey == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                    }
                    final String _tmpTypeIdentifier;
                    _tmpTypeIdentifier = _cursor.getString(1);
                    final double _tmpValue;
                    _tmpValue = _cursor.getDouble(2);
                    final UUID _tmpRecordingId;
                    final String _tmp_1;
                    if (_cursor.isNull(3)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(3);
                    }
                    _tmpRecordingId = uuidConverter.stringToUuid(_tmp_1);
                    if (_tmpRecordingId == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                    }
                    final RecordingAdditionalValue _tmpPojoType = new RecordingAdditionalValue(_tmpKey, _tmpTypeIdentifier, _tmpValue, _tmpRecordingId);
                    // The type is looked up by the same typeIdentifier string collected in the
                    // first pass. A missing recordingCustomValues row gives a null relation, not
                    // an error.
                    final RecordingValueType _tmpRelation = (RecordingValueType) _tmpMap.get(_cursor.getString(1));
                    _item_1 = new RecordingAdditionalValueWithType(_tmpPojoType, _tmpRelation);
                    _list.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }
    /**
     * Resolves single values, not lists. For each apiName key in _map, the matching
     * recordingCustomValues row replaces that key's value with a RecordingValueType. Keys with no
     * row keep their previous value, which is null when called from loadRecordingAdditionalValues.
     */
    public final void loadRecordingCustomValues(final androidx.collection.ArrayMap _map) {
        final java.util.Set _mapKeySet = _map.keySet();
        if (_mapKeySet.isEmpty()) { return; }
        // false tells recursiveFetchArrayMap that the values are single objects. Each chunk is
        // fetched through DaoActionFunction kind 3, and the chunk's results are put back into
        // _map.
        if (_map.size() > 999) {
            final DaoActionFunction _recursiveFetchLambda = new DaoActionFunction(this, 3);
            androidx.room.util.RelationUtil.recursiveFetchArrayMap(_map, false, _recursiveFetchLambda);
            return;
        }
        final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder().append("SELECT `apiName`,`name`,`defaultType`,`syncState` FROM `recordingCustomValues` WHERE `apiName` IN (");
        final int _inputSize = _mapKeySet.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
        int _argIndex = 1;
        for (final Object _item : _mapKeySet) {
            _stmt.bindString(_argIndex, (String) _item);
            _argIndex++;
        }
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _stmt, false);
        try {
            final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "apiName");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final RecordingValueType _item_1;
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                if (_map.containsKey(_tmpKey)) {
                    final String _tmpApiName;
                    _tmpApiName = _cursor.getString(0);
                    _item_1 = new RecordingValueType(_tmpApiName);
                    final String _tmpName;
                    if (_cursor.isNull(1)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(1);
                    }
                    _item_1.setName(_tmpName);
                    final Integer _tmp;
                    if (_cursor.isNull(2)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(2);
                    }
                    // The nullable defaultType integer goes to listConverter, a
                    // RecordingCustomValueTypeConverter, even when it is null.
                    _item_1.setDefaultType(listConverter.toDefaultType(_tmp));
                    final SyncState _tmpSyncState;
                    final String _tmp_1;
                    // syncState is read without a null check, so a NULL or unlisted value throws
                    // from stringToSyncState and ends the whole load; the other two loaders read
                    // it the same way.
                    _tmp_1 = _cursor.getString(3);
                    _tmpSyncState = ProjectDaoImpl.stringToSyncState(_tmp_1);
                    _item_1.setSyncState(_tmpSyncState);
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }
    /**
     * Same lookup as loadRecordingCustomValues but against recordingLabels. It builds
     * RecordingLabel objects, converts defaultType with valueConverter and splits oversized maps
     * through DaoActionFunction kind 0.
     */
    public final void loadRecordingLabels(final androidx.collection.ArrayMap _map) {
        final java.util.Set _mapKeySet = _map.keySet();
        if (_mapKeySet.isEmpty()) { return; }
        if (_map.size() > 999) {
            final DaoActionFunction _recursiveFetchLambda = new DaoActionFunction(this, 0);
            androidx.room.util.RelationUtil.recursiveFetchArrayMap(_map, false, _recursiveFetchLambda);
            return;
        }
        final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder().append("SELECT `apiName`,`name`,`defaultType`,`syncState` FROM `recordingLabels` WHERE `apiName` IN (");
        final int _inputSize = _mapKeySet.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
        int _argIndex = 1;
        for (final Object _item : _mapKeySet) {
            _stmt.bindString(_argIndex, (String) _item);
            _argIndex++;
        }
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _stmt, false);
        try {
            final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "apiName");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final RecordingLabel _item_1;
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                if (_map.containsKey(_tmpKey)) {
                    final String _tmpApiName;
                    _tmpApiName = _cursor.getString(0);
                    _item_1 = new RecordingLabel(_tmpApiName);
                    final String _tmpName;
                    if (_cursor.isNull(1)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(1);
                    }
                    _item_1.setName(_tmpName);
                    final Integer _tmp;
                    if (_cursor.isNull(2)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(2);
                    }
                    _item_1.setDefaultType(valueConverter.toDefaultType(_tmp));
                    final SyncState _tmpSyncState;
                    final String _tmp_1;
                    _tmp_1 = _cursor.getString(3);
                    _tmpSyncState = ProjectDaoImpl.stringToSyncState(_tmp_1);
                    _item_1.setSyncState(_tmpSyncState);
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }
    /**
     * Replaces the value of each id key in _map with the Project built from its project row; ids
     * with no row keep their old value. Chunks go through DaoActionFunction kind 2.
     */
    public final void loadProjects(final androidx.collection.ArrayMap _map) {
        final java.util.Set _mapKeySet = _map.keySet();
        if (_mapKeySet.isEmpty()) { return; }
        // Large key sets exceed SQLite's bind-argument limit and are fetched in chunks
        if (_map.size() > 999) {
            final DaoActionFunction _recursiveFetchLambda = new DaoActionFunction(this, 2);
            androidx.room.util.RelationUtil.recursiveFetchArrayMap(_map, false, _recursiveFetchLambda);
            return;
        }
        final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder().append("SELECT `id`,`name`,`notes`,`originalGravityDataId`,`finalGravityDataId`,`measureType`,`zalraNexFactor`,`fermentationMethod`,`projectState`,`styleIconName`,`barcode`,`recordingsLastSyncedAt`,`lanraLiaLastSyncedAt`,`recipeId`,`createdAt`,`updatedAt`,`deletedAt`,`archivedAt`,`rating`,`syncState` FROM `project` WHERE `id` IN (");
        final int _inputSize = _mapKeySet.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
        int _argIndex = 1;
        for (final Object _item : _mapKeySet) {
            _stmt.bindString(_argIndex, (String) _item);
            _argIndex++;
        }
        // Columns are read by fixed position, 0 to 19, in the SELECT order above, so adding or
        // reordering a selected column means shifting every index below.
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _stmt, false);
        try {
            final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "id");
            if (_itemKeyIndex == -1) {
                return;
            }
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                if (_map.containsKey(_tmpKey)) {
                    final String _tmpBarcode;
                    final String _tmpNotes;
                    final String _tmpStyleIconName;
                    final UUID _tmpId;
                    final Project _item_1;
                    final String _tmp;
                    if (_cursor.isNull(0)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(0);
                    }
                    _tmpId = uuidConverter.stringToUuid(_tmp);
                    // A NULL id aborts with IllegalStateException. name (1), measureType (5),
                    // projectState (8), createdAt (14) and syncState (19) are read without null
                    // checks, while every other column becomes null when NULL.
                    if (_tmpId == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                    }
                    final String _tmpName_1;
                    _tmpName_1 = _cursor.getString(1);
                    final String _tmp_1;
                    if (_cursor.isNull(2)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(2);
                    }
                    _tmpNotes = _tmp_1;
                    final UUID _tmpOriginalGravityDataId_1;
                    final String _tmp_2;
                    if (_cursor.isNull(3)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getString(3);
                    }
                    _tmpOriginalGravityDataId_1 = uuidConverter.stringToUuid(_tmp_2);
                    final UUID _tmpFinalGravityDataId_1;
                    final String _tmp_3;
                    if (_cursor.isNull(4)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getString(4);
                    }
                    _tmpFinalGravityDataId_1 = uuidConverter.stringToUuid(_tmp_3);
                    final MeasureType _tmpMeasureType_1;
                    final String _tmp_4;
                    _tmp_4 = _cursor.getString(5);
                    _tmpMeasureType_1 = MeasureTypeConverter.parseMeasureType(_tmp_4);
                    final Double _tmpZalraNexFactor_1;
                    final Double _tmp_5;
                    if (_cursor.isNull(6)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _cursor.getDouble(6);
                    }
                    _tmpZalraNexFactor_1 = _tmp_5;
                    final FermentationEnum _tmpFermentationMethod_1;
                    final String _tmp_6;
                    if (_cursor.isNull(7)) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = _cursor.getString(7);
                    }
                    _tmpFermentationMethod_1 = FermentationConverter.parseFermentation(_tmp_6);
                    final ProjectState _tmpProjectState_1;
                    final String _tmp_7;
                    _tmp_7 = _cursor.getString(8);
                    _tmpProjectState_1 = ProjectStateConverter.parseProjectState(_tmp_7);
                    final String _tmp_8;
                    if (_cursor.isNull(9)) {
                        _tmp_8 = null;
                    } else {
                        _tmp_8 = _cursor.getString(9);
                    }
                    _tmpStyleIconName = _tmp_8;
                    final String _tmp_9;
                    if (_cursor.isNull(10)) {
                        _tmp_9 = null;
                    } else {
                        _tmp_9 = _cursor.getString(10);
                    }
                    _tmpBarcode = _tmp_9;
                    // Column 11 (recordingsLastSyncedAt) fills this variable and column 12
                    // (lanraLiaLastSyncedAt) the next one, in that constructor position.
                    final Long _tmpLatestOriginalGravityRecorded_1;
                    final Long _tmp_10;
                    if (_cursor.isNull(11)) {
                        _tmp_10 = null;
                    } else {
                        _tmp_10 = _cursor.getLong(11);
                    }
                    _tmpLatestOriginalGravityRecorded_1 = _tmp_10;
                    final Long _tmpLatestAbvRecorded_1;
                    final Long _tmp_11;
                    if (_cursor.isNull(12)) {
                        _tmp_11 = null;
                    } else {
                        _tmp_11 = _cursor.getLong(12);
                    }
                    _tmpLatestAbvRecorded_1 = _tmp_11;
                    final UUID _tmpRecipeId_1;
                    final String _tmp_12;
                    if (_cursor.isNull(13)) {
                        _tmp_12 = null;
                    } else {
                        _tmp_12 = _cursor.getString(13);
                    }
                    _tmpRecipeId_1 = uuidConverter.stringToUuid(_tmp_12);
                    final long _tmpCreatedAt_1;
                    _tmpCreatedAt_1 = _cursor.getLong(14);
                    final Long _tmpUpdatedAt_1;
                    final Long _tmp_13;
                    if (_cursor.isNull(15)) {
                        _tmp_13 = null;
                    } else {
                        _tmp_13 = _cursor.getLong(15);
                    }
                    _tmpUpdatedAt_1 = _tmp_13;
                    final Long _tmpDeletedAt_1;
                    final Long _tmp_14;
                    if (_cursor.isNull(16)) {
                        _tmp_14 = null;
                    } else {
                        _tmp_14 = _cursor.getLong(16);
                    }
                    _tmpDeletedAt_1 = _tmp_14;
                    final Long _tmpArchivedAt_1;
                    final Long _tmp_15;
                    if (_cursor.isNull(17)) {
                        _tmp_15 = null;
                    } else {
                        _tmp_15 = _cursor.getLong(17);
                    }
                    _tmpArchivedAt_1 = _tmp_15;
                    final Integer _tmpRating_1;
                    final Integer _tmp_16;
                    if (_cursor.isNull(18)) {
                        _tmp_16 = null;
                    } else {
                        _tmp_16 = _cursor.getInt(18);
                    }
                    _tmpRating_1 = _tmp_16;
                    // Nineteen constructor arguments, in column order 0 to 18. syncState (column
                    // 19) is not a constructor argument, so it is applied afterwards with
                    // setSyncState.
                    _item_1 = new Project(_tmpId, _tmpName_1, _tmpNotes, _tmpOriginalGravityDataId_1, _tmpFinalGravityDataId_1, _tmpMeasureType_1, _tmpZalraNexFactor_1, _tmpFermentationMethod_1, _tmpProjectState_1, _tmpStyleIconName, _tmpBarcode, _tmpLatestOriginalGravityRecorded_1, _tmpLatestAbvRecorded_1, _tmpRecipeId_1, _tmpCreatedAt_1, _tmpUpdatedAt_1, _tmpDeletedAt_1, _tmpArchivedAt_1, _tmpRating_1);
                    final SyncState _tmpSyncState;
                    final String _tmp_17;
                    _tmp_17 = _cursor.getString(19);
                    _tmpSyncState = ProjectDaoImpl.stringToSyncState(_tmp_17);
                    _item_1.setSyncState(_tmpSyncState);
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }
    @Override
    public final Object delete(Object entity, kotlin.coroutines.Continuation continuation) {
        final ProjectData _entity = (ProjectData) entity;
        final DaoTransactionCallable _callable = new DaoTransactionCallable(this, _entity, 1);
        return CoroutinesRoom.execute(database, true, _callable, continuation);
    }
    /**
     * A null projectId is bound as NULL, and projectId = NULL is never true in SQL, so that case
     * finds no row. The CancellationSignal lets a cancelled coroutine cancel the running query.
     * The statement runs through RecordingQueryTask kind 11.
     */
    public final Object getByDeviceTypeAndCreatedAt(int deviceType, UUID projectId, long createdAt, kotlin.coroutines.Continuation<? super ProjectData> continuation) {
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT * FROM projectData WHERE deviceType = ? AND projectId = ? AND createdAt = ?", 3);
        _stmt.bindLong(1, deviceType);
        final String _tmp = uuidConverter.uuidToString(projectId);
        if (_tmp == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, _tmp);
        }
        _stmt.bindLong(3, createdAt);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final RecordingQueryTask _callable = new RecordingQueryTask(this, _stmt, 11);
        return CoroutinesRoom.execute(database, false, _cancellationSignal, _callable, (kotlin.coroutines.Continuation) continuation);
    }
    /**
     * Runs through task kind 9. A null id is bound as NULL and so matches no row.
     */
    public final Object get(UUID id, kotlin.coroutines.Continuation<? super ProjectData> continuation) {
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT * FROM projectData WHERE id = ?", 1);
        final String _tmp = uuidConverter.uuidToString(id);
        if (_tmp == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, _tmp);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final RecordingQueryTask _callable = new RecordingQueryTask(this, _stmt, 9);
        return CoroutinesRoom.execute(database, false, _cancellationSignal, _callable, (kotlin.coroutines.Continuation) continuation);
    }
    /**
     * Rows come with the newest createdAt first, produced by task kind 4; a null projectId matches
     * nothing.
     */
    public final Object getAllForProject(UUID projectId, kotlin.coroutines.Continuation<? super List<ProjectData>> continuation) {
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT * FROM projectData WHERE projectId = ? ORDER BY createdAt DESC", 1);
        final String _tmp = uuidConverter.uuidToString(projectId);
        if (_tmp == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, _tmp);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final RecordingQueryTask _callable = new RecordingQueryTask(this, _stmt, 4);
        return CoroutinesRoom.execute(database, false, _cancellationSignal, _callable, (kotlin.coroutines.Continuation) continuation);
    }
    /**
     * Unlike the other reads it passes true, so the query and everything task kind 12 does inside
     * call() share one transaction.
     */
    public final Object getWithRelations(UUID id, kotlin.coroutines.Continuation continuation) {
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT * FROM projectData WHERE id = ?", 1);
        final String _tmp = uuidConverter.uuidToString(id);
        if (_tmp == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, _tmp);
        }
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final RecordingQueryTask _callable = new RecordingQueryTask(this, _stmt, 12);
        return CoroutinesRoom.execute(database, true, _cancellationSignal, _callable, continuation);
    }
    @Override
    public final Object insert(Object entity, kotlin.coroutines.Continuation continuation) {
        final ProjectData _entity = (ProjectData) entity;
        final DaoTransactionCallable _callable = new DaoTransactionCallable(this, _entity, 0);
        return CoroutinesRoom.execute(database, true, _callable, continuation);
    }
    @Override
    public final Object update(Object entity, kotlin.coroutines.Continuation continuation) {
        final ProjectData _entity = (ProjectData) entity;
        final DaoTransactionCallable _callable = new DaoTransactionCallable(this, _entity, 2);
        return CoroutinesRoom.execute(database, true, _callable, continuation);
    }
    @Override
    public final Object upsert(Object entity, kotlin.coroutines.Continuation continuation) {
        final ProjectData _entity = (ProjectData) entity;
        final DaoTransactionCallable _callable = new DaoTransactionCallable(this, _entity, 3);
        return CoroutinesRoom.execute(database, true, _callable, continuation);
    }
    @Override
    public final Object delete(List entities, kotlin.coroutines.Continuation continuation) {
        // The list variants reuse the same kind numbers through BatchTransactionCallable.
        final BatchTransactionCallable _callable = new BatchTransactionCallable(this, entities, 1);
        return CoroutinesRoom.execute(database, true, _callable, continuation);
    }
    @Override
    public final Object insert(List entities, kotlin.coroutines.Continuation continuation) {
        final BatchTransactionCallable _callable = new BatchTransactionCallable(this, entities, 0);
        return CoroutinesRoom.execute(database, true, _callable, continuation);
    }
    @Override
    public final Object update(List entities, kotlin.coroutines.Continuation continuation) {
        final BatchTransactionCallable _callable = new BatchTransactionCallable(this, entities, 2);
        return CoroutinesRoom.execute(database, true, _callable, continuation);
    }
    @Override
    public final Object upsert(List entities, kotlin.coroutines.Continuation continuation) {
        final BatchTransactionCallable _callable = new BatchTransactionCallable(this, entities, 3);
        return CoroutinesRoom.execute(database, true, _callable, continuation);
    }

    /** The project's measurements, newest first, re-read whenever projectData changes. */
    public final androidx.lifecycle.LiveData<List<ProjectData>> observeByProject(final UUID projectId) {
        // While the LiveData has active observers it re-runs this lambda after each invalidation
        // of the projectData table, acquiring a new statement every time; false keeps each run
        // outside a transaction.
        return (androidx.lifecycle.LiveData) database.getInvalidationTracker().createLiveData(new String[]{"projectData"}, false, () -> {
            final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT * FROM projectData WHERE projectId = ? ORDER BY createdAt DESC", 1);
            _stmt.bindString(1, uuidConverter.uuidToString(projectId));
            return new RecordingQueryTask(this, _stmt, 0).call();
        });
    }

    /**
     * Shares task kind 0 with observeByProject. There is no ORDER BY, so the list order is
     * whatever SQLite returns.
     */
    public final Object queryRecordingsByProjectAndDeviceType(UUID projectId, int deviceType, kotlin.coroutines.Continuation<? super List<ProjectData>> continuation) {
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT * FROM projectData WHERE projectId = ? AND deviceType = ?", 2);
        _stmt.bindString(1, uuidConverter.uuidToString(projectId));
        _stmt.bindLong(2, deviceType);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new RecordingQueryTask(this, _stmt, 0), (kotlin.coroutines.Continuation) continuation);
    }

    /**
     * UuidUpdateCallable runs inside a transaction, so its statements commit together or roll back
     * together.
     */
    public final Object deleteAllByTypeAndUuid(int deviceType, UUID projectId, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new UuidUpdateCallable(this, deviceType, projectId), (kotlin.coroutines.Continuation) continuation);
    }

    /**
     * ProjectDataCallable gets ids, deviceType and projectId unchanged and runs inside one
     * transaction.
     */
    public final Object deleteExcept(List<UUID> ids, int deviceType, UUID projectId, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new ProjectDataCallable(this, ids, deviceType, projectId), (kotlin.coroutines.Continuation) continuation);
    }
}
