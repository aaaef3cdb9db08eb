/*
 * Binds one instrument entity's eleven fields to a Room insert statement for the `instruments`
 * table. The kind fixed at construction makes createQuery return either INSERT OR IGNORE or a
 * plain INSERT, and makes bind use the matching binder. Both binders fill placeholders 1 to 11 in
 * the same order as the column list in the SQL. The type, metadata and aggregate fields are stored
 * as text, converted through the dao's static helpers and its metadata converter.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.MetadataConverter;

import com.jalrezo.masterapp.data.db.AppDatabase_Impl;
import com.jalrezo.masterapp.enums.InstrumentType;

import java.util.Map;

import app.data.model.InstrumentEntity;

public final class InstrumentInsertionAdapter extends androidx.room.EntityInsertionAdapter<Object> {
   // 0 selects INSERT OR IGNORE, any other value a plain INSERT
   public final int kind;
   /**
    * Supplies the metadata converter and the aggregate-to-text helper used while binding.
    */
   public final InstrumentDao dao;

   public InstrumentInsertionAdapter(InstrumentDao dao, AppDatabase_Impl database, int kind) {
      super(database);
      this.kind = kind;
      this.dao = dao;
   }

   /**
    * Placeholder numbers must follow the column order in createQuery, for example 5 is
    * `deactivatedAt` and 9 is `aggregate`, so adding a column means renumbering every later bind
    * and the SQL together.
    */
   private void bindForInsertOrIgnore(SupportSQLiteStatement statement, InstrumentEntity instrument) {
      statement.bindString(1, instrument.getId());
      statement.bindString(2, instrument.getName());
      InstrumentType instrumentType = instrument.getType();
      // The dao is read into a local once and then used for both the metadata and aggregate
      // conversions below.
      InstrumentDao dao = this.dao;
      statement.bindString(3, InstrumentDao.instrumentTypeToString(instrumentType));
      Map metadata = instrument.getMetadata();
      statement.bindString(4, dao.metadataConverter.metadataToString(metadata));
      Long deactivatedAt = instrument.getDeactivatedAt();
      // A null deactivatedAt is stored as SQL NULL rather than a number, so a reader can tell
      // "never deactivated" apart from a real timestamp.
      if (deactivatedAt == null) {
         statement.bindNull(5);
      } else {
         statement.bindLong(5, deactivatedAt.longValue());
      }

      statement.bindString(6, instrument.getIngestionEndpoint());
      String measurementUnit = instrument.getMeasurementUnit();
      // The measurement unit is optional, so a missing one is stored as NULL instead of being
      // passed to bindString.
      if (measurementUnit == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, measurementUnit);
      }

      statement.bindLong(8, instrument.getLatestMeasurementReceivedAt());
      // Unlike instrumentTypeToString, this helper takes the dao explicitly because the conversion
      // goes through that dao instance.
      statement.bindString(9, InstrumentDao.aggregateToString(dao, instrument.getAggregate()));
      statement.bindLong(10, instrument.getCreatedAt());
      statement.bindLong(11, instrument.getUpdatedAt());
   }

   /**
    * Used for the plain INSERT; it binds the same values in the same order as
    * bindForInsertOrIgnore, so any column change must be made in both.
    */
   private void bindForInsert(SupportSQLiteStatement statement, InstrumentEntity instrument) {
      statement.bindString(1, instrument.getId());
      statement.bindString(2, instrument.getName());
      InstrumentType instrumentType = instrument.getType();
      InstrumentDao dao = this.dao;
      statement.bindString(3, InstrumentDao.instrumentTypeToString(instrumentType));
      Map metadata = instrument.getMetadata();
      statement.bindString(4, dao.metadataConverter.metadataToString(metadata));
      Long deactivatedAt = instrument.getDeactivatedAt();
      if (deactivatedAt == null) {
         statement.bindNull(5);
      } else {
         statement.bindLong(5, deactivatedAt.longValue());
      }

      statement.bindString(6, instrument.getIngestionEndpoint());
      String measurementUnit = instrument.getMeasurementUnit();
      if (measurementUnit == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, measurementUnit);
      }

      statement.bindLong(8, instrument.getLatestMeasurementReceivedAt());
      statement.bindString(9, InstrumentDao.aggregateToString(dao, instrument.getAggregate()));
      statement.bindLong(10, instrument.getCreatedAt());
      statement.bindLong(11, instrument.getUpdatedAt());
   }

   /**
    * With kind 0, SQLite skips a row that breaks a constraint and reports no error; with any other
    * kind the plain INSERT uses SQLite's default ABORT action, so a conflicting row makes the
    * insert fail.
    */
   @Override
   public final String createQuery() {
      switch(this.kind) {
      case 0:
         return "INSERT OR IGNORE INTO `instruments` (`id`,`name`,`type`,`metadata`,`deactivatedAt`,`ingestionEndpoint`,`measurementUnit`,`latestMeasurementReceivedAt`,`aggregate`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      default:
         return "INSERT INTO `instruments` (`id`,`name`,`type`,`metadata`,`deactivatedAt`,`ingestionEndpoint`,`measurementUnit`,`latestMeasurementReceivedAt`,`aggregate`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }
   }

   /**
    * Switches on the same kind as createQuery so the binder always matches the SQL text. The cast
    * throws ClassCastException if the entity is not an InstrumentEntity.
    */
   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      InstrumentEntity instrument;
      switch(this.kind) {
      case 0:
         instrument = (InstrumentEntity)entity;
         bindForInsertOrIgnore(statement, instrument);
         break;
      default:
         instrument = (InstrumentEntity)entity;
         bindForInsert(statement, instrument);
      }

   }
}
