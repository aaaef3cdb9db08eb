/*
 * Reads rows from an already-bound RoomSQLiteQuery against RecordingLabelDaoImpl's database and
 * maps each one to a RecordingLabel, returning them as an ArrayList;
 * RecordingLabelDaoImpl.getSyncable runs it through CoroutinesRoom.execute.
 */
package com.jalrezo.masterapp.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.jalrezo.masterapp.data.model.local.RecordingLabel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SyncableLabelsQuery implements Callable {
	
	public final RecordingLabelDaoImpl recordingLabelDao;
	public final RoomSQLiteQuery query;

	
	public SyncableLabelsQuery(RecordingLabelDaoImpl dao, RoomSQLiteQuery query) {
		this.recordingLabelDao = dao;
		this.query = query;
	}
	

	@Override
	public final Object call() {
		RecordingLabelDaoImpl recordingLabelDao = this.recordingLabelDao;
		RoomDatabase roomDatabase = RecordingLabelDaoImpl.getDatabase(recordingLabelDao);
		RoomSQLiteQuery query = this.query;
		Cursor cursor = androidx.room.util.DBUtil.query(roomDatabase, query, false);
		ArrayList<RecordingLabel> list;
		try {
			// Column positions are looked up by name, so a SELECT that lacks one of these four
			// columns throws here rather than reading the wrong field.
			int i = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "apiName");
			int j = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
			int k = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "defaultType");
			int l = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "syncState");
			list = new ArrayList<>(cursor.getCount());
		
			while (cursor.moveToNext()) {
				String str1 = cursor.getString(i);
				RecordingLabel item = new RecordingLabel(str1);
				Integer defaultTypeValue = null;
				item.setName(cursor.isNull(j) ? null : cursor.getString(j));
				// A NULL defaultType reaches the converter as a null Integer rather than the 0
				// that getInt would return.
				if (!cursor.isNull(k)) {
					defaultTypeValue = cursor.getInt(k);
				}
				item.setDefaultType(RecordingLabelDaoImpl.getConverter(recordingLabelDao).toDefaultType(defaultTypeValue));
				item.setSyncState(RecordingLabelDaoImpl.stringToSyncState(recordingLabelDao, cursor.getString(l)));
				list.add(item);
			}
		} finally {
			cursor.close();
			// The finally closes the cursor and releases the pooled query after the first call,
			// even when mapping a row throws.
			query.release();
		}
		return list;
	}
}
