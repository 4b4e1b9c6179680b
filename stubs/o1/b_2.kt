// Stand-in: renamed names for Room's DBUtil.performSuspending (z), createFlow (l) and
// TableInfo.read (C), handing the tree's connection-taking blocks the androidx.sqlite connection
// wrapped as the tree's db.cursor.SqliteConnectionQuery.
package o1

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.TableInfo
import androidx.room.util.performSuspending
import db.cursor.PreparedQuery
import db.cursor.SqliteConnectionQuery
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow

object b_2 {
    /** performSuspending with the tree's argument order; block receives the wrapped connection. */
    @JvmStatic
    suspend fun z(block: Function1<Any?, Any?>, db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean): Any? =
        performSuspending(db, readOnly, inTransaction) { connection -> block(SqliteConnectionQuery(connection)) }

    /** The form the tree's Java DAO code calls, with the continuation third. */
    @JvmStatic
    fun z(block: Function1<Any?, Any?>, db: RoomDatabase, continuation: Continuation<*>, readOnly: Boolean, inTransaction: Boolean): Any? =
        @Suppress("UNCHECKED_CAST")
        suspend { z(block, db, readOnly, inTransaction) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <R> l(db: RoomDatabase, tableNames: Array<String>, block: Function1<Any?, Any?>): Flow<R> =
        createFlow(db, false, tableNames) { connection -> block(SqliteConnectionQuery(connection)) as R }

    @JvmStatic
    fun C(connection: PreparedQuery, tableName: String): TableInfo =
        TableInfo.read(SqliteConnectionQuery.unwrap(connection), tableName)
}
