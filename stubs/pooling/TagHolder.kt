// Stand-in: pooling.TagHolder is the pooling-container listener holder kept as a view's tag.
package pooling

class TagHolder {
    @JvmField val listeners = ArrayList<Any>()
}
