package allocation

import construction.Allocator
import construction.InstanceFactory
import java.lang.reflect.Type

/** Makes instances of [rawType] through [allocator], running no constructor. */
class AllocatingFactory : InstanceFactory {
    lateinit var rawType: Class<*>
    var type: Type? = null
    lateinit var allocator: Allocator

    override fun construct(): Any = allocator.newInstance(rawType)
}
