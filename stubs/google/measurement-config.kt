// Stands for the Play-services measurement config manager that the shrinker merged into app/nav
// (ResultCache is its LRU cache of configs per app instance id; ConfigCache holds an LRU cache's lock and
// its map, as androidx.collection.LruCache does). Nothing is fetched remotely here, so no config is ever
// loaded: the maps stay empty and the lookups find nothing.
package app.nav

import com.google.android.gms.internal.measurement.B_2

class ConfigStore {
    @JvmField val configs = HashMap<String, MeasurementConfig?>()
    @JvmField val cache = ConfigCache()
    fun checkState() {}
    fun loadConfig(appInstanceId: String) {}
    fun applyConfig(appInstanceId: String, config: MeasurementConfig) {}
}

class MeasurementConfig { fun w() = 0 }
class ConfigCache { @JvmField val lock = Any(); @JvmField val map = ConfigEntries() }
class ConfigEntries { @JvmField val map = LinkedHashMap<String, B_2>() }
