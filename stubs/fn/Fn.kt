// Stand-ins: fn.ScopedContent is a lowered composable lambda with a scope receiver; fn.InsetsCallback a window-insets listener (view, insets, padding, margin).
package fn

typealias ScopedContent = Function3<Any?, androidx.compose.runtime.Composer, Int, Unit>

fun interface InsetsCallback {
    fun onInsets(view: android.view.View, insets: androidx.core.view.WindowInsetsCompat, padding: android.graphics.Rect, margin: android.graphics.Rect): androidx.core.view.WindowInsetsCompat
}
