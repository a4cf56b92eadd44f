/*
 * Supplies SQL for a shared Room statement on RewardMissionTable: selector 0 deletes the row with
 * the bound id, 1 adds one to that row's count, and any other value deletes every row. Both id
 * queries take a single parameter at index 1.
 */
package database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RewardMissionStatement extends SharedSQLiteStatement {
    public final int selector;

    public RewardMissionStatement(@org.jetbrains.annotations.NotNull()
    RoomDatabase database, int selector) {
        super(database);
        this.selector = selector;
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String createQuery() {
        switch (selector) {
            case 0:
                return "DELETE FROM RewardMissionTable WHERE id = ?";
            case 1:
                return "UPDATE RewardMissionTable SET count = count + 1 WHERE id = ?";
            default:
                return "DELETE FROM RewardMissionTable";
        }
    }
}
