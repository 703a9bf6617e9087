/*
 * Collects unrelated top-level helpers next to the Compose screens for favorites, options and
 * promos. The favorites flow runs from FavoritesScreen through BackNavigationScaffold into
 * FavoritesContent, which crossfades between state types and hands each state to FavoritesBody.
 * The list, empty and error composables here turn user actions into FavoritesEvent values, which
 * FavoritesScreen forwards to its view model, and view-model effects come back through
 * onFavoritesEffect. Lottie playback is split so that PlayingLottieAnimation owns the progress and
 * LottieProgressAnimation only draws the frame for it. Other helpers cover packed-float bit tests,
 * text-constraint sizing, Urban Airship JSON and push handling, OneTrust consent import, a cached
 * class-loader lookup and Fibonacci coding.
 */
package app.util

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Matrix
import android.graphics.Typeface
import android.os.Looper
import android.telephony.TelephonyManager
import android.util.Log
import android.view.View
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.modifier.ModifierLocal
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.DefaultBackgroundColor
import androidx.compose.ui.text.DefaultColor
import androidx.compose.ui.text.DefaultFontSize
import androidx.compose.ui.text.DefaultLetterSpacing
import androidx.compose.ui.text.DefaultLineHeight
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.DensityWithConverter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.LinearFontScaleConverter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory
import androidx.compose.ui.unit.isUnspecified
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.RenderMode
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.utils.Utils
import com.bumptech.glide.d_2
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.messaging.RemoteMessage
import com.obrolio.android.core.model.location.LatLong
import com.obrolio.android.core.ui.util.ResText
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.urbanairship.Autopilot
import com.urbanairship.UALog
import com.urbanairship.UAirship
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonList
import com.urbanairship.json.JsonMap
import com.urbanairship.json.JsonSerializable
import com.urbanairship.json.JsonValue
import com.urbanairship.push.PushMessage
import com.urbanairship.push.fcm.FcmPushProvider
import com.urbanairship.util.Checks
import com.urbanairship.util.DateUtils
import common.ActionMessage
import common.AppDialog
import common.BackTopBar
import common.CollectEffects
import common.LabelText
import common.ResourceText
import common.SelectableCard
import common.StyledText
import common.placeholder
import common.scrollElevation
import consent.ConsentStorage
import consent.ProfilePreferences
import consent.putProfileString
import constraints.ceilToIntPx
import constraints.createConstraints
import constraints.hasBoundedWidth
import constraints.maxAllowedForSize
import constraints.maxHeightOf
import constraints.maxWidthOf
import constraints.minWidthOf
import dynamite.DynamiteLoaderThread
import favorites.FavoriteItem
import favorites.FavoritePlaceholder
import favorites.FavoritesActions
import favorites.FavoritesBody
import favorites.FavoritesEffect
import favorites.FavoritesErrorState
import favorites.FavoritesEvent
import favorites.FavoritesListState
import favorites.FavoritesUiState
import app.signin2.FavoritesViewModel
import favorites.ReorderHint
import favorites.SaveButtonLabel
import favorites.onFavoritesEffect
import futures.AppExecutors
import futures.DirectExecutor
import futures.TransformFuture
import lottie.drawLottieFrame
import navigation.NavigationCallback
import navigation.SalonDetailsCallback
import navigation.SnackBarCallback
import options.OptionItem
import org.json.JSONException
import org.json.JSONObject
import promo.PromoActiveState
import promo.PromoLoadingState
import promo.PromoState
import push.BackgroundExecutors
import push.IncomingPushTask
import push.PushRequestBuilder
import reorder.ReorderState
import reorder.ReorderableList
import theme.AppTypography
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeoutException
import kotlin.reflect.KClass
import Y.k

/**
 * Subclasses supply the abstract state and lookup hooks; the companion separately keeps a
 * process-wide cache for the class loader of a dedicated loader thread.
 */
abstract class ComposeUtils {

    abstract fun get(key: ModifierLocal<*>): Any?

    abstract fun reset()

    abstract fun isActive(): Boolean

    abstract fun findView(id: Int): View?

    abstract fun isVisible(): Boolean

    abstract fun setActive(active: Boolean)

    abstract fun setVisible(visible: Boolean)

    abstract fun contains(key: ModifierLocal<*>): Boolean

    companion object {
        /**
         * Cached result of getDynamiteClassLoader. It is reused only while non-null, so a null
         * result is looked up again on the next call.
         */
        @JvmField
        var dynamiteClassLoader: ClassLoader? = null

        /**
         * Cached loader thread. Once it is set, later calls skip the thread-group search and only
         * read this thread's context class loader.
         */
        @JvmField
        var dynamiteLoaderThread: Thread? = null

        /**
         * Returns the context class loader of the "GmsDynamite" thread, finding or starting that
         * thread in the "dynamiteLoader" thread group first.
         */
        @JvmStatic
        @Synchronized
        fun getDynamiteClassLoader(): ClassLoader? {
            // The method is @Synchronized on the companion, so concurrent callers wait, and at
            // most one caller fills the caches at a time.
            if (dynamiteClassLoader == null) {
                var thread = dynamiteLoaderThread
                var loader: ClassLoader? = null
                if (thread == null) {
                    // The search starts from the main looper thread's group, so any new loader
                    // group becomes a child of that group. If that group is null, no thread is
                    // found and the result stays null.
                    val threadGroup: ThreadGroup? = Looper.getMainLooper().thread.threadGroup
                    if (threadGroup != null) {
                        // Locking the Void class object also serializes this search with any other
                        // code that locks the same object.
                        synchronized(Void::class.java) {
                            try {
                                val groupCount = threadGroup.activeGroupCount()
                                val groups = arrayOfNulls<ThreadGroup>(groupCount)
                                threadGroup.enumerate(groups)
                                var group: ThreadGroup? = null
                                for (i in 0 until groupCount) {
                                    val candidate = groups[i]!!
                                    if ("dynamiteLoader" == candidate.name) {
                                        group = candidate
                                        break
                                    }
                                }
                                // Reuses an existing child group named dynamiteLoader, or creates
                                // one under the main thread's group.
                                val loaderGroup = group ?: ThreadGroup(threadGroup, "dynamiteLoader")
                                val threadCount = loaderGroup.activeCount()
                                val threads = arrayOfNulls<Thread>(threadCount)
                                loaderGroup.enumerate(threads)
                                for (i in 0 until threadCount) {
                                    val candidate = threads[i]!!
                                    if ("GmsDynamite" == candidate.name) {
                                        thread = candidate
                                        break
                                    }
                                }
                                // A new DynamiteLoaderThread is started only when no thread named
                                // GmsDynamite exists in the loader group.
                                if (thread == null) {
                                    val created = DynamiteLoaderThread(loaderGroup, "GmsDynamite")
                                    thread = created
                                    try {
                                        // The new thread's context class loader is cleared before
                                        // it starts, so the read below returns null for it unless
                                        // something sets a loader on it later.
                                        created.contextClassLoader = null
                                        created.start()
                                    } catch (e: SecurityException) {
                                        Log.w(
                                            "DynamiteLoaderV2CL",
                                            "Failed to enumerate thread/threadgroup " + e.message
                                        )
                                    }
                                }
                            } catch (e: SecurityException) {
                                // A security failure anywhere in the search discards any thread
                                // found so far, so null is cached as the thread and the method
                                // returns null.
                                thread = null
                                Log.w(
                                    "DynamiteLoaderV2CL",
                                    "Failed to enumerate thread/threadgroup " + e.message
                                )
                            }
                        }
                    }
                    dynamiteLoaderThread = thread
                }
                val loaderThread = thread
                if (loaderThread != null) {
                    // The context class loader is read while holding the thread's own monitor, and
                    // a SecurityException leaves the loader null.
                    synchronized(loaderThread) {
                        try {
                            loader = loaderThread.contextClassLoader
                        } catch (e: SecurityException) {
                            Log.w(
                                "DynamiteLoaderV2CL",
                                "Failed to get thread context classloader " + e.message
                            )
                        }
                    }
                }
                dynamiteClassLoader = loader
            }
            return dynamiteClassLoader
        }
    }
}

/**
 * Finds the [NavController] of this fragment from its [NavHostFragment] ancestors, its view or
 * the window of its dialog.
 */
fun Fragment.findNavController(): NavController {
    // Walks from this fragment up through its parents. At each level the fragment itself wins if
    // it is a NavHostFragment, and otherwise the primary navigation fragment of the manager it
    // belongs to is checked.
    var current: Fragment? = this
    while (current != null) {
        if (current is NavHostFragment) {
            return current.navController
        }
        val primaryNavFragment = current.parentFragmentManager.primaryNavigationFragment
        if (primaryNavFragment is NavHostFragment) {
            return primaryNavFragment.navController
        }
        current = current.parentFragment
    }
    // Only when no ancestor yields a controller does the lookup fall back to this fragment's view.
    // For a DialogFragment without a view, the dialog window's decor view is searched instead.
    val fragmentView = this.view
    if (fragmentView != null) {
        return Navigation.findNavController(fragmentView)
    }
    // Throws for a non-dialog fragment whose view does not exist yet, and for a dialog fragment
    // whose dialog or window is null.
    val dialogDecorView = (this as? DialogFragment)?.dialog?.window?.decorView
        ?: throw IllegalStateException("Fragment $this does not have a NavController set")
    return Navigation.findNavController(dialogDecorView)
}

fun intEquals(a: Int, b: Int) = a == b

/**
 * Same comparison as intEquals; toBlockingModeName uses it to match mode values.
 */
fun intMatches(a: Int, b: Int) = a == b

fun boundedConstraints(
    constraints: Long,
    softWrap: Boolean,
    overflow: Int,
    maxIntrinsicWidth: Float
): Long {
    // Width stays bounded by the parent only when soft wrapping is on or d_2.E holds for overflow
    // and 2, and the parent width is bounded. Otherwise the width starts out as Int.MAX_VALUE.
    var maxWidth = if ((softWrap || d_2.E(overflow, 2)) && hasBoundedWidth(constraints)) {
        maxWidthOf(constraints)
    } else {
        Int.MAX_VALUE
    }
    // When the width range is not a single value, the width is fitted to the intrinsic width,
    // rounded up and clamped into it. For example, min 0, max 300 and intrinsic 120.4 give 121,
    // and an intrinsic of 512 gives 300.
    if (minWidthOf(constraints) != maxWidth) {
        maxWidth = ceilToIntPx(maxIntrinsicWidth).coerceIn(minWidthOf(constraints), maxWidth)
    }
    val maxHeight = maxHeightOf(constraints)
    // Sizes are capped at 262142
    val minWidth = minOf(0, 262142)
    // Int.MAX_VALUE is kept as the unbounded marker, and any other width above 262142 is cut down,
    // so 300000 becomes 262142.
    val cappedMaxWidth = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else minOf(maxWidth, 262142)
    // The height limit comes from maxAllowedForSize, applied to the capped width, or to minWidth
    // when the width is unbounded.
    val heightLimit = maxAllowedForSize(if (cappedMaxWidth == Int.MAX_VALUE) minWidth else cappedMaxWidth)
    // Height stays unbounded if the parent's height was unbounded. Otherwise it is the smaller of
    // the parent's max height and the width-derived limit.
    val cappedMaxHeight = if (maxHeight != Int.MAX_VALUE) minOf(heightLimit, maxHeight) else Int.MAX_VALUE
    return createConstraints(minWidth, cappedMaxWidth, minOf(heightLimit, 0), cappedMaxHeight)
}

/**
 * Gets the network operator name.
 *
 * @return The network operator name or `null`.
 */
fun networkOperatorName(): String? {
    // Any exception thrown while getting the context, the "phone" service or the name is logged
    // and yields null. A null service also yields null.
    try {
        val telephonyManager =
            UAirship.getApplicationContext().getSystemService("phone") as TelephonyManager?
        return telephonyManager?.networkOperatorName
    } catch (e: Exception) {
        UALog.w("Unable to get network operator name", e)
    }

    return null
}

fun Context.firebaseMessagingPrefs(): SharedPreferences {
    // The application context is preferred, so every caller opens the same private preferences
    // file; the receiver is used only when applicationContext is null.
    val appContext = applicationContext ?: this
    return appContext.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
}

/** True when neither packed float has an all-ones exponent (infinite or NaN). */
val Long.isFinite: Boolean
    get() {
        // Within each 32-bit half, the mask keeps only the exponent bits, and the xor makes them
        // zero exactly when they were all ones. A half of v is therefore zero only for an infinite
        // or NaN float.
        val v = (this and 0x7F800000_7F800000L) xor 0x7F800000_7F800000L
        // Zero-lane test: subtracting 1 from a zero half borrows into its bit 31, which ~v also
        // has set. A nonzero half lies between 0x00800000 and 0x7F800000, so its v - 1 keeps bit
        // 31 clear. For halves from 1.0f and Float.POSITIVE_INFINITY, the second half is flagged
        // and the result is false.
        return (v.inv() and (v - 0x00000001_00000001L) and 0x80000000_80000000UL.toLong()) == 0L
    }

/**
 * Checks the Unicode general category of a code point against the seven punctuation categories of
 * Character. Symbols such as '+' or '$' fall in symbol categories and return false.
 */
fun Int.isPunctuationType(): Boolean {
    val type = Character.getType(this)
    return type == Character.CONNECTOR_PUNCTUATION.toInt() ||
        type == Character.DASH_PUNCTUATION.toInt() ||
        type == Character.END_PUNCTUATION.toInt() ||
        type == Character.FINAL_QUOTE_PUNCTUATION.toInt() ||
        type == Character.INITIAL_QUOTE_PUNCTUATION.toInt() ||
        type == Character.OTHER_PUNCTUATION.toInt() ||
        type == Character.START_PUNCTUATION.toInt()
}

/**
 * Sign bits are masked off in both halves, so a packed pair is unspecified only when each half
 * holds the 0x7FC00000 NaN pattern. A pair with just one such half still counts as specified.
 */
val Long.isSpecified: Boolean
    get() = (this and 0x7FFFFFFF_7FFFFFFFL) != 0x7FC00000_7FC00000L

/**
 * Exact negation of isSpecified, with the same mask and pattern.
 */
val Long.isUnspecified: Boolean
    get() = (this and 0x7FFFFFFF_7FFFFFFFL) == 0x7FC00000_7FC00000L

@Throws(JsonException::class)
fun JsonMap.optionalDate(key: String): Long? {
    try {
        // A missing key gives a null date rather than an exception.
        val field = get(key)
        val value: String? = if (field == null) {
            null
        } else {
            val type: KClass<*> = String::class
            when (type) {
                String::class -> field.optString()
                Boolean::class -> field.getBoolean(false) as String
                Long::class -> field.getLong(0L) as String
                ULong::class -> field.getLong(0L).toULong() as String
                Double::class -> field.getDouble(0.0) as String
                Float::class -> field.getFloat(0f) as String
                Int::class -> field.getInt(0) as String
                UInt::class -> field.getInt(0).toUInt() as String
                JsonList::class -> field.list as String
                JsonMap::class -> field.map as String
                JsonValue::class -> field as String
                else -> throw JsonException("Invalid type 'String' for field '$key'")
            }
        }
        // A present string is parsed as ISO 8601 by DateUtils into a Long.
        return value?.let { DateUtils.parseIso8601(it) }
    } catch (e: Exception) {
        // Every failure, parse errors included, is rethrown as a JsonException that carries the
        // raw field value and the original cause.
        throw JsonException("Unable to parse value as date: " + get(key), e)
    }
}

/**
 * Pairs are applied in order, so a later pair with the same key replaces an earlier one.
 */
fun jsonMapOf(vararg fields: Pair<String, *>): JsonMap {
    val map = HashMap<String, JsonValue>()
    for (pair in fields) {
        val key = pair.first
        val serializable: JsonSerializable? = JsonValue.wrapOpt(pair.second)
        // A value that wraps to null or to JSON null removes the key, even one set by an earlier
        // pair. For example, ("a" to 1, "a" to null) yields an empty map.
        if (serializable == null) {
            map.remove(key)
        } else {
            val jsonValue = serializable.toJsonValue()
            if (jsonValue.isNull) {
                map.remove(key)
            } else {
                map[key] = jsonValue
            }
        }
    }
    return JsonMap(map)
}

/**
 * Converts the FCM data into a PushMessage, runs an IncomingPushTask for it on the background pool
 * and blocks the calling thread until that task ends.
 */
fun processMessageSync(context: Context, message: RemoteMessage) {
    val pushMessage = PushMessage(message.data)
    val latch = CountDownLatch(1)
    val request = PushRequestBuilder(context)
    request.pushMessage = pushMessage
    request.providerClass = FcmPushProvider::class.java.toString()
    val executor = BackgroundExecutors.pool
    Checks.checkNotNull(request.providerClass, "Provider class missing")
    Checks.checkNotNull(request.pushMessage, "Push Message missing")
    val future = executor.submit(IncomingPushTask(request))
    try {
        // Waits without a time limit. Failures of the task are only logged, so the caller always
        // returns normally.
        future.get()
    } catch (e: TimeoutException) {
        UALog.e("Application took too long to process push. App may get closed.")
    } catch (e: Exception) {
        UALog.e(e, "Failed to wait for notification")
    }
    latch.countDown()
    try {
        latch.await()
    } catch (e: InterruptedException) {
        UALog.e(e, "Failed to wait for push.")
        // Restores the interrupt flag after catching the interruption, so code further up the call
        // stack can still see it.
        Thread.currentThread().interrupt()
    }
}

fun processNewToken(context: Context, token: String) {
    // Urban Airship takes off for the application before the token is handled; applicationContext
    // must be an Application, or the cast throws.
    Autopilot.automaticTakeOff(context.applicationContext as Application, false)
    // The token is forwarded only while Urban Airship is taking off or already flying. Otherwise
    // this call does not pass it on.
    if (UAirship.isTakingOff() || UAirship.isFlying()) {
        UAirship.shared { airship ->
            airship.pushManager.onTokenChanged(FcmPushProvider::class.java, token)
        }
    }
}

@Composable
fun drawablePainter(@DrawableRes id: Int): VectorPainter =
    rememberVectorPainter(ImageVector.vectorResource(id = id))

/**
 * Returns a copy of style in which every unspecified span and paragraph attribute is replaced by a
 * concrete default. Platform styles and lineHeightStyle pass through unchanged.
 */
fun resolveDefaults(style: TextStyle, direction: LayoutDirection): TextStyle {
    val span = style.spanStyle
    val foreground = span.textForegroundStyle
    val spanStyle = SpanStyle(
        textForegroundStyle = if (foreground == TextForegroundStyle.Unspecified) {
            TextForegroundStyle.from(DefaultColor)
        } else {
            foreground
        },
        fontSize = if (span.fontSize.isUnspecified) DefaultFontSize else span.fontSize,
        fontWeight = span.fontWeight ?: FontWeight.Normal,
        fontStyle = FontStyle(span.fontStyle?.value ?: 0),
        fontSynthesis = FontSynthesis(span.fontSynthesis?.value ?: 1),
        fontFamily = span.fontFamily ?: FontFamily.Default,
        fontFeatureSettings = span.fontFeatureSettings ?: "",
        letterSpacing = if (span.letterSpacing.isUnspecified) DefaultLetterSpacing else span.letterSpacing,
        baselineShift = BaselineShift(span.baselineShift?.multiplier ?: 0.0f),
        textGeometricTransform = span.textGeometricTransform ?: TextGeometricTransform.None,
        localeList = span.localeList ?: LocaleList.current,
        background = if (span.background == Color.Unspecified) DefaultBackgroundColor else span.background,
        textDecoration = span.textDecoration ?: TextDecoration.None,
        shadow = span.shadow ?: Shadow.None,
        platformStyle = span.platformStyle,
        drawStyle = span.drawStyle ?: Fill,
    )
    val paragraph = style.paragraphStyle
    // Text direction also depends on the layout direction. Content becomes ContentOrLtr or
    // ContentOrRtl, Unspecified becomes plain Ltr or Rtl, and explicit values are kept; for
    // example, Unspecified under Rtl resolves to Rtl.
    val textDirection = when (paragraph.textDirection) {
        TextDirection.Content -> when (direction) {
            LayoutDirection.Ltr -> TextDirection.ContentOrLtr
            LayoutDirection.Rtl -> TextDirection.ContentOrRtl
        }
        TextDirection.Unspecified -> when (direction) {
            LayoutDirection.Ltr -> TextDirection.Ltr
            LayoutDirection.Rtl -> TextDirection.Rtl
        }
        else -> paragraph.textDirection
    }
    // Unspecified alignment resolves to Start, line break to Simple and hyphens to None, and a
    // null text motion becomes Static.
    val paragraphStyle = ParagraphStyle(
        textAlign = if (paragraph.textAlign == TextAlign.Unspecified) TextAlign.Start else paragraph.textAlign,
        textDirection = textDirection,
        lineHeight = if (paragraph.lineHeight.isUnspecified) DefaultLineHeight else paragraph.lineHeight,
        textIndent = paragraph.textIndent ?: TextIndent.None,
        platformStyle = paragraph.platformStyle,
        lineHeightStyle = paragraph.lineHeightStyle,
        lineBreak = if (paragraph.lineBreak == LineBreak.Unspecified) LineBreak.Simple else paragraph.lineBreak,
        hyphens = if (paragraph.hyphens == Hyphens.Unspecified) Hyphens.None else paragraph.hyphens,
        textMotion = paragraph.textMotion ?: TextMotion.Static,
    )
    return TextStyle(spanStyle, paragraphStyle, style.platformStyle)
}

fun transformedFuture(source: com.bumptech.glide.k): TransformFuture {
    // The completer is set inside the attach callback, so the future is already done when
    // getFuture returns. The returned string only labels the future.
    val input = CallbackToFutureAdapter.getFuture<Any?> { completer ->
        completer.set(source)
        "transformedFuture"
    }
    val backgroundExecutor = AppExecutors.background
    val future = TransformFuture()
    future.input = input
    // Identity transform: the TransformFuture completes with source itself.
    future.function = { result: Any? -> result }
    // Unless the background executor is the direct one, it is wrapped so that a
    // RejectedExecutionException fails the returned future instead of escaping. The wrapper reads
    // AppExecutors.background again for each command.
    val executor = if (backgroundExecutor != DirectExecutor.INSTANCE) {
        Executor { command ->
            try {
                AppExecutors.background.execute(command)
            } catch (e: RejectedExecutionException) {
                future.setException(e)
            }
        }
    } else {
        backgroundExecutor
    }
    // Because input is already complete, the TransformFuture runs as a listener on the chosen
    // executor as soon as it is added.
    input.addListener(future, executor)
    return future
}

/**
 * Maps 0, 1 and 2 to names; any other value, such as 7, gives "Invalid(value=7)".
 */
fun toBlockingModeName(mode: Int): String = when {
    intMatches(mode, 0) -> "Blocking"
    intMatches(mode, 1) -> "Optional"
    intMatches(mode, 2) -> "Async"
    else -> "Invalid(value=$mode)"
}

@Composable
fun OptionRow(
    onClick: (OptionItem) -> Unit,
    state: OptionItem,
    modifier: Modifier = Modifier,
) {
    // A single remembered interaction source keeps the ripple's pressed state across
    // recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val indication = ripple(color = d_2.H().f)
    // The whole row is clickable and passes its own item back to onClick. The icon and label sit
    // at the start, and the selection mark sits at the end.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .composed {
                Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    onClick = { onClick(state) },
                )
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = drawablePainter(state.iconRes),
                contentDescription = null,
                modifier = Modifier.padding(16.dp),
                tint = d_2.H().p,
            )
            ResourceText(
                state.labelRes,
                Modifier.padding(top = 12.dp, end = 16.dp, bottom = 12.dp),
                d_2.H().h,
                style = AppTypography.body,
            )
        }
        // The trailing icon is composed only for a selected item, so unselected rows have nothing
        // at the end.
        if (state.isSelected) {
            Icon(
                painter = drawablePainter(2131165400),
                contentDescription = null,
                modifier = Modifier.padding(16.dp),
                tint = d_2.G().h,
            )
        }
    }
}

@Composable
fun BackNavigationScaffold(
    backButtonClick: () -> Unit,
    backButtonContentDescription: ResText,
    topBarTitle: ResText,
    modifier: Modifier = Modifier,
    containerColor: Color = d_2.G().a,
    actions: @Composable RowScope.() -> Unit = {},
    appBarElevation: () -> Dp,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Elevation arrives as a function rather than a Dp, so this scaffold passes it along without
    // reading the animated value during its own composition.
    Scaffold(
        modifier = modifier,
        topBar = {
            BackTopBar(appBarElevation, backButtonClick, topBarTitle, actions, backButtonContentDescription)
        },
        containerColor = containerColor,
        content = content,
    )
}

fun densityOf(context: Context): DensityWithConverter {
    // Builds a density from the display density and the configured font scale. When
    // FontScaleConverterFactory has no converter for this scale, a linear converter for the same
    // scale is used.
    val fontScale = context.resources.configuration.fontScale
    return DensityWithConverter(
        context.resources.displayMetrics.density,
        fontScale,
        FontScaleConverterFactory.forScale(fontScale) ?: LinearFontScaleConverter(fontScale),
    )
}

@Composable
fun GradientButtonBar(enabled: Boolean, onClick: () -> Unit, modifier: Modifier) {
    val gradientColors = listOf(d_2.H().w, d_2.H().v, d_2.H().u)
    // Modifier order matters here: the background is applied before the padding, so the vertical
    // gradient spans the 48dp top padding as well as the button area.
    d_2.d(
        onClick,
        modifier
            .background(Brush.verticalGradient(gradientColors))
            .padding(16.dp, 48.dp, 16.dp, 16.dp)
            .fillMaxWidth(),
        enabled = enabled,
    ) {
        SaveButtonLabel()
    }
}

@Composable
fun FavoritesEmptyState(onEvent: (FavoritesEvent) -> Unit, modifier: Modifier) {
    val actionText = ResText(2131951887)
    val title = ResText(2131951873)
    val message = ResText(2131951874)
    // Remembering the lambda per onEvent keeps its identity stable across recompositions; the
    // action sends FindSalonClicked.
    val onAction = remember(onEvent) { { onEvent(FavoritesEvent.FindSalonClicked) } }
    ActionMessage(
        iconRes = 2131165441,
        title = title,
        message = message,
        modifier = modifier,
        actionText = actionText,
        onAction = onAction,
    )
}

@Composable
fun FavoritesErrorMessage(onEvent: (FavoritesEvent) -> Unit, state: FavoritesErrorState, modifier: Modifier) {
    val actionText = ResText(2131951880)
    // While a retry is in flight, the action is shown as loading.
    val isLoading = state.isRetrying
    val title = ResText(2131951876)
    val message = ResText(2131951877)
    // Same stable-lambda pattern as the empty state, sending RetryClicked instead.
    val onAction = remember(onEvent) { { onEvent(FavoritesEvent.RetryClicked) } }
    ActionMessage(
        iconRes = 2131165450,
        title = title,
        message = message,
        modifier = modifier,
        actionText = actionText,
        isLoading = isLoading,
        onAction = onAction,
    )
}

@Composable
fun FavoritesList(
    contentPadding: PaddingValues,
    listState: LazyListState,
    onEvent: (FavoritesEvent) -> Unit,
    state: FavoritesListState,
    modifier: Modifier,
) {
    // Footer height in pixels, reported by the save bar. Switching state.isEditing creates a fresh
    // holder that starts at 0 and grows only when the bar reports its size again.
    val footerHeight = remember(state.isEditing) { mutableIntStateOf(0) }
    val onMove: (Int, Int) -> Unit = remember(onEvent) {
        { from, to -> onEvent(FavoritesEvent.Moved(from, to)) }
    }
    val scope = rememberCoroutineScope()
    // The reorder state is tied to this list state, and moves are reported as Moved(from, to)
    // events instead of being applied locally.
    val reorderState = remember(listState) { ReorderState(listState, onMove, scope) }
    // Runs for as long as this reorder state is kept, letting it follow list scrolling.
    LaunchedEffect(reorderState) { reorderState.followScroll(listState) }
    val footerHeightPx = footerHeight.intValue
    val density = LocalDensity.current
    // Keep the last items visible above the footer
    val listPadding = remember(contentPadding, density, footerHeightPx) {
        val footerHeightDp = with(density) { footerHeightPx.toDp() }
        PaddingValues(
            start = contentPadding.calculateStartPadding(LayoutDirection.Ltr),
            top = contentPadding.calculateTopPadding(),
            end = contentPadding.calculateEndPadding(LayoutDirection.Ltr),
            bottom = maxOf(contentPadding.calculateBottomPadding(), footerHeightDp),
        )
    }
    Box(modifier) {
        // The reorder hint is passed as a list header only when the state asks for it.
        val header: (@Composable () -> Unit)? = if (state.showReorderHint) {
            { ReorderHint() }
        } else {
            null
        }
        // Items are keyed by their id, so the reorderable list can track rows across moves.
        ReorderableList(
            state.items.size,
            { index: Int -> state.items[index].id },
            reorderState,
            Modifier.fillMaxSize(),
            listPadding,
            null,
            header,
            false,
            null,
        ) { index: Int ->
            FavoriteItem(state.items[index], onEvent)
        }
        // The save bar slides and fades in only while editing, and its measured height feeds
        // footerHeight for the padding above.
        AnimatedVisibility(
            visible = state.isEditing,
            enter = slideInVertically() + fadeIn(),
            exit = fadeOut() + slideOutVertically(),
        ) {
            GradientButtonBar(
                enabled = state.isEditing,
                onClick = { onEvent(FavoritesEvent.SaveOrderClicked) },
                modifier = Modifier.onSizeChanged { footerHeight.intValue = it.height },
            )
        }
    }
}

@Composable
fun FavoritesScreen(
    navigateBack: NavigationCallback,
    navigateToSalonDetails: SalonDetailsCallback,
    showSearch: NavigationCallback,
    showSnackBar: SnackBarCallback,
) {
    // The view model comes from Hilt, and its state flow is collected so that every new state
    // recomposes the screen.
    val viewModel: FavoritesViewModel = hiltViewModel()
    val uiState = viewModel.state.collectAsState()
    rememberCoroutineScope()
    // A stable callback that forwards every UI event to the view model.
    val onEvent: (FavoritesEvent) -> Unit = remember(viewModel) { { event -> viewModel.onEvent(event) } }
    val state = uiState.value
    // One-off effects from the view model go to onFavoritesEffect, which picks between the
    // snackbar, salon-details and search callbacks. The lambda is rebuilt only when one of those
    // callbacks changes.
    val onEffect: (FavoritesEffect) -> Unit = remember(navigateToSalonDetails, showSnackBar, showSearch) {
        { effect -> onFavoritesEffect(effect, showSnackBar, navigateToSalonDetails, showSearch) }
    }
    CollectEffects(viewModel, emptyArray<Any>(), onEffect)
    val listState = rememberLazyListState()
    // The app-bar elevation animates towards the value that scrollElevation derives from the same
    // list state the content scrolls, so the bar lifts as the list moves.
    val appBarElevation = animateDpAsState(targetValue = scrollElevation(listState), label = "appBarElevation")
    val dialog = state.dialog
    // A dialog is shown only while the state holds one. Dismissing it sends DialogDismissed with
    // that exact dialog.
    if (dialog != null) {
        val onDismiss = remember(onEvent, dialog) { { onEvent(FavoritesEvent.DialogDismissed(dialog)) } }
        AppDialog(dialog, onDismiss)
    }
    val backContentDescription = ResText(2131951863)
    val title = ResText(2131951888)
    // Wraps the animated elevation in a lambda, so the top bar reads it on demand.
    val elevation = remember(appBarElevation) { { appBarElevation.value } }
    BackNavigationScaffold(
        backButtonClick = navigateBack,
        backButtonContentDescription = backContentDescription,
        topBarTitle = title,
        actions = { FavoritesActions(state, onEvent) },
        appBarElevation = elevation,
    ) { padding ->
        FavoritesContent(listState, padding, onEvent, state)
    }
}

@Composable
fun FavoritesContent(
    listState: LazyListState,
    contentPadding: PaddingValues,
    onEvent: (FavoritesEvent) -> Unit,
    state: FavoritesUiState,
) {
    // Fixed inner list padding, passed down to the body separately from the outer modifier.
    val listPadding = PaddingValues(top = 16.dp, bottom = 32.dp)
    val navigationBarPadding = WindowInsets.navigationBars.asPaddingValues()
    // The scaffold supplies only the top inset, and the bottom inset comes from the navigation
    // bars, so content is not drawn under them.
    val modifier = Modifier
        .fillMaxSize()
        .padding(
            top = contentPadding.calculateTopPadding(),
            bottom = navigationBarPadding.calculateBottomPadding(),
        )
    // The content key is the state's class, so only a change between state types crossfades.
    // Updates within the same type recompose in place without a transition.
    AnimatedContent(
        targetState = state,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "Favorites Screen Animated Content",
        contentKey = { it::class },
    ) { targetState ->
        FavoritesBody(targetState, onEvent, modifier, listPadding, listState)
    }
}

@Composable
fun FavoritesLoadingList(contentPadding: PaddingValues, listState: LazyListState, modifier: Modifier) {
    // Loading layout: a single placeholder row in a LazyColumn that shares the screen's list state
    // and padding.
    LazyColumn(modifier = modifier, state = listState, contentPadding = contentPadding) {
        item { FavoritePlaceholder() }
    }
}

@Composable
fun PlayingLottieAnimation(
    composition: LottieComposition?,
    modifier: Modifier,
    isPlaying: Boolean,
    restartOnPlay: Boolean,
    speed: Float,
    iterations: Int = 1,
    outlineMasks: Boolean,
    applyLayerOpacity: Boolean,
    mergePaths: Boolean,
    renderMode: RenderMode,
    reverseOnRepeat: Boolean,
    keepImageBounds: Boolean,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    clipToBounds: Boolean,
    fontMap: Map<String, Typeface>?,
    asyncUpdates: AsyncUpdates,
) {
    // Progress is animated from the playback flags with no clip spec, so the whole composition
    // plays.
    val progressState = animateLottieCompositionAsState(
        composition,
        isPlaying = isPlaying,
        restartOnPlay = restartOnPlay,
        reverseOnRepeat = reverseOnRepeat,
        speed = speed,
        iterations = iterations,
        clipSpec = null,
    )
    // Passes progress as a lambda, so the value is read inside drawing rather than at each
    // recomposition of this function.
    val progress = remember(progressState) { { progressState.progress } }
    LottieProgressAnimation(
        composition,
        progress,
        modifier,
        outlineMasks,
        applyLayerOpacity,
        mergePaths,
        renderMode,
        keepImageBounds,
        alignment,
        contentScale,
        clipToBounds,
        fontMap,
        asyncUpdates,
    )
}

@Composable
fun LottieProgressAnimation(
    composition: LottieComposition?,
    progress: () -> Float,
    modifier: Modifier,
    outlineMasks: Boolean = false,
    applyLayerOpacity: Boolean = false,
    mergePaths: Boolean = false,
    renderMode: RenderMode = RenderMode.AUTOMATIC,
    keepImageBounds: Boolean = false,
    alignment: Alignment,
    contentScale: ContentScale,
    clipToBounds: Boolean = true,
    fontMap: Map<String, Typeface>? = null,
    asyncUpdates: AsyncUpdates = AsyncUpdates.AUTOMATIC,
) {
    // The drawable and matrix are reused across frames and recompositions instead of being
    // allocated for each draw.
    val drawable = remember { LottieDrawable() }
    val matrix = remember { Matrix() }
    // Dynamic-property state is reset whenever the composition changes.
    val dynamicProperties = remember(composition) { mutableStateOf<Any?>(null) }
    // The remember calls come before this early return, so their order stays the same on every
    // composition. A missing or zero-duration composition still gets an empty Box that honours the
    // modifier.
    if (composition == null || composition.duration == 0.0f) {
        Box(modifier)
        return
    }
    // The canvas size is the composition bounds divided by Lottie's dp scale. For example, bounds
    // 300 by 150 with a scale of 2 give a 150dp by 75dp canvas.
    val dpScale = Utils.dpScale()
    Canvas(
        modifier.size(
            (composition.bounds.width() / dpScale).dp,
            (composition.bounds.height() / dpScale).dp,
        )
    ) {
        drawLottieFrame(
            composition,
            contentScale,
            alignment,
            matrix,
            drawable,
            mergePaths,
            renderMode,
            asyncUpdates,
            fontMap,
            outlineMasks,
            applyLayerOpacity,
            keepImageBounds,
            clipToBounds,
            progress,
            dynamicProperties,
        )
    }
}

@Composable
fun PromoCard(onClick: () -> Unit, state: PromoState, modifier: Modifier) {
    // Only an active promo highlights the card.
    val highlighted = state is PromoActiveState
    SelectableCard(
        onClick = onClick,
        modifier = modifier.semantics(mergeDescendants = true) {},
        highlighted = highlighted,
    ) {
        PromoCardContent(state)
    }
}

@Composable
fun PromoCardContent(state: PromoState) {
    // In the loading state, placeholder modifiers cover the image and both texts.
    val isLoading = state is PromoLoadingState
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image is clipped to a circle, filled, sized to 48dp and then padded by 12dp on each
        // side, so the icon itself is drawn in the inner 24dp.
        Image(
            painter = drawablePainter(2131165430),
            contentDescription = null,
            modifier = Modifier
                .clipToShape(CircleShape)
                .background(d_2.H().e, RectangleShape)
                .size(48.dp)
                .placeholder(isLoading)
                .padding(12.dp),
        )
        Column(modifier = Modifier.padding(start = 16.dp)) {
            StyledText(
                ResText(2131952605),
                Modifier.placeholder(isLoading),
                colorResource(2131034153),
                style = AppTypography.title,
            )
            LabelText(
                ResText(2131952606),
                Modifier.padding(top = 4.dp).placeholder(isLoading),
                colorResource(2131034149),
                AppTypography.caption,
            )
        }
    }
}

fun packFloats(val1: Float, val2: Float): Long {
    // Raw IEEE bits keep NaN payloads and signed zero intact, so an exact pair round-trips through
    // the Long.
    val v1 = val1.toRawBits().toLong()
    val v2 = val2.toRawBits().toLong()
    // The low value is masked because toLong sign-extends. Without the mask, -1.0f with bits
    // 0xBF800000 would fill the upper half with ones and overwrite val1.
    return v1.shl(32) or (v2 and 0xFFFFFFFFL)
}

/** Encodes [value] as a Fibonacci code: Zeckendorf digits, lowest first, ending in "11". */
fun fibonacciCode(value: Int): String {
    var remaining = value
    val fibonacci = ArrayList<Int>()
    // Builds Fibonacci terms 1, 2, 3, 5 and so on, up to the largest term not above value. For a
    // value of 0 or below, no terms are built and the result is just "1".
    if (remaining >= 1) {
        fibonacci.add(1)
        var i = 2
        if (remaining >= 2) {
            fibonacci.add(2)
            while (remaining >= fibonacci[i - 2] + fibonacci[i - 1]) {
                fibonacci.add(fibonacci[i - 2] + fibonacci[i - 1])
                i++
            }
        }
    }
    // Starts with the terminating 1; each digit is inserted at the front, so the lowest term ends
    // up first.
    val builder = StringBuilder("1")
    // Greedy from the largest term down yields the Zeckendorf digits. For 4, the terms are 1, 2
    // and 3: 3 fits (remaining 1), 2 does not, and 1 fits, giving "1011".
    for (i in fibonacci.size - 1 downTo 0) {
        val term = fibonacci[i]
        if (remaining >= term) {
            builder.insert(0, "1")
            remaining -= term
        } else {
            builder.insert(0, "0")
        }
    }
    return builder.toString()
}

@Throws(JSONException::class)
fun applyOneTrustData(context: Context, sdk: OTPublishersHeadlessSDK, data: JSONObject) {
    // Each section is optional, and a missing key leaves its part null. A present key whose value
    // is not an object makes getJSONObject throw JSONException.
    val otData = if (data.has("otData")) data.getJSONObject("otData") else null
    var iabData: JSONObject? = null
    var googleData: JSONObject? = null
    if (data.has("vendorListData")) {
        val vendorListData = data.getJSONObject("vendorListData")
        iabData = if (vendorListData.has("iabData")) vendorListData.getJSONObject("iabData") else null
        googleData = if (vendorListData.has("googleData")) vendorListData.getJSONObject("googleData") else null
    }
    // The profile preferences for OTT_DEFAULT_USER hold the profile ids checked below.
    val preferences = ProfilePreferences(context, "OTT_DEFAULT_USER")
    // An active profile id is set up only when none is stored yet, so an existing id is never
    // replaced.
    if (preferences.sharedPreferences().getString("OT_ACTIVE_PROFILE_ID", null) == null) {
        var identifier = preferences.sharedPreferences().getString("OT_GENERIC_PROFILE_IDENTIFIER", null)
        // When com.lansano.otpublishers.headless.Internal.a_2.j holds for the stored generic
        // identifier, a random UUID is generated and saved as the new generic identifier.
        if (com.lansano.otpublishers.headless.Internal.a_2.j(identifier)) {
            identifier = UUID.randomUUID().toString()
            putProfileString(preferences, "OT_GENERIC_PROFILE_IDENTIFIER", identifier)
        }
        // The active profile id is the generic identifier lowercased with Locale.US, so the result
        // does not vary with the device locale.
        preferences.sharedPreferences().edit()
            .putString("OT_ACTIVE_PROFILE_ID", identifier!!.lowercase(Locale.US))
            .apply()
    }
    // Each section that is present is handed on separately as a JSON string; absent sections are
    // simply skipped.
    if (otData != null) {
        com.lansano.otpublishers.headless.Internal.Network.f_2(context)
            .c(null, otData.toString(), null, null, sdk, false)
    }
    // IAB vendor data is saved through a ConsentStorage built with 16 and false.
    if (iabData != null) {
        ConsentStorage(context, 16, false).saveIabData(context, iabData.toString())
    }
    // Google vendor data goes through the static save on ConsentStorage.
    if (googleData != null) {
        ConsentStorage.saveGoogleData(context, googleData.toString())
    }
}

/**
 * Clips the content to shape through a graphics layer; the promo card uses it to clip its icon to
 * a circle.
 */
fun Modifier.clipToShape(shape: Shape): Modifier =
    graphicsLayer(shape = shape, clip = true)

/**
 * Clips to the layer's own bounds with the default rectangle shape.
 */
fun Modifier.clipToLayerBounds(): Modifier =
    graphicsLayer(clip = true)
