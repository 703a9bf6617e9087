/*
 * Tests DefaultFeatureFlagManager over a real SharedPreferences file named flags: a toggle is
 * stored as a boolean under its key, an enumeration as the key string of its option. Reads fall
 * back to the default when nothing, or an unknown key, is stored. The last test turns the
 * preference listener into a flow and checks that it sends the current value first, then the
 * written one.
 */
package featureflags

import android.app.Application
import android.content.Context
import app.flags.FlagListenerCoroutine
import app.sealedenum.FeatureSealedEnum
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** How stored flags are parsed (J35): toggles as booleans, enumerations by their option key. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeatureFlagManagerTest {
    /**
     * Each option's key is the exact string kept in preferences, and selectionName reuses it.
     */
    private enum class Stage(override val key: String) : FeatureOption {
        DEFAULT("Default"), IN_LINE("In line");

        override val selectionName: String get() = key
    }

    private val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("flags", Context.MODE_PRIVATE)
    /**
     * The manager reads and writes the same preferences object the tests inspect directly.
     */
    private val manager = DefaultFeatureFlagManager(preferences)
    private val toggle = ToggleFeature("close_to_closing", "Close To Closing")
    private val stage = EnumerationFeature<Stage>("check_in_stage", "Check In Stage", Stage.DEFAULT, FeatureSealedEnum(Stage.values().toList()))

    @Test
    fun toggles() {
        assertEquals(false, manager.readFeature(toggle))
        manager.writeFeature(toggle, true)
        assertEquals(true, manager.readFeature(toggle))
        assertEquals(true, preferences.getBoolean("close_to_closing", false))
    }

    @Test
    fun enumerations() {
        assertEquals(Stage.DEFAULT, manager.readFeature(stage))
        // Writes the raw string behind the manager's back, so reading must map In line back to
        // IN_LINE by key.
        preferences.edit().putString("check_in_stage", "In line").commit()
        assertEquals(Stage.IN_LINE, manager.readFeature(stage))
        // An unknown stored key falls back to the default.
        preferences.edit().putString("check_in_stage", "Gone").commit()
        assertEquals(Stage.DEFAULT, manager.readFeature(stage))
        manager.writeFeature(stage, Stage.IN_LINE)
        assertEquals("In line", preferences.getString("check_in_stage", null))
    }

    @Test
    fun flowSendsCurrentThenWrittenValue() = runBlocking {
        // FlagListenerCoroutine runs inside callbackFlow, so what it sends goes into the flow's
        // channel.
        val flow = callbackFlow<Any?> { FlagListenerCoroutine(manager, toggle).invoke(this) }
        // Collects exactly two values in the background: the one current at start and the one
        // after the write.
        val values = async { flow.take(2).toList() }
        // Written once the flow has registered its preference listener.
        while (manager.cache.isEmpty()) yield()
        manager.writeFeature(toggle, true)
        // false is the value stored before the write, true the one written.
        assertEquals(listOf(false, true), values.await())
    }
}
