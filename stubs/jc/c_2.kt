// Stand-in for the minified Airship NotificationActionButtonGroup: a = its buttons.
package jc

class c_2(buttons: List<b_2>) {
    @JvmField
    val a: List<b_2> = ArrayList(buttons)
}
