package db.sqlite;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Database callback that sets SQLite's synchronous mode to NORMAL.
 */
public final class SyncPragmaConfigurer extends RoomDatabase.Callback {

    @Override
    public final void onOpen(final SupportSQLiteDatabase database) {
        database.execSQL("PRAGMA synchronous = NORMAL");
    }
}
