// AppCompat stand-in: ActionMenuView's minified fields as the app's merged callbacks (ActionHandler) read them: I its menu-builder callback, N its menu-item click listener.
package androidx.appcompat.widget

private fun ActionMenuView.field(name: String): Any? =
    ActionMenuView::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

val ActionMenuView.I: o.j_2? get() = field("mMenuBuilderCallback") as? o.j_2

val ActionMenuView.N: Any? get() = field("mOnMenuItemClickListener")
