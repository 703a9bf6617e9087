package app.logging

import app.support2.TaggedHolder

/**
 * The planted log trees: the list, and the array snapshot that the logging calls walk without
 * taking the list's lock.
 */
object LogTrees {
    @JvmField
    val trees: ArrayList<TaggedHolder> = ArrayList()

    @JvmField
    @Volatile
    var treeArray: Array<TaggedHolder> = arrayOf()
}
