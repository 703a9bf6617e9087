/*
 * Lazily creates one DataStore per delegate on the first property read, with double-checked
 * locking so concurrent readers share one instance. Migrations and the backing file both come from
 * the application context, not the receiving Context.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class ContextDataStoreDelegate<T : Any>(
    private val dataStoreName: String,
    private val serializer: Function3Util<Context, String, Continuation<T>, Any>?,
    private val produceMigrations: (Context) -> List<DataMigration<T>>,
    private val scope: CoroutineScope,
) : ReadOnlyProperty<Context, DataStore<T>> {
    /**
     * Volatile so the unlocked fast-path read sees the reference only after it is fully assigned.
     */
    @Volatile
    private var cachedDataStore: DataStore<T>? = null
    private val lock = Any()

    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<T> {
        return cachedDataStore ?: synchronized(lock) {
            // Re-checked under the lock because another thread may have created the store while
            // this one waited.
            if (cachedDataStore == null) {
                val applicationContext = thisRef.applicationContext
                cachedDataStore =
                    CheckInTypeState.create(
                        serializer = serializer,
                        migrations = produceMigrations(applicationContext),
                        scope = scope,
                        produceFile = {
                            CheckInTypeState.dataStoreFile(applicationContext, dataStoreName)
                        },
                    )
            }
            cachedDataStore!!
        }
    }
}
