package app.properties

import app.reflect.PropertyRef

/** Gives the value behind a delegated property. */
interface PropertySource {
    fun getValue(property: PropertyRef, thisRef: Any?): Any?
}
