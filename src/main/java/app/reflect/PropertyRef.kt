package app.reflect

/** The property a delegate is read for. */
typealias PropertyRef = kotlin.reflect.KProperty<*>
