/*
 * Runs one database job on a worker thread as a Callable, taking the database from owner.first.
 * With kind 0 it inserts every element of ids through the ReceiptDao in owner.second. With any
 * other kind it deletes receipt rows whose messageId is one of ids. Both paths wrap the write in a
 * transaction that is marked successful only after the last statement runs, and both return Unit.
 */
package app.sync.jobs

import io.getstream.chat.android.client.persistence.db.ChatClientDatabase_Impl
import java.util.ArrayList
import java.util.concurrent.Callable

// kind 0 inserts the given items in one transaction; any other kind deletes receipts by message id.
class ReceiptCallable(
    @JvmField val owner: UploadHolder,
    @JvmField val ids: ArrayList<*>,
    @JvmField val kind: Int,
) : Callable<Any> {
    override fun call(): Any =
        when (kind) {
            0 -> {
                // Room-style transaction: if anything below throws before
                // setTransactionSuccessful, endTransaction in the finally rolls back every insert
                // made so far.
                val database: ChatClientDatabase_Impl = owner.first as ChatClientDatabase_Impl
                database.beginTransaction()
                try {
                    val adapter: ReceiptDao = owner.second as ReceiptDao
                    val list: ArrayList<*> = ids
                    // One compiled statement is reused for every element, rebound before each
                    // executeInsert; the inner finally hands it back to the DAO even when a bind
                    // or insert fails.
                    val acquire = adapter.acquire()
                    try {
                        list.iterator().forEach {
                            adapter.bind(acquire, it)
                            acquire.executeInsert()
                        }
                    } finally {
                        adapter.release(acquire)
                    }
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                Unit
            }

            else -> {
                // One placeholder per id, comma-separated: three ids give "DELETE FROM
                // message_receipt WHERE messageId IN (?,?,?)", and an empty list gives "IN ()".
                val sb: StringBuilder =
                    StringBuilder().append("DELETE FROM message_receipt WHERE messageId IN (")
                val messageIds: ArrayList<*> = ids
                val size: Int = messageIds.size
                val length: Int = size
                (0..<length).forEach {
                    sb.append("?")
                    if (it < size - 1) {
                        sb.append(",")
                    }
                }
                sb.append(")")
                val sql: String = sb.toString()
                val database: ChatClientDatabase_Impl = owner.first as ChatClientDatabase_Impl
                // These checks run before the statement is compiled, so a call on the wrong thread
                // fails before anything is bound or written.
                database.checkNotMainThread()
                database.checkNoSuspendingTransaction()
                val statement =
                    database.openHelper().writableDatabase().compileStatement(sql)
                // SQL parameters are 1-based, hence index + 1; each id must be a String or the
                // cast throws before the transaction begins.
                messageIds.forEachIndexed { index, s ->
                    statement.bindString(index + 1, s as String)
                }
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                Unit
            }
        }
}
