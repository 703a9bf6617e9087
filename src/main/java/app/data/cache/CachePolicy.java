/*
 * Three cache modes: use the cache, skip the lookup, or ignore cache expiration.
 */
package app.data.cache;

public enum CachePolicy {
    USE_CACHE,
    SKIP_CACHE_LOOKUP,
    IGNORE_CACHE_EXPIRATION
}
