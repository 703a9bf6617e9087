package app.observer

/** The observers of one source; callers lock on [list] to add, remove or walk it. */
class ObserverList<T> {
    val list: MutableList<T> = ArrayList()

    /** Tells each tick observer (a copy of the list, so one may remove itself) the time of the change. */
    fun notifyObservers(time: Long) {
        val observers = synchronized(list) { list.toList() }
        for (observer in observers) (observer as app.lifecycle.TickListener).onTick(time)
    }
}
