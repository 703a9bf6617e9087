package app.search2

import app.list.ListItem

/** A lazy list's item key: the row's own key (the list-item kind of StateSaverFunction). */
class ListItemKeyFunction : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val item = p2 as ListItem
        return item.key()
    }
}
