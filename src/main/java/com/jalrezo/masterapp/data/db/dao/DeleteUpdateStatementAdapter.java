/*
 * Maps a fixed integer kind to one SQL statement and one matching way of binding an entity, so a
 * single adapter class serves seven tables. Room's deletion-or-update adapter compiles the string
 * returned by createQuery and, for each entity it is given, calls bind before executing the
 * statement. Both methods therefore switch on the same final kind and must stay in step: the
 * placeholders in each string and the indices bound in the matching case have to agree in count
 * and order. Kinds 0 to 6 delete one row matched by a single key, and kind 7 and every other value
 * rewrite all 35 columns of a style row.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import com.jalrezo.masterapp.data.model.local.Feed;
import com.jalrezo.masterapp.data.model.local.RecordingLabel;
import com.jalrezo.masterapp.data.model.local.Style;
import app.data.model.Device;
import app.data.model.InstrumentAssociation;
import app.data.model.InstrumentEntity;
import app.data.model.RecordingValueType;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * DELETE and UPDATE statements for several tables; {@code kind} selects the statement and the
 * way the entity is bound to it.
 */
public final class DeleteUpdateStatementAdapter extends EntityDeletionOrUpdateAdapter<Object> {
  /**
   * Set once in the constructor and never changed, so an instance only ever handles one table and
   * one entity type. Values 0 to 6 pick a delete, 7 picks UPDATE OR ABORT, and any other value,
   * including 8 or a negative number, falls to the default plain UPDATE of style.
   */
  public final int kind;

  /**
   * The entity later passed to d() must be of the type its kind casts to, or the cast throws
   * ClassCastException: 0 Device, 1 Feed, 2 InstrumentAssociation, 3 InstrumentEntity, 4
   * RecordingValueType, 5 RecordingLabel, anything else Style.
   */
  public DeleteUpdateStatementAdapter(RoomDatabase database, int kind) {
    // The database goes to the base adapter, which compiles the createQuery string against it.
    super(database);
    this.kind = kind;
  }

  /**
   * Each delete string has exactly one placeholder, so bind sets only index 1 for kinds 0 to 6.
   * The key column differs by table: address for device, id for feeds, instrumentAssociations and
   * instruments, apiName for recordingCustomValues and recordingLabels, and name for style.
   */
  @Override
  public final String createQuery() {
    switch (kind) {
      case 0: {
          return "DELETE FROM `device` WHERE `address` = ?";
        }
      case 1: {
          return "DELETE FROM `feeds` WHERE `id` = ?";
        }
      case 2: {
          return "DELETE FROM `instrumentAssociations` WHERE `id` = ?";
        }
      case 3: {
          return "DELETE FROM `instruments` WHERE `id` = ?";
        }
      case 4: {
          return "DELETE FROM `recordingCustomValues` WHERE `apiName` = ?";
        }
      case 5: {
          return "DELETE FROM `recordingLabels` WHERE `apiName` = ?";
        }
      case 6: {
          return "DELETE FROM `style` WHERE `name` = ?";
        }
      // ABORT is SQLite's default conflict resolution, so this statement and the default one
      // behave the same on a constraint violation: the changes made by that statement are backed
      // out and an error is raised.
      case 7: {
          return "UPDATE OR ABORT `style` SET `name` = ?,`category` = ?,`group` = ?,`styleIcon` = ?,`lastUsedAt` = ?,`minOriginalGravitySG` = ?,`maxOriginalGravitySG` = ?,`minFinalGravitySG` = ?,`maxFinalGravitySG` = ?,`minBitternessIBU` = ?,`maxBitternessIBU` = ?,`minColorSRM` = ?,`maxColorSRM` = ?,`minABV` = ?,`maxABV` = ?,`minHarvestBrix` = ?,`maxHarvestBrix` = ?,`minSugarInHoney` = ?,`maxSugarInHoney` = ?,`minPotentialAlcohol` = ?,`maxPotentialAlcohol` = ?,`minTotalAcid` = ?,`maxTotalAcid` = ?,`minPHValue` = ?,`maxPHValue` = ?,`minResidualSugar` = ?,`maxResidualSugar` = ?,`colorImpression` = ?,`clarityImpression` = ?,`perceivedMaltAromaAndFlavor` = ?,`perceivedHopAromaAndFlavor` = ?,`perceivedBitterness` = ?,`fermentation` = ?,`body` = ?,`notes` = ? WHERE `name` = ?";
        }
      // Reached by 8, any larger value or any negative kind. The text matches case 7 apart from
      // the missing OR ABORT, so a change to one column list must be copied to the other and to
      // both bind branches.
      default: {
          return "UPDATE `style` SET `name` = ?,`category` = ?,`group` = ?,`styleIcon` = ?,`lastUsedAt` = ?,`minOriginalGravitySG` = ?,`maxOriginalGravitySG` = ?,`minFinalGravitySG` = ?,`maxFinalGravitySG` = ?,`minBitternessIBU` = ?,`maxBitternessIBU` = ?,`minColorSRM` = ?,`maxColorSRM` = ?,`minABV` = ?,`maxABV` = ?,`minHarvestBrix` = ?,`maxHarvestBrix` = ?,`minSugarInHoney` = ?,`maxSugarInHoney` = ?,`minPotentialAlcohol` = ?,`maxPotentialAlcohol` = ?,`minTotalAcid` = ?,`maxTotalAcid` = ?,`minPHValue` = ?,`maxPHValue` = ?,`minResidualSugar` = ?,`maxResidualSugar` = ?,`colorImpression` = ?,`clarityImpression` = ?,`perceivedMaltAromaAndFlavor` = ?,`perceivedHopAromaAndFlavor` = ?,`perceivedBitterness` = ?,`fermentation` = ?,`body` = ?,`notes` = ? WHERE `name` = ?";
        }
    }
  }

  /**
   * Indices are 1-based and follow the placeholder order of the string createQuery returns for the
   * same kind. For example, kind 6 binds only index 1, while kinds 7 and up bind 1 through 36.
   */
  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity) {
    switch (kind) {
      case 0: {
          final Device _entity = (Device) entity;
          // Device rows are keyed by address, bound as text.
          statement.bindString(1, _entity.getAddress());
          break;
        }
      case 1: {
          final Feed _entity = (Feed) entity;
          statement.bindString(1, _entity.getId());
          break;
        }
      case 2: {
          final InstrumentAssociation _entity = (InstrumentAssociation) entity;
          // The id can be null here. Binding NULL makes the clause read id = NULL, which SQL never
          // evaluates as true, so the delete removes zero rows instead of failing. A non-null id
          // is unboxed to int and widened to long, so 42 binds as 42L.
          final Integer _id = _entity.getId();
          if (_id == null) {
            statement.bindNull(1);
          } else {
            statement.bindLong(1, _id.intValue());
          }
          break;
        }
      case 3: {
          final InstrumentEntity _entity = (InstrumentEntity) entity;
          statement.bindString(1, _entity.getId());
          break;
        }
      case 4: {
          final RecordingValueType _entity = (RecordingValueType) entity;
          // Value types and labels are both keyed by apiName, so this branch and the next differ
          // only in the cast and in the table named by createQuery.
          statement.bindString(1, _entity.getApiName());
          break;
        }
      case 5: {
          final RecordingLabel _entity = (RecordingLabel) entity;
          statement.bindString(1, _entity.getApiName());
          break;
        }
      case 6: {
          final Style _entity = (Style) entity;
          // Only the name is bound, matching the single placeholder of the style delete.
          statement.bindString(1, _entity.getName());
          break;
        }
      case 7: {
          final Style _entity = (Style) entity;
          // Index 1 sets the name column and index 36 fills the WHERE key, and both come from
          // getName(). This update can rewrite every other column of the matched row but can never
          // rename a style, and an entity whose name has no row updates nothing.
          statement.bindString(1, _entity.getName());
          // Category, group and icon are bound with no NULL branch, unlike every column after
          // them.
          statement.bindString(2, _entity.getCategory());
          statement.bindString(3, _entity.getGroup());
          statement.bindString(4, _entity.getStyleIcon());
          // Each nullable column from here to notes follows one pattern: test the getter and bind
          // NULL when it returns null, otherwise unbox the value. Without the test, unboxing a
          // null would throw NullPointerException. The getter runs twice, once for the test and
          // once for the value.
          if (_entity.getLastUsedAt() == null) {
            statement.bindNull(5);
          } else {
            statement.bindLong(5, _entity.getLastUsedAt());
          }
          if (_entity.getMinOriginalGravitySG() == null) {
            statement.bindNull(6);
          } else {
            // Gravity, ABV, Brix, honey sugar, potential alcohol, acid, pH and residual sugar
            // limits go through bindDouble. Each pair is bound min then max, so
            // minOriginalGravitySG takes index 6 and maxOriginalGravitySG index 7.
            statement.bindDouble(6, _entity.getMinOriginalGravitySG());
          }
          if (_entity.getMaxOriginalGravitySG() == null) {
            statement.bindNull(7);
          } else {
            statement.bindDouble(7, _entity.getMaxOriginalGravitySG());
          }
          if (_entity.getMinFinalGravitySG() == null) {
            statement.bindNull(8);
          } else {
            statement.bindDouble(8, _entity.getMinFinalGravitySG());
          }
          if (_entity.getMaxFinalGravitySG() == null) {
            statement.bindNull(9);
          } else {
            statement.bindDouble(9, _entity.getMaxFinalGravitySG());
          }
          if (_entity.getMinBitternessIBU() == null) {
            statement.bindNull(10);
          } else {
            // Bitterness and colour limits (indices 10 to 13) go through bindLong, unlike the
            // double-valued limits around them.
            statement.bindLong(10, _entity.getMinBitternessIBU());
          }
          if (_entity.getMaxBitternessIBU() == null) {
            statement.bindNull(11);
          } else {
            statement.bindLong(11, _entity.getMaxBitternessIBU());
          }
          if (_entity.getMinColorSRM() == null) {
            statement.bindNull(12);
          } else {
            statement.bindLong(12, _entity.getMinColorSRM());
          }
          if (_entity.getMaxColorSRM() == null) {
            statement.bindNull(13);
          } else {
            statement.bindLong(13, _entity.getMaxColorSRM());
          }
          if (_entity.getMinABV() == null) {
            statement.bindNull(14);
          } else {
            statement.bindDouble(14, _entity.getMinABV());
          }
          if (_entity.getMaxABV() == null) {
            statement.bindNull(15);
          } else {
            statement.bindDouble(15, _entity.getMaxABV());
          }
          if (_entity.getMinHarvestBrix() == null) {
            statement.bindNull(16);
          } else {
            statement.bindDouble(16, _entity.getMinHarvestBrix());
          }
          if (_entity.getMaxHarvestBrix() == null) {
            statement.bindNull(17);
          } else {
            statement.bindDouble(17, _entity.getMaxHarvestBrix());
          }
          if (_entity.getMinSugarInHoney() == null) {
            statement.bindNull(18);
          } else {
            statement.bindDouble(18, _entity.getMinSugarInHoney());
          }
          if (_entity.getMaxSugarInHoney() == null) {
            statement.bindNull(19);
          } else {
            statement.bindDouble(19, _entity.getMaxSugarInHoney());
          }
          if (_entity.getMinPotentialAlcohol() == null) {
            statement.bindNull(20);
          } else {
            statement.bindDouble(20, _entity.getMinPotentialAlcohol());
          }
          if (_entity.getMaxPotentialAlcohol() == null) {
            statement.bindNull(21);
          } else {
            statement.bindDouble(21, _entity.getMaxPotentialAlcohol());
          }
          if (_entity.getMinTotalAcid() == null) {
            statement.bindNull(22);
          } else {
            statement.bindDouble(22, _entity.getMinTotalAcid());
          }
          if (_entity.getMaxTotalAcid() == null) {
            statement.bindNull(23);
          } else {
            statement.bindDouble(23, _entity.getMaxTotalAcid());
          }
          if (_entity.getMinPHValue() == null) {
            statement.bindNull(24);
          } else {
            statement.bindDouble(24, _entity.getMinPHValue());
          }
          if (_entity.getMaxPHValue() == null) {
            statement.bindNull(25);
          } else {
            statement.bindDouble(25, _entity.getMaxPHValue());
          }
          if (_entity.getMinResidualSugar() == null) {
            statement.bindNull(26);
          } else {
            statement.bindDouble(26, _entity.getMinResidualSugar());
          }
          if (_entity.getMaxResidualSugar() == null) {
            statement.bindNull(27);
          } else {
            statement.bindDouble(27, _entity.getMaxResidualSugar());
          }
          // Indices 28 to 35 carry the descriptive text fields, each bound as a string or as NULL.
          if (_entity.getColorImpression() == null) {
            statement.bindNull(28);
          } else {
            statement.bindString(28, _entity.getColorImpression());
          }
          if (_entity.getClarityImpression() == null) {
            statement.bindNull(29);
          } else {
            statement.bindString(29, _entity.getClarityImpression());
          }
          if (_entity.getPerceivedMaltAromaAndFlavor() == null) {
            statement.bindNull(30);
          } else {
            statement.bindString(30, _entity.getPerceivedMaltAromaAndFlavor());
          }
          if (_entity.getPerceivedHopAromaAndFlavor() == null) {
            statement.bindNull(31);
          } else {
            statement.bindString(31, _entity.getPerceivedHopAromaAndFlavor());
          }
          if (_entity.getPerceivedBitterness() == null) {
            statement.bindNull(32);
          } else {
            statement.bindString(32, _entity.getPerceivedBitterness());
          }
          if (_entity.getFermentation() == null) {
            statement.bindNull(33);
          } else {
            statement.bindString(33, _entity.getFermentation());
          }
          if (_entity.getBody() == null) {
            statement.bindNull(34);
          } else {
            statement.bindString(34, _entity.getBody());
          }
          if (_entity.getNotes() == null) {
            statement.bindNull(35);
          } else {
            statement.bindString(35, _entity.getNotes());
          }
          // Index 36 is the WHERE key and repeats the value bound at 1, so the row changed is the
          // one whose current name equals the entity's name.
          statement.bindString(36, _entity.getName());
          break;
        }
      default: {
          // Identical to case 7 index for index, because the two SQL strings share one parameter
          // list. Only the statement's conflict clause differs.
          final Style _entity = (Style) entity;
          statement.bindString(1, _entity.getName());
          statement.bindString(2, _entity.getCategory());
          statement.bindString(3, _entity.getGroup());
          statement.bindString(4, _entity.getStyleIcon());
          if (_entity.getLastUsedAt() == null) {
            statement.bindNull(5);
          } else {
            statement.bindLong(5, _entity.getLastUsedAt());
          }
          if (_entity.getMinOriginalGravitySG() == null) {
            statement.bindNull(6);
          } else {
            statement.bindDouble(6, _entity.getMinOriginalGravitySG());
          }
          if (_entity.getMaxOriginalGravitySG() == null) {
            statement.bindNull(7);
          } else {
            statement.bindDouble(7, _entity.getMaxOriginalGravitySG());
          }
          if (_entity.getMinFinalGravitySG() == null) {
            statement.bindNull(8);
          } else {
            statement.bindDouble(8, _entity.getMinFinalGravitySG());
          }
          if (_entity.getMaxFinalGravitySG() == null) {
            statement.bindNull(9);
          } else {
            statement.bindDouble(9, _entity.getMaxFinalGravitySG());
          }
          if (_entity.getMinBitternessIBU() == null) {
            statement.bindNull(10);
          } else {
            statement.bindLong(10, _entity.getMinBitternessIBU());
          }
          if (_entity.getMaxBitternessIBU() == null) {
            statement.bindNull(11);
          } else {
            statement.bindLong(11, _entity.getMaxBitternessIBU());
          }
          if (_entity.getMinColorSRM() == null) {
            statement.bindNull(12);
          } else {
            statement.bindLong(12, _entity.getMinColorSRM());
          }
          if (_entity.getMaxColorSRM() == null) {
            statement.bindNull(13);
          } else {
            statement.bindLong(13, _entity.getMaxColorSRM());
          }
          if (_entity.getMinABV() == null) {
            statement.bindNull(14);
          } else {
            statement.bindDouble(14, _entity.getMinABV());
          }
          if (_entity.getMaxABV() == null) {
            statement.bindNull(15);
          } else {
            statement.bindDouble(15, _entity.getMaxABV());
          }
          if (_entity.getMinHarvestBrix() == null) {
            statement.bindNull(16);
          } else {
            statement.bindDouble(16, _entity.getMinHarvestBrix());
          }
          if (_entity.getMaxHarvestBrix() == null) {
            statement.bindNull(17);
          } else {
            statement.bindDouble(17, _entity.getMaxHarvestBrix());
          }
          if (_entity.getMinSugarInHoney() == null) {
            statement.bindNull(18);
          } else {
            statement.bindDouble(18, _entity.getMinSugarInHoney());
          }
          if (_entity.getMaxSugarInHoney() == null) {
            statement.bindNull(19);
          } else {
            statement.bindDouble(19, _entity.getMaxSugarInHoney());
          }
          if (_entity.getMinPotentialAlcohol() == null) {
            statement.bindNull(20);
          } else {
            statement.bindDouble(20, _entity.getMinPotentialAlcohol());
          }
          if (_entity.getMaxPotentialAlcohol() == null) {
            statement.bindNull(21);
          } else {
            statement.bindDouble(21, _entity.getMaxPotentialAlcohol());
          }
          if (_entity.getMinTotalAcid() == null) {
            statement.bindNull(22);
          } else {
            statement.bindDouble(22, _entity.getMinTotalAcid());
          }
          if (_entity.getMaxTotalAcid() == null) {
            statement.bindNull(23);
          } else {
            statement.bindDouble(23, _entity.getMaxTotalAcid());
          }
          if (_entity.getMinPHValue() == null) {
            statement.bindNull(24);
          } else {
            statement.bindDouble(24, _entity.getMinPHValue());
          }
          if (_entity.getMaxPHValue() == null) {
            statement.bindNull(25);
          } else {
            statement.bindDouble(25, _entity.getMaxPHValue());
          }
          if (_entity.getMinResidualSugar() == null) {
            statement.bindNull(26);
          } else {
            statement.bindDouble(26, _entity.getMinResidualSugar());
          }
          if (_entity.getMaxResidualSugar() == null) {
            statement.bindNull(27);
          } else {
            statement.bindDouble(27, _entity.getMaxResidualSugar());
          }
          if (_entity.getColorImpression() == null) {
            statement.bindNull(28);
          } else {
            statement.bindString(28, _entity.getColorImpression());
          }
          if (_entity.getClarityImpression() == null) {
            statement.bindNull(29);
          } else {
            statement.bindString(29, _entity.getClarityImpression());
          }
          if (_entity.getPerceivedMaltAromaAndFlavor() == null) {
            statement.bindNull(30);
          } else {
            statement.bindString(30, _entity.getPerceivedMaltAromaAndFlavor());
          }
          if (_entity.getPerceivedHopAromaAndFlavor() == null) {
            statement.bindNull(31);
          } else {
            statement.bindString(31, _entity.getPerceivedHopAromaAndFlavor());
          }
          if (_entity.getPerceivedBitterness() == null) {
            statement.bindNull(32);
          } else {
            statement.bindString(32, _entity.getPerceivedBitterness());
          }
          if (_entity.getFermentation() == null) {
            statement.bindNull(33);
          } else {
            statement.bindString(33, _entity.getFermentation());
          }
          if (_entity.getBody() == null) {
            statement.bindNull(34);
          } else {
            statement.bindString(34, _entity.getBody());
          }
          if (_entity.getNotes() == null) {
            statement.bindNull(35);
          } else {
            statement.bindString(35, _entity.getNotes());
          }
          // Same WHERE key binding as in case 7, so neither update path can rename a style.
          statement.bindString(36, _entity.getName());
          break;
        }
    }
  }
}
