/*
 * Reads and writes InfoDialogTable rows, each an id with a count, through Room. Inserts and count
 * updates each run in their own transaction, while the lookup reads outside one. Prepared
 * statements come from shared pools and are handed back in finally blocks so they can be reused.
 */
package database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garnevio.cashtree.data.model.table.InfoDialogTable;

/**
 * Room access to InfoDialogTable: the insertion adapter (insert or replace) and InfoDialogStatement 0 to
 * update the count, 1 to delete.
 */
public final class InfoDialogDao {
    public final RoomDatabase database;
    @org.jetbrains.annotations.NotNull()
    public final EntityInsertionAdapter<InfoDialogTable> insertionAdapter;
    @org.jetbrains.annotations.NotNull()
    public final SharedSQLiteStatement updateCountStatement;
    @org.jetbrains.annotations.NotNull()
    public final SharedSQLiteStatement deleteStatement;

    public InfoDialogDao(@org.jetbrains.annotations.NotNull()
    RoomDatabase database) {
        super();
        this.database = database;
        // Bind positions follow the column list in the query: 1 is id and 2 is count, so a row
        // with id 3 and count 2 writes (3, 2).
        insertionAdapter = new EntityInsertionAdapter<InfoDialogTable>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `InfoDialogTable` (`id`,`count`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, InfoDialogTable table) {
                statement.bindLong(1, table.getId());
                statement.bindLong(2, table.getCount());
            }
        };
        updateCountStatement = new InfoDialogStatement(database, 0);
        deleteStatement = new InfoDialogStatement(database, 1);
    }

    /** Inserts the row, replacing one with the same id. */
    public final void insert(InfoDialogTable table) {
        // Room guard that fails if this blocking call is made while a suspending transaction is
        // open.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(table);
            database.setTransactionSuccessful();
        } finally {
            // If the insert throws, setTransactionSuccessful is skipped and ending the transaction
            // rolls it back.
            database.endTransaction();
        }
    }

    @org.jetbrains.annotations.Nullable()
    public final InfoDialogTable findInfoDialogById(int id) {
        // The second argument is the number of bind parameters in the query, one here.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM InfoDialogTable WHERE id = ?", 1);
        query.bindLong(1, id);
        RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor and with no cancellation signal.
        Cursor cursor = DBUtil.query(db, query, false, null);
        InfoDialogTable table;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
            // Only the first matching row is read; no match returns null.
            if (cursor.moveToFirst()) {
                int rowId = cursor.getInt(idIndex);
                int count = cursor.getInt(countIndex);
                table = new InfoDialogTable(rowId, count);
            } else {
                table = null;
            }
        } finally {
            cursor.close();
            // Closing the cursor and releasing the query in finally returns the query to Room's
            // pool even if a column lookup throws.
            query.release();
        }
        return table;
    }

    /** Adds one to the count of the row with this id; no row, no change. */
    public final void increaseCount(int id) {
        database.assertNotSuspendingTransaction();
        // The pooled statement is taken and bound before the transaction starts and released only
        // after it ends; for example, increaseCount(3) on a row with count 2 leaves count 3.
        SupportSQLiteStatement statement = updateCountStatement.acquire();
        statement.bindLong(1, id);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateCountStatement.release(statement);
        }
    }
}
