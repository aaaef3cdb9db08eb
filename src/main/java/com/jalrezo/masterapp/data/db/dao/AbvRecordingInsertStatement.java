/*
 * Writes one ABVRecording into the abvRecording table through Room's EntityInsertionAdapter. Room
 * compiles the SQL returned by createQuery into a statement, then calls bind for each entity to
 * fill its twelve placeholders before running it. The kind given at construction picks the
 * conflict rule: 0 yields INSERT OR IGNORE, and any other value yields a plain INSERT. Binding is
 * the same for every kind, and the dao is held only so its enum-to-string converters can be
 * called.
 */
package com.jalrezo.masterapp.data.db.dao;

import com.jalrezo.masterapp.data.db.AppDatabase_Impl;

import androidx.room.EntityInsertionAdapter;

import app.converters.UuidConverter;
import app.data.model.ABVRecording;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AbvRecordingInsertStatement extends EntityInsertionAdapter<Object> {
    /**
     * Set once in the constructor and never changed, so an instance always emits the same SQL: 0
     * means skip on conflict, and any other value means a plain insert.
     */
    public final int kind;
    /**
     * Passed as the first argument to AbvRecordingDao's static calculation-method and sync-state
     * converters; bind runs no SQL through it.
     */
    public final AbvRecordingDao dao;

    /**
     * The database goes to the base adapter, which prepares the statement against it; kind and dao
     * are only stored.
     */
    public AbvRecordingInsertStatement(AbvRecordingDao abvrecordingdao, AppDatabase_Impl appdatabase_impl, int i) {
        super(appdatabase_impl);
        this.kind = i;
        this.dao = abvrecordingdao;
    }

    @Override
    public final String createQuery() {
        // With OR IGNORE, SQLite skips a row that would break a uniqueness or primary-key
        // constraint and reports no error; a plain INSERT aborts with a constraint failure. The
        // column order here fixes the 1-based indices used in bind.
        switch (this.kind) {
            case 0:
                return "INSERT OR IGNORE INTO `abvRecording` (`id`,`projectId`,`density`,`densitymeterTemperature`,`refractiveIndex`,`refractometerTemperature`,`abvCalculationMethod`,`createdAt`,`updatedAt`,`deletedAt`,`archivedAt`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT INTO `abvRecording` (`id`,`projectId`,`density`,`densitymeterTemperature`,`refractiveIndex`,`refractometerTemperature`,`abvCalculationMethod`,`createdAt`,`updatedAt`,`deletedAt`,`archivedAt`,`syncState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement supportsqlitestatement, Object obj) {
        switch (this.kind) {
            case 0:
                {
                    ABVRecording abvrecording = (ABVRecording) obj;
                    AbvRecordingDao abvrecordingdao = this.dao;
                    // A null id is bound as SQL NULL rather than passed to bindString; projectId
                    // is handled the same way below.
                    String uuidToString = UuidConverter.uuidToString(abvrecording.getId());
                    if (uuidToString == null) {
                        supportsqlitestatement.bindNull(1);
                    } else {
                        supportsqlitestatement.bindString(1, uuidToString);
                    }
                    String projectIdString = UuidConverter.uuidToString(abvrecording.getProjectId());
                    if (projectIdString == null) {
                        supportsqlitestatement.bindNull(2);
                    } else {
                        supportsqlitestatement.bindString(2, projectIdString);
                    }
                    // The four measurements and createdAt are bound directly with no null branch,
                    // unlike the three Long timestamps further down.
                    supportsqlitestatement.bindDouble(3, abvrecording.getDensity());
                    supportsqlitestatement.bindDouble(4, abvrecording.getDensitymeterTemperature());
                    supportsqlitestatement.bindDouble(5, abvrecording.getRefractiveIndex());
                    supportsqlitestatement.bindDouble(6, abvrecording.getRefractometerTemperature());
                    // The enum is stored as the text the dao's converter produces, so reads must
                    // parse it with the dao's matching converter.
                    supportsqlitestatement.bindString(7, AbvRecordingDao.calculationMethodToString(abvrecordingdao, abvrecording.getAbvCalculationMethod()));
                    supportsqlitestatement.bindLong(8, abvrecording.getCreatedAt());
                    // A null timestamp is written as SQL NULL, not 0, so a reader that checks
                    // isNull can tell an unset time from an epoch value of 0.
                    Long updatedAt = abvrecording.getUpdatedAt();
                    if (updatedAt == null) {
                        supportsqlitestatement.bindNull(9);
                    } else {
                        supportsqlitestatement.bindLong(9, updatedAt.longValue());
                    }
                    Long deletedAt = abvrecording.getDeletedAt();
                    if (deletedAt == null) {
                        supportsqlitestatement.bindNull(10);
                    } else {
                        supportsqlitestatement.bindLong(10, deletedAt.longValue());
                    }
                    Long archivedAt = abvrecording.getArchivedAt();
                    if (archivedAt == null) {
                        supportsqlitestatement.bindNull(11);
                    } else {
                        supportsqlitestatement.bindLong(11, archivedAt.longValue());
                    }
                    // Column 12 is the last placeholder. Changing the column list in createQuery
                    // means renumbering these indices to match.
                    supportsqlitestatement.bindString(12, AbvRecordingDao.syncStateToString(abvrecordingdao, abvrecording.getSyncState()));
                    return;
                }
            default:
                {
                    // Mirrors the kind-0 branch step for step. A change to how a column is bound
                    // has to be made in both branches, or the two INSERT forms will write
                    // different rows.
                    ABVRecording abvrecording2 = (ABVRecording) obj;
                    AbvRecordingDao abvrecordingdao2 = this.dao;
                    String uuidToString2 = UuidConverter.uuidToString(abvrecording2.getId());
                    if (uuidToString2 == null) {
                        supportsqlitestatement.bindNull(1);
                    } else {
                        supportsqlitestatement.bindString(1, uuidToString2);
                    }
                    String projectIdString2 = UuidConverter.uuidToString(abvrecording2.getProjectId());
                    if (projectIdString2 == null) {
                        supportsqlitestatement.bindNull(2);
                    } else {
                        supportsqlitestatement.bindString(2, projectIdString2);
                    }
                    supportsqlitestatement.bindDouble(3, abvrecording2.getDensity());
                    supportsqlitestatement.bindDouble(4, abvrecording2.getDensitymeterTemperature());
                    supportsqlitestatement.bindDouble(5, abvrecording2.getRefractiveIndex());
                    supportsqlitestatement.bindDouble(6, abvrecording2.getRefractometerTemperature());
                    supportsqlitestatement.bindString(7, AbvRecordingDao.calculationMethodToString(abvrecordingdao2, abvrecording2.getAbvCalculationMethod()));
                    supportsqlitestatement.bindLong(8, abvrecording2.getCreatedAt());
                    Long updatedAt2 = abvrecording2.getUpdatedAt();
                    if (updatedAt2 == null) {
                        supportsqlitestatement.bindNull(9);
                    } else {
                        supportsqlitestatement.bindLong(9, updatedAt2.longValue());
                    }
                    Long deletedAt2 = abvrecording2.getDeletedAt();
                    if (deletedAt2 == null) {
                        supportsqlitestatement.bindNull(10);
                    } else {
                        supportsqlitestatement.bindLong(10, deletedAt2.longValue());
                    }
                    Long archivedAt2 = abvrecording2.getArchivedAt();
                    if (archivedAt2 == null) {
                        supportsqlitestatement.bindNull(11);
                    } else {
                        supportsqlitestatement.bindLong(11, archivedAt2.longValue());
                    }
                    supportsqlitestatement.bindString(12, AbvRecordingDao.syncStateToString(abvrecordingdao2, abvrecording2.getSyncState()));
                    return;
                }
        }
    }
}
