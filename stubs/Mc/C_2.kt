// Stand-in for the minified kotlin.jvm.internal.Ref.BooleanRef: a = the held value.
package Mc

class C_2(@Suppress("UNUSED_PARAMETER") kind: Int) : java.io.Serializable {
    @JvmField
    var a: Boolean = false

    override fun toString(): String = a.toString()
}
