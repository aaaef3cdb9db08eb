/*
 * Property delegate that builds one FlowDelegate over a DataStoreCore on first access through a
 * Context, then returns that same instance on every later access. Migrations, the file name
 * provider and the serializer are all resolved once, inside the lock, from the application
 * context.
 */
package app.datastore

import android.content.Context
import app.data.coroutines.ConnectionFlow
import app.data.coroutines.CoroutineScope
import app.devices3.DeviceBindingBase
import app.preferences.FlowDelegate
import okio.FileSystem
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class DataStoreDelegate(
    val name: String,
    private val serializer: StoreSerializer?,
    private val produceMigrations: (Context) -> List<Any>,
    private val scope: CoroutineScope,
) : ReadOnlyProperty<Context, FlowDelegate> {
    @Volatile
    private var INSTANCE: FlowDelegate? = null

    private val lock = Any()

    override operator fun getValue(thisRef: Context, property: KProperty<*>): FlowDelegate {
        // Double-checked: the volatile field lets later reads skip the lock, and the second null
        // check stops two threads that both passed the first check from each building a store.
        return INSTANCE ?: synchronized(lock) {
            if (INSTANCE == null) {
                val applicationContext = thisRef.applicationContext
                val migrations = produceMigrations(applicationContext)
                val storeScope = scope
                val nameProvider = DeviceBindingBase(16, applicationContext, this)
                val file = ConnectionFlow(FileSystem.SYSTEM, { nameProvider() })
                // A null serializer falls back to DataStoreDefaults.
                val actualSerializer = serializer ?: DataStoreDefaults()
                val migrationList = listOf(DataStoreMigration(migrations, null))
                val store = DataStoreCore(file, migrationList, actualSerializer, storeScope)
                INSTANCE = FlowDelegate(FlowDelegate(store))
            }
            INSTANCE!!
        }
    }
}
