/*
 * A dialog owned by a debugger fragment that passes every key and touch event to the owner's
 * debugger input delegate before the normal dispatch. It sends back presses to the owner's
 * handleBackPress, and on API 33 and later it also registers a kind-0 BackInvokedForwarder so the
 * back dispatcher reaches the same handler.
 */
package app.ui.base

import android.content.Context
import android.os.Build
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.annotation.StyleRes
import account.ui.fragment.BackInvokedRegistrar
import app.dialogs.BaseDialog

class DebuggerDialog(
    private val owner: DebuggerDialogFragment,
    context: Context,
    @StyleRes theme: Int,
) : BaseDialog(context, theme) {

    init {
        window?.setWindowAnimations(2132018368)

        // Older releases have no onBackInvokedDispatcher and rely on the onBackPressed override
        // below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            BackInvokedRegistrar.register(
                onBackInvokedDispatcher,
                BackInvokedForwarder(0, owner)
            )
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // The delegate's outcome is ignored; the return value always comes from the default
        // dispatch.
        owner.debuggerInputDelegate.onKeyEvent(event, context)
        return super.dispatchKeyEvent(event)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        owner.debuggerInputDelegate.onTouchEvent(event, context)
        return super.dispatchTouchEvent(event)
    }

    /**
     * super is not called, so Dialog's default cancel on back does not run here.
     */
    override fun onBackPressed() {
        owner.handleBackPress()
    }
}
