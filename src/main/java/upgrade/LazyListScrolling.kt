package upgrade

/** Whether the start found a version upgrade to offer: Available, or NoAvailableUpgrade. */
abstract class LazyListScrolling
