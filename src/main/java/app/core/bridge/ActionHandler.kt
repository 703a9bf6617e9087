/*
 * Adapts one class to many callback interfaces, where the constructor picks a numeric kind and
 * stores the one object that kind's callbacks work on in target. Each method casts target to the
 * type it expects, so a method only works on an instance built for the matching kind; any other
 * instance throws ClassCastException. The kinds cover view-model creation, reflective no-arg
 * construction, menu open and close timing, crash and analytics breadcrumbs, window insets,
 * drawing transforms and a descriptor-keyed cache.
 */
package app.core.bridge

import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.ActionMenuView
import androidx.lifecycle.Y_2
import androidx.lifecycle.i0_2
import app.map.MapDelegate
import app.salon.search.SetModeAction
import app.salon.search.SortOrderFlags
import app.salon.search.ViewModelFactory
import app.splash.MainState
import app.splash.MetadataState
import app.splash.MigrationFailedState
import app.splash.MigrationRouteStart
import app.splash.MigrationRouteState
import app.splash.OnboardingRouteState
import app.splash.PrimaryRouteStart
import app.splash.PrimaryRouteState
import f2.G_2
import java.lang.ref.WeakReference
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlinx.serialization.descriptors.SerialDescriptor
import L1.D0_2
import L1.j0_2
import org.json.JSONException
import org.json.JSONObject
import p.a1_2
import X4.T

class ActionHandler(val kind: Int, var target: Any?) :
    A9.f_2,
    L1.r_2,
    m5.a_2,
    p.B0_2,
    o6.b_2,
    p6.a_2,
    o6.a_2,
    o.w_2,
    o.j_2,
    d5.a_2,
    q7.q_2 {

    /**
     * z is ignored and target starts null, so b() drops events until d() stores a receiver.
     */
    constructor(kind: Int, z: Boolean) : this(kind, null)

    constructor(format: md.c_2) : this(5, format)

    /**
     * Kind 18 gets a T built with a one-minute setting; every other kind gets an empty map with
     * initial capacity 16, which getCachedValue reads.
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            18 -> { val u = TimeUnit.MINUTES; T(sd.d_2.i, u) }
            else -> ConcurrentHashMap<Any, Any>(16)
        },
    )

    constructor(s: LayoutScope) : this(0, s)

    constructor(s: WebView) : this(9, WeakReference(s))

    constructor(module: ViewModelFactory, type: Byte) : this(25, module)

    constructor(module: ViewModelFactory, type: Char) : this(26, module)

    constructor(module: ViewModelFactory) : this(2, module)

    constructor(module: J6.b_2) : this(1, module)

    constructor(actorFactory: com.google.firebase.messaging.t_2) : this(28, actorFactory)

    constructor(result: MapDelegate) : this(27, result)

    /**
     * The pool keeps no idle threads, has no thread limit and drops idle threads after 60 seconds;
     * SynchronousQueue hands each task straight to a thread.
     */
    constructor(factory: qd.a_2) : this(23, ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), factory))

    /**
     * Each kind builds its own state class around the factory stored in target; kind 28, and any
     * kind not listed, falls to the onboarding state.
     */
    override fun f(source: Y_2): i0_2 = when (kind) {
        2 -> SetModeAction(SortOrderFlags.INITIAL, target as ViewModelFactory, source)
        25 -> MigrationRouteState(MigrationRouteStart, target as ViewModelFactory, source)
        26 -> PrimaryRouteState(PrimaryRouteStart, target as ViewModelFactory, source)
        27 -> MigrationFailedState(MainState(zc.G_2.a, false), target as MapDelegate, source)
        else -> OnboardingRouteState(MetadataState.EMPTY, target as com.google.firebase.messaging.t_2, source)
    }

    override fun l(): Any {
        val constructor = target as Constructor<*>
        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke $constructor with no args", e)
        } catch (e: InvocationTargetException) {
            // Passes on the exception thrown inside the constructor rather than its reflective
            // wrapper.
            throw RuntimeException("Failed to invoke $constructor with no args", e.targetException)
        } catch (e: IllegalAccessException) {
            throw AssertionError(e)
        }
    }

    override fun g(task: d5.h): Any? = (target as Callable<*>).call()

    /**
     * Cancels only the callbacks posted with this menu as token, which e() uses.
     */
    override fun n(menu: o.l, item: o.n_2) {
        (target as o.f_2).i.removeCallbacksAndMessages(menu)
    }

    override fun k(menu: o.l) {
        (target as ActionMenuView).I?.k(menu)
    }

    /**
     * Clears every pending callback, then schedules work for the entry after the one holding menu,
     * 200 ms from now. With three entries and menu at index 2, next is null.
     */
    override fun e(menu: o.l, item: o.n_2) {
        with(target as o.f_2) {
            i.removeCallbacksAndMessages(null)
            val index = v.indexOfFirst { (it as o.e_2).b === menu }
            if (index == -1) return
            val next = if (index + 1 < v.size) v[index + 1] as o.e_2 else null
            val task = j0_2(this@ActionHandler, next, item, menu, 7)
            val delay = SystemClock.uptimeMillis() + 200L
            // Posting with menu as token lets n() cancel just this callback.
            i.postAtTime(task, menu, delay)
        }
    }

    override fun b(name: String, value: Bundle) {
        // A null target means no receiver is registered yet, so the event is skipped.
        val t = target as q6.p_2? ?: return
        try {
            val message = "\$A\$:" + serializeEvent(name, value)
            val a = t.a
            // The breadcrumb time is measured from a.d, not the epoch.
            val op = q6.l(a.g, System.currentTimeMillis() - a.d, message)
            a.g.e.x(op)
        } catch (_: JSONException) {
            Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
        }
    }

    override fun d(probeFirebaseCrashlytics: q6.p_2) {
        target = probeFirebaseCrashlytics
        // Level 3 is Log.DEBUG.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    override fun c(menu: o.l, allMenusAreClosing: Boolean) {
        if (menu is o.D_2) menu.N.k().c(false)
        (target as p.l).e?.c(menu, allMenusAreClosing)
    }

    override fun h(menu: o.l): Boolean {
        val l = target as p.l
        // The root menu l.c is never passed on.
        if (menu === l.c) return false
        l.M = (menu as o.D_2).O.a
        return l.e?.h(menu) ?: false
    }

    override fun j(value: Bundle) {
        (target as h6.c_2).a("clx", "_ae", value)
    }

    /**
     * With no listener the item is not handled; otherwise it is handled if any provider's a.p()
     * returns true.
     */
    override fun a(menu: o.l, item: MenuItem): Boolean {
        val listener = (target as ActionMenuView).N ?: return false
        val providers = (listener as a1_2).a.U.c as CopyOnWriteArrayList<*>
        return providers.any { (it as G_2).a.p() }
    }

    /**
     * Swaps the old l5.d_2 in cls.i.W for one built from the new insets and returns the insets
     * unchanged.
     */
    override fun i(view: View, insets: D0_2): D0_2 {
        val cls = target as l5.e_2
        cls.A?.let { cls.i.W.remove(it) }
        cls.A = l5.d_2(cls.w, insets)
        cls.A!!.e(cls.window)
        cls.i.W.let { if (!it.contains(cls.A)) it.add(cls.A!!) }
        return insets
    }

    /**
     * Sends the event through the transport under this name with "json" encoding, passing this
     * handler to E5.l.
     */
    fun sendSessionEvent(sessionEvent: k7.G_2) {
        val provider = target as J6.b_2
        val transport = provider.get() as e4.f_2
        val encoding = e4.c_2("json")
        val transform = E5.l(28, this)
        (transport as h4.p_2).a("FIREBASE_APPQUALITY_SESSION", encoding, transform).G(e4.a_2(sessionEvent, e4.d_2.DEFAULT, null), Sb.t_2(23))
    }

    fun reportUncaughtException(settingsController: MapDelegate, thread: Thread, value: Throwable) {
        val t = target as q6.o_2
        // Locking target lets crashes from several threads be handled one at a time.
        synchronized(t) {
            val string = "Handling uncaught exception \"$value\" from thread ${thread.name}"
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", string, null)
            }
            val currentTimeMillis = System.currentTimeMillis()
            val k = q6.k(t, currentTimeMillis, value, thread, settingsController)
            val task = t.e.y(k)
            // Timeouts and other errors are only logged, so the caller goes on after logging.
            try {
                q6.C_2.a(task)
            } catch (_: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    fun translate(left: Float, top: Float) {
        (target as d4.b_2).h().f(left, top)
    }

    fun drawOutline(f: Float, outline: Float, d: Float, anchor: Float, duration: Int) {
        (target as d4.b_2).h().e(f, outline, d, anchor, duration)
    }

    /**
     * Shrinks the size by the offsets and then moves by (f, outline). Width 100, f 10, d 20 gives
     * width 70.
     */
    fun resizeAndTranslate(f: Float, outline: Float, d: Float, anchor: Float) {
        val e = target as d4.b_2
        val h = e.h()
        val e2 = T4.d_2.g(q0.f_2.d(e.r()) - (d + f), q0.f_2.b(e.r()) - (anchor + outline))
        // Fails with IllegalArgumentException if the offsets exceed the current size.
        require(q0.f_2.d(e2) >= 0.0f && q0.f_2.b(e2) >= 0.0f) { "Width and height must be greater than or equal to zero" }
        e.E(e2)
        h.f(f, outline)
    }

    /**
     * Moves to the point packed in frame, applies a(x, y) there and moves back, so the change
     * happens about that point.
     */
    fun rotateAround(x: Float, y: Float, frame: Long) {
        val inputMatrix = (target as d4.b_2).h()
        inputMatrix.f(q0.c_2.d(frame), q0.c_2.e(frame))
        inputMatrix.a(x, y)
        inputMatrix.f(-q0.c_2.d(frame), -q0.c_2.e(frame))
    }

    override fun o(reader: o7.o_2, pos: Type): Any? = (target as r7.r_2).b.c(reader, pos)

    /**
     * Returns null when either the descriptor or pos is missing.
     */
    fun getCachedValue(s: SerialDescriptor, pos: nd.l): Any? =
        ((target as ConcurrentHashMap<Any, Any>)[s] as Map<Any, Any?>?)?.get(pos)

    companion object {
        // For name "click" and a bundle {id=3} this yields {"name":"click","parameters":{"id":3}}.
        @JvmStatic
        @Throws(JSONException::class)
        fun serializeEvent(name: String, bundle: Bundle): String {
            val jSONObject = JSONObject()
            val jSONObject2 = JSONObject()
            bundle.keySet().forEach { key ->
                jSONObject2.put(key, bundle.get(key))
            }
            jSONObject.put("name", name)
            jSONObject.put("parameters", jSONObject2)
            return jSONObject.toString()
        }
    }
}
