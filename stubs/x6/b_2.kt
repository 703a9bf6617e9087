// Stand-in for the minified Crashlytics settings cache behaviour (x6.b_2; the SDK's enum is not public).
package x6

enum class b_2 {
    USE_CACHE,
    SKIP_CACHE_LOOKUP,
    IGNORE_CACHE_EXPIRATION,
}
