/*
 * Reads, inserts and deletes RewardMissionTable rows by id on the given RoomDatabase. findById
 * maps the first matching row's id, count and timer columns into a RewardMissionTable. insert
 * hands the row to the EntityAdapter, and deleteById runs the shared delete statement with the id
 * bound. Both writes run in a transaction that commits only when no exception is thrown.
 */
package database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.storage.EntityAdapter;

import com.garnevio.cashtree.data.model.table.RewardMissionTable;

/**
 * Room DAO for RewardMissionTable, as Room generates it: look up, insert and delete one mission
 * row by ad id.
 */
public final class RewardMissionDao {
    public final RoomDatabase roomDatabase;
    public final EntityAdapter insertionAdapter;
    public final SharedSQLiteStatement deleteStatement;
    public final SharedSQLiteStatement updateCountStatement;

    public RewardMissionDao(RoomDatabase database) {
        this.roomDatabase = database;
        this.insertionAdapter = new EntityAdapter(this, database, 4);
        this.deleteStatement = new RewardMissionStatement(database, 0);
        this.updateCountStatement = new RewardMissionStatement(database, 1);
    }

    public RewardMissionTable findById(String id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM RewardMissionTable WHERE id = ?", 1);
        query.bindString(1, id);
        // Room's check that this blocking call is not made inside a suspending transaction.
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
        try {
            // An id with no row gives null; if several rows match, only the first is read.
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new RewardMissionTable(
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "count")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "timer")));
        } finally {
            // Done in finally so the cursor is closed and the pooled query released even when a
            // column lookup throws.
            cursor.close();
            query.release();
        }
    }

    public void insert(RewardMissionTable table) {
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            insertionAdapter.insert(table);
            // Without this mark, endTransaction rolls back, so an insert that throws leaves the
            // table unchanged.
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    public void deleteById(String id) {
        roomDatabase.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteStatement.acquire();
        statement.bindString(1, id);
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            // Returning the statement in finally lets the next deleteById reuse it, even after a
            // failed delete.
            deleteStatement.release(statement);
        }
    }
}
