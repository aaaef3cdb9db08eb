/*
 * Maps the rows of a recipe query into RecipeEntity objects, RecipeWithStyle objects carrying
 * their style and project list, lists of either, or a Long count. Each branch opens a cursor with
 * DBUtil.query on the DAO's database and looks up all 24 columns by name. It then builds each
 * entity from 23 constructor arguments and sets syncState on it. Kinds 1, 2 and 7 first walk the
 * whole cursor to collect style names and id strings into two ArrayMaps, let RecipeDaoImpl fill
 * them with one fetch each, and then rewind and build. Kind 5 also wraps its read in a
 * transaction.
 */
package com.jalrezo.masterapp.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.collection.ArrayMap;
import app.converters.UuidConverter;
import app.data.model.RecipeEntity;
import app.data.model.RecipeWithStyle;
import androidx.room.util.CursorUtil;

import com.jalrezo.masterapp.data.model.local.Style;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Callable;

// Runs one of several recipe queries; kind selects which one.
public final class RecipeQueryCallable implements Callable {
   /**
    * kind selects both the branch in call() and the place where _statement is released. Because it
    * is final, the two always agree for one instance.
    */
   public final int kind;
   /**
    * Used only through RecipeDaoImpl's static helpers: the database accessor, the two relation
    * fetches and the syncState converter.
    */
   public final RecipeDaoImpl recipeDao;
   /**
    * Owned by this object. Depending on kind, it is released either at the end of call() or in
    * finalize(), never in both.
    */
   public final RoomSQLiteQuery _statement;

   /**
    * kind 0 to 7 selects a recipe query; any other value selects the count branch.
    */
   public RecipeQueryCallable(RecipeDaoImpl recipeDao, RoomSQLiteQuery statement, int kind) {
      this.kind = kind;
      this.recipeDao = recipeDao;
      this._statement = statement;
   }

   // Queries that do not release their statement in call() release it here.
   @Override
   public void finalize() throws Throwable {
      // Each kind releases its statement in exactly one place: kinds 1, 3, 6 and 7 release it
      // here, and every other kind releases it in a finally block inside call(). A new kind
      // belongs in this list only if its branch in call() leaves the statement alone. Otherwise
      // the statement is either released twice or never released.
      switch(this.kind) {
         case 1:
         case 3:
         case 6:
         case 7:
            // For these kinds call() only closes the cursor and keeps the statement. The same
            // instance can therefore run its query again on each call, and the statement stays
            // held until this object is finalized.
            this._statement.release();
            return;
         default:
            // Kinds 0, 2, 4 and 5, and every value outside 0 to 7, arrive here. Their branch in
            // call() has already released the statement, so finalize only defers to the
            // superclass.
            super.finalize();
      }
   }

   /**
    * The return type depends on kind. Kinds 0 and 3 return a RecipeEntity or null. Kinds 1 and 2
    * return a RecipeWithStyle or null. Kinds 4, 5 and 6 return an ArrayList of RecipeEntity, kind
    * 7 returns an ArrayList of RecipeWithStyle, and any other kind returns a Long. Callers must
    * cast to match the kind they built.
    */
   @Override
   public final Object call() {
      // Several kinds come in pairs that give the same result with a different statement lifetime:
      // 0 and 3 for one entity, 2 and 1 for one RecipeWithStyle, and 4 and 6 for a list of
      // entities. The first kind of each pair releases the statement in call(), and the second
      // keeps it so the same instance can run again.
      switch(this.kind) {
         // Returns the first row as a RecipeEntity without relations, or null when there are no
         // rows. This kind releases the statement at the end of the call, so an instance of it
         // serves a single call.
         case 0: {
            // The statement runs with the arguments already bound to it. This class binds nothing
            // itself.
            Cursor cursor = androidx.room.util.DBUtil.query(RecipeDaoImpl.getDb(this.recipeDao), this._statement, false);

            // Everything from the index lookups to the return sits inside this try. A missing
            // column, a bad id or a converter error therefore still closes the cursor and releases
            // the statement.
            try {
               // Column indexes are looked up by name once, before any row is read. The column
               // order of the query does not matter, but these names must match the result's
               // column names.
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               // CursorUtil.getColumnIndexOrThrow throws IllegalArgumentException when a column is
               // missing. A query that leaves out any of these 24 columns fails before a single
               // row is read.
               int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
               int projectCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "projectCount");
               int styleNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "styleName");
               int styleIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "styleIcon");
               // The column names carry unit suffixes that the local names drop: originalGravitySG
               // feeds originalGravity, bitternessIBU feeds bitterness, and colorSRM feeds color.
               int originalGravityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originalGravitySG");
               int finalGravityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "finalGravitySG");
               int abvIndex = CursorUtil.getColumnIndexOrThrow(cursor, "abv");
               int bitternessIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bitternessIBU");
               int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "colorSRM");
               int fermentationDaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fermentationDays");
               int harvestBrixIndex = CursorUtil.getColumnIndexOrThrow(cursor, "harvestBrix");
               int sugarInHoneyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sugarInHoney");
               int potentialAlcoholIndex = CursorUtil.getColumnIndexOrThrow(cursor, "potentialAlcohol");
               int totalAcidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalAcid");
               int phValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phValue");
               int residualSugarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "residualSugar");
               int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
               int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
               int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
               int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
               int deletedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
               int archivedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "archivedAt");
               int syncStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncState");
               // Holds the entity or null. It is returned from inside the try, so the release in
               // the finally block runs before the caller sees the result.
               Object result;
               // Only the first row is read and any further rows are ignored. A result with no
               // rows gives null rather than an exception.
               if (cursor.moveToFirst()) {
                  // The id is read as a string, or as null for a NULL column, and only then
                  // converted. UuidConverter decides what a malformed string turns into.
                  String idString;
                  if (cursor.isNull(idIndex)) {
                     idString = null;
                  } else {
                     idString = cursor.getString(idIndex);
                  }

                  // A NULL id column, or one the converter turns into null, aborts the call with
                  // IllegalStateException. The finally block still closes the cursor and releases
                  // the statement.
                  UUID uuid = UuidConverter.stringToUuid(idString);
                  // This check runs before any other column of the row is read, so a bad id fails
                  // the call without touching the rest of the row.
                  if (uuid == null) {
                     throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                  }

                  // name is read without an isNull check, so it is taken as always present.
                  String name = cursor.getString(nameIndex);
                  // projectCount keeps NULL as null rather than 0, so a recipe with no stored
                  // count can be told apart from one with zero projects. NULL gives null, while a
                  // stored 0 gives Integer 0.
                  Integer projectCount;
                  if (cursor.isNull(projectCountIndex)) {
                     projectCount = null;
                  } else {
                     projectCount = cursor.getInt(projectCountIndex);
                  }

                  // styleName becomes a field of the entity. The relation kinds also read this
                  // same column as their style map key.
                  String styleName;
                  if (cursor.isNull(styleNameIndex)) {
                     styleName = null;
                  } else {
                     styleName = cursor.getString(styleNameIndex);
                  }

                  String styleIcon;
                  if (cursor.isNull(styleIconIndex)) {
                     styleIcon = null;
                  } else {
                     styleIcon = cursor.getString(styleIconIndex);
                  }

                  // These columns are read as primitives without an isNull check, so they are
                  // treated as required. Optional columns use boxed types and map NULL to null.
                  double originalGravity = cursor.getDouble(originalGravityIndex);
                  double finalGravity = cursor.getDouble(finalGravityIndex);
                  double abv = cursor.getDouble(abvIndex);
                  int bitterness = cursor.getInt(bitternessIndex);
                  int color = cursor.getInt(colorIndex);
                  int fermentationDays = cursor.getInt(fermentationDaysIndex);
                  // The six measurements from harvestBrix to residualSugar are optional. A NULL
                  // harvestBrix gives null, while a stored 21.5 gives Double 21.5.
                  Double harvestBrix;
                  if (cursor.isNull(harvestBrixIndex)) {
                     harvestBrix = null;
                  } else {
                     harvestBrix = cursor.getDouble(harvestBrixIndex);
                  }

                  Double sugarInHoney;
                  if (cursor.isNull(sugarInHoneyIndex)) {
                     sugarInHoney = null;
                  } else {
                     sugarInHoney = cursor.getDouble(sugarInHoneyIndex);
                  }

                  Double potentialAlcohol;
                  if (cursor.isNull(potentialAlcoholIndex)) {
                     potentialAlcohol = null;
                  } else {
                     potentialAlcohol = cursor.getDouble(potentialAlcoholIndex);
                  }

                  Double totalAcid;
                  if (cursor.isNull(totalAcidIndex)) {
                     totalAcid = null;
                  } else {
                     totalAcid = cursor.getDouble(totalAcidIndex);
                  }

                  Double phValue;
                  if (cursor.isNull(phValueIndex)) {
                     phValue = null;
                  } else {
                     phValue = cursor.getDouble(phValueIndex);
                  }

                  Double residualSugar;
                  if (cursor.isNull(residualSugarIndex)) {
                     residualSugar = null;
                  } else {
                     residualSugar = cursor.getDouble(residualSugarIndex);
                  }

                  String url;
                  if (cursor.isNull(urlIndex)) {
                     url = null;
                  } else {
                     url = cursor.getString(urlIndex);
                  }

                  String notes;
                  if (cursor.isNull(notesIndex)) {
                     notes = null;
                  } else {
                     notes = cursor.getString(notesIndex);
                  }

                  // createdAt and updatedAt are required longs. deletedAt and archivedAt are
                  // optional and stay null when their column is NULL.
                  long createdAt = cursor.getLong(createdAtIndex);
                  long updatedAt = cursor.getLong(updatedAtIndex);
                  Long deletedAt;
                  if (cursor.isNull(deletedAtIndex)) {
                     deletedAt = null;
                  } else {
                     deletedAt = cursor.getLong(deletedAtIndex);
                  }

                  Long archivedAt;
                  if (cursor.isNull(archivedAtIndex)) {
                     archivedAt = null;
                  } else {
                     archivedAt = cursor.getLong(archivedAtIndex);
                  }

                  // Argument order must follow the RecipeEntity constructor. Neighbouring
                  // arguments share types (three doubles, three ints, six Doubles, two longs), so
                  // a swap still compiles.
                  RecipeEntity recipe = new RecipeEntity(uuid, name, projectCount, styleName, styleIcon, originalGravity, finalGravity, abv, bitterness, color, fermentationDays, harvestBrix, sugarInHoney, potentialAlcohol, totalAcid, phValue, residualSugar, url, notes, createdAt, updatedAt, deletedAt, archivedAt);
                  // syncState is not a constructor argument, so it is set here, after construction
                  // and before the entity leaves this method. The stored string goes through the
                  // DAO's converter.
                  String syncState = cursor.getString(syncStateIndex);
                  // syncState is read without an isNull check, so the raw string goes straight to
                  // the DAO's converter.
                  recipe.setSyncState(RecipeDaoImpl.stringToSyncState(this.recipeDao, syncState));
                  result = recipe;
               } else {
                  result = null;
               }

               return result;
            } finally {
               cursor.close();
               // The statement is released here, so this instance must not be called a second
               // time.
               this._statement.release();
            }
         }
         // Builds a RecipeWithStyle from the first row, with its style and project list, or
         // returns null when there are no rows. The statement is kept for later calls and released
         // in finalize().
         case 1: {
            // Kinds that walk the cursor twice (1, 2 and 7) pass true here. The single-pass kinds
            // pass false.
            Cursor cursor = androidx.room.util.DBUtil.query(RecipeDaoImpl.getDb(this.recipeDao), this._statement, true);

            // These are the same index lookups as in kind 0. A missing column fails here, before
            // the first pass, so no relation fetch runs.
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
               int projectCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "projectCount");
               int styleNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "styleName");
               int styleIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "styleIcon");
               int originalGravityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originalGravitySG");
               int finalGravityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "finalGravitySG");
               int abvIndex = CursorUtil.getColumnIndexOrThrow(cursor, "abv");
               int bitternessIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bitternessIBU");
               int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "colorSRM");
               int fermentationDaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fermentationDays");
               int harvestBrixIndex = CursorUtil.getColumnIndexOrThrow(cursor, "harvestBrix");
               int sugarInHoneyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sugarInHoney");
               int potentialAlcoholIndex = CursorUtil.getColumnIndexOrThrow(cursor, "potentialAlcohol");
               int totalAcidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalAcid");
               int phValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phValue");
               int residualSugarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "residualSugar");
               int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
               int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
               int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
               int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
               int deletedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
               int archivedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "archivedAt");
               int syncStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncState");
               // Both maps are local to this call, so each run of a kept kind 1 statement starts
               // with empty maps and repeats both fetches. styleMap maps a style name to its
               // Style, and projectMap maps an id string to its project list.
               ArrayMap styleMap = new ArrayMap(0);
               ArrayMap projectMap = new ArrayMap(0);

               // First pass collects the keys of the related styles and projects.
               while(cursor.moveToNext()) {
                  // A row with a NULL styleName adds no style key, but its id is still collected
                  // below.
                  String styleKey;
                  if (cursor.isNull(styleNameIndex)) {
                     styleKey = null;
                  } else {
                     styleKey = cursor.getString(styleNameIndex);
                  }

                  if (styleKey != null) {
                     // Style names go in with a null value as placeholders. A name the style fetch
                     // leaves unfilled still maps to null, and the recipe then gets a null style.
                     // NULL style names are never added and never looked up.
                     styleMap.put(styleKey, null);
                  }

                  // The project key is the raw id string, not the parsed UUID. The lookup after
                  // the fetch also uses cursor.getString(idIndex), so both sides must change
                  // together. If only one changes, every recipe gets a null project list.
                  String idKey = cursor.getString(idIndex);
                  // An id repeated across rows gets a single entry. Rows with that id later
                  // receive the same list instance from the lookup.
                  if (!projectMap.containsKey(idKey)) {
                     // The value starts as an empty ArrayList. Later the recipe receives whatever
                     // value the map holds for its id after fetchProjectRelation.
                     projectMap.put(idKey, new ArrayList());
                  }
               }

               // Rewinds to before the first row, so the cursor is read again from the top after
               // the relation fetches. Only the first row is used afterwards.
               cursor.moveToPosition(-1);
               // Both maps are complete before either fetch call, so each fetch receives every key
               // in the result at once rather than one row's keys.
               RecipeDaoImpl.fetchStyleRelation(this.recipeDao, styleMap);
               // Styles are fetched before projects. Both fetches run on this thread as further
               // queries while this cursor is still open.
               RecipeDaoImpl.fetchProjectRelation(this.recipeDao, projectMap);
               // Only the first row becomes the result, although the first pass collected keys
               // from every row.
               if (cursor.moveToFirst()) {
                  // The cursor is back at row 0 after the fetches. The id is read again from the
                  // cursor, not reused from the first pass.
                  String idString;
                  if (cursor.isNull(idIndex)) {
                     idString = null;
                  } else {
                     idString = cursor.getString(idIndex);
                  }

                  // A NULL or unconvertible id ends the call with IllegalStateException, after the
                  // relation fetches have already run.
                  UUID uuid = UuidConverter.stringToUuid(idString);
                  if (uuid == null) {
                     throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                  } else {
                     String name = cursor.getString(nameIndex);
                     Integer projectCount;
                     if (cursor.isNull(projectCountIndex)) {
                        projectCount = null;
                     } else {
                        projectCount = cursor.getInt(projectCountIndex);
                     }

                     String styleName;
                     if (cursor.isNull(styleNameIndex)) {
                        styleName = null;
                     } else {
                        styleName = cursor.getString(styleNameIndex);
                     }

                     String styleIcon;
                     if (cursor.isNull(styleIconIndex)) {
                        styleIcon = null;
                     } else {
                        styleIcon = cursor.getString(styleIconIndex);
                     }

                     double originalGravity = cursor.getDouble(originalGravityIndex);
                     double finalGravity = cursor.getDouble(finalGravityIndex);
                     double abv = cursor.getDouble(abvIndex);
                     int bitterness = cursor.getInt(bitternessIndex);
                     int color = cursor.getInt(colorIndex);
                     int fermentationDays = cursor.getInt(fermentationDaysIndex);
                     Double harvestBrix;
                     if (cursor.isNull(harvestBrixIndex)) {
                        harvestBrix = null;
                     } else {
                        harvestBrix = cursor.getDouble(harvestBrixIndex);
                     }

                     Double sugarInHoney;
                     if (cursor.isNull(sugarInHoneyIndex)) {
                        sugarInHoney = null;
                     } else {
                        sugarInHoney = cursor.getDouble(sugarInHoneyIndex);
                     }

                     Double potentialAlcohol;
                     if (cursor.isNull(potentialAlcoholIndex)) {
                        potentialAlcohol = null;
                     } else {
                        potentialAlcohol = cursor.getDouble(potentialAlcoholIndex);
                     }

                     Double totalAcid;
                     if (cursor.isNull(totalAcidIndex)) {
                        totalAcid = null;
                     } else {
                        totalAcid = cursor.getDouble(totalAcidIndex);
                     }

                     Double phValue;
                     if (cursor.isNull(phValueIndex)) {
                        phValue = null;
                     } else {
                        phValue = cursor.getDouble(phValueIndex);
                     }

                     Double residualSugar;
                     if (cursor.isNull(residualSugarIndex)) {
                        residualSugar = null;
                     } else {
                        residualSugar = cursor.getDouble(residualSugarIndex);
                     }

                     String url;
                     if (cursor.isNull(urlIndex)) {
                        url = null;
                     } else {
                        url = cursor.getString(urlIndex);
                     }

                     String notes;
                     if (cursor.isNull(notesIndex)) {
                        notes = null;
                     } else {
                        notes = cursor.getString(notesIndex);
                     }

                     long createdAt = cursor.getLong(createdAtIndex);
                     long updatedAt = cursor.getLong(updatedAtIndex);
                     Long deletedAt;
                     if (cursor.isNull(deletedAtIndex)) {
                        deletedAt = null;
                     } else {
                        deletedAt = cursor.getLong(deletedAtIndex);
                     }

                     Long archivedAt;
                     if (cursor.isNull(archivedAtIndex)) {
                        archivedAt = null;
                     } else {
                        archivedAt = cursor.getLong(archivedAtIndex);
                     }

                     // The entity is complete, syncState included, before it is wrapped.
                     // RecipeWithStyle receives it together with the style and the project list
                     // looked up next.
                     RecipeEntity recipe = new RecipeEntity(uuid, name, projectCount, styleName, styleIcon, originalGravity, finalGravity, abv, bitterness, color, fermentationDays, harvestBrix, sugarInHoney, potentialAlcohol, totalAcid, phValue, residualSugar, url, notes, createdAt, updatedAt, deletedAt, archivedAt);
                     String syncState = cursor.getString(syncStateIndex);
                     recipe.setSyncState(RecipeDaoImpl.stringToSyncState(this.recipeDao, syncState));
                     // styleName is read twice from the same column in this branch: once for the
                     // entity field and once as the map key.
                     String styleKey;
                     if (cursor.isNull(styleNameIndex)) {
                        styleKey = null;
                     } else {
                        styleKey = cursor.getString(styleNameIndex);
                     }

                     Style style = null;
                     if (styleKey != null) {
                        // The key comes from the same styleName column as the first pass, so every
                        // non-NULL name here was added to the map. The value is whatever the style
                        // fetch stored, or null if it stored nothing.
                        style = (Style)styleMap.get(styleKey);
                     }

                     // Looked up with the raw id string, the same form used as the key in the
                     // first pass.
                     ArrayList projects = (ArrayList)projectMap.get(cursor.getString(idIndex));
                     // projects is the value that projectMap holds for this id after the fetch.
                     // The first pass put an empty ArrayList under this key, so the key is present
                     // for this row's id.
                     return new RecipeWithStyle(recipe, style, projects);
                  }
               } else {
                  // With zero rows the first pass adds nothing, both fetches receive empty maps,
                  // and the call returns null.
                  return null;
               }
            } finally {
               // Only the cursor is closed. The statement stays held and is released in
               // finalize().
               cursor.close();
            }
         }
         // Gives the same result as kind 1, but releases the statement at the end of this call.
         case 2: {
            Cursor cursor = androidx.room.util.DBUtil.query(RecipeDaoImpl.getDb(this.recipeDao), this._statement, true);

            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
               int projectCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "projectCount");
               int styleNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "styleName");
               int styleIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "styleIcon");
               int originalGravityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originalGravitySG");
               int finalGravityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "finalGravitySG");
               int abvIndex = CursorUtil.getColumnIndexOrThrow(cursor, "abv");
               int bitternessIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bitternessIBU");
               int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "colorSRM");
               int fermentationDaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fermentationDays");
               int harvestBrixIndex = CursorUtil.getColumnIndexOrThrow(cursor, "harvestBrix");
               int sugarInHoneyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sugarInHoney");
               int potentialAlcoholIndex = CursorUtil.getColumnIndexOrThrow(cursor, "potentialAlcohol");
               int totalAcidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalAcid");
               int phValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phValue");
               int residualSugarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "residualSugar");
               int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
               int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
               int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
               int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
               int deletedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
               int archivedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "archivedAt");
               int syncStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncState");
               ArrayMap styleMap = new ArrayMap(0);
               ArrayMap projectMap = new ArrayMap(0);

               // First pass collects the keys of the related styles and projects.
               while(cursor.moveToNext()) {
                  String styleKey;
                  if (cursor.isNull(styleNameIndex)) {
                     styleKey = null;
                  } else {
                     styleKey = cursor.getString(styleNameIndex);
                  }

                  if (styleKey != null) {
                     // ArrayMap.put on a name that is already present only overwrites null with
                     // null, so a style shared by several rows is a single key in the one style
                     // fetch.
                     styleMap.put(styleKey, null);
                  }

                  String idKey = cursor.getString(idIndex);
                  // For example, rows with ids a, b, a leave projectMap with two keys, a and b,
                  // each holding one empty list.
                  if (!projectMap.containsKey(idKey)) {
                     projectMap.put(idKey, new ArrayList());
                  }
               }

               cursor.moveToPosition(-1);
               RecipeDaoImpl.fetchStyleRelation(this.recipeDao, styleMap);
               RecipeDaoImpl.fetchProjectRelation(this.recipeDao, projectMap);
               // moveToFirst moves to row 0 wherever the first pass left the cursor.
               if (cursor.moveToFirst()) {
                  String idString;
                  if (cursor.isNull(idIndex)) {
                     idString = null;
                  } else {
                     idString = cursor.getString(idIndex);
                  }

                  UUID uuid = UuidConverter.stringToUuid(idString);
                  if (uuid == null) {
                     // Throwing here still reaches the finally block, which for this kind closes
                     // the cursor and releases the statement.
                     throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                  } else {
                     String name = cursor.getString(nameIndex);
                     Integer projectCount;
                     if (cursor.isNull(projectCountIndex)) {
                        projectCount = null;
                     } else {
                        projectCount = cursor.getInt(projectCountIndex);
                     }

                     String styleName;
                     if (cursor.isNull(styleNameIndex)) {
                        styleName = null;
                     } else {
                        styleName = cursor.getString(styleNameIndex);
                     }

                     String styleIcon;
                     if (cursor.isNull(styleIconIndex)) {
                        styleIcon = null;
                     } else {
                        styleIcon = cursor.getString(styleIconIndex);
                     }

                     double originalGravity = cursor.getDouble(originalGravityIndex);
                     double finalGravity = cursor.getDouble(finalGravityIndex);
                     double abv = cursor.getDouble(abvIndex);
                     int bitterness = cursor.getInt(bitternessIndex);
                     int color = cursor.getInt(colorIndex);
                     int fermentationDays = cursor.getInt(fermentationDaysIndex);
                     Double harvestBrix;
                     if (cursor.isNull(harvestBrixIndex)) {
                        harvestBrix = null;
                     } else {
                        harvestBrix = cursor.getDouble(harvestBrixIndex);
                     }

                     Double sugarInHoney;
                     if (cursor.isNull(sugarInHoneyIndex)) {
                        sugarInHoney = null;
                     } else {
                        sugarInHoney = cursor.getDouble(sugarInHoneyIndex);
                     }

                     Double potentialAlcohol;
                     if (cursor.isNull(potentialAlcoholIndex)) {
                        potentialAlcohol = null;
                     } else {
                        potentialAlcohol = cursor.getDouble(potentialAlcoholIndex);
                     }

                     Double totalAcid;
                     if (cursor.isNull(totalAcidIndex)) {
                        totalAcid = null;
                     } else {
                        totalAcid = cursor.getDouble(totalAcidIndex);
                     }

                     Double phValue;
                     if (cursor.isNull(phValueIndex)) {
                        phValue = null;
                     } else {
                        phValue = cursor.getDouble(phValueIndex);
                     }

                     Double residualSugar;
                     if (cursor.isNull(residualSugarIndex)) {
                        residualSugar = null;
                     } else {
                        residualSugar = cursor.getDouble(residualSugarIndex);
                     }

                     String url;
                     if (cursor.isNull(urlIndex)) {
                        url = null;
                     } else {
                        url = cursor.getString(urlIndex);
                     }

                     String notes;
                     if (cursor.isNull(notesIndex)) {
                        notes = null;
                     } else {
                        notes = cursor.getString(notesIndex);
                     }

                     long createdAt = cursor.getLong(createdAtIndex);
                     long updatedAt = cursor.getLong(updatedAtIndex);
                     Long deletedAt;
                     if (cursor.isNull(deletedAtIndex)) {
                        deletedAt = null;
                     } else {
                        deletedAt = cursor.getLong(deletedAtIndex);
                     }

                     Long archivedAt;
                     if (cursor.isNull(archivedAtIndex)) {
                        archivedAt = null;
                     } else {
                        archivedAt = cursor.getLong(archivedAtIndex);
                     }

                     RecipeEntity recipe = new RecipeEntity(uuid, name, projectCount, styleName, styleIcon, originalGravity, finalGravity, abv, bitterness, color, fermentationDays, harvestBrix, sugarInHoney, potentialAlcohol, totalAcid, phValue, residualSugar, url, notes, createdAt, updatedAt, deletedAt, archivedAt);
                     String syncState = cursor.getString(syncStateIndex);
                     recipe.setSyncState(RecipeDaoImpl.stringToSyncState(this.recipeDao, syncState));
                     String styleKey;
                     if (cursor.isNull(styleNameIndex)) {
                        styleKey = null;
                     } else {
                        styleKey = cursor.getString(styleNameIndex);
                     }

                     Style style = null;
                     if (styleKey != null) {
                        style = (Style)styleMap.get(styleKey);
                     }

                     ArrayList projects = (ArrayList)projectMap.get(cursor.getString(idIndex));
                     return new RecipeWithStyle(recipe, style, projects);
                  }
               } else {
                  return null;
               }
            } finally {
               cursor.close();
               // The statement is released after the cursor is closed, so this instance serves one
               // call.
               this._statement.release();
            }
         }
         // Gives the same result as kind 0, but keeps the statement and leaves its release to
         // finalize().
         case 3: {
            // The kept statement still holds the arguments it was bound with, so every call on
            // this instance reruns the same lookup and sees the rows as they stand at that moment.
            Cursor cursor = androidx.room.util.DBUtil.query(RecipeDaoImpl.getDb(this.recipeDao), this._statement, false);

            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
               int projectCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "projectCount");
               int styleNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "styleName");
               int styleIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "styleIcon");
               int originalGravityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originalGravitySG");
               int finalGravityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "finalGravitySG");
               int abvIndex = CursorUtil.getColumnIndexOrThrow(cursor, "abv");
               int bitternessIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bitternessIBU");
               int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "colorSRM");
               int fermentationDaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fermentationDays");
               int harvestBrixIndex = CursorUtil.getColumnIndexOrThrow(cursor, "harvestBrix");
               int sugarInHoneyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sugarInHoney");
               int potentialAlcoholIndex = CursorUtil.getColumnIndexOrThrow(cursor, "potentialAlcohol");
               int totalAcidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalAcid");
               int phValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phValue");
               int residualSugarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "residualSugar");
               int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
               int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
               int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
               int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
               int deletedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
               int archivedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "archivedAt");
               int syncStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncState");
               Object result;
               if (cursor.moveToFirst()) {
                  String idString;
                  if (cursor.isNull(idIndex)) {
                     idString = null;
                  } else {
                     idString = cursor.getString(idIndex);
                  }

                  UUID uuid = UuidConverter.stringToUuid(idString);
                  // A bad id throws while the cursor is open. The finally closes the cursor but
                  // keeps the statement, so the instance can still be called again.
                  if (uuid == null) {
                     throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                  }

                  String name = cursor.getString(nameIndex);
                  Integer projectCount;
                  if (cursor.isNull(projectCountIndex)) {
                     projectCount = null;
                  } else {
                     projectCount = cursor.getInt(projectCountIndex);
                  }

                  String styleName;
                  if (cursor.isNull(styleNameIndex)) {
                     styleName = null;
                  } else {
                     styleName = cursor.getString(styleNameIndex);
                  }

                  String styleIcon;
                  if (cursor.isNull(styleIconIndex)) {
                     styleIcon = null;
                  } else {
                     styleIcon = cursor.getString(styleIconIndex);
                  }

                  double originalGravity = cursor.getDouble(originalGravityIndex);
                  double finalGravity = cursor.getDouble(finalGravityIndex);
                  double abv = cursor.getDouble(abvIndex);
                  int bitterness = cursor.getInt(bitternessIndex);
                  int color = cursor.getInt(colorIndex);
                  int fermentationDays = cursor.getInt(fermentationDaysIndex);
                  Double harvestBrix;
                  if (cursor.isNull(harvestBrixIndex)) {
                     harvestBrix = null;
                  } else {
                     harvestBrix = cursor.getDouble(harvestBrixIndex);
                  }

                  Double sugarInHoney;
                  if (cursor.isNull(sugarInHoneyIndex)) {
                     sugarInHoney = null;
                  } else {
                     sugarInHoney = cursor.getDouble(sugarInHoneyIndex);
                  }

                  Double potentialAlcohol;
                  if (cursor.isNull(potentialAlcoholIndex)) {
                     potentialAlcohol = null;
                  } else {
                     potentialAlcohol = cursor.getDouble(potentialAlcoholIndex);
                  }

                  Double totalAcid;
                  if (cursor.isNull(totalAcidIndex)) {
                     totalAcid = null;
                  } else {
                     totalAcid = cursor.getDouble(totalAcidIndex);
                  }

                  Double phValue;
                  if (cursor.isNull(phValueIndex)) {
                     phValue = null;
                  } else {
                     phValue = cursor.getDouble(phValueIndex);
                  }

                  Double residualSugar;
                  if (cursor.isNull(residualSugarIndex)) {
                     residualSugar = null;
                  } else {
                     residualSugar = cursor.getDouble(residualSugarIndex);
                  }

                  String url;
                  if (cursor.isNull(urlIndex)) {
                     url = null;
                  } else {
                     url = cursor.getString(urlIndex);
                  }

                  String notes;
                  if (cursor.isNull(notesIndex)) {
                     notes = null;
                  } else {
                     notes = cursor.getString(notesIndex);
                  }

                  long createdAt = cursor.getLong(createdAtIndex);
                  long updatedAt = cursor.getLong(updatedAtIndex);
                  Long deletedAt;
                  if (cursor.isNull(deletedAtIndex)) {
                     deletedAt = null;
                  } else {
                     deletedAt = cursor.getLong(deletedAtIndex);
                  }

                  Long archivedAt;
                  if (cursor.isNull(archivedAtIndex)) {
                     archivedAt = null;
                  } else {
                     archivedAt = cursor.getLong(archivedAtIndex);
                  }

                  RecipeEntity recipe = new RecipeEntity(uuid, name, projectCount, styleName, styleIcon, originalGravity, finalGravity, abv, bitterness, color, fermentationDays, harvestBrix, sugarInHoney, potentialAlcohol, totalAcid, phValue, residualSugar, url, notes, createdAt, updatedAt, deletedAt, archivedAt);
                  String syncState = cursor.getString(syncStateIndex);
                  recipe.setSyncState(RecipeDaoImpl.stringToSyncState(this.recipeDao, syncState));
                  result = recipe;
               } else {
                  result = null;
               }

               // Each call returns a new entity. Nothing is cached between calls on the same
               // instance.
               return result;
            } finally {
               // Only the cursor is closed here. The statement is released in finalize().
               cursor.close();
            }
         }
         // Returns all rows as a list of RecipeEntity. A result with no rows gives an empty list,
         // never null, and the statement is released at the end.
         case 4: {
            // Unlike kinds 0 and 3, which stop after the first row, this kind walks every row.
            Cursor cursor = androidx.room.util.DBUtil.query(RecipeDaoImpl.getDb(this.recipeDao), this._statement, false);

            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
               int projectCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "projectCount");
               int styleNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "styleName");
               int styleIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "styleIcon");
               int originalGravityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originalGravitySG");
               int finalGravityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "finalGravitySG");
               int abvIndex = CursorUtil.getColumnIndexOrThrow(cursor, "abv");
               int bitternessIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bitternessIBU");
               int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "colorSRM");
               int fermentationDaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fermentationDays");
               int harvestBrixIndex = CursorUtil.getColumnIndexOrThrow(cursor, "harvestBrix");
               int sugarInHoneyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sugarInHoney");
               int potentialAlcoholIndex = CursorUtil.getColumnIndexOrThrow(cursor, "potentialAlcohol");
               int totalAcidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalAcid");
               int phValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phValue");
               int residualSugarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "residualSugar");
               int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
               int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
               int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
               int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
               int deletedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
               int archivedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "archivedAt");
               int syncStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncState");
               // Presized to the row count. A fresh cursor sits before its first row, so the
               // moveToNext loop needs no rewind.
               ArrayList recipes = new ArrayList(cursor.getCount());

               // Rows are added in cursor order, so the list keeps whatever order the query's
               // ORDER BY produced.
               while(cursor.moveToNext()) {
                  String idString;
                  if (cursor.isNull(idIndex)) {
                     idString = null;
                  } else {
                     idString = cursor.getString(idIndex);
                  }

                  // One row with an unusable id fails the whole call. Rows already converted are
                  // discarded, not returned as a partial list.
                  UUID uuid = UuidConverter.stringToUuid(idString);
                  if (uuid == null) {
                     throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                  }

                  String name = cursor.getString(nameIndex);
                  Integer projectCount;
                  if (cursor.isNull(projectCountIndex)) {
                     projectCount = null;
                  } else {
                     projectCount = cursor.getInt(projectCountIndex);
                  }

                  String styleName;
                  if (cursor.isNull(styleNameIndex)) {
                     styleName = null;
                  } else {
                     styleName = cursor.getString(styleNameIndex);
                  }

                  String styleIcon;
                  if (cursor.isNull(styleIconIndex)) {
                     styleIcon = null;
                  } else {
                     styleIcon = cursor.getString(styleIconIndex);
                  }

                  double originalGravity = cursor.getDouble(originalGravityIndex);
                  double finalGravity = cursor.getDouble(finalGravityIndex);
                  double abv = cursor.getDouble(abvIndex);
                  int bitterness = cursor.getInt(bitternessIndex);
                  int color = cursor.getInt(colorIndex);
                  int fermentationDays = cursor.getInt(fermentationDaysIndex);
                  Double harvestBrix;
                  if (cursor.isNull(harvestBrixIndex)) {
                     harvestBrix = null;
                  } else {
                     harvestBrix = cursor.getDouble(harvestBrixIndex);
                  }

                  Double sugarInHoney;
                  if (cursor.isNull(sugarInHoneyIndex)) {
                     sugarInHoney = null;
                  } else {
                     sugarInHoney = cursor.getDouble(sugarInHoneyIndex);
                  }

                  Double potentialAlcohol;
                  if (cursor.isNull(potentialAlcoholIndex)) {
                     potentialAlcohol = null;
                  } else {
                     potentialAlcohol = cursor.getDouble(potentialAlcoholIndex);
                  }

                  Double totalAcid;
                  if (cursor.isNull(totalAcidIndex)) {
                     totalAcid = null;
                  } else {
                     totalAcid = cursor.getDouble(totalAcidIndex);
                  }

                  Double phValue;
                  if (cursor.isNull(phValueIndex)) {
                     phValue = null;
                  } else {
                     phValue = cursor.getDouble(phValueIndex);
                  }

                  Double residualSugar;
                  if (cursor.isNull(residualSugarIndex)) {
                     residualSugar = null;
                  } else {
                     residualSugar = cursor.getDouble(residualSugarIndex);
                  }

                  String url;
                  if (cursor.isNull(urlIndex)) {
                     url = null;
                  } else {
                     url = cursor.getString(urlIndex);
                  }

                  String notes;
                  if (cursor.isNull(notesIndex)) {
                     notes = null;
                  } else {
                     notes = cursor.getString(notesIndex);
                  }

                  long createdAt = cursor.getLong(createdAtIndex);
                  long updatedAt = cursor.getLong(updatedAtIndex);
                  Long deletedAt;
                  if (cursor.isNull(deletedAtIndex)) {
                     deletedAt = null;
                  } else {
                     deletedAt = cursor.getLong(deletedAtIndex);
                  }

                  Long archivedAt;
                  if (cursor.isNull(archivedAtIndex)) {
                     archivedAt = null;
                  } else {
                     archivedAt = cursor.getLong(archivedAtIndex);
                  }

                  // Built exactly as in kind 0 and added straight to the list. No state is shared
                  // between the entities of different rows.
                  RecipeEntity recipe = new RecipeEntity(uuid, name, projectCount, styleName, styleIcon, originalGravity, finalGravity, abv, bitterness, color, fermentationDays, harvestBrix, sugarInHoney, potentialAlcohol, totalAcid, phValue, residualSugar, url, notes, createdAt, updatedAt, deletedAt, archivedAt);
                  String syncState = cursor.getString(syncStateIndex);
                  recipe.setSyncState(RecipeDaoImpl.stringToSyncState(this.recipeDao, syncState));
                  // For example, three rows yield a list of three entities, with index 0 holding
                  // the first row the query produced.
                  recipes.add(recipe);
               }

               return recipes;
            } finally {
               cursor.close();
               // The statement is released once the list is built, so this instance serves one
               // call.
               this._statement.release();
            }
         }
         // Builds the same list as kind 4, read inside a database transaction that is committed
         // only when every row converts.
         case 5: {
            // beginTransaction sits before the try, so endTransaction in the outer finally only
            // runs for a transaction that was actually begun.
            RecipeDaoImpl.getDb(this.recipeDao).beginTransaction();

            // Declared outside both try blocks so that it can be returned after the transaction
            // has ended.
            ArrayList recipes;
            try {
               // The query runs while the transaction begun above is open.
               Cursor cursor = androidx.room.util.DBUtil.query(RecipeDaoImpl.getDb(this.recipeDao), this._statement, false);

               try {
                  // A missing column throws here, inside the transaction. The inner finally closes
                  // the cursor and releases the statement, and the outer finally ends the
                  // transaction unmarked.
                  int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                  int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                  int projectCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "projectCount");
                  int styleNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "styleName");
                  int styleIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "styleIcon");
                  int originalGravityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originalGravitySG");
                  int finalGravityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "finalGravitySG");
                  int abvIndex = CursorUtil.getColumnIndexOrThrow(cursor, "abv");
                  int bitternessIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bitternessIBU");
                  int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "colorSRM");
                  int fermentationDaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fermentationDays");
                  int harvestBrixIndex = CursorUtil.getColumnIndexOrThrow(cursor, "harvestBrix");
                  int sugarInHoneyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sugarInHoney");
                  int potentialAlcoholIndex = CursorUtil.getColumnIndexOrThrow(cursor, "potentialAlcohol");
                  int totalAcidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalAcid");
                  int phValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phValue");
                  int residualSugarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "residualSugar");
                  int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                  int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                  int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                  int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                  int deletedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
                  int archivedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "archivedAt");
                  int syncStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncState");
                  ArrayList list = new ArrayList(cursor.getCount());

                  while(cursor.moveToNext()) {
                     String idString;
                     if (cursor.isNull(idIndex)) {
                        idString = null;
                     } else {
                        idString = cursor.getString(idIndex);
                     }

                     // An exception here also skips setTransactionSuccessful, so the transaction
                     // ends unmarked.
                     UUID uuid = UuidConverter.stringToUuid(idString);
                     if (uuid == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                     }

                     String name = cursor.getString(nameIndex);
                     Integer projectCount;
                     if (cursor.isNull(projectCountIndex)) {
                        projectCount = null;
                     } else {
                        projectCount = cursor.getInt(projectCountIndex);
                     }

                     String styleName;
                     if (cursor.isNull(styleNameIndex)) {
                        styleName = null;
                     } else {
                        styleName = cursor.getString(styleNameIndex);
                     }

                     String styleIcon;
                     if (cursor.isNull(styleIconIndex)) {
                        styleIcon = null;
                     } else {
                        styleIcon = cursor.getString(styleIconIndex);
                     }

                     double originalGravity = cursor.getDouble(originalGravityIndex);
                     double finalGravity = cursor.getDouble(finalGravityIndex);
                     double abv = cursor.getDouble(abvIndex);
                     int bitterness = cursor.getInt(bitternessIndex);
                     int color = cursor.getInt(colorIndex);
                     int fermentationDays = cursor.getInt(fermentationDaysIndex);
                     Double harvestBrix;
                     if (cursor.isNull(harvestBrixIndex)) {
                        harvestBrix = null;
                     } else {
                        harvestBrix = cursor.getDouble(harvestBrixIndex);
                     }

                     Double sugarInHoney;
                     if (cursor.isNull(sugarInHoneyIndex)) {
                        sugarInHoney = null;
                     } else {
                        sugarInHoney = cursor.getDouble(sugarInHoneyIndex);
                     }

                     Double potentialAlcohol;
                     if (cursor.isNull(potentialAlcoholIndex)) {
                        potentialAlcohol = null;
                     } else {
                        potentialAlcohol = cursor.getDouble(potentialAlcoholIndex);
                     }

                     Double totalAcid;
                     if (cursor.isNull(totalAcidIndex)) {
                        totalAcid = null;
                     } else {
                        totalAcid = cursor.getDouble(totalAcidIndex);
                     }

                     Double phValue;
                     if (cursor.isNull(phValueIndex)) {
                        phValue = null;
                     } else {
                        phValue = cursor.getDouble(phValueIndex);
                     }

                     Double residualSugar;
                     if (cursor.isNull(residualSugarIndex)) {
                        residualSugar = null;
                     } else {
                        residualSugar = cursor.getDouble(residualSugarIndex);
                     }

                     String url;
                     if (cursor.isNull(urlIndex)) {
                        url = null;
                     } else {
                        url = cursor.getString(urlIndex);
                     }

                     String notes;
                     if (cursor.isNull(notesIndex)) {
                        notes = null;
                     } else {
                        notes = cursor.getString(notesIndex);
                     }

                     long createdAt = cursor.getLong(createdAtIndex);
                     long updatedAt = cursor.getLong(updatedAtIndex);
                     Long deletedAt;
                     if (cursor.isNull(deletedAtIndex)) {
                        deletedAt = null;
                     } else {
                        deletedAt = cursor.getLong(deletedAtIndex);
                     }

                     Long archivedAt;
                     if (cursor.isNull(archivedAtIndex)) {
                        archivedAt = null;
                     } else {
                        archivedAt = cursor.getLong(archivedAtIndex);
                     }

                     RecipeEntity recipe = new RecipeEntity(uuid, name, projectCount, styleName, styleIcon, originalGravity, finalGravity, abv, bitterness, color, fermentationDays, harvestBrix, sugarInHoney, potentialAlcohol, totalAcid, phValue, residualSugar, url, notes, createdAt, updatedAt, deletedAt, archivedAt);
                     String syncState = cursor.getString(syncStateIndex);
                     recipe.setSyncState(RecipeDaoImpl.stringToSyncState(this.recipeDao, syncState));
                     list.add(recipe);
                  }

                  // Marked successful only after every row has been converted. An exception in the
                  // loop skips this line, so endTransaction ends the transaction unmarked and it
                  // is rolled back.
                  RecipeDaoImpl.getDb(this.recipeDao).setTransactionSuccessful();
                  // The list is assigned only after the transaction has been marked successful. If
                  // any row fails, the exception leaves this block and no list is returned.
                  recipes = list;
               } finally {
                  // This inner finally runs before the outer one, so the cursor is closed and the
                  // statement released before the transaction ends.
                  cursor.close();
                  this._statement.release();
               }
            } finally {
               // Runs whether or not reading succeeded. It pairs with the beginTransaction above
               // the try.
               RecipeDaoImpl.getDb(this.recipeDao).endTransaction();
            }

            // Returned only after endTransaction has run, so the list never reaches the caller
            // while the transaction is still open.
            return recipes;
         }
         // Builds the same list as kind 4, but keeps the statement and leaves its release to
         // finalize().
         case 6: {
            // For this kept statement, each call reruns the bound query and builds a new list, so
            // lists returned by earlier calls are not updated.
            Cursor cursor = androidx.room.util.DBUtil.query(RecipeDaoImpl.getDb(this.recipeDao), this._statement, false);

            // Assigned inside the try and returned after the cursor has been closed.
            ArrayList recipes;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
               int projectCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "projectCount");
               int styleNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "styleName");
               int styleIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "styleIcon");
               int originalGravityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originalGravitySG");
               int finalGravityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "finalGravitySG");
               int abvIndex = CursorUtil.getColumnIndexOrThrow(cursor, "abv");
               int bitternessIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bitternessIBU");
               int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "colorSRM");
               int fermentationDaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fermentationDays");
               int harvestBrixIndex = CursorUtil.getColumnIndexOrThrow(cursor, "harvestBrix");
               int sugarInHoneyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sugarInHoney");
               int potentialAlcoholIndex = CursorUtil.getColumnIndexOrThrow(cursor, "potentialAlcohol");
               int totalAcidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalAcid");
               int phValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phValue");
               int residualSugarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "residualSugar");
               int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
               int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
               int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
               int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
               int deletedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
               int archivedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "archivedAt");
               int syncStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncState");
               ArrayList list = new ArrayList(cursor.getCount());

               // The loop starts from the first row because DBUtil.query returns a fresh cursor on
               // every call, even for a kept statement.
               while(cursor.moveToNext()) {
                  String idString;
                  if (cursor.isNull(idIndex)) {
                     idString = null;
                  } else {
                     idString = cursor.getString(idIndex);
                  }

                  UUID uuid = UuidConverter.stringToUuid(idString);
                  if (uuid == null) {
                     throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                  }

                  String name = cursor.getString(nameIndex);
                  Integer projectCount;
                  if (cursor.isNull(projectCountIndex)) {
                     projectCount = null;
                  } else {
                     projectCount = cursor.getInt(projectCountIndex);
                  }

                  String styleName;
                  if (cursor.isNull(styleNameIndex)) {
                     styleName = null;
                  } else {
                     styleName = cursor.getString(styleNameIndex);
                  }

                  String styleIcon;
                  if (cursor.isNull(styleIconIndex)) {
                     styleIcon = null;
                  } else {
                     styleIcon = cursor.getString(styleIconIndex);
                  }

                  double originalGravity = cursor.getDouble(originalGravityIndex);
                  double finalGravity = cursor.getDouble(finalGravityIndex);
                  double abv = cursor.getDouble(abvIndex);
                  int bitterness = cursor.getInt(bitternessIndex);
                  int color = cursor.getInt(colorIndex);
                  int fermentationDays = cursor.getInt(fermentationDaysIndex);
                  Double harvestBrix;
                  if (cursor.isNull(harvestBrixIndex)) {
                     harvestBrix = null;
                  } else {
                     harvestBrix = cursor.getDouble(harvestBrixIndex);
                  }

                  Double sugarInHoney;
                  if (cursor.isNull(sugarInHoneyIndex)) {
                     sugarInHoney = null;
                  } else {
                     sugarInHoney = cursor.getDouble(sugarInHoneyIndex);
                  }

                  Double potentialAlcohol;
                  if (cursor.isNull(potentialAlcoholIndex)) {
                     potentialAlcohol = null;
                  } else {
                     potentialAlcohol = cursor.getDouble(potentialAlcoholIndex);
                  }

                  Double totalAcid;
                  if (cursor.isNull(totalAcidIndex)) {
                     totalAcid = null;
                  } else {
                     totalAcid = cursor.getDouble(totalAcidIndex);
                  }

                  Double phValue;
                  if (cursor.isNull(phValueIndex)) {
                     phValue = null;
                  } else {
                     phValue = cursor.getDouble(phValueIndex);
                  }

                  Double residualSugar;
                  if (cursor.isNull(residualSugarIndex)) {
                     residualSugar = null;
                  } else {
                     residualSugar = cursor.getDouble(residualSugarIndex);
                  }

                  String url;
                  if (cursor.isNull(urlIndex)) {
                     url = null;
                  } else {
                     url = cursor.getString(urlIndex);
                  }

                  String notes;
                  if (cursor.isNull(notesIndex)) {
                     notes = null;
                  } else {
                     notes = cursor.getString(notesIndex);
                  }

                  long createdAt = cursor.getLong(createdAtIndex);
                  long updatedAt = cursor.getLong(updatedAtIndex);
                  Long deletedAt;
                  if (cursor.isNull(deletedAtIndex)) {
                     deletedAt = null;
                  } else {
                     deletedAt = cursor.getLong(deletedAtIndex);
                  }

                  Long archivedAt;
                  if (cursor.isNull(archivedAtIndex)) {
                     archivedAt = null;
                  } else {
                     archivedAt = cursor.getLong(archivedAtIndex);
                  }

                  RecipeEntity recipe = new RecipeEntity(uuid, name, projectCount, styleName, styleIcon, originalGravity, finalGravity, abv, bitterness, color, fermentationDays, harvestBrix, sugarInHoney, potentialAlcohol, totalAcid, phValue, residualSugar, url, notes, createdAt, updatedAt, deletedAt, archivedAt);
                  String syncState = cursor.getString(syncStateIndex);
                  recipe.setSyncState(RecipeDaoImpl.stringToSyncState(this.recipeDao, syncState));
                  list.add(recipe);
               }

               recipes = list;
            } finally {
               // Only the cursor is closed. The statement stays for later calls.
               cursor.close();
            }

            // Returned after the finally has closed the cursor. The list holds finished entities
            // and no longer depends on the cursor.
            return recipes;
         }
         // Returns all rows as a list of RecipeWithStyle. Styles and project lists are fetched for
         // the whole result before any row is built, and no rows give an empty list. The statement
         // is kept and released in finalize().
         case 7: {
            Cursor cursor = androidx.room.util.DBUtil.query(RecipeDaoImpl.getDb(this.recipeDao), this._statement, true);

            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
               int projectCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "projectCount");
               int styleNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "styleName");
               int styleIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "styleIcon");
               int originalGravityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "originalGravitySG");
               int finalGravityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "finalGravitySG");
               int abvIndex = CursorUtil.getColumnIndexOrThrow(cursor, "abv");
               int bitternessIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bitternessIBU");
               int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "colorSRM");
               int fermentationDaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fermentationDays");
               int harvestBrixIndex = CursorUtil.getColumnIndexOrThrow(cursor, "harvestBrix");
               int sugarInHoneyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sugarInHoney");
               int potentialAlcoholIndex = CursorUtil.getColumnIndexOrThrow(cursor, "potentialAlcohol");
               int totalAcidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalAcid");
               int phValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phValue");
               int residualSugarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "residualSugar");
               int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
               int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
               int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
               int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
               int deletedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deletedAt");
               int archivedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "archivedAt");
               int syncStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncState");
               // Built fresh on each call, so rerunning the kept statement fetches every style and
               // every project list again.
               ArrayMap styleMap = new ArrayMap(0);
               ArrayMap projectMap = new ArrayMap(0);

               // First pass collects the keys of the related styles and projects.
               while(cursor.moveToNext()) {
                  String styleKey;
                  if (cursor.isNull(styleNameIndex)) {
                     styleKey = null;
                  } else {
                     styleKey = cursor.getString(styleNameIndex);
                  }

                  if (styleKey != null) {
                     styleMap.put(styleKey, null);
                  }

                  // The project key is the raw id string, matching the lookup in the second loop.
                  // Changing one side to a UUID without the other makes every lookup return null.
                  String idKey = cursor.getString(idIndex);
                  // For example, ids a, b, a give two keys. Both a rows later receive the same
                  // list object, so a change to one recipe's list also shows in the other's.
                  if (!projectMap.containsKey(idKey)) {
                     projectMap.put(idKey, new ArrayList());
                  }
               }

               // Rewinds to before the first row. Without this, the moveToNext loop below would
               // start with the cursor already past the last row and return an empty list.
               cursor.moveToPosition(-1);
               // Both maps hold every key from the result before the fetch calls run. The second
               // loop only reads what these calls left in the maps.
               RecipeDaoImpl.fetchStyleRelation(this.recipeDao, styleMap);
               // Each fetch runs once for the whole result, not once per row. Fifty rows with
               // three distinct style names give one fetchStyleRelation call over a map of three
               // keys.
               RecipeDaoImpl.fetchProjectRelation(this.recipeDao, projectMap);
               // Presized after the first pass. getCount does not depend on cursor position, so
               // the rewind above does not change it.
               ArrayList recipes = new ArrayList(cursor.getCount());

               // The second pass builds one RecipeWithStyle per row, in cursor order, and reads
               // the relations from the maps the fetches filled.
               while(cursor.moveToNext()) {
                  String idString;
                  if (cursor.isNull(idIndex)) {
                     idString = null;
                  } else {
                     idString = cursor.getString(idIndex);
                  }

                  // One unusable id fails the whole list, even though every row's relations were
                  // already fetched.
                  UUID uuid = UuidConverter.stringToUuid(idString);
                  if (uuid == null) {
                     throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                  }

                  String name = cursor.getString(nameIndex);
                  Integer projectCount;
                  if (cursor.isNull(projectCountIndex)) {
                     projectCount = null;
                  } else {
                     projectCount = cursor.getInt(projectCountIndex);
                  }

                  String styleName;
                  if (cursor.isNull(styleNameIndex)) {
                     styleName = null;
                  } else {
                     styleName = cursor.getString(styleNameIndex);
                  }

                  String styleIcon;
                  if (cursor.isNull(styleIconIndex)) {
                     styleIcon = null;
                  } else {
                     styleIcon = cursor.getString(styleIconIndex);
                  }

                  double originalGravity = cursor.getDouble(originalGravityIndex);
                  double finalGravity = cursor.getDouble(finalGravityIndex);
                  double abv = cursor.getDouble(abvIndex);
                  int bitterness = cursor.getInt(bitternessIndex);
                  int color = cursor.getInt(colorIndex);
                  int fermentationDays = cursor.getInt(fermentationDaysIndex);
                  Double harvestBrix;
                  if (cursor.isNull(harvestBrixIndex)) {
                     harvestBrix = null;
                  } else {
                     harvestBrix = cursor.getDouble(harvestBrixIndex);
                  }

                  Double sugarInHoney;
                  if (cursor.isNull(sugarInHoneyIndex)) {
                     sugarInHoney = null;
                  } else {
                     sugarInHoney = cursor.getDouble(sugarInHoneyIndex);
                  }

                  Double potentialAlcohol;
                  if (cursor.isNull(potentialAlcoholIndex)) {
                     potentialAlcohol = null;
                  } else {
                     potentialAlcohol = cursor.getDouble(potentialAlcoholIndex);
                  }

                  Double totalAcid;
                  if (cursor.isNull(totalAcidIndex)) {
                     totalAcid = null;
                  } else {
                     totalAcid = cursor.getDouble(totalAcidIndex);
                  }

                  Double phValue;
                  if (cursor.isNull(phValueIndex)) {
                     phValue = null;
                  } else {
                     phValue = cursor.getDouble(phValueIndex);
                  }

                  Double residualSugar;
                  if (cursor.isNull(residualSugarIndex)) {
                     residualSugar = null;
                  } else {
                     residualSugar = cursor.getDouble(residualSugarIndex);
                  }

                  String url;
                  if (cursor.isNull(urlIndex)) {
                     url = null;
                  } else {
                     url = cursor.getString(urlIndex);
                  }

                  String notes;
                  if (cursor.isNull(notesIndex)) {
                     notes = null;
                  } else {
                     notes = cursor.getString(notesIndex);
                  }

                  long createdAt = cursor.getLong(createdAtIndex);
                  long updatedAt = cursor.getLong(updatedAtIndex);
                  Long deletedAt;
                  if (cursor.isNull(deletedAtIndex)) {
                     deletedAt = null;
                  } else {
                     deletedAt = cursor.getLong(deletedAtIndex);
                  }

                  Long archivedAt;
                  if (cursor.isNull(archivedAtIndex)) {
                     archivedAt = null;
                  } else {
                     archivedAt = cursor.getLong(archivedAtIndex);
                  }

                  RecipeEntity recipe = new RecipeEntity(uuid, name, projectCount, styleName, styleIcon, originalGravity, finalGravity, abv, bitterness, color, fermentationDays, harvestBrix, sugarInHoney, potentialAlcohol, totalAcid, phValue, residualSugar, url, notes, createdAt, updatedAt, deletedAt, archivedAt);
                  String syncState = cursor.getString(syncStateIndex);
                  recipe.setSyncState(RecipeDaoImpl.stringToSyncState(this.recipeDao, syncState));
                  String styleKey;
                  if (cursor.isNull(styleNameIndex)) {
                     styleKey = null;
                  } else {
                     styleKey = cursor.getString(styleNameIndex);
                  }

                  Style style;
                  if (styleKey != null) {
                     // Same lookup as the first pass wrote. A NULL styleName skips the map and
                     // gives a null style.
                     style = (Style)styleMap.get(styleKey);
                  } else {
                     style = null;
                  }

                  // Same raw-string key as the first pass. Rows sharing an id receive the same
                  // list.
                  ArrayList projects = (ArrayList)projectMap.get(cursor.getString(idIndex));
                  recipes.add(new RecipeWithStyle(recipe, style, projects));
               }

               return recipes;
            } finally {
               // Only the cursor is closed. The statement is released in finalize().
               cursor.close();
            }
         }
         // Any kind outside 0 to 7, negative values included, lands here. It reads column 0 of the
         // first row as a count and releases the statement.
         default: {
            // Only the first column of the first row is read, so the value wanted must be the
            // query's first column. Any further columns and rows are ignored.
            Cursor cursor = androidx.room.util.DBUtil.query(RecipeDaoImpl.getDb(this.recipeDao), this._statement, false);

            Object count;
            try {
               if (cursor.moveToFirst()) {
                  // Read as a long and boxed to Long, because call() returns Object. A first row
                  // holding 12 yields Long 12, and a cursor with no rows yields 0L. Callers must
                  // cast this result to Long, not Integer.
                  count = cursor.getLong(0);
               } else {
                  // 0L rather than 0: the literal must stay a long so that the boxed result is a
                  // Long in both branches.
                  count = 0L;
               }
            } finally {
               cursor.close();
               // The statement is released together with the cursor, so this instance serves one
               // call.
               this._statement.release();
            }

            // Returned after the finally has run, so the cursor is closed and the statement
            // released before the count reaches the caller.
            return count;
         }
      }
   }
}
