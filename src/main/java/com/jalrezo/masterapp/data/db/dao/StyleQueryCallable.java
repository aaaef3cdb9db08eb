/*
 * Turns a bound RoomSQLiteQuery into a Callable that reads the database synchronously and maps the
 * result to one Style or null, to a Long taken from the first column, or to an ArrayList of Style.
 * The int kind fixed at construction chooses the branch in call() and also decides when the query
 * is released. Each branch opens a cursor through DBUtil on the delegate's database, resolves
 * column indexes by name, builds Style objects positionally and closes the cursor in finally.
 * Kinds 1 and 2 release the query in that same finally block; the other kinds never release it
 * inside call().
 */
package com.jalrezo.masterapp.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.jalrezo.masterapp.data.model.local.Style;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs a style query. Kind 0 reads a single style, kind 1 reads a count,
 * kinds 2 and 3 read a list of styles. Kinds 0 and 3 release the query in finalize().
 */
public final class StyleQueryCallable implements Callable {
    /**
     * Branch selector read by both call() and finalize(). In call(), 0, 1 and 2 go to their own
     * branches, and every other value, negatives included, goes to the list branch in default.
     */
    public final int kind;
    /**
     * Only its database field is used, as the target of every DBUtil.query call.
     */
    public final ViewModelDelegate dao;
    /**
     * Prepared query whose arguments are already bound; the same instance is executed on each
     * call(), and where it gets released depends on kind.
     */
    public final RoomSQLiteQuery query;

    /**
     * Only stores its arguments; no database work happens until call(), so building the callable
     * costs nothing and the query runs on whichever thread invokes call().
     */
    public StyleQueryCallable(ViewModelDelegate viewModelDelegate, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.kind = i;
        this.dao = viewModelDelegate;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Each case returns directly, so no case falls through into the next.
        switch (this.kind) {
            case 0: {
                // The false argument is Room's copy option, so the live cursor is read directly
                // and no in-memory copy is made first.
                Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, false);
                // Stays null when the query returns no rows, and that null is what this kind
                // returns.
                Style style = null;
                try {
                    // All 35 indexes are resolved once, before any row is read.
                    // getColumnIndexOrThrow throws if a column is absent from the result, and
                    // because this runs inside try, the cursor is still closed.
                    int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int categoryIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "category");
                    // Looked up by the exact result column name group; a result that names it
                    // differently makes this lookup throw.
                    int groupIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "group");
                    int styleIconIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "styleIcon");
                    int lastUsedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastUsedAt");
                    int minOriginalGravityIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "minOriginalGravitySG");
                    int maxOriginalGravityIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maxOriginalGravitySG");
                    int minFinalGravityIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "minFinalGravitySG");
                    int maxFinalGravityIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maxFinalGravitySG");
                    int minBitternessIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "minBitternessIBU");
                    int maxBitternessIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maxBitternessIBU");
                    int minColorIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "minColorSRM");
                    int maxColorIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maxColorSRM");
                    int minAbvIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "minABV");
                    int maxAbvIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maxABV");
                    int minHarvestBrixIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "minHarvestBrix");
                    int maxHarvestBrixIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maxHarvestBrix");
                    int minSugarInHoneyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "minSugarInHoney");
                    int maxSugarInHoneyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maxSugarInHoney");
                    int minPotentialAlcoholIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "minPotentialAlcohol");
                    int maxPotentialAlcoholIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maxPotentialAlcohol");
                    int minTotalAcidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "minTotalAcid");
                    int maxTotalAcidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maxTotalAcid");
                    int minPhIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "minPHValue");
                    int maxPhIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maxPHValue");
                    int minResidualSugarIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "minResidualSugar");
                    int maxResidualSugarIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maxResidualSugar");
                    int colorImpressionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "colorImpression");
                    int clarityImpressionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "clarityImpression");
                    int maltAromaIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "perceivedMaltAromaAndFlavor");
                    int hopAromaIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "perceivedHopAromaAndFlavor");
                    int perceivedBitternessIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "perceivedBitterness");
                    int fermentationIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fermentation");
                    int bodyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "body");
                    int notesIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                    // moveToFirst reads only the first row. Any further rows are ignored, and on
                    // an empty result the block is skipped, leaving style null.
                    if (cursor.moveToFirst()) {
                        // Unlike the columns further down, these four text columns are read
                        // without an isNull check, so whatever getString yields for SQL NULL is
                        // passed to Style unchanged.
                        String name = cursor.getString(nameIndex);
                        String category = cursor.getString(categoryIndex);
                        String group = cursor.getString(groupIndex);
                        String styleIcon = cursor.getString(styleIconIndex);
                        // The isNull check matters for numeric columns, because getLong and
                        // getDouble can return 0 for SQL NULL. Without it, an unset lastUsedAt
                        // would become 0 instead of null. For example, a row with minABV NULL and
                        // maxABV 5.5 yields minAbv null and maxAbv 5.5.
                        Long lastUsedAt = cursor.isNull(lastUsedAtIndex) ? null : Long.valueOf(cursor.getLong(lastUsedAtIndex));
                        Double minOriginalGravity = cursor.isNull(minOriginalGravityIndex) ? null : Double.valueOf(cursor.getDouble(minOriginalGravityIndex));
                        Double maxOriginalGravity = cursor.isNull(maxOriginalGravityIndex) ? null : Double.valueOf(cursor.getDouble(maxOriginalGravityIndex));
                        Double minFinalGravity = cursor.isNull(minFinalGravityIndex) ? null : Double.valueOf(cursor.getDouble(minFinalGravityIndex));
                        Double maxFinalGravity = cursor.isNull(maxFinalGravityIndex) ? null : Double.valueOf(cursor.getDouble(maxFinalGravityIndex));
                        // Bitterness and color bounds are read with getInt into Integer, while the
                        // other ranges are Double, so these Style fields carry whole numbers.
                        Integer minBitterness = cursor.isNull(minBitternessIndex) ? null : Integer.valueOf(cursor.getInt(minBitternessIndex));
                        Integer maxBitterness = cursor.isNull(maxBitternessIndex) ? null : Integer.valueOf(cursor.getInt(maxBitternessIndex));
                        Integer minColor = cursor.isNull(minColorIndex) ? null : Integer.valueOf(cursor.getInt(minColorIndex));
                        Integer maxColor = cursor.isNull(maxColorIndex) ? null : Integer.valueOf(cursor.getInt(maxColorIndex));
                        Double minAbv = cursor.isNull(minAbvIndex) ? null : Double.valueOf(cursor.getDouble(minAbvIndex));
                        Double maxAbv = cursor.isNull(maxAbvIndex) ? null : Double.valueOf(cursor.getDouble(maxAbvIndex));
                        Double minHarvestBrix = cursor.isNull(minHarvestBrixIndex) ? null : Double.valueOf(cursor.getDouble(minHarvestBrixIndex));
                        Double maxHarvestBrix = cursor.isNull(maxHarvestBrixIndex) ? null : Double.valueOf(cursor.getDouble(maxHarvestBrixIndex));
                        Double minSugarInHoney = cursor.isNull(minSugarInHoneyIndex) ? null : Double.valueOf(cursor.getDouble(minSugarInHoneyIndex));
                        Double maxSugarInHoney = cursor.isNull(maxSugarInHoneyIndex) ? null : Double.valueOf(cursor.getDouble(maxSugarInHoneyIndex));
                        Double minPotentialAlcohol = cursor.isNull(minPotentialAlcoholIndex) ? null : Double.valueOf(cursor.getDouble(minPotentialAlcoholIndex));
                        Double maxPotentialAlcohol = cursor.isNull(maxPotentialAlcoholIndex) ? null : Double.valueOf(cursor.getDouble(maxPotentialAlcoholIndex));
                        Double minTotalAcid = cursor.isNull(minTotalAcidIndex) ? null : Double.valueOf(cursor.getDouble(minTotalAcidIndex));
                        Double maxTotalAcid = cursor.isNull(maxTotalAcidIndex) ? null : Double.valueOf(cursor.getDouble(maxTotalAcidIndex));
                        Double minPh = cursor.isNull(minPhIndex) ? null : Double.valueOf(cursor.getDouble(minPhIndex));
                        Double maxPh = cursor.isNull(maxPhIndex) ? null : Double.valueOf(cursor.getDouble(maxPhIndex));
                        Double minResidualSugar = cursor.isNull(minResidualSugarIndex) ? null : Double.valueOf(cursor.getDouble(minResidualSugarIndex));
                        Double maxResidualSugar = cursor.isNull(maxResidualSugarIndex) ? null : Double.valueOf(cursor.getDouble(maxResidualSugarIndex));
                        // Descriptive text columns keep SQL NULL as null through an explicit
                        // isNull check.
                        String colorImpression = cursor.isNull(colorImpressionIndex) ? null : cursor.getString(colorImpressionIndex);
                        String clarityImpression = cursor.isNull(clarityImpressionIndex) ? null : cursor.getString(clarityImpressionIndex);
                        String maltAroma = cursor.isNull(maltAromaIndex) ? null : cursor.getString(maltAromaIndex);
                        String hopAroma = cursor.isNull(hopAromaIndex) ? null : cursor.getString(hopAromaIndex);
                        String perceivedBitterness = cursor.isNull(perceivedBitternessIndex) ? null : cursor.getString(perceivedBitternessIndex);
                        String fermentation = cursor.isNull(fermentationIndex) ? null : cursor.getString(fermentationIndex);
                        String body = cursor.isNull(bodyIndex) ? null : cursor.getString(bodyIndex);
                        String notes = cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex);
                        // The arguments are positional and must stay in the Style constructor's
                        // parameter order. Swapping two adjacent Double ranges here would still
                        // compile, yet it would silently exchange their values.
                        style = new Style(name, category, group, styleIcon, lastUsedAt, minOriginalGravity, maxOriginalGravity, minFinalGravity, maxFinalGravity, minBitterness, maxBitterness, minColor, maxColor, minAbv, maxAbv, minHarvestBrix, maxHarvestBrix, minSugarInHoney, maxSugarInHoney, minPotentialAlcohol, maxPotentialAlcohol, minTotalAcid, maxTotalAcid, minPh, maxPh, minResidualSugar, maxResidualSugar, colorImpression, clarityImpression, maltAroma, hopAroma, perceivedBitterness, fermentation, body, notes);
                    }
                } finally {
                    // Only the cursor is closed; the query stays bound, so a later call() can
                    // execute it again.
                    cursor.close();
                }
                // Either the first row's Style or null for an empty result.
                return style;
            }
            case 1: {
                // Held in a local so the finally block releases the same query that was executed.
                RoomSQLiteQuery roomSQLiteQuery = this.query;
                // Opened with the same copy option off as the other branches.
                Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, roomSQLiteQuery, false);
                try {
                    // Returns the first column of the first row as a Long. A single row holding 7
                    // yields 7L, and an empty result yields 0L rather than null.
                    return cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
                } finally {
                    cursor.close();
                    // The cursor is closed first and the query released second; both happen even
                    // when reading throws.
                    roomSQLiteQuery.release();
                }
            }
            case 2:
                // Uses the same row mapping as the default branch but through queryStyles, which
                // also releases the query when done.
                return queryStyles();
            // Handles kind 3 and any other value outside 0 to 2, building a list from every row
            // without releasing the query.
            default: {
                // Opens the cursor exactly as the single-row branch does, with the copy option
                // off.
                Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, false);
                ArrayList<Style> styles;
                try {
                    // These lookups mirror the single-row branch and throw before any list is
                    // built if a column is missing.
                    int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int categoryIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "category");
                    int groupIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "group");
                    int styleIconIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "styleIcon");
                    int lastUsedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastUsedAt");
                    int minOriginalGravityIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "minOriginalGravitySG");
                    int maxOriginalGravityIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maxOriginalGravitySG");
                    int minFinalGravityIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "minFinalGravitySG");
                    int maxFinalGravityIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maxFinalGravitySG");
                    int minBitternessIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "minBitternessIBU");
                    int maxBitternessIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maxBitternessIBU");
                    int minColorIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "minColorSRM");
                    int maxColorIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maxColorSRM");
                    int minAbvIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "minABV");
                    int maxAbvIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maxABV");
                    int minHarvestBrixIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "minHarvestBrix");
                    int maxHarvestBrixIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maxHarvestBrix");
                    int minSugarInHoneyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "minSugarInHoney");
                    int maxSugarInHoneyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maxSugarInHoney");
                    int minPotentialAlcoholIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "minPotentialAlcohol");
                    int maxPotentialAlcoholIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maxPotentialAlcohol");
                    int minTotalAcidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "minTotalAcid");
                    int maxTotalAcidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maxTotalAcid");
                    int minPhIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "minPHValue");
                    int maxPhIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maxPHValue");
                    int minResidualSugarIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "minResidualSugar");
                    int maxResidualSugarIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maxResidualSugar");
                    int colorImpressionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "colorImpression");
                    int clarityImpressionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "clarityImpression");
                    int maltAromaIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "perceivedMaltAromaAndFlavor");
                    int hopAromaIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "perceivedHopAromaAndFlavor");
                    int perceivedBitternessIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "perceivedBitterness");
                    int fermentationIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fermentation");
                    int bodyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "body");
                    int notesIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                    // Presized with getCount, which makes the cursor count its rows up front; an
                    // empty result gives an empty list, never null.
                    styles = new ArrayList<>(cursor.getCount());
                    // The cursor starts before the first row, so the first moveToNext lands on row
                    // 0 and the loop stops after the last row; for 3 rows it runs 3 times.
                    while (cursor.moveToNext()) {
                        // As in the single-row branch, the first four columns skip the isNull
                        // check.
                        String name = cursor.getString(nameIndex);
                        String category = cursor.getString(categoryIndex);
                        String group = cursor.getString(groupIndex);
                        String styleIcon = cursor.getString(styleIconIndex);
                        // NULL numeric values stay null here as well, so a row with no lastUsedAt
                        // gives lastUsedAt null instead of 0.
                        Long lastUsedAt = cursor.isNull(lastUsedAtIndex) ? null : Long.valueOf(cursor.getLong(lastUsedAtIndex));
                        Double minOriginalGravity = cursor.isNull(minOriginalGravityIndex) ? null : Double.valueOf(cursor.getDouble(minOriginalGravityIndex));
                        Double maxOriginalGravity = cursor.isNull(maxOriginalGravityIndex) ? null : Double.valueOf(cursor.getDouble(maxOriginalGravityIndex));
                        Double minFinalGravity = cursor.isNull(minFinalGravityIndex) ? null : Double.valueOf(cursor.getDouble(minFinalGravityIndex));
                        Double maxFinalGravity = cursor.isNull(maxFinalGravityIndex) ? null : Double.valueOf(cursor.getDouble(maxFinalGravityIndex));
                        Integer minBitterness = cursor.isNull(minBitternessIndex) ? null : Integer.valueOf(cursor.getInt(minBitternessIndex));
                        Integer maxBitterness = cursor.isNull(maxBitternessIndex) ? null : Integer.valueOf(cursor.getInt(maxBitternessIndex));
                        Integer minColor = cursor.isNull(minColorIndex) ? null : Integer.valueOf(cursor.getInt(minColorIndex));
                        Integer maxColor = cursor.isNull(maxColorIndex) ? null : Integer.valueOf(cursor.getInt(maxColorIndex));
                        Double minAbv = cursor.isNull(minAbvIndex) ? null : Double.valueOf(cursor.getDouble(minAbvIndex));
                        Double maxAbv = cursor.isNull(maxAbvIndex) ? null : Double.valueOf(cursor.getDouble(maxAbvIndex));
                        Double minHarvestBrix = cursor.isNull(minHarvestBrixIndex) ? null : Double.valueOf(cursor.getDouble(minHarvestBrixIndex));
                        Double maxHarvestBrix = cursor.isNull(maxHarvestBrixIndex) ? null : Double.valueOf(cursor.getDouble(maxHarvestBrixIndex));
                        Double minSugarInHoney = cursor.isNull(minSugarInHoneyIndex) ? null : Double.valueOf(cursor.getDouble(minSugarInHoneyIndex));
                        Double maxSugarInHoney = cursor.isNull(maxSugarInHoneyIndex) ? null : Double.valueOf(cursor.getDouble(maxSugarInHoneyIndex));
                        Double minPotentialAlcohol = cursor.isNull(minPotentialAlcoholIndex) ? null : Double.valueOf(cursor.getDouble(minPotentialAlcoholIndex));
                        Double maxPotentialAlcohol = cursor.isNull(maxPotentialAlcoholIndex) ? null : Double.valueOf(cursor.getDouble(maxPotentialAlcoholIndex));
                        Double minTotalAcid = cursor.isNull(minTotalAcidIndex) ? null : Double.valueOf(cursor.getDouble(minTotalAcidIndex));
                        Double maxTotalAcid = cursor.isNull(maxTotalAcidIndex) ? null : Double.valueOf(cursor.getDouble(maxTotalAcidIndex));
                        Double minPh = cursor.isNull(minPhIndex) ? null : Double.valueOf(cursor.getDouble(minPhIndex));
                        Double maxPh = cursor.isNull(maxPhIndex) ? null : Double.valueOf(cursor.getDouble(maxPhIndex));
                        Double minResidualSugar = cursor.isNull(minResidualSugarIndex) ? null : Double.valueOf(cursor.getDouble(minResidualSugarIndex));
                        Double maxResidualSugar = cursor.isNull(maxResidualSugarIndex) ? null : Double.valueOf(cursor.getDouble(maxResidualSugarIndex));
                        String colorImpression = cursor.isNull(colorImpressionIndex) ? null : cursor.getString(colorImpressionIndex);
                        String clarityImpression = cursor.isNull(clarityImpressionIndex) ? null : cursor.getString(clarityImpressionIndex);
                        String maltAroma = cursor.isNull(maltAromaIndex) ? null : cursor.getString(maltAromaIndex);
                        String hopAroma = cursor.isNull(hopAromaIndex) ? null : cursor.getString(hopAromaIndex);
                        String perceivedBitterness = cursor.isNull(perceivedBitternessIndex) ? null : cursor.getString(perceivedBitternessIndex);
                        String fermentation = cursor.isNull(fermentationIndex) ? null : cursor.getString(fermentationIndex);
                        String body = cursor.isNull(bodyIndex) ? null : cursor.getString(bodyIndex);
                        String notes = cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex);
                        // One Style is appended per row in cursor order, so the list keeps
                        // whatever ordering the query itself produces.
                        styles.add(new Style(name, category, group, styleIcon, lastUsedAt, minOriginalGravity, maxOriginalGravity, minFinalGravity, maxFinalGravity, minBitterness, maxBitterness, minColor, maxColor, minAbv, maxAbv, minHarvestBrix, maxHarvestBrix, minSugarInHoney, maxSugarInHoney, minPotentialAlcohol, maxPotentialAlcohol, minTotalAcid, maxTotalAcid, minPh, maxPh, minResidualSugar, maxResidualSugar, colorImpression, clarityImpression, maltAroma, hopAroma, perceivedBitterness, fermentation, body, notes));
                    }
                } finally {
                    // Closing without releasing leaves the query usable by the next call().
                    cursor.close();
                }
                // Returned even when empty.
                return styles;
            }
        }
    }

    /**
     * Backs kind 2. It reads every row into a list exactly as the default branch does, then closes
     * the cursor and releases the query in finally, so both are freed whether reading succeeds or
     * throws.
     */
    private final Object queryStyles() {
        // Kept in a local for the same reason as in the count branch: finally must release the
        // instance it executed.
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        // Opened with the copy option off, like every other branch.
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, roomSQLiteQuery, false);
        ArrayList<Style> styles;
        try {
            // A missing column throws here, and the finally block still closes the cursor and
            // releases the query.
            int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int categoryIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int groupIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "group");
            int styleIconIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "styleIcon");
            int lastUsedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastUsedAt");
            int minOriginalGravityIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "minOriginalGravitySG");
            int maxOriginalGravityIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maxOriginalGravitySG");
            int minFinalGravityIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "minFinalGravitySG");
            int maxFinalGravityIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maxFinalGravitySG");
            int minBitternessIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "minBitternessIBU");
            int maxBitternessIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maxBitternessIBU");
            int minColorIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "minColorSRM");
            int maxColorIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maxColorSRM");
            int minAbvIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "minABV");
            int maxAbvIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maxABV");
            int minHarvestBrixIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "minHarvestBrix");
            int maxHarvestBrixIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maxHarvestBrix");
            int minSugarInHoneyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "minSugarInHoney");
            int maxSugarInHoneyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maxSugarInHoney");
            int minPotentialAlcoholIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "minPotentialAlcohol");
            int maxPotentialAlcoholIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maxPotentialAlcohol");
            int minTotalAcidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "minTotalAcid");
            int maxTotalAcidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maxTotalAcid");
            int minPhIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "minPHValue");
            int maxPhIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maxPHValue");
            int minResidualSugarIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "minResidualSugar");
            int maxResidualSugarIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "maxResidualSugar");
            int colorImpressionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "colorImpression");
            int clarityImpressionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "clarityImpression");
            int maltAromaIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "perceivedMaltAromaAndFlavor");
            int hopAromaIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "perceivedHopAromaAndFlavor");
            int perceivedBitternessIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "perceivedBitterness");
            int fermentationIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fermentation");
            int bodyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "body");
            int notesIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "notes");
            // Capacity comes from getCount; zero rows give an empty list.
            styles = new ArrayList<>(cursor.getCount());
            // Each pass maps the current row to one Style, and the loop ends when moveToNext
            // returns false past the last row.
            while (cursor.moveToNext()) {
                String name = cursor.getString(nameIndex);
                String category = cursor.getString(categoryIndex);
                String group = cursor.getString(groupIndex);
                String styleIcon = cursor.getString(styleIconIndex);
                // An unset lastUsedAt stays null rather than turning into 0.
                Long lastUsedAt = cursor.isNull(lastUsedAtIndex) ? null : Long.valueOf(cursor.getLong(lastUsedAtIndex));
                Double minOriginalGravity = cursor.isNull(minOriginalGravityIndex) ? null : Double.valueOf(cursor.getDouble(minOriginalGravityIndex));
                Double maxOriginalGravity = cursor.isNull(maxOriginalGravityIndex) ? null : Double.valueOf(cursor.getDouble(maxOriginalGravityIndex));
                Double minFinalGravity = cursor.isNull(minFinalGravityIndex) ? null : Double.valueOf(cursor.getDouble(minFinalGravityIndex));
                Double maxFinalGravity = cursor.isNull(maxFinalGravityIndex) ? null : Double.valueOf(cursor.getDouble(maxFinalGravityIndex));
                Integer minBitterness = cursor.isNull(minBitternessIndex) ? null : Integer.valueOf(cursor.getInt(minBitternessIndex));
                Integer maxBitterness = cursor.isNull(maxBitternessIndex) ? null : Integer.valueOf(cursor.getInt(maxBitternessIndex));
                Integer minColor = cursor.isNull(minColorIndex) ? null : Integer.valueOf(cursor.getInt(minColorIndex));
                Integer maxColor = cursor.isNull(maxColorIndex) ? null : Integer.valueOf(cursor.getInt(maxColorIndex));
                Double minAbv = cursor.isNull(minAbvIndex) ? null : Double.valueOf(cursor.getDouble(minAbvIndex));
                Double maxAbv = cursor.isNull(maxAbvIndex) ? null : Double.valueOf(cursor.getDouble(maxAbvIndex));
                Double minHarvestBrix = cursor.isNull(minHarvestBrixIndex) ? null : Double.valueOf(cursor.getDouble(minHarvestBrixIndex));
                Double maxHarvestBrix = cursor.isNull(maxHarvestBrixIndex) ? null : Double.valueOf(cursor.getDouble(maxHarvestBrixIndex));
                Double minSugarInHoney = cursor.isNull(minSugarInHoneyIndex) ? null : Double.valueOf(cursor.getDouble(minSugarInHoneyIndex));
                Double maxSugarInHoney = cursor.isNull(maxSugarInHoneyIndex) ? null : Double.valueOf(cursor.getDouble(maxSugarInHoneyIndex));
                Double minPotentialAlcohol = cursor.isNull(minPotentialAlcoholIndex) ? null : Double.valueOf(cursor.getDouble(minPotentialAlcoholIndex));
                Double maxPotentialAlcohol = cursor.isNull(maxPotentialAlcoholIndex) ? null : Double.valueOf(cursor.getDouble(maxPotentialAlcoholIndex));
                Double minTotalAcid = cursor.isNull(minTotalAcidIndex) ? null : Double.valueOf(cursor.getDouble(minTotalAcidIndex));
                Double maxTotalAcid = cursor.isNull(maxTotalAcidIndex) ? null : Double.valueOf(cursor.getDouble(maxTotalAcidIndex));
                Double minPh = cursor.isNull(minPhIndex) ? null : Double.valueOf(cursor.getDouble(minPhIndex));
                Double maxPh = cursor.isNull(maxPhIndex) ? null : Double.valueOf(cursor.getDouble(maxPhIndex));
                Double minResidualSugar = cursor.isNull(minResidualSugarIndex) ? null : Double.valueOf(cursor.getDouble(minResidualSugarIndex));
                Double maxResidualSugar = cursor.isNull(maxResidualSugarIndex) ? null : Double.valueOf(cursor.getDouble(maxResidualSugarIndex));
                String colorImpression = cursor.isNull(colorImpressionIndex) ? null : cursor.getString(colorImpressionIndex);
                String clarityImpression = cursor.isNull(clarityImpressionIndex) ? null : cursor.getString(clarityImpressionIndex);
                String maltAroma = cursor.isNull(maltAromaIndex) ? null : cursor.getString(maltAromaIndex);
                String hopAroma = cursor.isNull(hopAromaIndex) ? null : cursor.getString(hopAromaIndex);
                String perceivedBitterness = cursor.isNull(perceivedBitternessIndex) ? null : cursor.getString(perceivedBitternessIndex);
                String fermentation = cursor.isNull(fermentationIndex) ? null : cursor.getString(fermentationIndex);
                String body = cursor.isNull(bodyIndex) ? null : cursor.getString(bodyIndex);
                String notes = cursor.isNull(notesIndex) ? null : cursor.getString(notesIndex);
                // Same positional order as the other two Style constructions; a change to Style's
                // parameters has to be applied to all three.
                styles.add(new Style(name, category, group, styleIcon, lastUsedAt, minOriginalGravity, maxOriginalGravity, minFinalGravity, maxFinalGravity, minBitterness, maxBitterness, minColor, maxColor, minAbv, maxAbv, minHarvestBrix, maxHarvestBrix, minSugarInHoney, maxSugarInHoney, minPotentialAlcohol, maxPotentialAlcohol, minTotalAcid, maxTotalAcid, minPh, maxPh, minResidualSugar, maxResidualSugar, colorImpression, clarityImpression, maltAroma, hopAroma, perceivedBitterness, fermentation, body, notes));
            }
        } finally {
            // The cursor is closed before the query is released, in the same order as the count
            // branch.
            cursor.close();
            roomSQLiteQuery.release();
        }
        // Reached only when no exception escaped the try block, so styles has been assigned by
        // this point.
        return styles;
    }

    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 0:
                // Kind 0 never releases in call(), so this is its only release point;
                // super.finalize() is not reached on this path.
                this.query.release();
                return;
            case 3:
                // Kind 3 lands in the default branch of call(), which also leaves the query bound.
                this.query.release();
                return;
            default:
                // Kinds 1 and 2, which already released the query in call(), and any value outside
                // 0 to 3 end here with only the inherited finalize().
                super.finalize();
                return;
        }
    }
}
