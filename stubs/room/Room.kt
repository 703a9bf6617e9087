// Room stand-ins: room.RoomDb is RoomDatabase, BoundQuery.acquire a RoomSQLiteQuery (argument count first).
package room

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

typealias RoomDb = RoomDatabase

fun RoomDatabase.assertNotSuspending() = assertNotSuspendingTransaction()

object BoundQuery {
    @JvmStatic fun acquire(argumentCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argumentCount)
}
