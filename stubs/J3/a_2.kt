// Stand-in for the minified kotlin.properties.ObservableProperty: a property delegate holding a value; z = afterChange, run on every set.
package J3

import kotlin.reflect.KProperty

abstract class a_2(@Suppress("UNUSED_PARAMETER") kind: Int, initialValue: Any?) {
    private var value: Any? = initialValue

    open fun z(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
    }

    @Suppress("UNCHECKED_CAST")
    operator fun <T> getValue(thisRef: Any?, property: KProperty<*>): T = value as T

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        val oldValue = this.value
        this.value = value
        z(property, oldValue, value)
    }

    override fun toString(): String = "ObservableProperty(value=$value)"
}
