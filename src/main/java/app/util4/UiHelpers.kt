@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.util4

import activity.HostActivity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.Resources
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.compose.ui.Modifier as FillElement
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import actions.ConfirmClick
import actions.OptionClick
import appbar.TopBars
import base.AnimatedValue
import base.AnimationSpecs
import base.GroupErrors
import base.HelpersChangedCallback
import callbacks.ClickForwarder
import callbacks.InitialProgress
import callbacks.StateUpdater
import com.auth0.android.result.Credentials
import com.bumptech.glide.d_2
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.H2_2
import com.obrolio.android.core.model.signin.SignInStatus
import com.obrolio.android.core.model.webservices.result.Salon
import com.obrolio.android.core.ui.util.ResText
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import compat.BundleApi34
import composable.ComposableLambdaKt as ComposableLambdas
import constraints.ConstraintScope
import constraints.ConstraintSetHolder
import constraints.MeasurePolicyImpl
import constraints.MeasureState
import constraints.Measurer
import emoji.FontConfig
import emoji.FontLoader
import events.UiEvent
import geometry.OffsetPacking
import graphics.BasicShapes
import graphics.ColorValue
import graphics.GradientBrush
import header.HeaderItemRestarter
import header.HeaderRowRestarter
import header.HeaderSlots
import header.HeaderState
import header.HeaderTitleContent
import header.NamedHeaderState
import helpers.AppUtils
import images.Images
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.util.Collections
import java.util.Locale
import java.util.zip.GZIPOutputStream
import jsonconfig.DiscriminatorMode
import jsonconfig.JsonFormat
import jsonconfig.JsonInstance
import jsonconfig.JsonSettings
import jsonconfig.JsonSettingsBuilder
import jvmreflect.ClassReference
import kinds.EnumKind
import kinds.PolymorphicKind
import kinds.PrimitiveKind
import kinds.SpecialKinds
import kinds.StructureKinds
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.pow
import kotlinx.serialization.descriptors.SerialDescriptor
import layout.Arrangements
import layout.Boxes
import layout.RowPolicies as ColumnPolicies
import layout.Insets
import layout.InsetsValues
import layout.RowPolicies
import layout.Spacers
import loading.GradientRestarter
import loading.ProgressEffect
import loading.ProgressRestarter
import maps.MapUtils
import material.Cards
import material.SerializerSupplier
import androidx.compose.ui.layout.Measurable
import model.OffsetInfo
import model.PlacementInfo
import ui.Alignments
import ui.EmptyModifier
import modifiers.ModifierOps
import modifiers.UiModifier
import modules.ArglessProvider
import modules.EmptyModules
import node.ComposeNodeUpdate as NodeOps
import offsets.PackedOffsets
import org.json.JSONObject
import palette.TintColors
import presenters.FallbackId
import presenters.FragmentPresenter
import com.obrolio.android.core.model.preferences.profile.UserProfile as CustomerProfile
import result.ResultData
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import runtime.ComposeUtils
import runtime.FloatStateValue
import runtime.Marker
import runtime.EmptyComposerSlot as Markers
import runtime.ComposeUtils as RuntimeOps
import runtime.CoroutineScopeHolder as ScopeHolder
import runtime.StateValue
import saveable.Saveables
import sections.DialogRestarter
import sections.LinkContent
import sections.LinkSectionRestarter
import sections.OptionItem
import sections.OptionsListRestarter
import sections.SectionEntry
import sections.SectionOptions
import sections.SectionSlots
import sections.SectionTitle
import sections.SectionsState
import sections.TopBarRestarter
import selection.KeyItem
import selection.KeyedItem
import selection.LabelItem
import selection.LabeledItem
import selection.PrimarySource
import selection.SecondarySource
import selection.Source
import shapes.CornerShapes
import spacing.Gaps
import support.ConfigHolder
import tasks.TaskSource
import textres.ResTexts
import texts.TextViews
import transform.ProfileTransformer
import typestyles.AppTextStyles
import typography.TextStyleSpec
import uikit.UiKit
import visuals.ProgressContent
import webfeatures.FeatureEntry
import webfeatures.WebFeature
import webfeatures.WebFeatures
import Y.c
import Y.e
import Y.end
import Y.f
import Y.g
import Y.currentLocalMap
import Y.updateBlock
import constraints.parentData
import com.auth0.android.a
import com.auth0.android.b
import com.auth0.android.c
import com.auth0.android.d
import com.auth0.android.g
import jvmreflect.simpleName
import kinds.c
import kinds.e
import kinds.f
import runtime.floatValue
import tasks.a
import tasks.c

/**
 * Calling an open member that the instance's subclass did not override fails with
 * UnsupportedOperationException, whose message is the concrete class name, so a caller must stick
 * to the members of the base the instance was built from.
 */
abstract class UiHelpers {

    // One class stands for several merged bases (the check-in item sizes among them): each
    // subclass overrides the members of its own base only.
    private fun unsupported(): Nothing = throw UnsupportedOperationException(javaClass.name)

    /**
     * Return type Nothing lets the one throwing helper serve as the body for Float, Int,
     * TextStyleSpec and every other result type below.
     */
    open fun floatValue(): Float = unsupported()

    open fun intValue(): Int = unsupported()

    open fun textStyle(): TextStyleSpec = unsupported()

    open fun scale(): Float = unsupported()

    open fun stringRes(): Int = unsupported()

    companion object {
        @JvmStatic
        fun areEqual(p1: Int, p2: Int): Boolean {
            return p1 == p2
        }

        // Mixes two ARGB colors by ratio. Equal inputs return from at once, skipping conversion
        // and rounding. Otherwise red, green and blue are moved into linear light with
        // srgbToLinear, each channel is mixed by ComposeUtils.lerpTerms with the target value,
        // ratio and the start value, and the result goes back through linearToSrgb. Alpha skips
        // the conversion and is mixed as stored. Every channel is then scaled to 0..255, rounded
        // and repacked with alpha in the top byte.
        @JvmStatic
        fun blendColors(ratio: Float, from: Int, to: Int): Int {
            if (from == to) return from
            // Shift-then-mask reads each byte without its sign: an opaque color is a negative Int,
            // yet (from shr 24 and 0xFF) still yields 255, giving an alpha of 1.0.
            val fromAlpha = (from shr 24 and 0xFF) / 255f
            val r = srgbToLinear((from shr 16 and 0xFF) / 255f)
            val g = srgbToLinear((from shr 8 and 0xFF) / 255f)
            val b = srgbToLinear((from and 0xFF) / 255f)
            val r2 = srgbToLinear((to shr 16 and 0xFF) / 255f)
            val g2 = srgbToLinear((to shr 8 and 0xFF) / 255f)
            val b2 = srgbToLinear((to and 0xFF) / 255f)
            val a1 = ComposeUtils.lerpTerms((to shr 24 and 0xFF) / 255f, fromAlpha, ratio, fromAlpha)
            val r3 = ComposeUtils.lerpTerms(r2, r, ratio, r)
            val g3 = ComposeUtils.lerpTerms(g2, g, ratio, g)
            val b3 = ComposeUtils.lerpTerms(b2, b, ratio, b)
            val r4 = linearToSrgb(r3) * 255f
            val g4 = linearToSrgb(g3) * 255f
            val b4 = linearToSrgb(b3) * 255f
            // Math.round on a Float returns an Int; shifted left by 24, an alpha of 128 or more
            // sets the sign bit, which is the normal packed form of such colors.
            val alphaBits = Math.round(a1 * 255f) shl 24
            val rgb = (Math.round(r4) shl 16) or alphaBits or (Math.round(g4) shl 8)
            return Math.round(b4) or rgb
        }

        // Links each measurable, in list order, to the widget that state.widgetFor returns for its
        // key. The key is the value of androidx.compose.ui.layout.a_2.a(measurable). Measurables
        // whose key finds no widget are passed over. Every item must be a Measurable, or the cast
        // throws ClassCastException; an empty list does nothing.
        @JvmStatic
        fun bindMeasurables(state: MeasureState, measurables: List<*>) {
            for (index in 0 until measurables.size) {
                val measurable = measurables[index] as Measurable
                var id: Any? = androidx.compose.ui.layout.a_2.a(measurable)
                // A null key is replaced by a freshly made FallbackId(26) for this lookup only;
                // nothing is stored on the measurable.
                if (id == null) {
                    measurable.parentData()
                    id = FallbackId(26)
                }
                val widget = state.widgetFor(id)
                // A widget without a node still receives the measurable; the node is updated only
                // when one is present.
                if (widget != null) {
                    widget.measurable = measurable
                    val node = widget.node
                    if (node != null) {
                        node.measurable = measurable
                    }
                }
                measurable.parentData()
            }
        }

        // Approximates the real cube root without calling pow. The raw float bits, read as an
        // integer, divided by three and offset by a fixed constant, give a first guess. Two Newton
        // steps then refine it. Each step roughly squares the relative error, so the result is
        // close but not exact.
        @JvmStatic
        fun cubeRoot(value: Float): Float {
            var x = Float.fromBits(
                (value.toRawBits().toLong() and 0x1ffffffffL).div(3).plus(709952852)
                    .toInt()
            )
            // Newton's iteration for f(x) = x³ − value is x − f(x)/f'(x) = x − (x³ − value)/(3x²),
            // which simplifies to x − (x − value/x²)/3, exactly this line.
            x -= 0.33333334f * (x - value / (x * x))
            x -= 0.33333334f * (x - value / (x * x))
            return x
        }

        // Reads the label of a PrimarySource from a LabeledItem, or the label of a SecondarySource
        // from a LabelItem. An item of any other type yields null. A source that is neither
        // subtype fails the cast to SecondarySource with ClassCastException.
        @JvmStatic
        fun extractLabel(source: Source): String? {
            val label: String? = if (source is PrimarySource) {
                (source.item as? LabeledItem)?.label
            } else {
                ((source as SecondarySource).item as? LabelItem)?.label
            }
            return label
        }

        // Builds a key only for a PrimarySource carrying a KeyedItem, as scope, a colon and the
        // code value, or for a SecondarySource carrying a KeyItem, as that key unchanged. Every
        // other combination, including a source of a third type, returns null rather than
        // throwing. Example: scope "menu" with code value 7 gives "menu:7".
        @JvmStatic
        fun toKeyString(source: Source): String? {
            val keyString: String? = when {
                source is PrimarySource && source.item is KeyedItem -> "${(source.item as KeyedItem).scope}:${if (source.item is KeyedItem) (source.item as KeyedItem).code.value else (source.item as LabeledItem).key}"
                source is SecondarySource && source.item is KeyItem -> (source.item as KeyItem).key
                else -> null
            }
            return keyString
        }

        // Returns the full resource name when the resources know resId, else its decimal text. The
        // method never lets NotFoundException escape.
        @JvmStatic
        fun getResourceNameOrId(context: Context, resId: Int): String {
            // Android keeps a package id in the top byte of a resource id. An id at or below
            // 0xFFFFFF has none, so no lookup is tried and its decimal text is returned; the same
            // holds for zero and negative ids.
            return if (resId <= 0xFFFFFF) {
                resId.toString()
            } else {
                try {
                    context.resources.getResourceName(resId)
                } catch (e: Resources.NotFoundException) {
                    resId.toString()
                }
            }
        }

        // Reads the entry called name from extras and accepts only a ResultData.
        @JvmStatic
        fun getParcelableCompat(name: String, extras: Bundle): Any? {
            // From API 34 on, the typed overload is used through BundleApi34.
            if (Build.VERSION.SDK_INT >= 34) {
                return BundleApi34.getParcelable(extras, name, ResultData::class.java)
            }
            val type: Class<ResultData> = ResultData::class.java
            val parcelable: Parcelable? = extras.getParcelable(name)
            // Below API 34 the untyped value is checked by hand: a missing key (null) or a
            // Parcelable of another class both yield null.
            return if (!type.isInstance(parcelable)) null else parcelable
        }

        // Example: ("users", "INSERT") gives room_table_modification_trigger_users_INSERT wrapped
        // in backticks, which quote it as one SQL identifier.
        @JvmStatic
        fun createTriggerName(tableName: String, triggerType: String): String {
            return "`room_table_modification_trigger_$tableName" + "_" + triggerType + "`"
        }

        // Tells whether dest lies in the given direction from src. Each branch reads one axis. For
        // 17, dest's left edge must be left of src's, and src's right edge must reach past dest's
        // right edge (or src must start at or past it). 33 applies the same test to the top and
        // bottom edges. 66 and 130 mirror 17 and 33 toward larger coordinates. Any other direction
        // throws IllegalArgumentException.
        @JvmStatic
        fun isCandidateInDirection(direction: Int, src: Rect, dest: Rect): Boolean {
            return when (direction) {
                // Example: src from left 100 to right 200 and dest from 0 to 150 pass, because 200
                // > 150 and 100 > 0. A dest starting at left 120 fails, because 100 > 120 is
                // false.
                17 -> (src.right > dest.right || src.left >= dest.right) && src.left > dest.left
                33 -> (src.bottom > dest.bottom || src.top >= dest.bottom) && src.top > dest.top
                66 -> (src.left < dest.left || src.right <= dest.left) && src.right < dest.right
                130 -> (src.top < dest.top || src.bottom <= dest.top) && src.bottom < dest.bottom
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        // Looks a feature up by exact name among FeatureEntry.all. An unknown name throws
        // RuntimeException instead of returning false, so callers must pass names that exist. When
        // several entries share the name, one that is available or supported is enough to return
        // true.
        @JvmStatic
        fun isFeatureEnabled(feature: String): Boolean {
            val registry = WebFeatures.registry
            val features = Collections.unmodifiableSet(FeatureEntry.all)
            val matching = HashSet<WebFeature>()
            for (candidate in features as Collection<WebFeature>) {
                if ((candidate as FeatureEntry).name == feature) {
                    matching.add(candidate)
                }
            }
            if (matching.isEmpty()) {
                throw RuntimeException("Unknown feature $feature")
            }
            for (candidate in matching) {
                val entry = candidate as FeatureEntry
                if (entry.isAvailable() || entry.isSupported()) {
                    return true
                }
            }
            return false
        }

        // Example: lerp(10, 20, 0.25) = 0.75·10 + 0.25·20 = 12.5. Ratios outside 0..1 extrapolate,
        // since nothing clamps them.
        @JvmStatic
        fun lerp(a: Float, b: Float, ratio: Float): Float {
            return (1 - ratio).times(a) + ratio.times(b)
        }

        // Example: lerpInt(0.5, 0, 3) gives 0 + round(1.5) = 2, because Math.round rounds halves
        // up; lerpInt(0.5, 0, -3) gives round(-1.5) = -1.
        @JvmStatic
        fun lerpInt(ratio: Float, start: Int, end: Int): Int {
            return start + Math.round((end - start).toDouble() * ratio).toInt()
        }

        // The Math.max(0, …) reports overlapping rectangles as a gap of 0 rather than a negative
        // number. Example for 17: src.left 100 and dest.right 60 give 40, while dest.right 130
        // gives 0.
        @JvmStatic
        fun getGapInDirection(direction: Int, src: Rect, dest: Rect): Int {
            // Compute the distance from src to dest in the specified direction.
            val d = when (direction) {
                17 -> Math.max(0, src.left - dest.right)
                33 -> Math.max(0, src.top - dest.bottom)
                66 -> Math.max(0, dest.left - src.right)
                130 -> Math.max(0, dest.top - src.bottom)
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            return d
        }

        // Measures misalignment across the direction of travel. For 33 and 130 the horizontal
        // centers are compared; for 17 and 66 the vertical ones. Halving uses integer division, so
        // a width of 5 puts the center 2 from the left edge. Example for 33: src spanning 0..100
        // (center 50) and dest spanning 80..120 (center 100) give 50.
        @JvmStatic
        fun getCenterDistance(direction: Int, src: Rect, dest: Rect): Int {
            return when (direction) {
                33, 130 -> Math.abs(src.left + src.width() / 2 - (dest.left + dest.width() / 2))
                17, 66 -> Math.abs(src.top + src.height() / 2 - (dest.top + dest.height() / 2))
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        // Returns without touching the view hierarchy when ic is null or hintText is already set.
        // In every case it produces no result and changes nothing.
        @JvmStatic
        fun walkParents(ic: InputConnection?, info: EditorInfo, view: TextView) {
            if (ic != null && info.hintText == null) {
                var parent = view.parent
                // Walks up to the first ancestor that is not a View; nothing is read on the way.
                while (parent is View) {
                    parent = parent.parent
                }
            }
        }

        // Keeps two remembered values in the caller's composition and returns the second. The
        // ConstraintSetHolder is built from scope only on the first pass, while the slot still
        // holds Markers.EMPTY, and is reused afterwards. The pair of MeasurePolicyImpl and
        // HelpersChangedCallback is rebuilt when its slot is empty or when changed(key) reports a
        // new key. Both parts of the pair get the same holder and the same
        // remeasureRequesterState.
        @JvmStatic
        fun createRemeasureState(
            scope: ConstraintScope,
            remeasureRequesterState: StateValue,
            measurer: Measurer,
            composer: Composer,
        ): Pair<*, *> {
            val composerImpl = composer as ComposerImpl
            // The groups must close in reverse order: each inner group ends right after its
            // remembered value, and the outer group started here ends just before the return. An
            // unbalanced start or end would corrupt the slot table for the rest of the
            // composition.
            composerImpl.startReplaceableGroup(-441911751)
            composerImpl.startReplaceableGroup(-3687241)
            var stored = composerImpl.rememberedValue()
            val empty = Markers.EMPTY
            if (stored === empty) {
                stored = ConstraintSetHolder(scope)
                composerImpl.updateRememberedValue(stored)
            }
            composerImpl.end(false)
            val constraintSet = stored as ConstraintSetHolder
            // With a constant key, changed(key) is true only while no key has been stored, so in
            // practice the pair is built once per fresh slot.
            val key: Any = 257
            composerImpl.startReplaceableGroup(-3686930)
            val keyChanged = composerImpl.changed(key)
            var pairValue = composerImpl.rememberedValue()
            if (keyChanged || pairValue === empty) {
                val measurePolicy = MeasurePolicyImpl(measurer, constraintSet, remeasureRequesterState)
                val onHelpersChanged = HelpersChangedCallback(remeasureRequesterState, 27, constraintSet)
                pairValue = Pair(measurePolicy, onHelpersChanged)
                composerImpl.updateRememberedValue(pairValue)
            }
            composerImpl.end(false)
            val pair = pairValue as Pair<*, *>
            composerImpl.end(false)
            return pair
        }

        // Resolves the id through UiKit.resources(composer). An unknown id makes
        // Resources.getString throw NotFoundException.
        @JvmStatic
        fun getStringResource(composer: Composer, id: Int): String {
            return UiKit.resources(composer).getString(id)
        }

        // pack two Int into a Long as individual bits
        @JvmStatic
        fun packInts(val1: Int, val2: Int): Long {
            // The mask is needed because toLong sign-extends: without it, a negative val2 would
            // set all upper 32 bits and wipe out val1. Example: packInts(1, -1) =
            // 0x00000001FFFFFFFF.
            return val2.toLong() and 0xffffffffL or (val1.toLong() shl 32)
        }

        // Rounds each float coordinate to the nearest Int with Math.round, where halves go up (2.5
        // becomes 3, −2.5 becomes −2), and repacks them with x high and y low through packInts.
        // NaN rounds to 0, and values beyond the Int range clamp to Int.MIN_VALUE or
        // Int.MAX_VALUE, as Math.round on a Float does.
        @JvmStatic
        fun packRoundedOffset(packed: Long): Long {
            val x: Int = Math.round(PackedOffsets.xOf(packed))
            val y: Int = Math.round(PackedOffsets.yOf(packed))

            return packInts(x, y)
        }

        @JvmStatic
        fun toOffset(placement: PlacementInfo): OffsetInfo = OffsetInfo(placement.x, placement.y)

        // Calls exactly one of setException and setResult on task. A positive status.a routes to
        // failure; anything else completes with result. The failure is a ResolvableApiException
        // when status.c is non-null and a plain ApiException otherwise, so the exception's subtype
        // tells whether status.c was set.
        @JvmStatic
        fun resolveTaskResult(status: Status, result: Any?, task: TaskSource) {
            if (status.a > 0) {
                task.setException(
                    if (status.c != null) ResolvableApiException(status) else ApiException(
                        status
                    )
                )
            } else {
                task.setResult(result)
            }
        }

        // Chooses among three outcomes. When AppUtils.isProfileComplete(credentials) is false, the
        // fields read from credentials.g() build ProfileIncomplete, and a null email throws
        // IllegalArgumentException. When the profile is complete, a stored profile whose phone
        // number is null or blank still gives ProfileIncomplete. Any other stored profile gives
        // SignedIn, and no profile gives SignedOut.
        @JvmStatic
        fun toSignInStatus(credentials: Credentials, profile: CustomerProfile?, transformer: ProfileTransformer): SignInStatus {
            val complete = AppUtils.isProfileComplete(credentials)
            val status: SignInStatus
            if (!complete) {
                val email = credentials.g().a
                    ?: throw IllegalArgumentException("Auth0 should not return credentials without an email value.")
                val givenName = credentials.g().d
                val familyName = credentials.g().b
                val extraInfo = credentials.g().c
                // A null extras value and a null result from MapUtils.toMap both end in
                // MapUtils.empty(), so the phone lookup never meets a null map.
                val map = (if (extraInfo != null) MapUtils.toMap(extraInfo) else null) ?: MapUtils.empty()
                // Any non-null value under phone_number is turned into text with toString; an
                // absent key gives a null phone.
                val phoneNumber = map["phone_number"]?.toString()
                status = SignInStatus.ProfileIncomplete(email, givenName, familyName, phoneNumber)
            } else {
                // This branch builds ProfileIncomplete from the stored profile's own fields, not
                // from the credentials, and always passes a null phone.
                if (profile != null) {
                    if (profile.phoneNumber.isNullOrBlank()) {
                        return SignInStatus.ProfileIncomplete(profile.email, profile.firstName, profile.lastName, null)
                    }
                }
                status = if (profile != null) SignInStatus.SignedIn else SignInStatus.SignedOut
            }
            return status
        }

        // Maps index 0..5 to 1..6 by scanning for the value one above index. Every other index,
        // negative ones included, falls back to 1. Example: 3 gives 4 and 9 gives 1.
        @JvmStatic
        fun findMatchingValue(index: Int): Int {
            val values = intArrayOf(1, 2, 3, 4, 5, 6)
            for (value in values) {
                if (value - 1 == index) {
                    return value
                }
            }
            return 1
        }

        // The checked-in wait time wins, and the status wait time is used only when it is null.
        // The result is null when both are missing or when the minute count is negative.
        @JvmStatic
        fun getWaitTimeMinutes(salon: Salon): Int? {
            val waitTime = salon.checkedInWaitTime ?: salon.statusAndWaitTime?.waitTime
            return waitTime?.toMinutes()?.toInt()?.takeIf { it >= 0 }
        }

        // Shows a progress box whose animation is driven by an effect. In order, it restores a
        // saved float progress, remembers an AnimatedValue seeded from it, remembers a coroutine
        // scope holder and a null-initialized state, and launches ProgressEffect with those values
        // plus a fixed 4000 ms. It then attaches a disposable effect pairing the animation with a
        // StateUpdater, and finally emits a Box whose content lambda draws ProgressContent for the
        // animation.
        @JvmStatic
        fun renderContent(durationMillis: Long, composer: Composer, changed: Int) {
            var duration = durationMillis
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-432319255)
            // The body is skipped only when bits 0 and 3 of changed are both clear and the
            // composer allows skipping, because (changed or 6) and 0xb equals (changed and 0x9) or
            // 2. Example: changed 0 gives 2, so a skipping composer jumps to the group end;
            // changed 1 gives 3, and the body runs.
            if (((changed or 6) and 0xb) == 2 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // The initial progress comes from InitialProgress(12) through
                // Saveables.rememberSaveable; later steps read the result as a FloatStateValue.
                val progress = Saveables.rememberSaveable(
                    arrayOf<Any>(), null, null, InitialProgress(12), composerImpl, 3080, 6
                ) as FloatStateValue
                composerImpl.startReplaceGroup(-1314352205)
                var animatedValue = composerImpl.rememberedValue()
                val empty = Markers.EMPTY
                // The AnimatedValue is seeded from progress only on the first pass. Later passes
                // reuse the same instance, so a new progress value does not reset it here.
                if (animatedValue === empty) {
                    animatedValue = AnimationSpecs.animatedValue(progress.floatValue())
                    composerImpl.updateRememberedValue(animatedValue)
                }
                val animation = animatedValue as AnimatedValue
                composerImpl.end(false)
                // Unlike the values around it, the scope holder is remembered outside a replace
                // group; it is created once and then reused.
                var scopeHolder = composerImpl.rememberedValue()
                if (scopeHolder === empty) {
                    val coroutineScope = RuntimeOps.createCompositionScope(EmptyCoroutineContext, composerImpl)
                    val holder = ScopeHolder(coroutineScope)
                    composerImpl.updateRememberedValue(holder)
                    scopeHolder = holder
                }
                val coroutineScope = (scopeHolder as ScopeHolder).scope
                composerImpl.startReplaceGroup(-1314348309)
                var stateValue = composerImpl.rememberedValue()
                if (stateValue === empty) {
                    stateValue = RuntimeOps.mutableStateOf(null, Marker.STATE_POLICY)
                    composerImpl.updateRememberedValue(stateValue)
                }
                val state = stateValue as StateValue
                composerImpl.end(false)
                // Unit is passed as the effect's key, a value that is the same on every pass. The
                // effect receives the scope, the state, the animation, 4000 ms and the saved
                // progress.
                RuntimeOps.launchedEffect(
                    composerImpl, Unit, ProgressEffect(coroutineScope, state, animation, 4000L, progress, null)
                )
                composerImpl.startReplaceGroup(-1314327195)
                var updater = composerImpl.rememberedValue()
                if (updater === empty) {
                    updater = StateUpdater(1, state)
                    composerImpl.updateRememberedValue(updater)
                }
                val onUpdate = updater as Function1<*, *>
                composerImpl.end(false)
                // The disposable effect is keyed on animation and receives the remembered
                // StateUpdater built over state.
                RuntimeOps.disposableEffect(animation, onUpdate, composerImpl)
                Boxes.box(
                    c_2.c, null, false,
                    ComposableLambdas.rememberLambda(-870864321, ProgressContent(7, animation), composerImpl),
                    composerImpl, 3078
                )
                // The duration becomes 4000 only when the body ran. A skipped pass hands the
                // caller's durationMillis to the restarter.
                duration = 4000L
            }
            // endRestartGroup returns a scope only when this group can be invalidated. The
            // restarter stored there re-invokes the function with the captured arguments.
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateBlock = ProgressRestarter(duration, changed)
            }
        }

        // Draws a spacer filled with a gradient over colors and forwards taps to onClick. There is
        // no skip check, so the body runs on every pass; only the tap handler is cached, and it is
        // rebuilt whenever onClick is judged changed.
        @JvmStatic
        fun renderGradientOverlay(colors: List<*>, onClick: Function0<*>, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1933175105)
            val fillElement: FillElement = c_2.c
            composerImpl.startReplaceGroup(660046259)
            // Bits 4–6 of changed describe onClick. Example: changed 0 gives (0 xor 0x30) = 48 >
            // 32, so the composer is asked through changed(onClick). changed 0x20 satisfies
            // (changed and 0x30) == 32 and forces a rebuild without asking. changed 0x10 passes
            // neither test, so the cached handler is kept.
            val invalid = ((changed and 0x70) xor 0x30) > 32 && composerImpl.changed(onClick) || (changed and 0x30) == 32
            var handler = composerImpl.rememberedValue()
            if (invalid || handler === Markers.EMPTY) {
                handler = ClickForwarder(onClick, 2)
                composerImpl.updateRememberedValue(handler)
            }
            val onTap = handler as Function1<*, *>
            composerImpl.end(false)
            val modifier = b_2.f(fillElement, onTap)
            // The gradient starts at (0, 0) and ends at x 0 with infinite y; both points share x,
            // so the colors vary only along the vertical axis.
            val start = OffsetPacking.pack(0.0f, 0.0f)
            val end = OffsetPacking.pack(0.0f, Float.POSITIVE_INFINITY)
            Spacers.spacer(
                androidx.compose.foundation.a_2.a(modifier, GradientBrush(colors, start, end, 0)),
                composerImpl, 0
            )
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateBlock = GradientRestarter(changed, 0, colors, onClick)
            }
        }

        // Emits one row node whose only child is a label text in the primary text color. Only
        // modifier is a parameter here, so it alone decides whether the pass may be skipped.
        @JvmStatic
        fun renderHeaderRow(modifier: UiModifier, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(761448963)
            // Unless the caller already classified modifier in bits 1–3, the composer is asked: 4
            // means changed and 2 means the same. Example: changed 0 with an equal modifier gives
            // dirty 2, and (2 and 0xb) == 2 allows skipping.
            val dirty = if ((changed and 0xe) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed
            if ((dirty and 0xb) == 2 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val alignment = Alignments.CENTER_VERTICALLY
                val padding = 16f
                val rowModifier = c_2.c(b_2.k(modifier, 24f, padding, padding, padding), 1.0f)
                val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, alignment, composerImpl, 48)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentLocalMap()
                val materialized = ModifierOps.materialize(composerImpl, rowModifier)
                val constructor = NodeOps.CONSTRUCTOR
                // Each layout node emitted directly in this file follows this protocol:
                // startReusableNode, then createNode on first insertion or useNode to take the
                // existing node, then updateNode for the measure policy, locals and modifier, and
                // end(true) after the children.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                RuntimeOps.updateNode(composerImpl, measurePolicy, NodeOps.SET_MEASURE_POLICY)
                RuntimeOps.updateNode(composerImpl, localMap, NodeOps.SET_LOCAL_MAP)
                val setKeyHash = NodeOps.SET_KEY_HASH
                // The key hash is written only on insertion or when the remembered hash differs,
                // which spares a node update on ordinary recompositions.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    ComposeUtils.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                RuntimeOps.updateNode(composerImpl, materialized, NodeOps.SET_MODIFIER)
                val style = AppTextStyles.LABEL
                val color = d_2.G(composerImpl).primaryText
                TextViews.textRes(2131951670, null, ColorValue(color), 0L, null, 0L, 0, 0, style, 0, composerImpl, 0, 762)
                // end(true) closes the node group opened by startReusableNode, after its child
                // text was emitted.
                composerImpl.end(true)
            }
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateBlock = HeaderRowRestarter(modifier, changed, 0)
            }
        }

        // Emits a column with a header text, then one block per entry of state.sections, then the
        // link section, and finally a button built by d_2.j with ResText(2131952335) and
        // onConfirmClick. Titles become resText lines. Option sections become a nested column with
        // one UiKit.optionItem per option, each wired to onClick. There is no skip check, and the
        // restarter keeps every argument.
        @JvmStatic
        fun renderDialogContent(
            onClick: OptionClick,
            onConfirmClick: ConfirmClick,
            onTextClicked: Function1<*, *>,
            state: SectionsState,
            modifier: UiModifier,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(698688743)
            val arrangement = Arrangements.TOP
            val alignment = Alignments.START
            val measurePolicy = ColumnPolicies.columnMeasurePolicy(arrangement, alignment, composerImpl, 0)
            val keyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentLocalMap()
            val materialized = ModifierOps.materialize(composerImpl, modifier)
            val constructor = NodeOps.CONSTRUCTOR
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            RuntimeOps.updateNode(composerImpl, measurePolicy, NodeOps.SET_MEASURE_POLICY)
            RuntimeOps.updateNode(composerImpl, localMap, NodeOps.SET_LOCAL_MAP)
            val setKeyHash = NodeOps.SET_KEY_HASH
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                ComposeUtils.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            RuntimeOps.updateNode(composerImpl, materialized, NodeOps.SET_MODIFIER)
            val headerColor = d_2.H(composerImpl).onSurface
            TextViews.textRes(2131952342, null, ColorValue(headerColor), 0L, null, 0L, 0, 0, AppTextStyles.LINK, 0, composerImpl, 0, 762)
            composerImpl.startReplaceGroup(1898784919)
            val root = EmptyModifier.INSTANCE
            // Each kind of section opens its own replace group with a distinct key, so when a
            // position switches between a title and options, the old content is dropped instead of
            // being reused.
            for (entry in state.sections as Iterable<*>) {
                val section = entry as SectionEntry
                if (section is SectionTitle) {
                    composerImpl.startReplaceGroup(1878381453)
                    val title = section.title
                    val titleColor = d_2.H(composerImpl).onSurface
                    val style = AppTextStyles.LABEL
                    TextViews.resText(
                        title, b_2.l(root, 0.0f, 32f, 0.0f, 0.0f, 13), ColorValue(titleColor), 0L,
                        null, 0L, 0, 0, style, 3, null, composerImpl, 48, 0, 1272
                    )
                    composerImpl.end(false)
                } else {
                    if (section !is SectionOptions) {
                        // Any section that is neither SectionTitle nor SectionOptions ends
                        // composition here with the exception built by GroupErrors.missingBranch.
                        throw GroupErrors.missingBranch(composerImpl, -1047787009, false)
                    }
                    composerImpl.startReplaceGroup(1878781756)
                    val optionsPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, alignment, composerImpl, 0)
                    val optionsKeyHash = composerImpl.compoundKeyHash
                    val optionsLocalMap = composerImpl.currentLocalMap()
                    val optionsModifier = ModifierOps.materialize(composerImpl, root)
                    val optionsConstructor = NodeOps.CONSTRUCTOR
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(optionsConstructor)
                    } else {
                        composerImpl.useNode()
                    }
                    RuntimeOps.updateNode(composerImpl, optionsPolicy, NodeOps.SET_MEASURE_POLICY)
                    RuntimeOps.updateNode(composerImpl, optionsLocalMap, NodeOps.SET_LOCAL_MAP)
                    val optionsSetKeyHash = NodeOps.SET_KEY_HASH
                    if (composerImpl.inserting || composerImpl.rememberedValue() != optionsKeyHash) {
                        ComposeUtils.applyKeyHash(optionsKeyHash, composerImpl, optionsKeyHash, optionsSetKeyHash)
                    }
                    RuntimeOps.updateNode(composerImpl, optionsModifier, NodeOps.SET_MODIFIER)
                    composerImpl.startReplaceGroup(536748204)
                    for (option in section.options as List<*>) {
                        // Shifting the caller's onClick bits (slot 0, bits 1–3) up by three moves
                        // them into the mask 0x70 of optionItem's second argument, and 0x180 is
                        // added. Example: changed 4 gives 0x20 or 0x180 = 0x1A0.
                        UiKit.optionItem(
                            option as OptionItem, onClick, b_2.l(root, 0.0f, 24f, 0.0f, 0.0f, 13), null, composerImpl,
                            ((changed shl 3) and 0x70) or 0x180, 8
                        )
                    }
                    // These three ends close, in order, the per-option loop group, the nested
                    // column node and the section's replace group.
                    composerImpl.end(false)
                    composerImpl.end(true)
                    composerImpl.end(false)
                }
            }
            // Closes the replace group that wraps the whole sections loop.
            composerImpl.end(false)
            val spacing = 24f
            // (changed shr 6) and 0xe moves the bits for onTextClicked (third parameter, bits 7–9)
            // down to slot 0, where renderLinkSection reads its onTextClicked. The added 0x30
            // fills slot 1, so that function's test (changed and 0x70) == 0 fails and it does not
            // ask the composer about its modifier.
            renderLinkSection(
                ((changed shr 6) and 0xe) or 0x30, composerImpl, b_2.l(root, 0.0f, spacing, 0.0f, 0.0f, 13),
                onTextClicked
            )
            d_2.j(
                ResText(2131952335), onConfirmClick,
                b_2.l(c_2.c(root, 1.0f), 0.0f, spacing, 0.0f, 16f, 5), null, 0L, 0.0f, false, false, null,
                composerImpl, (changed and 0x70) or 0x180, 504
            )
            // end(true) closes the outer column node after the button.
            composerImpl.end(true)
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateBlock = DialogRestarter(onClick, onConfirmClick, onTextClicked, state, modifier, changed, 0)
            }
        }

        // Emits a row with an icon image and a column holding a caption and a title. A
        // NamedHeaderState supplies its name as the title and selects one icon; any other state
        // uses a string resource and the other icon.
        @JvmStatic
        fun renderItem(state: HeaderState, modifier: UiModifier, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1681450685)
            var dirty = if ((changed and 0xe) == 0) (if (composerImpl.changed(state)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
            }
            // Both parameters must read as unchanged for a skip. Example: changed 0 with the same
            // state (2) and the same modifier (16) gives dirty 18, and 18 and 0x5b = 18. A changed
            // state gives 4 or 16 = 20, which masks to 16, so the body runs.
            if ((dirty and 0x5b) == 18 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // The title choice sits in its own replace group, so its two branches never share
                // slots.
                composerImpl.startReplaceGroup(-1347311608)
                val isNamed = state is NamedHeaderState
                val title = if (isNamed) (state as NamedHeaderState).name else getStringResource(composerImpl, 2131951655)
                composerImpl.end(false)
                val iconRes = if (isNamed) 2131165454 else 2131165453
                val arrangement = Arrangements.START
                val alignment = Alignments.CENTER_VERTICALLY
                val rowModifier = c_2.c(modifier, 1.0f)
                val rowPolicy = RowPolicies.rowMeasurePolicy(arrangement, alignment, composerImpl, 54)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentLocalMap()
                val materialized = ModifierOps.materialize(composerImpl, rowModifier)
                val constructor = NodeOps.CONSTRUCTOR
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = NodeOps.SET_MEASURE_POLICY
                RuntimeOps.updateNode(composerImpl, rowPolicy, setMeasurePolicy)
                val setLocalMap = NodeOps.SET_LOCAL_MAP
                RuntimeOps.updateNode(composerImpl, localMap, setLocalMap)
                val setKeyHash = NodeOps.SET_KEY_HASH
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    ComposeUtils.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                val setModifier = NodeOps.SET_MODIFIER
                RuntimeOps.updateNode(composerImpl, materialized, setModifier)
                val painter = AppUtils.painterOf(composerImpl, iconRes)
                val description = getStringResource(composerImpl, 2131951659)
                val root = EmptyModifier.INSTANCE
                Images.image(painter, description, c_2.i(root, 92f), null, null, 0.0f, null, composerImpl, 392, 120)
                val columnModifier = b_2.l(root, 24f, 0.0f, 16f, 0.0f, 10)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composerImpl, 0)
                val columnKeyHash = composerImpl.compoundKeyHash
                val columnLocalMap = composerImpl.currentLocalMap()
                val columnMaterialized = ModifierOps.materialize(composerImpl, columnModifier)
                composerImpl.startReusableNode()
                // The constructor read for the row is reused for this inner column node.
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                RuntimeOps.updateNode(composerImpl, columnPolicy, setMeasurePolicy)
                RuntimeOps.updateNode(composerImpl, columnLocalMap, setLocalMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                    ComposeUtils.applyKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                RuntimeOps.updateNode(composerImpl, columnMaterialized, setModifier)
                val captionStyle = AppTextStyles.CAPTION
                val captionColor = d_2.G(composerImpl).primaryText
                TextViews.textRes(2131951670, null, ColorValue(captionColor), 0L, null, 0L, 0, 0, captionStyle, 0, composerImpl, 0, 762)
                val bodyStyle = AppTextStyles.BODY
                val bodyColor = d_2.G(composerImpl).primaryText
                TextViews.text(
                    title, b_2.l(root, 0.0f, 8f, 0.0f, 0.0f, 13), ColorValue(bodyColor), 0L, null,
                    0L, 0, 0, bodyStyle, 0, null, composerImpl, 48, 0, 1784
                )
                // The first end(true) closes the column node and the second closes the row node.
                composerImpl.end(true)
                composerImpl.end(true)
            }
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateBlock = HeaderItemRestarter(changed, 1, state, modifier)
            }
        }

        // Builds a JsonInstance whose settings start as a copy of those in JsonFormat.DEFAULT,
        // lets builderAction change them, and then rejects contradictory settings and serializer
        // modules with IllegalArgumentException.
        @JvmStatic
        fun createJson(builderAction: JsonSettingsBuilder.() -> Unit): JsonInstance {
            val from = JsonFormat.DEFAULT
            val builder = JsonSettingsBuilder()
            val settings = from.configuration
            builder.encodeDefaults = settings.encodeDefaults
            builder.explicitNulls = settings.explicitNulls
            builder.ignoreUnknownKeys = settings.ignoreUnknownKeys
            builder.isLenient = settings.isLenient
            builder.allowStructuredMapKeys = settings.allowStructuredMapKeys
            val prettyPrint = settings.prettyPrint
            builder.prettyPrint = prettyPrint
            val indent = settings.prettyPrintIndent
            builder.prettyPrintIndent = indent
            builder.coerceInputValues = settings.coerceInputValues
            val useArrayPolymorphism = settings.useArrayPolymorphism
            builder.useArrayPolymorphism = useArrayPolymorphism
            builder.classDiscriminator = settings.classDiscriminator
            val discriminatorMode = settings.classDiscriminatorMode
            builder.classDiscriminatorMode = discriminatorMode
            builder.allowSpecialFloatingPointValues = settings.allowSpecialFloatingPointValues
            builder.useAlternativeNames = settings.useAlternativeNames
            builder.decodeEnumsCaseInsensitive = settings.decodeEnumsCaseInsensitive
            builder.allowTrailingComma = settings.allowTrailingComma
            builder.serializersModule = from.module
            // Runs after every field has been copied, so the action only overrides what it sets
            // explicitly.
            builder.builderAction()
            // The checks below use the values as set after the builder action ran.
            if (builder.useArrayPolymorphism) {
                // Array polymorphism writes the type as an array element, so a custom
                // discriminator name or a mode other than POLYMORPHIC contradicts it. Example:
                // useArrayPolymorphism with classDiscriminator "kind" throws.
                if (builder.classDiscriminator != "type") {
                    throw IllegalArgumentException("Class discriminator should not be specified when array polymorphism is specified")
                }
                if (builder.classDiscriminatorMode != DiscriminatorMode.POLYMORPHIC) {
                    throw IllegalArgumentException("useArrayPolymorphism option can only be used if classDiscriminatorMode in a default POLYMORPHIC state.")
                }
            }
            // The four-space default indent is the only one allowed without pretty printing. With
            // pretty printing, a custom indent may hold only spaces, tabs, carriage returns and
            // newlines: a single tab passes, while "--" throws at its first character.
            if (!builder.prettyPrint) {
                if (builder.prettyPrintIndent != "    ") {
                    throw IllegalArgumentException("Indent should not be specified when default printing mode is used")
                }
            } else if (builder.prettyPrintIndent != "    ") {
                for (i in 0 until builder.prettyPrintIndent.length) {
                    val ch = builder.prettyPrintIndent[i]
                    if (ch != ' ' && ch != '\t' && ch != '\r' && ch != '\n') {
                        throw IllegalArgumentException("Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had ${builder.prettyPrintIndent}")
                    }
                }
            }
            val classDiscriminator = builder.classDiscriminator
            val arrayPolymorphism = builder.useArrayPolymorphism
            val configuration = JsonSettings(
                builder.encodeDefaults, builder.ignoreUnknownKeys, builder.isLenient, builder.allowStructuredMapKeys,
                builder.prettyPrint, builder.explicitNulls, builder.prettyPrintIndent, builder.coerceInputValues,
                arrayPolymorphism, classDiscriminator, builder.allowSpecialFloatingPointValues,
                builder.useAlternativeNames, builder.decodeEnumsCaseInsensitive, builder.allowTrailingComma,
                builder.classDiscriminatorMode
            )
            val module: ConfigHolder = builder.serializersModule
            // The instance is built before the module checks, but any failing check throws, so it
            // is never returned in that case.
            val json = JsonInstance(configuration, module)
            // A module equal to EmptyModules.EMPTY skips every check below.
            if (module != EmptyModules.EMPTY) {
                val collector = validation.PolymorphismCollector(classDiscriminator, 2, arrayPolymorphism)
                for (entry in module.contextualEntries.entries) {
                    val provider = entry.value
                    if (provider is ArglessProvider) {
                        SerializerSupplier(22, provider.serializer)
                    }
                }
                for (baseEntry in module.polymorphicEntries.entries) {
                    for (subclassEntry in baseEntry.value.entries) {
                        val actualClass = subclassEntry.key
                        val actualSerializer = subclassEntry.value
                        val descriptor: SerialDescriptor = actualSerializer.descriptor
                        val kind = descriptor.c()
                        // A subclass serializer must be concrete. A PolymorphicKind or
                        // SpecialKinds.CONTEXTUAL is rejected, and the message names the class by
                        // its simple name.
                        if (kind is PolymorphicKind || kind == SpecialKinds.CONTEXTUAL) {
                            throw IllegalArgumentException(
                                "Serializer for " + (actualClass as ClassReference).simpleName() +
                                    " can't be registered as a subclass for polymorphic serialization because its kind " +
                                    kind + " is not concrete. To work with multiple hierarchies, register it as a base class."
                            )
                        }
                        val useArrays = collector.useArrayPolymorphism
                        // When a discriminator property is used (array polymorphism off), lists,
                        // maps, primitives and enums are rejected, because they have no object to
                        // hold the discriminator field.
                        if (!useArrays && (kind == StructureKinds.LIST || kind == StructureKinds.MAP ||
                                kind is PrimitiveKind || kind is EnumKind)
                        ) {
                            throw IllegalArgumentException(
                                "Serializer for " + (actualClass as ClassReference).simpleName() + " of kind " + kind +
                                    " cannot be serialized polymorphically with class discriminator."
                            )
                        }
                        // Scans indices from 0 until descriptor.e() and compares each
                        // descriptor.f(index) with the discriminator. A match would put two values
                        // under one JSON key, so it throws.
                        if (!useArrays) {
                            val count = descriptor.e()
                            for (index in 0 until count) {
                                val name = descriptor.f(index)
                                if (name == collector.discriminator) {
                                    throw IllegalArgumentException(
                                        "Polymorphic serializer for " + actualClass + " has property '" + name +
                                            "' that conflicts with JSON class discriminator. You can either change class discriminator in JsonConfiguration, rename property with @SerialName annotation or fall back to array polymorphism"
                                    )
                                }
                            }
                        }
                    }
                }
                // Each default provider must be a Function1, or the cast throws
                // ClassCastException.
                for (entry in module.defaultSerializerProviders.entries) {
                    entry.value as Function1<*, *>
                }
                for (entry in module.defaultDeserializerProviders.entries) {
                    entry.value as Function1<*, *>
                }
            }
            return json
        }

        // Standard sRGB decoding: inputs at or below 0.04045 scale linearly by 1/12.92, and larger
        // ones follow ((c + 0.055)/1.055)^2.4. Examples: 0.04 gives about 0.0031, 0.5 gives about
        // 0.214, and 1 gives 1.
        @JvmStatic
        fun srgbToLinear(component: Float): Float =
            if (component <= 0.04045f) component / 12.92f else ((component + 0.055f) / 1.055f).pow(2.4f)

        // Inverse of srgbToLinear. Up to 0.0031308 it multiplies by 12.92, and 0.0031308 · 12.92 ≈
        // 0.04045, so the two pieces meet. Above that threshold it computes 1.055·c^(1/2.4) −
        // 0.055 in double precision. Example: 0.214 returns about 0.5.
        @JvmStatic
        fun linearToSrgb(component: Float): Float = if (component <= 0.0031308f) {
            component * 12.92f
        } else {
            (component.toDouble().pow(0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
        }

        // Emits a column with a title text and a clickable link text whose clicks go to
        // onTextClicked. onTextClicked occupies slot 0 and modifier slot 1, and a change in either
        // one forces the body to run.
        @JvmStatic
        fun renderLinkSection(changed: Int, composer: Composer, modifier: UiModifier, onTextClicked: Function1<*, *>) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-2060438041)
            // changedInstance compares the lambda by identity, so a lambda re-created on each pass
            // counts as changed even when its code is the same.
            var dirty = if ((changed and 0xe) == 0) (if (composerImpl.changedInstance(onTextClicked)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
            }
            if ((dirty and 0x5b) == 18 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composerImpl, 0)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentLocalMap()
                val materialized = ModifierOps.materialize(composerImpl, modifier)
                val constructor = NodeOps.CONSTRUCTOR
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                RuntimeOps.updateNode(composerImpl, measurePolicy, NodeOps.SET_MEASURE_POLICY)
                RuntimeOps.updateNode(composerImpl, localMap, NodeOps.SET_LOCAL_MAP)
                val setKeyHash = NodeOps.SET_KEY_HASH
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    ComposeUtils.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                RuntimeOps.updateNode(composerImpl, materialized, NodeOps.SET_MODIFIER)
                val titleColor = d_2.H(composerImpl).onSurface
                val titleStyle = AppTextStyles.TITLE
                TextViews.textRes(
                    2131952341, b_2.l(EmptyModifier.INSTANCE, 0.0f, 0.0f, 0.0f, 8f, 7),
                    ColorValue(titleColor), 0L, null, 0L, 0, 0, titleStyle, 0, composerImpl, 48, 760
                )
                // (dirty shl 3) and 0x70 hands the dirty bits of onTextClicked to the slot of the
                // link text's second argument. Example: dirty 4 becomes 0x20.
                TextViews.linkText(
                    ResText(2131952340), onTextClicked, AppTextStyles.LINK, null, false, 0, null, 0, 0L,
                    composerImpl, (dirty shl 3) and 0x70, 504
                )
                composerImpl.end(true)
            }
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateBlock = LinkSectionRestarter(onTextClicked, modifier, changed, 0)
            }
        }

        // Emits a column whose children are spaced 8 apart: a leading card filled by
        // SectionSlots.CARD_CONTENT, then, for each section, either an uppercased title or an
        // options column followed by a link card. No skip check guards the body, and the restarter
        // keeps all arguments.
        @JvmStatic
        fun renderOptionsList(
            onClick: OptionClick,
            onTextClicked: Function1<*, *>,
            state: SectionsState,
            modifier: UiModifier,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(407912377)
            val spacing = 8f
            val arrangement = Arrangements.spacedBy(spacing)
            val alignment = Alignments.START
            val measurePolicy = ColumnPolicies.columnMeasurePolicy(arrangement, alignment, composerImpl, 6)
            val keyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentLocalMap()
            val materialized = ModifierOps.materialize(composerImpl, modifier)
            val constructor = NodeOps.CONSTRUCTOR
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            RuntimeOps.updateNode(composerImpl, measurePolicy, NodeOps.SET_MEASURE_POLICY)
            RuntimeOps.updateNode(composerImpl, localMap, NodeOps.SET_LOCAL_MAP)
            val setKeyHash = NodeOps.SET_KEY_HASH
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                ComposeUtils.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            RuntimeOps.updateNode(composerImpl, materialized, NodeOps.SET_MODIFIER)
            val cardColors = Cards.cardColors(d_2.H(composerImpl).surface, 0L, 0L, 0L, composerImpl, 0, 14)
            val cornerRadius = 0f
            val shape = CornerShapes.rounded(cornerRadius)
            val root = EmptyModifier.INSTANCE
            val padding = 16f
            Cards.card(b_2.j(root, 0.0f, padding, 1), shape, cardColors, null, null, SectionSlots.CARD_CONTENT, composerImpl, 196614, 24)
            composerImpl.startReplaceGroup(1448358285)
            for (entry in state.sections as List<*>) {
                val section = entry as SectionEntry
                if (section is SectionTitle) {
                    composerImpl.startReplaceGroup(-1210463897)
                    // Locale.ROOT makes the uppercasing independent of the device language, so
                    // letters such as i are not mapped by locale-specific rules.
                    val title = ResTexts.resolve(section.title, composerImpl).uppercase(Locale.ROOT)
                    val titleColor = d_2.G(composerImpl).secondaryText
                    val style = AppTextStyles.OVERLINE
                    TextViews.text(
                        title, b_2.l(root, padding, 0.0f, 0.0f, 4f, 6), ColorValue(titleColor), 0L,
                        null, 0L, 0, 0, style, 0, null, composerImpl, 48, 0, 1784
                    )
                    composerImpl.end(false)
                } else {
                    if (section !is SectionOptions) {
                        throw GroupErrors.missingBranch(composerImpl, 1623520501, false)
                    }
                    composerImpl.startReplaceGroup(-1210044808)
                    val columnModifier = b_2.l(root, 0.0f, 0.0f, 0.0f, padding, 7)
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, alignment, composerImpl, 0)
                    val columnKeyHash = composerImpl.compoundKeyHash
                    val columnLocalMap = composerImpl.currentLocalMap()
                    val columnMaterialized = ModifierOps.materialize(composerImpl, columnModifier)
                    val columnConstructor = NodeOps.CONSTRUCTOR
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(columnConstructor)
                    } else {
                        composerImpl.useNode()
                    }
                    RuntimeOps.updateNode(composerImpl, columnPolicy, NodeOps.SET_MEASURE_POLICY)
                    RuntimeOps.updateNode(composerImpl, columnLocalMap, NodeOps.SET_LOCAL_MAP)
                    val columnSetKeyHash = NodeOps.SET_KEY_HASH
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        ComposeUtils.applyKeyHash(columnKeyHash, composerImpl, columnKeyHash, columnSetKeyHash)
                    }
                    RuntimeOps.updateNode(composerImpl, columnMaterialized, NodeOps.SET_MODIFIER)
                    composerImpl.startReplaceGroup(-1819937665)
                    // Each option gets its own InsetsValues of 16 on every side and is followed by
                    // a Gap.
                    for (option in section.options as List<*>) {
                        val contentPadding = InsetsValues(padding, padding, padding, padding)
                        UiKit.optionItem(
                            option as OptionItem, onClick,
                            androidx.compose.foundation.a_2.b(root, d_2.H(composerImpl).surface, BasicShapes.RECTANGLE),
                            contentPadding, composerImpl, ((changed shl 3) and 0x70) or 0xc00, 0
                        )
                        Gaps.gap(b_2.l(root, 0.0f, 0.0f, 0.0f, spacing, 7), composerImpl, 6, 0)
                    }
                    composerImpl.end(false)
                    // A link card follows every options section, so a list with two option
                    // sections shows the link card twice.
                    val linkColors = Cards.cardColors(d_2.H(composerImpl).surface, 0L, 0L, 0L, composerImpl, 0, 14)
                    Cards.card(
                        null, CornerShapes.rounded(cornerRadius), linkColors, null, null,
                        ComposableLambdas.rememberLambda(399418719, LinkContent(0, onTextClicked), composerImpl),
                        composerImpl, 196608, 25
                    )
                    composerImpl.end(true)
                    composerImpl.end(false)
                }
            }
            // end(false) closes the sections loop group, and the end(true) after it closes the
            // outer column node.
            composerImpl.end(false)
            composerImpl.end(true)
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateBlock = OptionsListRestarter(onClick, onTextClicked, state, modifier, changed, 0)
            }
        }

        // Renders a top bar whose title slot shows HeaderTitleContent for state and paddingArg.
        // modifier and padding are optional: defaults and 4 marks an omitted modifier, which
        // becomes EmptyModifier.INSTANCE, and defaults and 8 marks an omitted padding, which
        // becomes b_2.a(3, 0.0f).
        @JvmStatic
        fun renderTopBar(
            scrollBehavior: ConfigHolder,
            state: HeaderState,
            modifier: UiModifier?,
            padding: Insets?,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1351937417)
            var dirty = if ((changed and 0xe) == 0) (if (composerImpl.changed(scrollBehavior)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.changed(state)) 32 else 16)
            }
            val modifierDefault = defaults and 4
            var modifierArg: UiModifier?
            if (modifierDefault != 0) {
                // An omitted argument is marked with fixed bits (0x180 or 0xc00) that the skip
                // test reads as unchanged, so only explicit arguments can force the body to run.
                dirty = dirty or 0x180
                modifierArg = modifier
            } else if ((changed and 0x380) == 0) {
                modifierArg = modifier
                dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
            } else {
                modifierArg = modifier
            }
            val paddingDefault = defaults and 8
            var paddingArg: Insets?
            if (paddingDefault != 0) {
                dirty = dirty or 0xc00
                paddingArg = padding
            } else if ((changed and 0x1c00) == 0) {
                paddingArg = padding
                dirty = dirty or (if (composerImpl.changed(padding)) 2048 else 1024)
            } else {
                paddingArg = padding
            }
            // Example: changed 0, an unchanged scrollBehavior (2), an unchanged state (16) and
            // defaults 12 give dirty 0xd92. Masked with 0x16db this is 2 + 16 + 128 + 1024 = 1170,
            // so the pass can be skipped.
            if ((dirty and 0x16db) == 1170 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // Defaults are substituted only when the body runs. A skipped pass stores the raw,
                // possibly null arguments in the restarter, and defaults travels with them so a
                // restart substitutes them again.
                if (modifierDefault != 0) {
                    modifierArg = EmptyModifier.INSTANCE
                }
                if (paddingDefault != 0) {
                    paddingArg = b_2.a(3, 0.0f)
                }
                val titleSlot = HeaderSlots.TITLE
                // Slot-0 dirty bits are shifted up six places into 0x380 and slot-2 bits up three
                // places into 0x1c00, while 0x36 fills the two lowest slots. Example: dirty 4
                // contributes 0x100.
                TopBars.topBar(
                    ComposableLambdas.rememberLambda(2135053957, HeaderTitleContent(state, 0, paddingArg), composerImpl),
                    scrollBehavior, modifierArg, 0L, composerImpl,
                    ((dirty shl 6) and 0x380) or 0x36 or ((dirty shl 3) and 0x1c00)
                )
            }
            val recomposeScope = composerImpl.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateBlock = TopBarRestarter(scrollBehavior, state, modifierArg, paddingArg, changed, defaults, 1)
            }
        }

        // Shows a preference screen fragment for the activity and reports a display event. It
        // returns at once, with nothing shown or sent, when a_2.g(activity, "OT_PC") is true. The
        // stored UI mode chooses between a TV container fragment and the standard one. Afterwards,
        // when the stored banner-shown count is below 1, a_2.c(activity, 1) runs.
        @JvmStatic
        fun showPreferenceCenter(
            activity: HostActivity,
            eventListener: com.lansano.otpublishers.headless.Internal.Event.a_2?,
            configuration: OTConfiguration?,
            displayReason: OTUIDisplayReason,
            headlessSdk: OTPublishersHeadlessSDK?,
        ) {
            if (com.lansano.otpublishers.headless.Internal.a_2.g(activity, "OT_PC")) {
                return
            }
            OTLogger.c("OneTrust", 4, "Showing Preference Center")
            OTLogger.c("OneTrust", 4, displayReason.logReason())
            val event = UiEvent(5, 1)
            event.displayReason = displayReason
            // Both names concatenate to the same preferences file, so sharedPreferences and
            // defaultUserPreferences read one store.
            val sharedPreferences = activity.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0)
            val defaultUserPreferences = activity.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", 0
            )
            val disabled = false
            val profilePreferences: SharedPreferences?
            val multiProfile: Int
            // When H2_2.B(...) is true, settings come from the preferences that Preferences.b_2
            // returns for the saved active profile id ("" when absent); otherwise the default
            // store is used. The !! below throws NullPointerException if b_2 returned null.
            if (H2_2.B(disabled, defaultUserPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                val profileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                profilePreferences = com.lansano.otpublishers.headless.Internal.Preferences.b_2(activity, sharedPreferences, profileId)
                multiProfile = 1
            } else {
                multiProfile = 0
                profilePreferences = null
            }
            OTLogger.c(
                "OneTrust", 4,
                StringBuilder("ui type ")
                    .append((if (multiProfile != 0) profilePreferences!! else sharedPreferences).getInt("OT_UI_MODE_TYPE", 102)).toString()
            )
            // Mode 101 selects the TV container with tag OT_TV_CONTAINER. Any other value,
            // including the default 102 for a missing key, selects the standard fragment tagged
            // OT_PC.
            if ((if (multiProfile != 0) profilePreferences!! else sharedPreferences).getInt("OT_UI_MODE_TYPE", 102) == 101) {
                val tvFragment = com.lansano.otpublishers.headless.UI.TVUI.fragments.i_2()
                val bundle = Bundle()
                bundle.putString("FRAGMENT_TAG", "OT_TV_CONTAINER")
                tvFragment.c0(bundle)
                tvFragment.H0 = eventListener
                tvFragment.I0 = 1
                tvFragment.M0 = configuration
                FragmentPresenter.show(tvFragment, activity, "OT_TV_CONTAINER")
            } else {
                val fragment = com.lansano.otpublishers.headless.UI.fragment.k()
                val bundle = Bundle()
                bundle.putString("FRAGMENT_TAG", "OT_PC")
                fragment.c0(bundle)
                fragment.e1 = eventListener
                fragment.f1 = configuration
                // The headless SDK is attached only when configuration is non-null and
                // configuration.issSncOTUIWithBYOUIMethodsEnabled() is true.
                if (configuration != null && configuration.issSncOTUIWithBYOUIMethodsEnabled()) {
                    fragment.a1 = headlessSdk
                }
                FragmentPresenter.show(fragment, activity, "OT_PC")
            }
            // The event is sent only after the fragment has been shown; with no listener, only an
            // error is logged.
            if (eventListener != null) {
                eventListener.a(event)
            } else {
                OTLogger.c(
                    "OneTrust", 6,
                    "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks."
                )
            }
            // The store is resolved again the same way for the banner check.
            val bannerPreferences = activity.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0)
            val bannerProfilePreferences: SharedPreferences?
            val bannerMultiProfile: Int
            if (H2_2.B(
                    disabled,
                    activity.getSharedPreferences("com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", 0),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val profileId = bannerPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                bannerProfilePreferences = com.lansano.otpublishers.headless.Internal.Preferences.b_2(activity, bannerPreferences, profileId)
                bannerMultiProfile = 1
            } else {
                bannerMultiProfile = 0
                bannerProfilePreferences = null
            }
            // A missing key reads as -1, so a user with no stored count also takes this branch.
            if ((if (bannerMultiProfile != 0) bannerProfilePreferences!! else bannerPreferences).getInt("OneTrustBannerShownToUser", -1) < 1) {
                com.lansano.otpublishers.headless.Internal.a_2.c(activity, 1)
            }
        }

        // apply() queues the write and returns without waiting for the disk. The JSON is stored in
        // its compact toString form and replaces any value under key.
        @JvmStatic
        fun savePreference(json: JSONObject, editor: SharedPreferences.Editor, key: String) {
            editor.putString(key, json.toString()).apply()
        }

        // Decodes the stream as UTF-8 and rebuilds it line by line, so every line ends with \n:
        // "a\r\nb" becomes "a\nb\n", and an empty stream gives "". useLines closes the reader, and
        // with it the stream, even on failure.
        @JvmStatic
        fun readText(stream: InputStream): String {
            val reader = BufferedReader(InputStreamReader(stream, Charsets.UTF_8), 8192)
            return reader.useLines { lines ->
                buildString {
                    for (line in lines) {
                        appendLine(line)
                    }
                }
            }
        }

        // Encodes text as UTF-8, optionally through gzip, and closes the caller's stream in both
        // cases, because closing the writer closes the streams beneath it. Closing the gzip stream
        // also writes its trailer, so the compressed output is complete only after this method
        // returns.
        @JvmStatic
        @Throws(IOException::class)
        fun writeText(stream: OutputStream, text: String, gzip: Boolean) {
            if (gzip) {
                GZIPOutputStream(stream).use { gzipStream ->
                    OutputStreamWriter(gzipStream, Charsets.UTF_8).use { writer ->
                        writer.write(text)
                    }
                }
                return
            }
            OutputStreamWriter(stream, Charsets.UTF_8).use { writer ->
                writer.write(text)
            }
        }

        // Compares byteCount bytes of a, starting at aOffset, with b, starting at bOffset. A zero
        // or negative byteCount returns true without reading anything. A range that runs past
        // either array throws ArrayIndexOutOfBoundsException at the first bad index. Example: a =
        // [1,2,3] and b = [9,2,3] with both offsets 1 and count 2 give true.
        @JvmStatic
        fun rangeEquals(aOffset: Int, bOffset: Int, byteCount: Int, a: ByteArray, b: ByteArray): Boolean {
            for (i in 0 until byteCount) {
                if (a[i + aOffset] != b[i + bOffset]) {
                    return false
                }
            }
            return true
        }

        // Decides whether rect1 beats rect2 as a focus target from source. It returns true only
        // when rect1 is in the beam and rect2 is not, and then only if one of three conditions
        // holds: rect2 is not wholly past source's leading edge, or the direction is 17 or 66, or,
        // for 33 and 130, rect1's gap is smaller than rect2's far-edge distance (counted as at
        // least 1). Every other case returns false.
        @JvmStatic
        fun beamBeats(direction: Int, source: Rect, rect1: Rect, rect2: Rect): Boolean {
            val rect1InBeam = beamsOverlap(direction, source, rect1)
            val rect2InBeam = beamsOverlap(direction, source, rect2)
            if (!rect2InBeam && rect1InBeam) {
                val rect2Ahead = when (direction) {
                    17 -> source.left < rect2.right
                    33 -> source.top < rect2.bottom
                    66 -> source.right > rect2.left
                    130 -> source.bottom > rect2.top
                    else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                }
                if (rect2Ahead) {
                    return true
                }
                // Example for 130: source.bottom 100, rect1.top 150 (gap 50) and rect2 spanning
                // 120..130 (far edge 30) give 50 < 30, which is false, so rect1 does not win. With
                // rect1.top at 110 the gap is 10, and rect1 wins.
                if (direction != 17 && direction != 66) {
                    val gap = getGapInDirection(direction, source, rect1)
                    val farEdge = when (direction) {
                        17 -> source.left - rect2.left
                        33 -> source.top - rect2.top
                        66 -> rect2.right - source.right
                        130 -> rect2.bottom - source.bottom
                        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                    }
                    return gap < Math.max(1, farEdge)
                }
                return true
            }
            return false
        }

        // Edges are inclusive, so rectangles that only touch count as overlapping. Example for 17:
        // src spanning 100..200 vertically and dest spanning 200..250 overlap, because 250 ≥ 100
        // and 200 ≤ 200.
        @JvmStatic
        fun beamsOverlap(direction: Int, src: Rect, dest: Rect): Boolean {
            return when (direction) {
                17, 66 -> dest.bottom >= src.top && dest.top <= src.bottom
                33, 130 -> dest.right >= src.left && dest.left <= src.right
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        // (offset or byteCount) < 0 is true exactly when either value has its sign bit set, so one
        // comparison tests both for negativity. Checking size − offset < byteCount avoids
        // computing offset + byteCount, which could overflow. Example: size 10, offset 4 and
        // byteCount 7 throw because 6 < 7, while offset 10 with byteCount 0 passes.
        @JvmStatic
        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
            }
        }

        // defaults and 1, and 2, and 4 select defaults for first, second and third:
        // ColorValue.DEFAULT for the first, and contentDefault or contentMuted from
        // d_2.J(composerImpl) for the other two. The container color always comes from d_2.J and
        // cannot be passed in. Example: defaults 6 keeps first and takes the other two from d_2.J.
        @JvmStatic
        fun tintColors(first: Long, second: Long, third: Long, composer: Composer, defaults: Int): TintColors {
            val composerImpl = composer as ComposerImpl
            composerImpl.startReplaceGroup(-1731380197)
            val firstColor = if ((defaults and 1) != 0) ColorValue.DEFAULT else first
            val secondColor = if ((defaults and 2) != 0) d_2.J(composerImpl).contentDefault else second
            val thirdColor = if ((defaults and 4) != 0) d_2.J(composerImpl).contentMuted else third
            val container = d_2.J(composerImpl).container
            val colors = TintColors(firstColor, secondColor, thirdColor, container)
            composerImpl.end(false)
            return colors
        }

        // Finds the emoji font content provider and wraps it in a FontConfig, or returns null.
        // Only a provider whose application has FLAG_SYSTEM is accepted, and the first such
        // provider ends the search. Non-system matches are cleared, so provider stays null when
        // none qualifies.
        @JvmStatic
        fun getEmojiFontProvider(context: Context): FontConfig? {
            val packageManager: PackageManager = context.packageManager
            d_2.A(packageManager, "Package manager required to locate emoji font provider")

            val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            var provider: ProviderInfo? = null
            for (resolveInfo in packageManager.queryIntentContentProviders(intent, 0)) {
                provider = resolveInfo.providerInfo
                // Resolve entries without provider info are skipped.
                if (provider == null) {
                    continue
                }
                val applicationInfo: ApplicationInfo? = provider.applicationInfo
                if (applicationInfo != null && (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                    break
                }
                provider = null
            }

            var fontRequest: ConfigHolder? = null

            if (provider != null) {
                try {
                    val authority = provider.authority
                    val pkg = provider.packageName
                    // All signatures of the provider's package go into one inner list, which
                    // singletonList wraps as a single set for the request. A package that can no
                    // longer be found lands in the NameNotFoundException branch, and the result is
                    // null.
                    val signatures = packageManager.getPackageInfo(pkg, 64).signatures
                    val signatureBytes = ArrayList<ByteArray>()
                    for (sig in signatures) {
                        signatureBytes.add(sig.toByteArray())
                    }
                    fontRequest = ConfigHolder(
                        authority,
                        pkg,
                        "emojicompat-emoji-font",
                        Collections.singletonList(signatureBytes)
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    fontRequest = null
                }
            }

            return if (fontRequest != null) FontConfig(FontLoader(context, fontRequest)) else null
        }
    }

}
