/*
 * Lets one class serve as many unrelated callbacks and helpers: the integer type chosen at
 * construction selects the role, and delegate holds the object that role works on. Each method
 * casts delegate to the type its role expects, so calling a method meant for another role fails
 * with a ClassCastException. Some roles keep a multimap in a ScatterMap, where a key holds either
 * a single value or a ScatterSet of values. Others forward events to fragments, view models, a
 * swipe behavior or an app bar, or read UI settings from JSON. Companion parsers turn JSON objects
 * into style property objects, and any absent key leaves that property at its default.
 */
package app.config

import accessibility.ViewCommand
import android.content.Context
import android.os.BaseBundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import api.ApiCall
import api.ApiCallback
import api.ApiResponse
import app.salon.search.transform.SalonSearchTransformer
import com.urbanairship.messagecenter.FetchMessagesCallback as FetchCallback
import com.urbanairship.messagecenter.MessageCenter
import com.urbanairship.messagecenter.MessageFragment
import app.util2.GlobalTheme
import app.version.SemanticVersion
import builder.ValuesBuilder
import bytes.SecretBytes
import collection.ScatterMap
import collection.ScatterMapDefaults
import collection.ScatterSet
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.firebase.messaging.t_2
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.UI.UIProperty.a_2
import com.lansano.otpublishers.headless.UI.UIProperty.b_2
import com.lansano.otpublishers.headless.UI.fragment.B_2
import com.lansano.otpublishers.headless.UI.fragment.q_2
import com.urbanairship.UALog
import executors.BackgroundExecutors
import extras.CreationExtras
import fragment.Fragment
import fragment.FragmentHost
import function.ValueFunction
import input.EditTextHelper
import load.DataSource
import loader.FontLoader
import org.json.JSONException
import org.json.JSONObject
import provider.AppVersionConfigProvider
import runnable.DispatchRunnable
import runtime.ComposeUtils
import runtime.EmptyComposerSlot
import androidx.compose.runtime.MutableState
import runtime.StateHolder
import search.EmailViewModel
import security.AnchorState
import state.FixedBooleanState
import state.LoadStateCallback
import style.TextProperty
import tasks.CompletionCallback
import tasks.DataUpdateListener
import tasks.TaskExecutors
import tasks.TextFocusEvent
import text.TextViewHelper
import transition.DefaultTransition
import transition.NoTransition
import transition.Transition
import transition.TransitionFactory
import ui.traversal.InsetsListener
import ui.traversal.ListItemState
import ui.traversal.ViewSupport
import v4.FontProperty
import viewmodel.ViewModelResolver
import java.util.Collections
import java.util.HashMap
import java.util.Objects
import Y.I
import Y.c
import Y.d
import Y.e
import Y.f
import Y.g
import Y.h

// Shared implementation of several callbacks; `type` selects the role and `delegate` holds its target.
class ConfigAdapter(val type: Int, var delegate: Any?) : TransitionFactory, ApiCallback, EmailViewModel, DataUpdateListener<Void?>, FetchCallback, ValueFunction<Void?, Any?>, InsetsListener, ViewCommand {
    /**
     * The flag argument is not read; the instance starts with a null delegate.
     */
    constructor(type: Int, flag: Boolean) : this(type, null)

    /**
     * Picks a fresh delegate for the given type: for example type 18 nests a type-20 adapter
     * around a TextFocusEvent, and any type not listed, such as 0, gets an empty ScatterMap for
     * the multimap methods.
     */
    constructor(type: Int) : this(type, null) {
        when (type) {
            3 -> {
                val executor = BackgroundExecutors.EXECUTOR
                this.delegate = SalonSearchTransformer()
            }
            15 -> this.delegate = TextProperty()
            18 -> this.delegate = ConfigAdapter(20)
            20 -> this.delegate = TextFocusEvent()
            else -> {
                val emptyMetadata = ScatterMapDefaults.EMPTY_METADATA
                this.delegate = ScatterMap<Any?, Any?>()
            }
        }
    }

    /**
     * Starts as type 14 with an empty JSONObject and replaces it with JSON stored in shared
     * preferences when the stored string passes the check; malformed stored JSON makes the
     * JSONObject constructor throw JSONException, which is not caught here.
     */
    constructor(context: Context) : this(14, JSONObject()) {
        val string = context.getSharedPreferences("com.lansano.otpublishers.headless.preference" + "OT_SDK_APP_CONFIGURATION", 0).getString("OTT_UX_PARAMS_JSON", "")
        if (!com.lansano.otpublishers.headless.Internal.a_2.j(string)) {
            this.delegate = JSONObject(string)
        }
    }

    constructor(appVersionConfigProvider: AppVersionConfigProvider) : this(21, SemanticVersion.parse("6.51.0 (2024120301)"))

    /**
     * Snapshots the builder's values into a new HashMap wrapped read-only, so later changes to the
     * builder's map are not seen through this adapter.
     */
    constructor(builder: ValuesBuilder) : this(10, Collections.unmodifiableMap(HashMap(builder.values)))

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultCreationExtras: CreationExtras) : this(5, ViewModelResolver(store, factory, defaultCreationExtras))

    constructor(textView: TextView) : this(8, TextViewHelper(textView))

    constructor(editText: EditText) : this(7, EditTextHelper(editText))

    /**
     * Adds value under key, growing the entry from one value to a set: add(k, A) stores A, add(k,
     * B) turns it into {A, B}, and a later add(k, C) adds C to that set.
     */
    fun addValue(key: Any?, value: Any?) {
        val map = this.delegate as ScatterMap<Any?, Any?>
        val index: Int = map.findInsertIndex(key)
        val isNew = index < 0
        // A negative index means the key is absent, so there is no existing value to merge with.
        val existing: Any? = if (isNew) null else map.values[index]
        var newValue: Any? = value
        if (existing != null) {
            if (existing is ScatterSet<*>) {
                (existing as ScatterSet<Any?>).add(value)
                newValue = existing
            } else if (existing !== value) {
                val set = ScatterSet<Any?>()
                set.add(existing)
                set.add(value)
                newValue = set
            } else {
                newValue = existing
            }
        }
        if (isNew) {
            // A negative index encodes the free slot as its complement
            val slot: Int = index.inv()
            map.keys[slot] = key
            map.values[slot] = newValue
        } else {
            map.values[index] = newValue
        }
    }

    /**
     * Dismisses the view only when the behavior's w check allows it, sliding it one width sideways
     * and making it fully transparent before notifying the listener.
     */
    override fun canSwipeDismiss(view: View): Boolean {
        val behavior = this.delegate as SwipeDismissBehavior<*>
        val canDismiss = behavior.w(view)
        var isRtl = false
        if (canDismiss) {
            val viewMap = ViewSupport.viewMap
            if (view.layoutDirection == 1) {
                isRtl = true
            }
            val direction = behavior.e
            // The sign of the slide depends on behavior.e and layout direction: with e equal to 0
            // in a right-to-left layout, or 1 in a left-to-right one, a 300-pixel-wide view moves
            // by -300; otherwise it moves by +300.
            view.offsetLeftAndRight(if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width)
            view.alpha = 0.0f
            val listener = behavior.b
            if (listener != null) {
                listener.onDismiss(view)
            }
            return true
        }
        return false
    }

    /**
     * Resolves the activity result registry through the fragment's host activity when a host is
     * attached, and otherwise through requireActivity, which throws if the fragment has no
     * activity.
     */
    override fun apply(input: Void?): Any? {
        val fragment = this.delegate as Fragment
        val host: FragmentHost? = fragment.mHost
        return if (host != null) host.hostActivity.resultRegistry else fragment.requireActivity().resultRegistry
    }

    override fun onCompleted(result: Void?) {
        (this.delegate as CompletionCallback).onComplete()
    }

    /**
     * Handles the response on a newly started thread rather than on the calling thread, after
     * logging the success.
     */
    override fun onApiTaskComplete(call: ApiCall, response: ApiResponse) {
        OTLogger.c("TV Vendor", 4, "IAB Vendor Disclosure API Success")
        Thread(DispatchRunnable(this, 17, response)).start()
    }

    override fun onApiFailed(call: ApiCall, throwable: Throwable) {
        OTLogger.c("TV Vendor", 6, "IAB Vendor Disclosure API Failed :  ${throwable.message}")
    }

    /**
     * Looks up the inbox message named by the fragment's messageReporting argument and stores it
     * on the fragment before the success check, so the fragment's message is updated even when
     * fetching failed.
     */
    override fun onFinished(success: Boolean) {
        val messageCenter = MessageCenter.shared()
        val fragment = this.delegate as MessageFragment
        val arguments: BaseBundle? = fragment.argumentsBundle
        val messageId: String? = if (arguments == null) null else arguments.getString("messageReporting")
        val message = messageCenter.inbox.getMessage(messageId)
        fragment.message = message
        // A failed fetch shows error 1; a missing or expired message after a successful fetch
        // shows error 3; only a live message is loaded.
        if (!success) {
            fragment.showError(1)
            return
        }
        if (message != null && !message.isExpired()) {
            UALog.i("Loading message: ${fragment.message!!.messageId}")
            fragment.messageView.loadMessage(fragment.message)
            return
        }
        fragment.showError(3)
    }

    /**
     * Removes scope from every entry in the multimap: an entry holding a set loses scope and is
     * deleted once the set is empty, and an entry holding that exact object is deleted.
     */
    fun removeScope(scope: Any?) {
        val map = this.delegate as ScatterMap<Any?, Any?>
        val metadata: LongArray = map.metadata
        // Metadata is scanned in 8-slot groups up to the second-to-last long; with fewer than two
        // longs there is nothing to scan.
        val lastGroup: Int = metadata.size - 2
        if (lastGroup >= 0) {
            var groupIndex: Int = 0
            while (true) {
                var group: Long = metadata[groupIndex]
                // Each metadata byte below 0x80 marks an occupied slot; skip groups without any
                if (group and ((group.inv() shl 7) and -9187201950435737472L) != -9187201950435737472L) {
                    // Evaluates to 8 for every group before the last and to 7 for the last group:
                    // when groupIndex equals lastGroup, the inverted difference is -1, whose top
                    // bit shifts down to 1.
                    val slotCount: Int = 8 - (((groupIndex - lastGroup).inv()) ushr 31)
                    var slot: Int = 0
                    while (slot < slotCount) {
                        if ((group and 255) < 128) {
                            val index: Int = (groupIndex shl 3) + slot
                            val value: Any? = map.values[index]
                            val shouldRemove: Boolean = if (value is ScatterSet<*>) {
                                val set = value as ScatterSet<Any?>
                                set.remove(scope)
                                set.isEmpty()
                            } else value === scope
                            if (shouldRemove) {
                                map.removeValueAt(index)
                            }
                        }
                        group = group shr 8
                        slot++
                    }
                    // Only the last group gets a count other than 8, so finishing it ends the
                    // scan.
                    if (slotCount != 8) {
                        return
                    }
                }
                if (groupIndex != lastGroup) {
                    groupIndex++
                } else {
                    return
                }
            }
        }
    }

    /**
     * Memory-cache hits get no transition; every other source shares one DefaultTransition,
     * created on first use and kept in delegate.
     */
    override fun getCacheFor(dataSource: DataSource): Transition {
        val transition: Transition
        if (dataSource == DataSource.MEMORY_CACHE) {
            transition = NoTransition.INSTANCE
        } else {
            if ((this.delegate as DefaultTransition?) == null) {
                this.delegate = DefaultTransition()
            }
            transition = this.delegate as DefaultTransition
        }
        return transition
    }

    /**
     * Type 16 pushes the text into q_2's view model field k, and every other type into B_2's field
     * e, then calls that view model's refresh method; an empty string is stored as an empty
     * filter.
     */
    override fun onSearchTextChanged(newText: String) {
        val length = newText.length
        when (this.type) {
            16 -> {
                val searchFragment = this.delegate as q_2
                if (length == 0) {
                    val viewModel = searchFragment.o0()
                    viewModel.k = ""
                    viewModel.f()
                } else {
                    val viewModel = searchFragment.o0()
                    viewModel.k = newText
                    viewModel.f()
                }
            }
            else -> {
                val vendorsFragment = this.delegate as B_2
                if (length == 0) {
                    val companion = B_2.P0
                    val viewModel = vendorsFragment.t0()
                    viewModel.e = ""
                    viewModel.h()
                } else {
                    val companion = B_2.P0
                    val viewModel = vendorsFragment.t0()
                    viewModel.e = newText
                    viewModel.h()
                }
            }
        }
    }

    /**
     * Submitting follows the same path as typing, storing the full query and refreshing the
     * matching view model.
     */
    override fun onQuerySubmitted(query: String) {
        when (this.type) {
            16 -> {
                val viewModel = (this.delegate as q_2).o0()
                viewModel.k = query
                viewModel.f()
            }
            else -> {
                val companion = B_2.P0
                val viewModel = (this.delegate as B_2).t0()
                viewModel.e = query
                viewModel.h()
            }
        }
    }

    /**
     * Keeps the insets on the app bar only when it fits system windows, otherwise null, and
     * relayouts only when that stored value changes.
     */
    override fun onApplyWindowInsets(view: View, insets: ListItemState): ListItemState {
        val appBarLayout: AppBarLayout = this.delegate as AppBarLayout
        val viewMap = ViewSupport.viewMap
        val newInsets: ListItemState? = if (appBarLayout.fitsSystemWindows) insets else null
        if (!Objects.equals(appBarLayout.u, newInsets)) {
            appBarLayout.u = newInsets
            appBarLayout.setWillNotDraw(!(appBarLayout.I != null && appBarLayout.topInset > 0))
            appBarLayout.requestLayout()
        }
        // Returns the insets unchanged, so they are passed on as received.
        return insets
    }

    /**
     * Returns the UIConfig object from the stored configuration, or null when the key is absent; a
     * UIConfig value that is not an object throws JSONException.
     */
    @Throws(JSONException::class)
    fun getUIConfig(): JSONObject? {
        val config = this.delegate as JSONObject
        return if (config.has("UIConfig")) config.getJSONObject("UIConfig") else null
    }

    /**
     * Builds a theme only when UIConfig has a globalTheme object; link underlining defaults to
     * true unless shouldShowlinkUnderline overrides it, and linkColor stays unset when absent.
     */
    @Throws(JSONException::class)
    fun parseGlobalTheme(): GlobalTheme? {
        val uIConfig: JSONObject? = getUIConfig()
        val jSONObject: JSONObject? = if (uIConfig != null && uIConfig.has("globalTheme")) uIConfig.getJSONObject("globalTheme") else null
        if (jSONObject != null) {
            val theme = GlobalTheme()
            theme.shouldShowLinkUnderline = true
            if (jSONObject.has("shouldShowlinkUnderline")) {
                theme.shouldShowLinkUnderline = jSONObject.getBoolean("shouldShowlinkUnderline")
            }
            if (jSONObject.has("linkColor")) {
                theme.linkColor = jSONObject.getString("linkColor")
            }
            return theme
        }
        return null
    }

    /**
     * Returns a state already fixed at true when the font loader reports load state 1; otherwise
     * returns a false mutable state and registers a callback holding that state and this adapter.
     */
    fun getOrCreateFuture(): StateHolder<Boolean> {
        val loader = FontLoader.get()
        val state: StateHolder<Boolean>
        if (loader.loadState() == 1) {
            state = FixedBooleanState(true)
        } else {
            val mutableState: MutableState<Boolean> = ComposeUtils.mutableStateOf(false, EmptyComposerSlot.DEFAULT_POLICY)
            loader.registerInitCallback(LoadStateCallback(mutableState, this))
            state = mutableState
        }
        return state
    }

    fun refreshUI() {
        (this.delegate as FragmentHost).manager.refresh()
    }

    /**
     * Wraps the callback in a type-19 adapter whose onCompleted calls callback.onComplete, and
     * registers it to run on the main thread executor.
     */
    fun registerListener(callback: CompletionCallback) {
        val listener = ConfigAdapter(19, callback)
        val executor = TaskExecutors.MAIN_THREAD
        (this.delegate as TextFocusEvent).addListener(executor, listener)
    }

    /**
     * Returns true only if something was removed; a set entry is dropped once its last value goes,
     * while a single value is compared with equals rather than identity, unlike addValue.
     */
    fun removeValue(key: Any?, value: Any?): Boolean {
        val map = this.delegate as ScatterMap<Any?, Any?>
        val existing: Any? = map.get(key)
        var removed = false
        if (existing == null) {
            return false
        }
        if (existing is ScatterSet<*>) {
            val set = existing as ScatterSet<Any?>
            val wasRemoved: Boolean = set.remove(value)
            if (wasRemoved && set.isEmpty()) {
                map.remove(key)
            }
            return wasRemoved
        }
        if (existing == value) {
            map.remove(key)
            removed = true
        }
        return removed
    }

    companion object {
        /**
         * Fills b_2 from the font keys plus the color and border keys; each absent key leaves that
         * field unset, and a null input throws NullPointerException at the first has check.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseButtonProperty(jSONObject: JSONObject?): b_2 {
            val bVar: b_2 = b_2()
            bVar.`a` = parseFontProperty(jSONObject)
            if (jSONObject!!.has("backgroundColor")) {
                bVar.`b` = jSONObject.getString("backgroundColor")
            }
            if (jSONObject!!.has("textColor")) {
                bVar.`c` = jSONObject.getString("textColor")
            }
            if (jSONObject!!.has("borderColor")) {
                bVar.`d` = jSONObject.getString("borderColor")
            }
            if (jSONObject!!.has("borderWidth")) {
                bVar.`e` = jSONObject.getString("borderWidth")
            }
            if (jSONObject!!.has("borderRadius")) {
                bVar.`f` = jSONObject.getString("borderRadius")
            }
            return bVar
        }

        /**
         * Starts from FontProperty(3) and overwrites only the keys present; a non-numeric
         * fontTextStyle makes getInt throw JSONException.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseFontProperty(jSONObject: JSONObject?): FontProperty {
            val fontProperty: FontProperty = FontProperty(3)
            if (jSONObject!!.has("fontName")) {
                fontProperty.fontName = jSONObject.getString("fontName")
            }
            if (jSONObject!!.has("fontSize")) {
                fontProperty.fontSize = jSONObject.getString("fontSize")
            }
            if (jSONObject!!.has("fontTextStyle")) {
                fontProperty.fontTextStyle = jSONObject.getInt("fontTextStyle")
            }
            if (jSONObject!!.has("typeFaceKey")) {
                fontProperty.typeFaceKey = jSONObject.getString("typeFaceKey")
            }
            return fontProperty
        }

        /**
         * Wraps the text style parsed from the same JSON in a t_2 built with 9.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseTitleProperty(jSONObject: JSONObject?): t_2 {
            val tVar: t_2 = t_2(9)
            tVar.`c` = parseTextStyleProperty(jSONObject)
            return tVar
        }

        /**
         * Throws NullPointerException when no access environment is given, before the bytes are
         * read; otherwise builds a type-9 adapter over SecretBytes.copyFrom of the array.
         */
        @JvmStatic
        fun fromEncodedKey(bArr: ByteArray, accessEnvironment: AnchorState?): ConfigAdapter {
            if (accessEnvironment == null) {
                throw NullPointerException("SecretKeyAccess required")
            }
            return ConfigAdapter(9, SecretBytes.copyFrom(bArr))
        }

        /**
         * Sets each present color and border key on a_2; absent keys leave the defaults from a_2's
         * constructor.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseSearchBarProperty(jSONObject: JSONObject?): a_2 {
            val aVar: a_2 = a_2()
            if (jSONObject!!.has("backgroundColor")) {
                aVar.`a` = jSONObject.getString("backgroundColor")
            }
            if (jSONObject!!.has("textColor")) {
                aVar.`b` = jSONObject.getString("textColor")
            }
            if (jSONObject!!.has("placeholderTextColor")) {
                aVar.`c` = jSONObject.getString("placeholderTextColor")
            }
            if (jSONObject!!.has("iconColor")) {
                aVar.`d` = jSONObject.getString("iconColor")
            }
            if (jSONObject!!.has("clearButtonColor")) {
                aVar.`f` = jSONObject.getString("clearButtonColor")
            }
            if (jSONObject!!.has("borderColor")) {
                aVar.`e` = jSONObject.getString("borderColor")
            }
            if (jSONObject!!.has("borderWidth")) {
                aVar.`g` = jSONObject.getString("borderWidth")
            }
            if (jSONObject!!.has("borderRadius")) {
                aVar.`h` = jSONObject.getString("borderRadius")
            }
            // The typeface key goes into the font property nested in a_2's j field, so j must
            // already hold a TextProperty with a FontProperty or the casts throw.
            if (jSONObject!!.has("typeFaceKey")) {
                ((aVar.`j` as TextProperty).fontProperty as FontProperty).typeFaceKey = jSONObject.getString("typeFaceKey")
            }
            return aVar
        }

        /**
         * Combines the parsed font with optional textAlignment and textColor; absent keys leave
         * those fields at their defaults.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseTextStyleProperty(jSONObject: JSONObject?): TextProperty {
            val textProperty: TextProperty = TextProperty()
            textProperty.fontProperty = parseFontProperty(jSONObject)
            if (jSONObject!!.has("textAlignment")) {
                textProperty.textAlignment = jSONObject.getString("textAlignment")
            }
            if (jSONObject!!.has("textColor")) {
                textProperty.textColor = jSONObject.getString("textColor")
            }
            return textProperty
        }
    }
}
