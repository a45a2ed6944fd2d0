package callbacks

import sql.SqlDatabase

/** A callback run while a database connection is configured. */
abstract class DatabaseCallback {
    abstract fun configure(database: SqlDatabase)
}
