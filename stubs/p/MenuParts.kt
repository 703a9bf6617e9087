// AppCompat stand-ins for the menu internals the app's merged callbacks (ActionHandler) name: B0_2 MenuItemHoverListener (n exit, e enter), l the action menu presenter (root menu c, open submenu id M, callback e), a1_2 a toolbar's menu-item listener (a its toolbar's menu host, U.c its menu providers).
package p

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.appcompat.widget.MenuItemHoverListener
import java.util.concurrent.CopyOnWriteArrayList

interface B0_2 : MenuItemHoverListener {
    fun n(menu: o.l, item: o.n_2)
    fun e(menu: o.l, item: o.n_2)

    override fun onItemHoverExit(menu: MenuBuilder, item: MenuItem) = n(menu, item as MenuItemImpl)
    override fun onItemHoverEnter(menu: MenuBuilder, item: MenuItem) = e(menu, item as MenuItemImpl)
}

/** The action menu presenter: its root menu, the id of the submenu it opened, its callback. */
open class l {
    @JvmField var c: MenuBuilder? = null
    @JvmField var M: Int = 0
    @JvmField var e: o.w_2? = null
}

/** A toolbar's menu-item listener: a the toolbar side, whose U.c lists the menu providers. */
class a1_2(@JvmField val a: Host) {
    class Host(@JvmField val U: Providers)
    class Providers(@JvmField val c: CopyOnWriteArrayList<Any> = CopyOnWriteArrayList())
}
