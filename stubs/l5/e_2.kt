// Stand-in for the minified Material BottomSheetDialog: a subtype of com.google.android.material.bottomsheet.BottomSheetDialog; j is getBehavior, A its edge-to-edge callback, i its behavior (W the behavior's callbacks), w its sheet.
package l5

import android.content.Context
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

open class e_2(context: Context, theme: Int) : BottomSheetDialog(context, theme) {
    fun j(): BottomSheetBehavior<FrameLayout> = behavior

    @JvmField var A: d_2? = null

    val i: Behavior get() = Behavior(behavior)

    val w: FrameLayout? get() = findViewById(com.google.android.material.R.id.design_bottom_sheet)

    /** A sheet behavior: W its registered callbacks (the behavior's own list). */
    class Behavior(private val behavior: BottomSheetBehavior<*>) {
        @Suppress("UNCHECKED_CAST")
        val W: MutableList<Any>
            get() = BottomSheetBehavior::class.java.getDeclaredField("callbacks")
                .apply { isAccessible = true }.get(behavior) as MutableList<Any>
    }
}
