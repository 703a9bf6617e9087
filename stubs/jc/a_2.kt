// Stand-in for the minified Airship NotificationActionButton.Builder: b = icon, c = label resource, d = foreground, e = description, f = label.
package jc

class a_2(@JvmField val a: String) {
    @JvmField var b: Int = 0
    @JvmField var c: Int = 0
    @JvmField var d: Boolean = true
    @JvmField var e: String? = null
    @JvmField var f: String? = null
}
