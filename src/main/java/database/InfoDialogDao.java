package database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.b0_2;

import app.dbutil.CursorColumns;
import app.storage.DaoStatement;
import app.storage.EntityAdapter;

import com.bumptech.glide.e_2;
import com.garnevio.cashtree.data.model.table.InfoDialogTable;

/**
 * Mode 1 builds the adapter and statements from EntityAdapter variant 4 and DaoStatement. Every
 * other mode uses variant 7 and InfoDialogStatement: 0 to update the count, 1 to delete.
 */
public final class InfoDialogDao {
    public final RoomDatabase database;
    @org.jetbrains.annotations.NotNull()
    public final EntityAdapter insertionAdapter;
    @org.jetbrains.annotations.NotNull()
    public final SharedSQLiteStatement updateCountStatement;
    @org.jetbrains.annotations.NotNull()
    public final SharedSQLiteStatement deleteStatement;

    public InfoDialogDao(@org.jetbrains.annotations.NotNull()
    RoomDatabase database, int mode) {
        super();
        if (mode != 1) {
            this.database = database;
            insertionAdapter = new EntityAdapter(this, database, 7);
            updateCountStatement = new InfoDialogStatement(database, 0);
            deleteStatement = new InfoDialogStatement(database, 1);
            return;
        }
        this.database = database;
        insertionAdapter = new EntityAdapter(this, database, 4);
        updateCountStatement = new DaoStatement(this, database, 0);
        deleteStatement = new DaoStatement(this, database, 1);
    }

    @org.jetbrains.annotations.Nullable()
    public final InfoDialogTable findInfoDialogById(int id) {
        // The query declares one argument, so binding index 1 is the only valid one.
        b0_2 query = b0_2.d(1, "SELECT * FROM InfoDialogTable WHERE id = ?");
        query.F(1, id);
        RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = e_2.Z(db, query, false);
        InfoDialogTable table;
        try {
            int idIndex = CursorColumns.indexOf(cursor, "id");
            int countIndex = CursorColumns.indexOf(cursor, "count");
            // Only the first row is read, and null is returned when no row has this id.
            if (cursor.moveToFirst()) {
                int rowId = cursor.getInt(idIndex);
                int count = cursor.getInt(countIndex);
                table = new InfoDialogTable(rowId, count);
            } else {
                table = null;
            }
        } finally {
            cursor.close();
            query.n();
        }
        return table;
    }
}
