package app.bundles

/** The objects a produced scheduler is built from. */
class DependencyBundle(
    @JvmField val store: Any?,
    @JvmField val timeSource: Any?,
)
