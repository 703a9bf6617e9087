package construction

import java.lang.reflect.Method
import java.util.ArrayDeque
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap

/** Makes a new, empty instance of the type it was chosen for. */
fun interface InstanceFactory {
    fun construct(): Any
}

/** kind 1: a sorted set; 2: a concurrent navigable map; any other: a concurrent map. */
class ConcurrentOrSortedFactory(private val kind: Int) : InstanceFactory {
    override fun construct(): Any =
        when (kind) {
            1 -> TreeSet<Any?>()
            2 -> ConcurrentSkipListMap<Any?, Any?>()
            else -> ConcurrentHashMap<Any?, Any?>()
        }
}

/** kind 1: an insertion-ordered set; any other: a sorted map. */
class SetOrSortedMapFactory(private val kind: Int) : InstanceFactory {
    override fun construct(): Any = if (kind == 1) LinkedHashSet<Any?>() else TreeMap<Any?, Any?>()
}

/** kind 1: a queue; any other: a map whose keys are not strings. */
class QueueOrComplexMapFactory(private val kind: Int) : InstanceFactory {
    override fun construct(): Any = if (kind == 1) ArrayDeque<Any?>() else LinkedHashMap<Any?, Any?>()
}

/** kind 1: a list; any other: a string-keyed map. */
class PlainContainerFactory(private val kind: Int) : InstanceFactory {
    override fun construct(): Any = if (kind == 1) ArrayList<Any?>() else LinkedHashMap<Any?, Any?>()
}

/** Makes an instance of a class without running any of its constructors. */
fun interface Allocator {
    fun newInstance(type: Class<*>): Any
}

/** Through Unsafe.allocateInstance. */
class UnsafeBackedAllocator(private val allocateInstance: Method, private val unsafe: Any) : Allocator {
    override fun newInstance(type: Class<*>): Any = allocateInstance.invoke(unsafe, type)!!
}

/** Through ObjectStreamClass.newInstance with Object's constructor id. */
class StreamClassAllocator(private val constructorId: Int, private val newInstance: Method) : Allocator {
    override fun newInstance(type: Class<*>): Any = newInstance.invoke(null, type, constructorId)!!
}

/** Through ObjectInputStream.newInstance with Object as the first non-serializable class. */
class InputStreamAllocator(private val newInstance: Method) : Allocator {
    override fun newInstance(type: Class<*>): Any = newInstance.invoke(null, type, Any::class.java)!!
}

/** When no way of allocating is available on this runtime. */
class FailingAllocator : Allocator {
    override fun newInstance(type: Class<*>): Any =
        throw UnsupportedOperationException("Cannot allocate $type")
}
