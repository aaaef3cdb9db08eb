/*
 * Maps log events and styles onto SQLite INSERT statements for Room. The kind chosen at
 * construction drives both overridden methods: createQuery supplies the SQL text with one
 * placeholder per column, and bind fills those placeholders from a single entity. Each kind's
 * column list and its bind positions must line up one for one. Kind 1 and the default kind differ
 * only in the conflict clause of their SQL, and their binding code is the same. Room's
 * EntityInsertionAdapter calls createQuery to prepare the statement and calls bind once for each
 * entity inserted.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import com.jalrezo.masterapp.data.model.local.Style;

import app.data.model.Log;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * One instance serves one entity type. The object passed to bind must be a Log for kind 0 and a
 * Style for any other kind, or the cast in bind throws ClassCastException.
 */
public final class LogEventStyleInsertionAdapter extends EntityInsertionAdapter<Object> {

    // 0: log events, 1: styles with INSERT OR IGNORE, otherwise: styles with a plain INSERT
    public final int kind;

    /**
     * The database goes to the superclass, which compiles the statement from createQuery. The kind
     * is final, so one instance never switches between log and style SQL.
     */
    public LogEventStyleInsertionAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    /**
     * Returns constant SQL per kind. The column order in each string defines the 1-based
     * placeholder index that bind must use; in both style statements, for example, `name` is
     * placeholder 1, `maxABV` is 15 and `notes` is 35.
     */
    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // OR IGNORE makes SQLite skip a row that would break a uniqueness or NOT NULL
                // constraint without raising an error, so inserting a log event whose key already
                // exists leaves the stored row unchanged.
                return "INSERT OR IGNORE INTO `logEvent` (`id`,`text`,`date`,`formattedDate`) VALUES (?,?,?,?)";
            case 1:
                // There are 35 columns and 35 placeholders. Adding a column means editing this
                // list, the plain INSERT list below and both style bind branches at the same
                // index.
                return "INSERT OR IGNORE INTO `style` (`name`,`category`,`group`,`styleIcon`,`lastUsedAt`,`minOriginalGravitySG`,`maxOriginalGravitySG`,`minFinalGravitySG`,`maxFinalGravitySG`,`minBitternessIBU`,`maxBitternessIBU`,`minColorSRM`,`maxColorSRM`,`minABV`,`maxABV`,`minHarvestBrix`,`maxHarvestBrix`,`minSugarInHoney`,`maxSugarInHoney`,`minPotentialAlcohol`,`maxPotentialAlcohol`,`minTotalAcid`,`maxTotalAcid`,`minPHValue`,`maxPHValue`,`minResidualSugar`,`maxResidualSugar`,`colorImpression`,`clarityImpression`,`perceivedMaltAromaAndFlavor`,`perceivedHopAromaAndFlavor`,`perceivedBitterness`,`fermentation`,`body`,`notes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // With no conflict clause, SQLite uses its default ABORT behaviour, so a row that
                // clashes with a constraint makes the insert throw instead of being skipped as it
                // is for kind 1.
                return "INSERT INTO `style` (`name`,`category`,`group`,`styleIcon`,`lastUsedAt`,`minOriginalGravitySG`,`maxOriginalGravitySG`,`minFinalGravitySG`,`maxFinalGravitySG`,`minBitternessIBU`,`maxBitternessIBU`,`minColorSRM`,`maxColorSRM`,`minABV`,`maxABV`,`minHarvestBrix`,`maxHarvestBrix`,`minSugarInHoney`,`maxSugarInHoney`,`minPotentialAlcohol`,`maxPotentialAlcohol`,`minTotalAcid`,`maxTotalAcid`,`minPHValue`,`maxPHValue`,`minResidualSugar`,`maxResidualSugar`,`colorImpression`,`clarityImpression`,`perceivedMaltAromaAndFlavor`,`perceivedHopAromaAndFlavor`,`perceivedBitterness`,`fermentation`,`body`,`notes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * Positions are 1-based, as in SQLite. Nullable boxed values go through bindNull rather than
     * being unboxed, because unboxing a null Integer, Long or Double would throw
     * NullPointerException before anything is bound.
     */
    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 fills four placeholders, matching `id`, `text`, `date` and
                // `formattedDate` in that order.
                Log log = (Log) obj;
                Integer num = log.getId();
                // The id is nullable, so a Log without an id can still be inserted; SQL NULL then
                // goes into position 1.
                if (num == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    // The Integer is widened to long because integer values reach the statement
                    // only through bindLong; an id of 7 is bound as 7L.
                    supportSQLiteStatement.bindLong(1, num.intValue());
                }
                // Text is bound with no null check, so it is required to be non-null by the time
                // bind runs.
                supportSQLiteStatement.bindString(2, log.getText());
                // The date goes in as an integer value and, unlike formattedDate, has no null
                // branch.
                supportSQLiteStatement.bindLong(3, log.getDate());
                String formattedDate = log.getFormattedDate();
                // formattedDate is optional: a null value becomes SQL NULL in position 4, the last
                // placeholder for a log event.
                if (formattedDate == null) {
                    supportSQLiteStatement.bindNull(4);
                    // These returns end bind for a log. Without them the switch would fall through
                    // into case 1 and cast the Log to Style, which throws ClassCastException.
                    return;
                } else {
                    supportSQLiteStatement.bindString(4, formattedDate);
                    return;
                }
            case 1:
                // Kind 1 binds all 35 style columns in the order of the INSERT OR IGNORE column
                // list.
                Style style = (Style) obj;
                // name, category, group and styleIcon (positions 1 to 4) have no null branch, so
                // every Style inserted must carry non-null values for them.
                supportSQLiteStatement.bindString(1, style.getName());
                supportSQLiteStatement.bindString(2, style.getCategory());
                supportSQLiteStatement.bindString(3, style.getGroup());
                supportSQLiteStatement.bindString(4, style.getStyleIcon());
                // lastUsedAt is optional. When present, its boxed value is unboxed and stored as
                // an integer at position 5.
                if (style.getLastUsedAt() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindLong(5, style.getLastUsedAt());
                }
                // Positions 6 to 9 hold the original and final gravity bounds as doubles. Each
                // bound is checked for null on its own, so a style can store only a minimum or
                // only a maximum.
                if (style.getMinOriginalGravitySG() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindDouble(6, style.getMinOriginalGravitySG());
                }
                if (style.getMaxOriginalGravitySG() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindDouble(7, style.getMaxOriginalGravitySG());
                }
                if (style.getMinFinalGravitySG() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindDouble(8, style.getMinFinalGravitySG());
                }
                if (style.getMaxFinalGravitySG() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindDouble(9, style.getMaxFinalGravitySG());
                }
                // The bitterness and color bounds (positions 10 to 13) are Integers converted with
                // intValue and widened to long, so they are stored as whole numbers; an IBU bound
                // of 40 is bound as 40L.
                if (style.getMinBitternessIBU() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindLong(10, style.getMinBitternessIBU().intValue());
                }
                if (style.getMaxBitternessIBU() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindLong(11, style.getMaxBitternessIBU().intValue());
                }
                if (style.getMinColorSRM() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindLong(12, style.getMinColorSRM().intValue());
                }
                if (style.getMaxColorSRM() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindLong(13, style.getMaxColorSRM().intValue());
                }
                // Positions 14 to 27 are fourteen nullable double bounds, minimum before maximum
                // for each measure: ABV, harvest Brix, sugar in honey, potential alcohol, total
                // acid, pH and residual sugar.
                if (style.getMinABV() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindDouble(14, style.getMinABV());
                }
                if (style.getMaxABV() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindDouble(15, style.getMaxABV());
                }
                if (style.getMinHarvestBrix() == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindDouble(16, style.getMinHarvestBrix());
                }
                if (style.getMaxHarvestBrix() == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindDouble(17, style.getMaxHarvestBrix());
                }
                if (style.getMinSugarInHoney() == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindDouble(18, style.getMinSugarInHoney());
                }
                if (style.getMaxSugarInHoney() == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindDouble(19, style.getMaxSugarInHoney());
                }
                if (style.getMinPotentialAlcohol() == null) {
                    supportSQLiteStatement.bindNull(20);
                } else {
                    supportSQLiteStatement.bindDouble(20, style.getMinPotentialAlcohol());
                }
                if (style.getMaxPotentialAlcohol() == null) {
                    supportSQLiteStatement.bindNull(21);
                } else {
                    supportSQLiteStatement.bindDouble(21, style.getMaxPotentialAlcohol());
                }
                // Each minimum and maximum is written as given. No comparison between a pair
                // happens here, so ordering between them is left to whoever builds the Style.
                if (style.getMinTotalAcid() == null) {
                    supportSQLiteStatement.bindNull(22);
                } else {
                    supportSQLiteStatement.bindDouble(22, style.getMinTotalAcid());
                }
                if (style.getMaxTotalAcid() == null) {
                    supportSQLiteStatement.bindNull(23);
                } else {
                    supportSQLiteStatement.bindDouble(23, style.getMaxTotalAcid());
                }
                if (style.getMinPHValue() == null) {
                    supportSQLiteStatement.bindNull(24);
                } else {
                    supportSQLiteStatement.bindDouble(24, style.getMinPHValue());
                }
                if (style.getMaxPHValue() == null) {
                    supportSQLiteStatement.bindNull(25);
                } else {
                    supportSQLiteStatement.bindDouble(25, style.getMaxPHValue());
                }
                if (style.getMinResidualSugar() == null) {
                    supportSQLiteStatement.bindNull(26);
                } else {
                    supportSQLiteStatement.bindDouble(26, style.getMinResidualSugar());
                }
                if (style.getMaxResidualSugar() == null) {
                    supportSQLiteStatement.bindNull(27);
                } else {
                    supportSQLiteStatement.bindDouble(27, style.getMaxResidualSugar());
                }
                // Positions 28 to 35 are free-text descriptions, each stored as SQL NULL when
                // absent.
                if (style.getColorImpression() == null) {
                    supportSQLiteStatement.bindNull(28);
                } else {
                    supportSQLiteStatement.bindString(28, style.getColorImpression());
                }
                if (style.getClarityImpression() == null) {
                    supportSQLiteStatement.bindNull(29);
                } else {
                    supportSQLiteStatement.bindString(29, style.getClarityImpression());
                }
                if (style.getPerceivedMaltAromaAndFlavor() == null) {
                    supportSQLiteStatement.bindNull(30);
                } else {
                    supportSQLiteStatement.bindString(30, style.getPerceivedMaltAromaAndFlavor());
                }
                if (style.getPerceivedHopAromaAndFlavor() == null) {
                    supportSQLiteStatement.bindNull(31);
                } else {
                    supportSQLiteStatement.bindString(31, style.getPerceivedHopAromaAndFlavor());
                }
                if (style.getPerceivedBitterness() == null) {
                    supportSQLiteStatement.bindNull(32);
                } else {
                    supportSQLiteStatement.bindString(32, style.getPerceivedBitterness());
                }
                if (style.getFermentation() == null) {
                    supportSQLiteStatement.bindNull(33);
                } else {
                    supportSQLiteStatement.bindString(33, style.getFermentation());
                }
                if (style.getBody() == null) {
                    supportSQLiteStatement.bindNull(34);
                } else {
                    supportSQLiteStatement.bindString(34, style.getBody());
                }
                // notes is the last column. The returns in both branches end bind; without them
                // the switch would fall through into the default branch and bind every style
                // column a second time.
                if (style.getNotes() == null) {
                    supportSQLiteStatement.bindNull(35);
                    return;
                } else {
                    supportSQLiteStatement.bindString(35, style.getNotes());
                    return;
                }
            default:
                // The default kind binds exactly as kind 1 does, index for index. Only the SQL
                // from createQuery differs, so a change to one branch's binding must be copied
                // into the other.
                Style style2 = (Style) obj;
                // Positions 1 to 4 are again bound without null checks, so they need non-null
                // strings.
                supportSQLiteStatement.bindString(1, style2.getName());
                supportSQLiteStatement.bindString(2, style2.getCategory());
                supportSQLiteStatement.bindString(3, style2.getGroup());
                supportSQLiteStatement.bindString(4, style2.getStyleIcon());
                // Position 5 becomes SQL NULL when lastUsedAt is null.
                if (style2.getLastUsedAt() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindLong(5, style2.getLastUsedAt());
                }
                if (style2.getMinOriginalGravitySG() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindDouble(6, style2.getMinOriginalGravitySG());
                }
                if (style2.getMaxOriginalGravitySG() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindDouble(7, style2.getMaxOriginalGravitySG());
                }
                if (style2.getMinFinalGravitySG() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindDouble(8, style2.getMinFinalGravitySG());
                }
                if (style2.getMaxFinalGravitySG() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindDouble(9, style2.getMaxFinalGravitySG());
                }
                // Positions 10 to 13 are the only range columns bound with bindLong on Integer
                // values; every other min/max pair from 6 to 27 uses bindDouble.
                if (style2.getMinBitternessIBU() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindLong(10, style2.getMinBitternessIBU().intValue());
                }
                if (style2.getMaxBitternessIBU() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindLong(11, style2.getMaxBitternessIBU().intValue());
                }
                if (style2.getMinColorSRM() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindLong(12, style2.getMinColorSRM().intValue());
                }
                if (style2.getMaxColorSRM() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindLong(13, style2.getMaxColorSRM().intValue());
                }
                if (style2.getMinABV() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindDouble(14, style2.getMinABV());
                }
                if (style2.getMaxABV() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindDouble(15, style2.getMaxABV());
                }
                // Each optional numeric bound follows the same pattern: null becomes SQL NULL at
                // its fixed position, and otherwise the unboxed value is bound there.
                if (style2.getMinHarvestBrix() == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindDouble(16, style2.getMinHarvestBrix());
                }
                if (style2.getMaxHarvestBrix() == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindDouble(17, style2.getMaxHarvestBrix());
                }
                if (style2.getMinSugarInHoney() == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindDouble(18, style2.getMinSugarInHoney());
                }
                if (style2.getMaxSugarInHoney() == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindDouble(19, style2.getMaxSugarInHoney());
                }
                if (style2.getMinPotentialAlcohol() == null) {
                    supportSQLiteStatement.bindNull(20);
                } else {
                    supportSQLiteStatement.bindDouble(20, style2.getMinPotentialAlcohol());
                }
                if (style2.getMaxPotentialAlcohol() == null) {
                    supportSQLiteStatement.bindNull(21);
                } else {
                    supportSQLiteStatement.bindDouble(21, style2.getMaxPotentialAlcohol());
                }
                if (style2.getMinTotalAcid() == null) {
                    supportSQLiteStatement.bindNull(22);
                } else {
                    supportSQLiteStatement.bindDouble(22, style2.getMinTotalAcid());
                }
                if (style2.getMaxTotalAcid() == null) {
                    supportSQLiteStatement.bindNull(23);
                } else {
                    supportSQLiteStatement.bindDouble(23, style2.getMaxTotalAcid());
                }
                if (style2.getMinPHValue() == null) {
                    supportSQLiteStatement.bindNull(24);
                } else {
                    supportSQLiteStatement.bindDouble(24, style2.getMinPHValue());
                }
                if (style2.getMaxPHValue() == null) {
                    supportSQLiteStatement.bindNull(25);
                } else {
                    supportSQLiteStatement.bindDouble(25, style2.getMaxPHValue());
                }
                if (style2.getMinResidualSugar() == null) {
                    supportSQLiteStatement.bindNull(26);
                } else {
                    supportSQLiteStatement.bindDouble(26, style2.getMinResidualSugar());
                }
                if (style2.getMaxResidualSugar() == null) {
                    supportSQLiteStatement.bindNull(27);
                } else {
                    supportSQLiteStatement.bindDouble(27, style2.getMaxResidualSugar());
                }
                // String columns 28 to 35 use bindString only when the value is non-null, matching
                // the nullable text handling of kind 1.
                if (style2.getColorImpression() == null) {
                    supportSQLiteStatement.bindNull(28);
                } else {
                    supportSQLiteStatement.bindString(28, style2.getColorImpression());
                }
                if (style2.getClarityImpression() == null) {
                    supportSQLiteStatement.bindNull(29);
                } else {
                    supportSQLiteStatement.bindString(29, style2.getClarityImpression());
                }
                if (style2.getPerceivedMaltAromaAndFlavor() == null) {
                    supportSQLiteStatement.bindNull(30);
                } else {
                    supportSQLiteStatement.bindString(30, style2.getPerceivedMaltAromaAndFlavor());
                }
                if (style2.getPerceivedHopAromaAndFlavor() == null) {
                    supportSQLiteStatement.bindNull(31);
                } else {
                    supportSQLiteStatement.bindString(31, style2.getPerceivedHopAromaAndFlavor());
                }
                if (style2.getPerceivedBitterness() == null) {
                    supportSQLiteStatement.bindNull(32);
                } else {
                    supportSQLiteStatement.bindString(32, style2.getPerceivedBitterness());
                }
                if (style2.getFermentation() == null) {
                    supportSQLiteStatement.bindNull(33);
                } else {
                    supportSQLiteStatement.bindString(33, style2.getFermentation());
                }
                if (style2.getBody() == null) {
                    supportSQLiteStatement.bindNull(34);
                } else {
                    supportSQLiteStatement.bindString(34, style2.getBody());
                }
                // Position 35 completes the placeholders of the plain INSERT. After bind returns,
                // EntityInsertionAdapter executes the statement for this entity.
                if (style2.getNotes() == null) {
                    supportSQLiteStatement.bindNull(35);
                    return;
                } else {
                    supportSQLiteStatement.bindString(35, style2.getNotes());
                    return;
                }
        }
    }
}
