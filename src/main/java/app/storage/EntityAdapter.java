/*
 * Serves as a Room insertion adapter whose kind picks both the SQL text and how an entity's fields
 * are bound, so createQuery and bind must branch on the same value. Any kind other than 4 goes
 * down the InfoDialogTable path.
 */
package app.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garnevio.cashtree.data.model.table.InfoDialogTable;
import com.garnevio.cashtree.data.model.table.RewardMissionTable;

/**
 * Room's insertion adapter for the local tables, chosen by kind: 7 writes an InfoDialogTable row,
 * 4 a RewardMissionTable row. An existing row with the same id is replaced.
 */
public final class EntityAdapter extends EntityInsertionAdapter<Object> {
    public final Object dao;
    public final int kind;

    public EntityAdapter(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        // Kind 4 has three placeholders and the other kinds have two, matching the bind branches
        // below.
        if (kind == 4) {
            return "INSERT OR REPLACE INTO `RewardMissionTable` (`id`,`count`,`timer`) VALUES (?,?,?)";
        }
        return "INSERT OR REPLACE INTO `InfoDialogTable` (`id`,`count`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        if (kind == 4) {
            RewardMissionTable row = (RewardMissionTable) entity;
            // Indices are 1-based and follow the column order of the INSERT: id, count, timer.
            statement.bindString(1, row.getId());
            statement.bindLong(2, row.getCount());
            statement.bindString(3, row.getTimer());
            return;
        }
        // Any kind other than 4 reaches this line, so the entity must be an InfoDialogTable or the
        // cast throws.
        InfoDialogTable row = (InfoDialogTable) entity;
        statement.bindLong(1, row.getId());
        statement.bindLong(2, row.getCount());
    }
}
