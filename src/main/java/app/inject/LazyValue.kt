package app.inject

/** A value made on its first read and kept. */
typealias LazyValue = dagger.Lazy<*>
