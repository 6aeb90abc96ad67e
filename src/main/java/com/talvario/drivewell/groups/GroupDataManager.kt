package com.talvario.drivewell.groups

import android.content.Context
import com.talvario.drivewell.types.groups.SerializableToJSON
import java.util.concurrent.ConcurrentHashMap

/**
 * Cache of the group objects fetched from the server, by URL. An entry is served while it is
 * younger than the lifetime the caller asks for; a lifetime of zero always refetches.
 */
class GroupDataManager(val context: Context) {

    private val cache = ConcurrentHashMap<String, Timestamped>()

    /**
     * The object cached for the URL, or null when there is none or it is older than
     * cacheLifetimeMs (measured from the time it was stored).
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(url: String, cacheLifetimeMs: Long, memoryCacheCutoff: Long): T? {
        val entry = cache[url] ?: return null
        val age = System.currentTimeMillis() - entry.lastUpdatedTS
        if (cacheLifetimeMs <= 0 || age >= cacheLifetimeMs) {
            return null
        }
        return entry.item as T
    }

    /**
     * Stores the object for the URL, stamped with the given time, and returns it.
     */
    fun setValue(url: String, content: SerializableToJSON, timestamp: Long): SerializableToJSON {
        cache[url] = Timestamped(content, timestamp)
        return content
    }

    fun clearCache(url: String) {
        cache.remove(url)
    }

    fun clearCache() {
        cache.clear()
    }
}
