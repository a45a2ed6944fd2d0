package sql

/** An open SQLite database that runs SQL statements. */
interface SqlDatabase {
    fun execSql(sql: String)
}
