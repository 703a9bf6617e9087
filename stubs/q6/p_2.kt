// Stand-in for the minified Crashlytics breadcrumb handler: a is the core, with its controller g and start time d.
package q6

class p_2(@JvmField val a: Core) {
    class Core(@JvmField val g: o_2, @JvmField val d: Long)
}
