package persistence

import androidx.room.RoomDatabase

/** A data-access object of [database], chosen by [kind]. */
class DatabaseBinding(val database: RoomDatabase, val kind: Int)
