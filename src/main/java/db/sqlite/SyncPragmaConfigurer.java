package db.sqlite;

import callbacks.DatabaseCallback;

import sql.SqlDatabase;

/**
 * Database callback that sets SQLite's synchronous mode to NORMAL.
 */
public final class SyncPragmaConfigurer extends DatabaseCallback {

    @Override
    public final void configure(final SqlDatabase database) {
        database.execSql("PRAGMA synchronous = NORMAL");
    }
}
