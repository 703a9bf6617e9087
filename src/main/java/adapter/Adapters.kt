package adapter

import construction.InstanceFactory
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet

/** The call a wrapped response is handed back with (AdaptedCall, as a retrofit Call). */
typealias ResultCall = retrofit2.Call<Any?>

/** Kind 4: an empty EnumSet of the element type of [type]. */
class TypeBoundHandler(
    private val type: Type,
    private val kind: Int,
    private val flag: Boolean,
) : InstanceFactory {
    override fun construct(): Any {
        val elementType = (type as? ParameterizedType)?.actualTypeArguments?.get(0) as? Class<*>
            ?: throw IllegalArgumentException("Invalid EnumSet type: $type")
        // noneOf's enum bound cannot be written for a class only known at run time.
        return EnumSet::class.java.getMethod("noneOf", Class::class.java).invoke(null, elementType)!!
    }
}
