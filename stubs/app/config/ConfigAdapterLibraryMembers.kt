// Stand-ins for the library members ConfigAdapter's library branches reach under minified or internal names (scatter map internals, SwipeDismissBehavior, AppBarLayout, Fragment host, EmojiCompat); each hands on to the real member.
package app.config

import androidx.collection.MutableScatterMap
import androidx.core.view.WindowInsetsCompat
import androidx.emoji2.text.EmojiCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import android.graphics.drawable.Drawable
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import fragment.FragmentHost

val MutableScatterMap<*, *>.keys: Array<Any?> get() = collection.scatterKeys(this)

val MutableScatterMap<*, *>.values: Array<Any?> get() = collection.scatterValues(this)

val MutableScatterMap<*, *>.metadata: LongArray get() = collection.scatterMetadata(this)

fun <K> MutableScatterMap<K, *>.findInsertIndex(key: K): Int = collection.scatterFindInsertIndex(this, key)

fun MutableScatterMap<*, *>.removeValueAt(index: Int): Any? = collection.scatterRemoveValueAt(this, index)

/** canSwipeDismissView */
fun SwipeDismissBehavior<*>.w(view: View): Boolean = canSwipeDismissView(view)

/** swipeDirection */
val SwipeDismissBehavior<*>.e: Int
    get() = SwipeDismissBehavior::class.java.getDeclaredField("swipeDirection").apply { isAccessible = true }.getInt(this)

/** listener */
val SwipeDismissBehavior<*>.b: SwipeDismissBehavior.OnDismissListener? get() = listener

/** the stored window insets (lastInsets) */
var AppBarLayout.u: WindowInsetsCompat?
    get() = AppBarLayout::class.java.getDeclaredField("lastInsets").apply { isAccessible = true }.get(this) as WindowInsetsCompat?
    set(value) {
        AppBarLayout::class.java.getDeclaredField("lastInsets").apply { isAccessible = true }.set(this, value)
    }

/** statusBarForeground */
val AppBarLayout.I: Drawable? get() = statusBarForeground

val AppBarLayout.topInset: Int
    get() = AppBarLayout::class.java.getDeclaredMethod("getTopInset").apply { isAccessible = true }.invoke(this) as Int

/** the fragment's host activity, as the host callback holds it */
val androidx.fragment.app.Fragment.mHost: FragmentHost? get() = (host as? FragmentActivity)?.let(::FragmentHost)

/** Runs the host's pending fragment transactions, so its fragments show the current state. */
fun FragmentManager.refresh() {
    executePendingTransactions()
}

fun EmojiCompat.loadState(): Int = getLoadState()

/** activityResultRegistry */
val androidx.activity.ComponentActivity.resultRegistry: androidx.activity.result.ActivityResultRegistry get() = activityResultRegistry
