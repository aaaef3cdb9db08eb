/*
 * Inserts whole recipe rows through Room's insertion adapter. The kind chooses between INSERT OR
 * IGNORE (0) and a plain INSERT (any other value). createQuery supplies a statement over 24 recipe
 * columns, and bind fills its 24 placeholders from a RecipeEntity for each row inserted. Binding
 * relies on the owning RecipeDaoImpl, reached through its static accessors, for converting the
 * UUID id and the sync state to text.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import app.converters.UuidConverter;
import app.data.model.RecipeEntity;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Because the type parameter is Object, the compiler checks nothing about the entities passed in.
 * bind casts each one to RecipeEntity, and any other type throws ClassCastException.
 */
public final class RecipeInsertAdapter extends EntityInsertionAdapter<Object> {
  /**
   * Passed to RecipeDaoImpl's static accessors on every bind to reach the DAO's converters.
   */
  public final RecipeDaoImpl owner;

  /**
   * A value of 0 selects INSERT OR IGNORE. Every other value, negatives included, selects a plain
   * INSERT with the same columns and binding.
   */
  public final int kind;

  public RecipeInsertAdapter(RecipeDaoImpl owner, RoomDatabase database, int kind) {
    super(database);
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final String createQuery() {
    switch (kind) {
      // With OR IGNORE, a row that breaks a uniqueness or primary-key constraint is skipped and
      // the statement still succeeds. The plain INSERT in the default branch aborts with an error
      // instead.
      case 0: {
          return "INSERT OR IGNORE INTO `recipe` (`id`,`name`,`projectCount`,`styleName`,`styleIcon`,`originalGravitySG`,`finalGravitySG`,`abv`,`bitternessIBU`,`colorSRM`,`fermentationDays`,`harvestBrix`,`sugarInHoney`,`potentialAlcohol`,`totalAcid`,`phValue`,`residualSugar`,`url`,`notes`,`createdAt`,`updatedAt`,`deletedAt`,`archivedAt`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
      default: {
          return "INSERT INTO `recipe` (`id`,`name`,`projectCount`,`styleName`,`styleIcon`,`originalGravitySG`,`finalGravitySG`,`abv`,`bitternessIBU`,`colorSRM`,`fermentationDays`,`harvestBrix`,`sugarInHoney`,`potentialAlcohol`,`totalAcid`,`phValue`,`residualSugar`,`url`,`notes`,`createdAt`,`updatedAt`,`deletedAt`,`archivedAt`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }
  }

  /**
   * Indices run 1 to 24 in the column order of the createQuery string, so adding a column means
   * editing both strings and both branches below.
   */
  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity) {
    switch (kind) {
      case 0: {
          final RecipeEntity _entity = (RecipeEntity) entity;
          // The id is stored as text produced by the owner's UUID converter. Only the converter's
          // result is null-checked, so whether the id column gets NULL depends on what
          // uuidToString returns.
          final UuidConverter uuidConverter = RecipeDaoImpl.getUuidConverter(owner);
          final String _tmp = uuidConverter.uuidToString(_entity.getId());
          if (_tmp == null) {
            statement.bindNull(1);
          } else {
            statement.bindString(1, _tmp);
          }
          statement.bindString(2, _entity.getName());
          if (_entity.getProjectCount() == null) {
            statement.bindNull(3);
          } else {
            statement.bindLong(3, _entity.getProjectCount());
          }
          if (_entity.getStyleName() == null) {
            statement.bindNull(4);
          } else {
            statement.bindString(4, _entity.getStyleName());
          }
          if (_entity.getStyleIcon() == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, _entity.getStyleIcon());
          }
          // Gravities, ABV, bitterness, colour and fermentation days (indices 6 to 11) are bound
          // with no NULL branch, so these columns always receive a number. Bitterness, colour and
          // days go through bindLong.
          statement.bindDouble(6, _entity.getOriginalGravitySG());
          statement.bindDouble(7, _entity.getFinalGravitySG());
          statement.bindDouble(8, _entity.getAbv());
          statement.bindLong(9, _entity.getBitternessIBU());
          statement.bindLong(10, _entity.getColorSRM());
          statement.bindLong(11, _entity.getFermentationDays());
          // Brix through residual sugar (12 to 17) are optional and become NULL when their getter
          // returns null.
          if (_entity.getHarvestBrix() == null) {
            statement.bindNull(12);
          } else {
            statement.bindDouble(12, _entity.getHarvestBrix());
          }
          if (_entity.getSugarInHoney() == null) {
            statement.bindNull(13);
          } else {
            statement.bindDouble(13, _entity.getSugarInHoney());
          }
          if (_entity.getPotentialAlcohol() == null) {
            statement.bindNull(14);
          } else {
            statement.bindDouble(14, _entity.getPotentialAlcohol());
          }
          if (_entity.getTotalAcid() == null) {
            statement.bindNull(15);
          } else {
            statement.bindDouble(15, _entity.getTotalAcid());
          }
          if (_entity.getPhValue() == null) {
            statement.bindNull(16);
          } else {
            statement.bindDouble(16, _entity.getPhValue());
          }
          if (_entity.getResidualSugar() == null) {
            statement.bindNull(17);
          } else {
            statement.bindDouble(17, _entity.getResidualSugar());
          }
          if (_entity.getUrl() == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, _entity.getUrl());
          }
          if (_entity.getNotes() == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _entity.getNotes());
          }
          // Of the four time columns, created and updated always get a number, while deletedAt and
          // archivedAt may be NULL.
          statement.bindLong(20, _entity.getCreatedAt());
          statement.bindLong(21, _entity.getUpdatedAt());
          if (_entity.getDeletedAt() == null) {
            statement.bindNull(22);
          } else {
            statement.bindLong(22, _entity.getDeletedAt());
          }
          if (_entity.getArchivedAt() == null) {
            statement.bindNull(23);
          } else {
            statement.bindLong(23, _entity.getArchivedAt());
          }
          // The sync state is turned into text by the owner and bound with no NULL branch.
          statement.bindString(24, RecipeDaoImpl.syncStateToString(owner, _entity.getSyncState()));
          break;
        }
      default: {
          // Same 24 bindings as kind 0, index for index; only the statement they feed differs.
          final RecipeEntity _entity = (RecipeEntity) entity;
          final UuidConverter uuidConverter = RecipeDaoImpl.getUuidConverter(owner);
          final String _tmp = uuidConverter.uuidToString(_entity.getId());
          if (_tmp == null) {
            statement.bindNull(1);
          } else {
            statement.bindString(1, _tmp);
          }
          statement.bindString(2, _entity.getName());
          if (_entity.getProjectCount() == null) {
            statement.bindNull(3);
          } else {
            statement.bindLong(3, _entity.getProjectCount());
          }
          if (_entity.getStyleName() == null) {
            statement.bindNull(4);
          } else {
            statement.bindString(4, _entity.getStyleName());
          }
          if (_entity.getStyleIcon() == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, _entity.getStyleIcon());
          }
          statement.bindDouble(6, _entity.getOriginalGravitySG());
          statement.bindDouble(7, _entity.getFinalGravitySG());
          statement.bindDouble(8, _entity.getAbv());
          statement.bindLong(9, _entity.getBitternessIBU());
          statement.bindLong(10, _entity.getColorSRM());
          statement.bindLong(11, _entity.getFermentationDays());
          if (_entity.getHarvestBrix() == null) {
            statement.bindNull(12);
          } else {
            statement.bindDouble(12, _entity.getHarvestBrix());
          }
          if (_entity.getSugarInHoney() == null) {
            statement.bindNull(13);
          } else {
            statement.bindDouble(13, _entity.getSugarInHoney());
          }
          if (_entity.getPotentialAlcohol() == null) {
            statement.bindNull(14);
          } else {
            statement.bindDouble(14, _entity.getPotentialAlcohol());
          }
          if (_entity.getTotalAcid() == null) {
            statement.bindNull(15);
          } else {
            statement.bindDouble(15, _entity.getTotalAcid());
          }
          if (_entity.getPhValue() == null) {
            statement.bindNull(16);
          } else {
            statement.bindDouble(16, _entity.getPhValue());
          }
          if (_entity.getResidualSugar() == null) {
            statement.bindNull(17);
          } else {
            statement.bindDouble(17, _entity.getResidualSugar());
          }
          if (_entity.getUrl() == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, _entity.getUrl());
          }
          if (_entity.getNotes() == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _entity.getNotes());
          }
          statement.bindLong(20, _entity.getCreatedAt());
          statement.bindLong(21, _entity.getUpdatedAt());
          if (_entity.getDeletedAt() == null) {
            statement.bindNull(22);
          } else {
            statement.bindLong(22, _entity.getDeletedAt());
          }
          if (_entity.getArchivedAt() == null) {
            statement.bindNull(23);
          } else {
            statement.bindLong(23, _entity.getArchivedAt());
          }
          // Same sync-state conversion as in kind 0, keeping the last placeholder filled.
          statement.bindString(24, RecipeDaoImpl.syncStateToString(owner, _entity.getSyncState()));
          break;
        }
    }
  }
}
