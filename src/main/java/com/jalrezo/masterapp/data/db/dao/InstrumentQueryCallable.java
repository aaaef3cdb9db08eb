/*
 * Runs a Room query against the instruments table and turns each cursor row into an
 * InstrumentEntity. The kind fixed at construction chooses the result shape: kind 2 gives the
 * first row or null, and any other kind gives a list of every row. Columns are located by name, so
 * the SELECT may order them freely, but all eleven must be present. The cursor is closed and the
 * query released in a finally block, so both are freed even when mapping throws.
 */
package com.jalrezo.masterapp.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.brewing.AggregateType;

import app.converters.MetadataConverter;

import com.jalrezo.masterapp.data.db.AppDatabase_Impl;
import com.jalrezo.masterapp.enums.InstrumentType;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

import app.data.model.InstrumentEntity;

public final class InstrumentQueryCallable implements Callable {
   // 2 reads a single instrument (or null), any other value reads all rows into a list
   public final int kind;
   /**
    * Gives access to the database and to the text-to-enum and metadata converters used while
    * mapping rows.
    */
   public final InstrumentDao dao;
   /**
    * Owned by this callable: it is released after the single run in call.
    */
   public final RoomSQLiteQuery query;

   public InstrumentQueryCallable(InstrumentDao dao, RoomSQLiteQuery query, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() {
      InstrumentDao dao = this.dao;
      AppDatabase_Impl database = dao.database;
      RoomSQLiteQuery query = this.query;
      // Opens the cursor on the calling thread, so call must run off the main thread, as Room
      // queries do.
      Cursor cursor = androidx.room.util.DBUtil.query(database, query, false);

      Object result;
      try {
         // Each getColumnIndexOrThrow throws if its column is missing, so a query lacking any of
         // these names fails before any row is read.
         int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
         int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
         int metadataIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "metadata");
         int deactivatedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "deactivatedAt");
         int ingestionEndpointIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ingestionEndpoint");
         int measurementUnitIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "measurementUnit");
         int latestMeasurementIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "latestMeasurementReceivedAt");
         int aggregateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "aggregate");
         int createdAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
         int updatedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");

         if (this.kind == 2) {
            InstrumentEntity instrument = null;
            // On an empty result moveToFirst is false and null is returned. With several rows only
            // the first is mapped and the rest are ignored.
            if (cursor.moveToFirst()) {
               String id = cursor.getString(idIndex);
               String name = cursor.getString(nameIndex);
               InstrumentType type = InstrumentDao.stringToInstrumentType(dao, cursor.getString(typeIndex));
               String metadataText = cursor.getString(metadataIndex);
               Map metadata = dao.metadataConverter.metadataFromString(metadataText);
               // The entity needs a non-null map, so a metadata text that the converter turns into
               // null stops the read with IllegalStateException instead of building a broken
               // entity.
               if (metadata == null) {
                  throw new IllegalStateException("Expected NON-NULL 'java.util.Map<java.lang.String, java.lang.String>', but it was NULL.");
               }

               // isNull is checked first so a NULL column becomes a null Long, not a number read
               // from the empty column.
               Long deactivatedAt = cursor.isNull(deactivatedAtIndex) ? null : Long.valueOf(cursor.getLong(deactivatedAtIndex));
               String ingestionEndpoint = cursor.getString(ingestionEndpointIndex);
               String measurementUnit = cursor.isNull(measurementUnitIndex) ? null : cursor.getString(measurementUnitIndex);
               long latestMeasurementReceivedAt = cursor.getLong(latestMeasurementIndex);
               AggregateType aggregate = InstrumentDao.stringToAggregateType(dao, cursor.getString(aggregateIndex));
               long createdAt = cursor.getLong(createdAtIndex);
               long updatedAt = cursor.getLong(updatedAtIndex);
               instrument = new InstrumentEntity(id, name, type, metadata, deactivatedAt, ingestionEndpoint, measurementUnit, latestMeasurementReceivedAt, aggregate, createdAt, updatedAt);
            }

            result = instrument;
         } else {
            // Presized to the row count. moveToNext starts before the first row, so an empty
            // result leaves the loop unentered and returns an empty list.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
               String id = cursor.getString(idIndex);
               String name = cursor.getString(nameIndex);
               InstrumentType type = InstrumentDao.stringToInstrumentType(dao, cursor.getString(typeIndex));
               String metadataText = cursor.getString(metadataIndex);
               Map metadata = dao.metadataConverter.metadataFromString(metadataText);
               // The same non-null rule as the single-row branch: one row with bad metadata aborts
               // the whole list.
               if (metadata == null) {
                  throw new IllegalStateException("Expected NON-NULL 'java.util.Map<java.lang.String, java.lang.String>', but it was NULL.");
               }

               Long deactivatedAt = cursor.isNull(deactivatedAtIndex) ? null : Long.valueOf(cursor.getLong(deactivatedAtIndex));
               String ingestionEndpoint = cursor.getString(ingestionEndpointIndex);
               String measurementUnit = cursor.isNull(measurementUnitIndex) ? null : cursor.getString(measurementUnitIndex);
               long latestMeasurementReceivedAt = cursor.getLong(latestMeasurementIndex);
               AggregateType aggregate = InstrumentDao.stringToAggregateType(dao, cursor.getString(aggregateIndex));
               long createdAt = cursor.getLong(createdAtIndex);
               long updatedAt = cursor.getLong(updatedAtIndex);
               list.add(new InstrumentEntity(id, name, type, metadata, deactivatedAt, ingestionEndpoint, measurementUnit, latestMeasurementReceivedAt, aggregate, createdAt, updatedAt));
            }

            result = list;
         }
      } finally {
         // Runs whether mapping succeeded or threw. After release the query object goes back to
         // Room and must not be reused, so each callable serves one call.
         cursor.close();
         query.release();
      }

      return result;
   }
}
