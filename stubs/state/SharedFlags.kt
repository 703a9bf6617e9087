// Stand-in: state.SharedFlags is a merged class: providerAvailable caches whether the security provider installer loads; query is Room's DBUtil.query.
package state

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

object SharedFlags {
    @JvmField var providerAvailable: Boolean? = null

    @JvmStatic
    fun query(database: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean): Cursor = androidx.room.util.query(database, query, maybeCopy, null)
}
