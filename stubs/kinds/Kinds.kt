// kotlinx.serialization stand-ins: kinds.* are the serial kinds under minified names.
package kinds

typealias PolymorphicKind = kotlinx.serialization.descriptors.PolymorphicKind
typealias PrimitiveKind = kotlinx.serialization.descriptors.PrimitiveKind
typealias EnumKind = kotlinx.serialization.descriptors.SerialKind.ENUM

object SpecialKinds {
    @JvmField val CONTEXTUAL: kotlinx.serialization.descriptors.SerialKind = kotlinx.serialization.descriptors.SerialKind.CONTEXTUAL
}

object StructureKinds {
    @JvmField val LIST: kotlinx.serialization.descriptors.SerialKind = kotlinx.serialization.descriptors.StructureKind.LIST
    @JvmField val MAP: kotlinx.serialization.descriptors.SerialKind = kotlinx.serialization.descriptors.StructureKind.MAP
}

/** the minified descriptor members: c the kind, e the element count, f an element name */
fun kotlinx.serialization.descriptors.SerialDescriptor.c(): kotlinx.serialization.descriptors.SerialKind = kind
fun kotlinx.serialization.descriptors.SerialDescriptor.e(): Int = elementsCount
fun kotlinx.serialization.descriptors.SerialDescriptor.f(index: Int): String = getElementName(index)
