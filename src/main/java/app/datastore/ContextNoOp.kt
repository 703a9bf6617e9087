package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration

/**
 * When you want a DataStore with no Migrations you can pass this in.
 */
internal object ContextNoOp : Function1<Context, List<DataMigration<Any>>> {
    /**
     * Ignores the context and always supplies no migrations.
     */
    override fun invoke(it: Context): List<DataMigration<Any>> = emptyList()
}
