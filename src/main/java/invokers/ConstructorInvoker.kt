package invokers

import construction.InstanceFactory
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Constructor

/** Makes instances by calling the class's no-argument [constructor] (kind 21). */
class ConstructorInvoker(
    private val kind: Int,
    private val constructor: AccessibleObject,
) : InstanceFactory {
    override fun construct(): Any = (constructor as Constructor<*>).newInstance()
}
