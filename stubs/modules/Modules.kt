// kotlinx.serialization stand-ins: modules.EmptyModules.EMPTY is the empty serializers module, ArglessProvider a contextual provider with a fixed serializer.
package modules

object EmptyModules {
    @JvmField val EMPTY = support.ConfigHolder()
}

class ArglessProvider(@JvmField val serializer: Any?)
