// AppCompat/Fragment stand-in: f2.G_2 is one menu provider of a toolbar's menu host, a its owner (p dispatches a selected options item, true when handled).
package f2

class G_2(@JvmField val a: Owner) {
    interface Owner {
        fun p(): Boolean
    }
}
