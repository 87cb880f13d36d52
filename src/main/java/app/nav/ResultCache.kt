package app.nav

import android.text.TextUtils
import androidx.collection.LruCache
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.measurement.B_2

/**
 * The base class is constructed with 20; create() builds the value for a key from the owner's configs
 * and the owner's cache.
 */
class ResultCache(@JvmField val owner: ConfigStore) : LruCache<String, B_2>(20) {
    override fun create(key: String): B_2? {
        val appInstanceId = key
        Preconditions.checkNotEmpty(appInstanceId)
        owner.checkState()
        Preconditions.checkNotEmpty(appInstanceId)
        // An empty id, a missing config, or a config whose w() is zero yields null without loading
        // or applying anything.
        if (!TextUtils.isEmpty(appInstanceId)) {
            val config = owner.configs[appInstanceId]
            if (config != null && config.w() != 0) {
                if (!owner.configs.containsKey(appInstanceId) || owner.configs[appInstanceId] == null) {
                    owner.loadConfig(appInstanceId)
                } else {
                    owner.applyConfig(appInstanceId, owner.configs[appInstanceId]!!)
                }
                val cache = owner.cache
                // Copy the cached entries under the cache's lock, then look up the id in the copy
                val snapshot = LinkedHashMap<Any?, Any?>()
                synchronized(cache.lock) {
                    for ((key, value) in cache.map.map) {
                        snapshot[key] = value
                    }
                }
                // This is still null if the owner's cache has no entry for the id after loading or
                // applying.
                return snapshot[appInstanceId] as B_2?
            }
        }
        return null
    }
}
