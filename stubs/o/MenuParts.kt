// AppCompat stand-ins for the menu internals the app's merged callbacks (ActionHandler) name: l MenuBuilder, n_2 MenuItemImpl, f_2 the cascading popup (handler i, open menus v), e_2 one open menu (b), D_2 a submenu (parent N, item O), w_2 MenuPresenter.Callback (c onCloseMenu, h onOpenSubMenu), j_2 MenuBuilder.Callback (a onMenuItemSelected, k onMenuModeChange).
package o

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.appcompat.view.menu.MenuPresenter
import androidx.appcompat.view.menu.SubMenuBuilder

typealias l = MenuBuilder

typealias n_2 = MenuItemImpl

/** The cascading menu popup: its handler and the menus it shows (e_2 each). */
open class f_2 {
    @JvmField val i: Handler = Handler(Looper.getMainLooper())
    @JvmField val v: MutableList<Any> = ArrayList()
}

/** One menu a cascading popup shows. */
class e_2(@JvmField val b: MenuBuilder)

/** A submenu: N its parent menu, O its item. */
open class D_2(context: Context, parent: MenuBuilder, item: MenuItemImpl) : SubMenuBuilder(context, parent, item) {
    val N: Menus get() = Menus(parentMenu as MenuBuilder)
    val O: Item get() = Item(item as MenuItemImpl)

    /** A menu: k its root menu, c closes it (and with true every open menu). */
    class Menus(private val menu: MenuBuilder) {
        fun k(): Menus = Menus(menu.rootMenu)
        fun c(closeAllMenus: Boolean) = menu.close(closeAllMenus)
    }

    /** A menu item: a its id. */
    class Item(private val item: MenuItemImpl) {
        val a: Int get() = item.itemId
    }
}

interface w_2 : MenuPresenter.Callback {
    fun c(menu: l, allMenusAreClosing: Boolean)
    fun h(menu: l): Boolean

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) = c(menu, allMenusAreClosing)
    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean = h(subMenu)
}

interface j_2 : MenuBuilder.Callback {
    fun a(menu: l, item: MenuItem): Boolean
    fun k(menu: l)

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean = a(menu, item)
    override fun onMenuModeChange(menu: MenuBuilder) = k(menu)
}
