package app.data.repository2;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import com.jalrezo.masterapp.data.db.AppDatabase_Impl;
import com.jalrezo.masterapp.data.db.dao.AppDaoImpl;
import com.jalrezo.masterapp.data.db.dao.DeviceQueryCallable;
import com.jalrezo.masterapp.data.db.dao.StyleQueryCallable;
import com.jalrezo.masterapp.data.db.dao.ViewModelDelegate;

import storage.BaseDao;
import kotlin.coroutines.Continuation;
import app.sync.BaseRepository;

public final class StyleDeviceDaoHolder extends BaseRepository {
    public final int kind;
    public final BaseDao dao;

    public StyleDeviceDaoHolder(BaseDao dao, int kind) {
        super();
        this.kind = kind;
        this.dao = dao;
    }

    /**
     * kind 0 means dao is an AppDaoImpl and any other value means ViewModelDelegate; a mismatch
     * throws ClassCastException.
     */
    @Override
    public final BaseDao getDao() {
        switch (kind) {
            case 0:
                return (AppDaoImpl) dao;
            default:
                return (ViewModelDelegate) dao;
        }
    }

    public androidx.room.Q_2 observeStyles() {
        // Casts without checking kind; a dao that is not a ViewModelDelegate throws
        // ClassCastException.
        ViewModelDelegate styleDao = (ViewModelDelegate) dao;
        // The SQL has no placeholders, so the bind count is 0.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM style ORDER BY name ASC", 0);
        StyleQueryCallable queryCallable = new StyleQueryCallable(styleDao, acquire, 3);
        AppDatabase_Impl database = (AppDatabase_Impl) styleDao.database;
        return database.getInvalidationTracker().b(new String[]{"style"}, false, queryCallable);
    }

    public Object get(String str, Continuation continuation) {
        AppDaoImpl deviceDao = (AppDaoImpl) dao;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM device WHERE address = ?", 1);
        // Room bind indexes start at 1, matching the single ? counted in acquire.
        acquire.bindString(1, str);
        CancellationSignal cancellationSignal = new CancellationSignal();
        DeviceQueryCallable deviceQueryCallable = new DeviceQueryCallable(deviceDao, acquire, 0);
        // false runs the query outside a transaction; the CancellationSignal lets a cancelled
        // coroutine cancel the query.
        return CoroutinesRoom.execute((AppDatabase_Impl) deviceDao.database, false, cancellationSignal, deviceQueryCallable, continuation);
    }
}
