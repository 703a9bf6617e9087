// Stand-in for the minified kotlin.jvm.internal.Ref.ObjectRef: a = the held value.
package Mc

class G_2<T> : java.io.Serializable {
    @JvmField
    var a: T? = null

    override fun toString(): String = a.toString()
}
