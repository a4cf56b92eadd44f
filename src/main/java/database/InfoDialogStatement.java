/*
 * Supplies the SQL for a shared, reusable Room statement: selector 0 gives a one-parameter update
 * that adds one to a row's count by id, and any other value deletes every row.
 */
package database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class InfoDialogStatement extends SharedSQLiteStatement {
    public final int selector;

    public InfoDialogStatement(@org.jetbrains.annotations.NotNull()
    RoomDatabase database, int selector) {
        super(database);
        this.selector = selector;
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String createQuery() {
        switch (selector) {
            case 0:
                return "UPDATE InfoDialogTable SET count = count + 1 WHERE id = ?";
            default:
                return "DELETE FROM InfoDialogTable";
        }
    }
}
