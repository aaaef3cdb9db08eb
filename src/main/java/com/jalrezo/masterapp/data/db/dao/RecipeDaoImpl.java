/*
 * Implements the recipe data access object on a Room database. Suspend reads and writes run
 * through CoroutinesRoom.execute with query and write callables kept in separate classes, while
 * LiveData reads are built by the database's invalidation tracker so they rerun when the listed
 * tables change. The constructor builds the insert, delete, update, upsert and delete-all helpers
 * once and shares them, the database and the converters through the static accessors at the end of
 * the class. Two relation fetchers fill ArrayMaps with projects keyed by recipeId and styles keyed
 * by name, splitting key sets larger than 999 into batches. SyncState is stored as the exact
 * lowercase name of its constant and mapped by hand in both directions.
 */
package com.jalrezo.masterapp.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.collection.ArrayMap;
import androidx.collection.ArrayMap;
import androidx.collection.ArrayMap;
import app.converters.FermentationConverter;
import app.converters.MeasureTypeConverter;
import app.converters.ProjectStateConverter;
import app.converters.UuidConverter;
import kotlin.coroutines.Continuation;
import app.data.model.Project;
import app.data.model.RecipeEntity;
import app.data.model.RecipeWithStyle;
import androidx.room.util.RelationUtil;
import androidx.room.util.CursorUtil;
import kotlin.Unit;

import com.jalrezo.masterapp.data.model.local.Style;
import com.jalrezo.masterapp.data.model.local.SyncState;
import com.jalrezo.masterapp.enums.FermentationEnum;
import com.jalrezo.masterapp.enums.MeasureType;
import com.jalrezo.masterapp.enums.ProjectState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class RecipeDaoImpl implements RecipeDao {
  // Database that every query, transaction and tracked LiveData in this class runs against; set
  // once in the constructor and never replaced.
  private final RoomDatabase __db;

  // Built once and reused by every caller of getInsertionAdapter, so its compiled insert statement
  // is shared rather than prepared per call.
  private final EntityInsertionAdapter<Object> __insertionAdapterOfRecipeEntity;

  // The deletion and update adapters are both RecipeWriteAdapter instances; the integer given to
  // each in the constructor is the only thing that tells them apart here.
  private final EntityDeletionOrUpdateAdapter<Object> __deletionAdapterOfRecipeEntity;

  private final EntityDeletionOrUpdateAdapter<Object> __updateAdapterOfRecipeEntity;

  // Shared delete-all statement; each use must acquire it and release it afterwards, as deleteAll
  // does, or later acquisitions cannot reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Upsert helper pairing its own insert and update adapters, separate instances from the two
  // fields above.
  private final EntityUpsertionAdapter<Object> __upsertionAdapterOfRecipeEntity;

  // Converter instances are created once per DAO and shared by every query and fetch in it.
  // UuidConverter both binds UUID parameters as text and parses UUID columns back.
  private final UuidConverter __uuidConverter = new UuidConverter();

  private final MeasureTypeConverter __measureTypeConverter = new MeasureTypeConverter();

  private final FermentationConverter __fermentationEnumConverter = new FermentationConverter();

  private final ProjectStateConverter __projectStateConverter = new ProjectStateConverter();

  // Builds every write helper up front against the same database. The integer passed to
  // RecipeInsertAdapter and RecipeWriteAdapter is the only difference between instances of the
  // same class, so changing one of them changes which helper the matching field holds.
  public RecipeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecipeEntity = new RecipeInsertAdapter(this, __db, 0);
    this.__deletionAdapterOfRecipeEntity = new RecipeWriteAdapter(this, __db, 0);
    this.__updateAdapterOfRecipeEntity = new RecipeWriteAdapter(this, __db, 1);
    this.__preparedStmtOfDeleteAll = new DeleteAllRecipesStatement(__db, 18);
    // EntityUpsertionAdapter tries the insert first and falls back to the update when the insert
    // hits a unique constraint conflict, so the two inner adapters must address the same table and
    // key.
    this.__upsertionAdapterOfRecipeEntity = new EntityUpsertionAdapter<Object>(new RecipeInsertAdapter(this, __db, 1), new RecipeWriteAdapter(this, __db, 2));
  }

  // Writes each SyncState as its exact lowercase constant name, for example SyncState.archived
  // becomes "archived". A constant added to SyncState without a case here makes this method throw
  // IllegalArgumentException for it.
  private String __SyncState_enumToString(@NonNull final SyncState _value) {
    switch (_value) {
      case created: return "created";
      case modified: return "modified";
      case synced: return "synced";
      case archived: return "archived";
      case recovered: return "recovered";
      case deleted: return "deleted";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Exact, case-sensitive inverse of __SyncState_enumToString: "modified" gives
  // SyncState.modified, while "Modified" or any unknown text throws IllegalArgumentException. The
  // literal 'synced' in getAllSyncable depends on this spelling.
  private SyncState __SyncState_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "created": return SyncState.created;
      case "modified": return SyncState.modified;
      case "synced": return SyncState.synced;
      case "archived": return SyncState.archived;
      case "recovered": return SyncState.recovered;
      case "deleted": return SyncState.deleted;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Appends to each list in _map every project whose recipeId text equals that key. It only adds
  // to lists already present: rows whose recipeId is null, or whose key is absent or mapped to
  // null, are skipped, and a key with no matching rows keeps its list unchanged.
  private void fetchProjectRelation(@NonNull final ArrayMap<String, ArrayList<Project>> _map) {
    final java.util.Set<String> _mapKeySet = _map.keySet();
    // An empty map returns before any query is built, leaving nothing to bind.
    if (_mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are fetched recursively in smaller batches.
    if (_map.size() > 999) {
      // true tells RelationUtil that each value is a collection; it calls fetchProjectRelationTask
      // on smaller sub-maps so each IN list stays within 999 bound parameters.
      RelationUtil.recursiveFetchArrayMap(_map, true, this::fetchProjectRelationTask);
      return;
    }
    // The column order in this SELECT fixes every cursor index read below: 0 is id, 13 is
    // recipeId, 19 is syncState. Adding or reordering a column means shifting each later index.
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder().append("SELECT `id`,`name`,`notes`,`originalGravityDataId`,`finalGravityDataId`,`measureType`,`zalraNexFactor`,`fermentationMethod`,`projectState`,`styleIconName`,`barcode`,`recordingsLastSyncedAt`,`lanraLiaLastSyncedAt`,`recipeId`,`createdAt`,`updatedAt`,`deletedAt`,`archivedAt`,`rating`,`syncState` FROM `project` WHERE `recipeId` IN (");
    final int _inputSize = _map.size();
    // One placeholder per key; with three keys the query ends in IN (?,?,?), bound from index 1 in
    // key-set iteration order.
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : _mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, false);
    try {
      // If the result has no recipeId column the method returns with the lists unchanged; the
      // finally block still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "recipeId");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        if (_tmpKey == null) {
          continue;
        }
        // Matching is exact string equality between the stored recipeId text and the map key.
        final ArrayList<Project> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation == null) {
          continue;
        }
        final UUID _tmpId;
        final String _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(0);
        }
        // id is the only UUID treated as required: if the converter yields null the whole fetch
        // fails with IllegalStateException, while the other UUID columns just stay null.
        final UUID _tmp_1 = __uuidConverter.stringToUuid(_tmp);
        if (_tmp_1 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
        } else {
          _tmpId = _tmp_1;
        }
        final String _tmpName;
        // name, measureType (5), projectState (8), createdAt (14) and syncState (19) are read
        // without null checks, so the code assumes those columns are never NULL; every other
        // nullable column maps SQL NULL to a null value.
        _tmpName = _cursor.getString(1);
        final String _tmpNotes;
        if (_cursor.isNull(2)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(2);
        }
        final UUID _tmpOriginalGravityDataId;
        final String _tmp_2;
        if (_cursor.isNull(3)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(3);
        }
        _tmpOriginalGravityDataId = __uuidConverter.stringToUuid(_tmp_2);
        final UUID _tmpFinalGravityDataId;
        final String _tmp_3;
        if (_cursor.isNull(4)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(4);
        }
        _tmpFinalGravityDataId = __uuidConverter.stringToUuid(_tmp_3);
        final MeasureType _tmpMeasureType;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(5);
        _tmpMeasureType = __measureTypeConverter.parseMeasureType(_tmp_4);
        final Double _tmpZalraNexFactor;
        if (_cursor.isNull(6)) {
          _tmpZalraNexFactor = null;
        } else {
          _tmpZalraNexFactor = _cursor.getDouble(6);
        }
        final FermentationEnum _tmpFermentationMethod;
        final String _tmp_5;
        if (_cursor.isNull(7)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(7);
        }
        _tmpFermentationMethod = __fermentationEnumConverter.parseFermentation(_tmp_5);
        final ProjectState _tmpProjectState;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(8);
        _tmpProjectState = __projectStateConverter.parseProjectState(_tmp_6);
        final String _tmpStyleIconName;
        if (_cursor.isNull(9)) {
          _tmpStyleIconName = null;
        } else {
          _tmpStyleIconName = _cursor.getString(9);
        }
        final String _tmpBarcode;
        if (_cursor.isNull(10)) {
          _tmpBarcode = null;
        } else {
          _tmpBarcode = _cursor.getString(10);
        }
        final Long _tmpRecordingsLastSyncedAt;
        if (_cursor.isNull(11)) {
          _tmpRecordingsLastSyncedAt = null;
        } else {
          _tmpRecordingsLastSyncedAt = _cursor.getLong(11);
        }
        final Long _tmpLanraLiaLastSyncedAt;
        if (_cursor.isNull(12)) {
          _tmpLanraLiaLastSyncedAt = null;
        } else {
          _tmpLanraLiaLastSyncedAt = _cursor.getLong(12);
        }
        final UUID _tmpRecipeId;
        final String _tmp_7;
        if (_cursor.isNull(13)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(13);
        }
        _tmpRecipeId = __uuidConverter.stringToUuid(_tmp_7);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(14);
        final Long _tmpUpdatedAt;
        if (_cursor.isNull(15)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getLong(15);
        }
        final Long _tmpDeletedAt;
        if (_cursor.isNull(16)) {
          _tmpDeletedAt = null;
        } else {
          _tmpDeletedAt = _cursor.getLong(16);
        }
        final Long _tmpArchivedAt;
        if (_cursor.isNull(17)) {
          _tmpArchivedAt = null;
        } else {
          _tmpArchivedAt = _cursor.getLong(17);
        }
        final Integer _tmpRating;
        if (_cursor.isNull(18)) {
          _tmpRating = null;
        } else {
          _tmpRating = _cursor.getInt(18);
        }
        // syncState is not a constructor argument, so it is set right after construction from
        // column 19; a stored value outside the six known names throws and aborts the fetch.
        final Project _item_1 = new Project(_tmpId,_tmpName,_tmpNotes,_tmpOriginalGravityDataId,_tmpFinalGravityDataId,_tmpMeasureType,_tmpZalraNexFactor,_tmpFermentationMethod,_tmpProjectState,_tmpStyleIconName,_tmpBarcode,_tmpRecordingsLastSyncedAt,_tmpLanraLiaLastSyncedAt,_tmpRecipeId,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpArchivedAt,_tmpRating);
        final SyncState _tmpSyncState;
        final String _tmp_8;
        _tmp_8 = _cursor.getString(19);
        _tmpSyncState = __SyncState_stringToEnum(_tmp_8);
        _item_1.setSyncState(_tmpSyncState);
        _tmpRelation.add(_item_1);
      }
    } finally {
      // Closed in finally so the cursor is released on the early return and on any exception
      // thrown while mapping rows.
      _cursor.close();
    }
  }

  // Sets the value of each name key in _map to the Style row with that name. Unlike the project
  // fetch, one key maps to one object; a key with no matching row keeps whatever value it already
  // had.
  private void fetchStyleRelation(@NonNull final ArrayMap<String, Style> _map) {
    final java.util.Set<String> _mapKeySet = _map.keySet();
    if (_mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are fetched recursively in smaller batches.
    if (_map.size() > 999) {
      // false because each value is a single Style rather than a collection.
      RelationUtil.recursiveFetchArrayMap(_map, false, this::fetchStyleRelationTask);
      return;
    }
    // The column order fixes indices 0 to 34 read below; group is back-quoted because GROUP is an
    // SQL keyword.
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder().append("SELECT `name`,`category`,`group`,`styleIcon`,`lastUsedAt`,`minOriginalGravitySG`,`maxOriginalGravitySG`,`minFinalGravitySG`,`maxFinalGravitySG`,`minBitternessIBU`,`maxBitternessIBU`,`minColorSRM`,`maxColorSRM`,`minABV`,`maxABV`,`minHarvestBrix`,`maxHarvestBrix`,`minSugarInHoney`,`maxSugarInHoney`,`minPotentialAlcohol`,`maxPotentialAlcohol`,`minTotalAcid`,`maxTotalAcid`,`minPHValue`,`maxPHValue`,`minResidualSugar`,`maxResidualSugar`,`colorImpression`,`clarityImpression`,`perceivedMaltAromaAndFlavor`,`perceivedHopAromaAndFlavor`,`perceivedBitterness`,`fermentation`,`body`,`notes` FROM `style` WHERE `name` IN (");
    final int _inputSize = _map.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : _mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "name");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        // The containsKey check skips names that were not asked for; if two rows shared a name,
        // put would leave the last one read.
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final Style _item_1;
          final String _tmpName;
          // name, category, group and styleIcon are read without null checks; every later column
          // turns SQL NULL into a null wrapper or string.
          _tmpName = _cursor.getString(0);
          final String _tmpCategory;
          _tmpCategory = _cursor.getString(1);
          final String _tmpGroup;
          _tmpGroup = _cursor.getString(2);
          final String _tmpStyleIcon;
          _tmpStyleIcon = _cursor.getString(3);
          final Long _tmpLastUsedAt;
          if (_cursor.isNull(4)) {
            _tmpLastUsedAt = null;
          } else {
            _tmpLastUsedAt = _cursor.getLong(4);
          }
          final Double _tmpMinOriginalGravitySG;
          if (_cursor.isNull(5)) {
            _tmpMinOriginalGravitySG = null;
          } else {
            _tmpMinOriginalGravitySG = _cursor.getDouble(5);
          }
          final Double _tmpMaxOriginalGravitySG;
          if (_cursor.isNull(6)) {
            _tmpMaxOriginalGravitySG = null;
          } else {
            _tmpMaxOriginalGravitySG = _cursor.getDouble(6);
          }
          final Double _tmpMinFinalGravitySG;
          if (_cursor.isNull(7)) {
            _tmpMinFinalGravitySG = null;
          } else {
            _tmpMinFinalGravitySG = _cursor.getDouble(7);
          }
          final Double _tmpMaxFinalGravitySG;
          if (_cursor.isNull(8)) {
            _tmpMaxFinalGravitySG = null;
          } else {
            _tmpMaxFinalGravitySG = _cursor.getDouble(8);
          }
          final Integer _tmpMinBitternessIBU;
          if (_cursor.isNull(9)) {
            _tmpMinBitternessIBU = null;
          } else {
            _tmpMinBitternessIBU = _cursor.getInt(9);
          }
          final Integer _tmpMaxBitternessIBU;
          if (_cursor.isNull(10)) {
            _tmpMaxBitternessIBU = null;
          } else {
            _tmpMaxBitternessIBU = _cursor.getInt(10);
          }
          final Integer _tmpMinColorSRM;
          if (_cursor.isNull(11)) {
            _tmpMinColorSRM = null;
          } else {
            _tmpMinColorSRM = _cursor.getInt(11);
          }
          final Integer _tmpMaxColorSRM;
          if (_cursor.isNull(12)) {
            _tmpMaxColorSRM = null;
          } else {
            _tmpMaxColorSRM = _cursor.getInt(12);
          }
          final Double _tmpMinABV;
          if (_cursor.isNull(13)) {
            _tmpMinABV = null;
          } else {
            _tmpMinABV = _cursor.getDouble(13);
          }
          final Double _tmpMaxABV;
          if (_cursor.isNull(14)) {
            _tmpMaxABV = null;
          } else {
            _tmpMaxABV = _cursor.getDouble(14);
          }
          final Double _tmpMinHarvestBrix;
          if (_cursor.isNull(15)) {
            _tmpMinHarvestBrix = null;
          } else {
            _tmpMinHarvestBrix = _cursor.getDouble(15);
          }
          final Double _tmpMaxHarvestBrix;
          if (_cursor.isNull(16)) {
            _tmpMaxHarvestBrix = null;
          } else {
            _tmpMaxHarvestBrix = _cursor.getDouble(16);
          }
          final Double _tmpMinSugarInHoney;
          if (_cursor.isNull(17)) {
            _tmpMinSugarInHoney = null;
          } else {
            _tmpMinSugarInHoney = _cursor.getDouble(17);
          }
          final Double _tmpMaxSugarInHoney;
          if (_cursor.isNull(18)) {
            _tmpMaxSugarInHoney = null;
          } else {
            _tmpMaxSugarInHoney = _cursor.getDouble(18);
          }
          final Double _tmpMinPotentialAlcohol;
          if (_cursor.isNull(19)) {
            _tmpMinPotentialAlcohol = null;
          } else {
            _tmpMinPotentialAlcohol = _cursor.getDouble(19);
          }
          final Double _tmpMaxPotentialAlcohol;
          if (_cursor.isNull(20)) {
            _tmpMaxPotentialAlcohol = null;
          } else {
            _tmpMaxPotentialAlcohol = _cursor.getDouble(20);
          }
          final Double _tmpMinTotalAcid;
          if (_cursor.isNull(21)) {
            _tmpMinTotalAcid = null;
          } else {
            _tmpMinTotalAcid = _cursor.getDouble(21);
          }
          final Double _tmpMaxTotalAcid;
          if (_cursor.isNull(22)) {
            _tmpMaxTotalAcid = null;
          } else {
            _tmpMaxTotalAcid = _cursor.getDouble(22);
          }
          final Double _tmpMinPHValue;
          if (_cursor.isNull(23)) {
            _tmpMinPHValue = null;
          } else {
            _tmpMinPHValue = _cursor.getDouble(23);
          }
          final Double _tmpMaxPHValue;
          if (_cursor.isNull(24)) {
            _tmpMaxPHValue = null;
          } else {
            _tmpMaxPHValue = _cursor.getDouble(24);
          }
          final Double _tmpMinResidualSugar;
          if (_cursor.isNull(25)) {
            _tmpMinResidualSugar = null;
          } else {
            _tmpMinResidualSugar = _cursor.getDouble(25);
          }
          final Double _tmpMaxResidualSugar;
          if (_cursor.isNull(26)) {
            _tmpMaxResidualSugar = null;
          } else {
            _tmpMaxResidualSugar = _cursor.getDouble(26);
          }
          final String _tmpColorImpression;
          if (_cursor.isNull(27)) {
            _tmpColorImpression = null;
          } else {
            _tmpColorImpression = _cursor.getString(27);
          }
          final String _tmpClarityImpression;
          if (_cursor.isNull(28)) {
            _tmpClarityImpression = null;
          } else {
            _tmpClarityImpression = _cursor.getString(28);
          }
          final String _tmpPerceivedMaltAromaAndFlavor;
          if (_cursor.isNull(29)) {
            _tmpPerceivedMaltAromaAndFlavor = null;
          } else {
            _tmpPerceivedMaltAromaAndFlavor = _cursor.getString(29);
          }
          final String _tmpPerceivedHopAromaAndFlavor;
          if (_cursor.isNull(30)) {
            _tmpPerceivedHopAromaAndFlavor = null;
          } else {
            _tmpPerceivedHopAromaAndFlavor = _cursor.getString(30);
          }
          final String _tmpPerceivedBitterness;
          if (_cursor.isNull(31)) {
            _tmpPerceivedBitterness = null;
          } else {
            _tmpPerceivedBitterness = _cursor.getString(31);
          }
          final String _tmpFermentation;
          if (_cursor.isNull(32)) {
            _tmpFermentation = null;
          } else {
            _tmpFermentation = _cursor.getString(32);
          }
          final String _tmpBody;
          if (_cursor.isNull(33)) {
            _tmpBody = null;
          } else {
            _tmpBody = _cursor.getString(33);
          }
          final String _tmpNotes;
          if (_cursor.isNull(34)) {
            _tmpNotes = null;
          } else {
            _tmpNotes = _cursor.getString(34);
          }
          // Constructor arguments follow the same order as the SELECT columns, so a column added
          // to the query needs a matching argument here.
          _item_1 = new Style(_tmpName,_tmpCategory,_tmpGroup,_tmpStyleIcon,_tmpLastUsedAt,_tmpMinOriginalGravitySG,_tmpMaxOriginalGravitySG,_tmpMinFinalGravitySG,_tmpMaxFinalGravitySG,_tmpMinBitternessIBU,_tmpMaxBitternessIBU,_tmpMinColorSRM,_tmpMaxColorSRM,_tmpMinABV,_tmpMaxABV,_tmpMinHarvestBrix,_tmpMaxHarvestBrix,_tmpMinSugarInHoney,_tmpMaxSugarInHoney,_tmpMinPotentialAlcohol,_tmpMaxPotentialAlcohol,_tmpMinTotalAcid,_tmpMaxTotalAcid,_tmpMinPHValue,_tmpMaxPHValue,_tmpMinResidualSugar,_tmpMaxResidualSugar,_tmpColorImpression,_tmpClarityImpression,_tmpPerceivedMaltAromaAndFlavor,_tmpPerceivedHopAromaAndFlavor,_tmpPerceivedBitterness,_tmpFermentation,_tmpBody,_tmpNotes);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Empty because every converter this class uses is created directly as a field.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object get(final UUID id, final Continuation<? super RecipeEntity> $completion) {
    final String _sql = "SELECT * FROM recipe WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __uuidConverter.uuidToString(id);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new RecipeQueryCallable(this, _statement, 0), $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
      try {
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      } finally {
        __preparedStmtOfDeleteAll.release(_stmt);
      }
    }, $completion);
  }

  @Override
  public Object delete(final RecipeEntity projectEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new WriteCallable(this, projectEntity, 0), $completion);
  }

  @Override
  public Object insert(final RecipeEntity projectEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new WriteCallable(this, projectEntity, 3), $completion);
  }

  @Override
  public Object update(final RecipeEntity projectEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new WriteCallable(this, projectEntity, 2), $completion);
  }

  @Override
  public Object upsert(final RecipeEntity element, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new WriteCallable(this, element, 1), $completion);
  }

  // The list variants follow the same rule, using RecipeBatchWriteCallable and their own codes.
  @Override
  public Object upsert(final List<? extends RecipeEntity> element,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new RecipeBatchWriteCallable(this, element, 3), $completion);
  }

  @Override
  public Object insert(final List<? extends RecipeEntity> objects,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new RecipeBatchWriteCallable(this, objects, 0), $completion);
  }

  @Override
  public Object update(final List<? extends RecipeEntity> objects,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new RecipeBatchWriteCallable(this, objects, 4), $completion);
  }

  @Override
  public Object delete(final List<? extends RecipeEntity> objects,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new RecipeBatchWriteCallable(this, objects, 1), $completion);
  }

  // Takes the same kind of list as update(List) but passes batch code 2 instead of 4, so the two
  // go through different branches of RecipeBatchWriteCallable.
  @Override
  public Object updateAll(final List<RecipeEntity> projectEntities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new RecipeBatchWriteCallable(this, projectEntities, 2), $completion);
  }

  @Override
  public LiveData<RecipeWithStyle> getLiveWithStyle(final UUID id) {
    final String _sql = "SELECT * FROM recipe WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __uuidConverter.uuidToString(id);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"style",
        "project",
        "recipe"}, false, new RecipeQueryCallable(this, _statement, 1));
  }

  @Override
  public LiveData<RecipeEntity> getLive(final UUID id) {
    final String _sql = "SELECT * FROM recipe WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __uuidConverter.uuidToString(id);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"recipe"}, false, new RecipeQueryCallable(this, _statement, 3));
  }

  @Override
  public Object getWithStyle(final UUID id,
      final Continuation<? super RecipeWithStyle> $completion) {
    final String _sql = "SELECT * FROM recipe WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __uuidConverter.uuidToString(id);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new RecipeQueryCallable(this, _statement, 2), $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<RecipeEntity>> $completion) {
    final String _sql = "SELECT * FROM recipe WHERE deletedAt IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new RecipeQueryCallable(this, _statement, 4), $completion);
  }

  @Override
  public Object getAllSyncable(final Continuation<? super List<RecipeEntity>> $completion) {
    final String _sql = "SELECT * FROM recipe WHERE syncState != 'synced'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new RecipeQueryCallable(this, _statement, 5), $completion);
  }

  @Override
  public LiveData<List<RecipeEntity>> getAllLive() {
    final String _sql = "SELECT * FROM recipe WHERE deletedAt IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"recipe"}, false, new RecipeQueryCallable(this, _statement, 6));
  }

  @Override
  public LiveData<List<RecipeWithStyle>> getAllLiveWithData(final int sortType) {
    final String _sql = "SELECT * FROM recipe WHERE deletedAt IS NULL ORDER BY CASE WHEN ? = 0 THEN LOWER(name) END ASC,CASE WHEN ? = 1 THEN LOWER(name) END DESC,CASE WHEN ? = 2 THEN createdAt END ASC,CASE WHEN ? = 3 THEN createdAt END DESC,CASE WHEN ? = 4 THEN updatedAt END ASC,CASE WHEN ? = 5 THEN updatedAt END DESC";
    // Six placeholders, one per CASE, all bound to the same sortType below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sortType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sortType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, sortType);
    _argIndex = 4;
    _statement.bindLong(_argIndex, sortType);
    _argIndex = 5;
    _statement.bindLong(_argIndex, sortType);
    _argIndex = 6;
    _statement.bindLong(_argIndex, sortType);
    return __db.getInvalidationTracker().createLiveData(new String[] {"style",
        "project",
        "recipe"}, false, new RecipeQueryCallable(this, _statement, 7));
  }

  @Override
  public Object numberOfRecipes(final Continuation<? super Long> $completion) {
    final String _sql = "SELECT COUNT(*) FROM recipe WHERE deletedAt IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new RecipeQueryCallable(this, _statement, 8), $completion);
  }

  // Wraps fetchProjectRelation with a Unit result so it fits the function type
  // RelationUtil.recursiveFetchArrayMap calls for each batch.
  private Unit fetchProjectRelationTask(final ArrayMap<String, ArrayList<Project>> _map) {
    fetchProjectRelation(_map);
    return Unit.INSTANCE;
  }

  // Same wrapper for fetchStyleRelation.
  private Unit fetchStyleRelationTask(final ArrayMap<String, Style> _map) {
    fetchStyleRelation(_map);
    return Unit.INSTANCE;
  }

  // Accessors for the query and write callables of this DAO, which live in their own classes.
  static RoomDatabase getDb(RecipeDaoImpl dao) {
    return dao.__db;
  }

  static UuidConverter getUuidConverter(RecipeDaoImpl dao) {
    return dao.__uuidConverter;
  }

  static EntityInsertionAdapter<Object> getInsertionAdapter(RecipeDaoImpl dao) {
    return dao.__insertionAdapterOfRecipeEntity;
  }

  static EntityDeletionOrUpdateAdapter<Object> getDeletionAdapter(RecipeDaoImpl dao) {
    return dao.__deletionAdapterOfRecipeEntity;
  }

  static EntityDeletionOrUpdateAdapter<Object> getUpdateAdapter(RecipeDaoImpl dao) {
    return dao.__updateAdapterOfRecipeEntity;
  }

  static EntityUpsertionAdapter<Object> getUpsertionAdapter(RecipeDaoImpl dao) {
    return dao.__upsertionAdapterOfRecipeEntity;
  }

  // Passes straight to the private mapper, so it throws the same IllegalArgumentException for an
  // unmapped constant.
  static String syncStateToString(RecipeDaoImpl dao, SyncState value) {
    return dao.__SyncState_enumToString(value);
  }

  static SyncState stringToSyncState(RecipeDaoImpl dao, String value) {
    return dao.__SyncState_stringToEnum(value);
  }

  // Static overload distinguished from the private fetcher only by its leading DAO parameter; it
  // runs the full fetch, batching included.
  static void fetchProjectRelation(RecipeDaoImpl dao, ArrayMap<String, ArrayList<Project>> map) {
    dao.fetchProjectRelation(map);
  }

  static void fetchStyleRelation(RecipeDaoImpl dao, ArrayMap<String, Style> map) {
    dao.fetchStyleRelation(map);
  }
}
