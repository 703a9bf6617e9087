// AppCompat stand-in: L1.j0_2 is the cascading menu's hover task: closes the next open submenu, then opens the hovered item's submenu.
package L1

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder

class j0_2(val a: Any, val b: Any?, val c: Any, val d: Any, val e: Int) : Runnable {
    override fun run() {
        if (b != null) {
            ((b as o.e_2).b as MenuBuilder).close(false)
        }
        val item = c as MenuItem
        if (item.isEnabled && item.hasSubMenu()) {
            (d as MenuBuilder).performItemAction(item, 0)
        }
    }
}
