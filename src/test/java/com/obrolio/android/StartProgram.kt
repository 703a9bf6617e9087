/*
 * Starts the program inside Robolectric as a launcher would. It resolves the package's launch
 * intent, builds that activity and lets the main looper run five seconds of simulated time. Then
 * it prints the visible view tree, with ids, texts and Compose semantics, to standard output. The
 * local back-end runs for the whole start and is stopped in the finally block.
 */
package com.obrolio.android

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.RuntimeEnvironment
import backend.LocalBackend
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command: Robolectric starts the application and the launcher activity that the
 * manifest names, with the local back-end, and prints what the screen shows. Not one of the tests.
 */
@RunWith(RobolectricTestRunner::class)
class StartProgram {

    @Test
    fun start() {
        val backend = LocalBackend.start(0)
        try {
            val context = RuntimeEnvironment.getApplication()
            // The launch intent names the activity the manifest marks as the launcher; !! fails at
            // once if none is declared.
            val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(launch.component!!.className) as Class<out Activity>
            // The launcher category is added to the intent the activity receives.
            val activity = Robolectric.buildActivity(activityClass, launch.addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
            // Five one-second steps of the paused main looper give work posted with delays a
            // chance to run before printing.
            for (seconds in 0 until 5) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            println("== ${activity.javaClass.name} on ${backend.baseUrl()} ==")
            print(activity.window.decorView, "")
        } finally {
            backend.stop()
        }
    }

    /**
     * Skips hidden views along with their subtrees. A view is listed only when it has an id name
     * or non-blank text, but its children are walked either way.
     */
    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        // runCatching covers ids with no resource entry, which then print without a name.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotBlank() }
        if (id != null || text != null) println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}${text?.let { ": \"$it\"" } ?: ""}")
        // A Compose host shows its content without child views, so its merged semantics nodes
        // supply the text, falling back to the content description.
        if (view is RootForTest) {
            for (node in view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)) {
                val words = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")
                    ?: node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")
                if (!words.isNullOrBlank()) println("$indent  [compose] $words")
            }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
