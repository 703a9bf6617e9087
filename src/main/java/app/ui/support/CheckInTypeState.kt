/*
 * Holds an abstract base whose subclasses supply input filtering, text transformation, typeface
 * creation and several comparison and state hooks, while the base itself keeps only an int type
 * that switches hashCode and toString between identity and class-derived behaviour. Its companion
 * gathers static helpers that keep no state between calls: bit packing and capacity arithmetic,
 * duration formatting, JSON parsing of channel subscriptions and consent data, URI query parsing,
 * map-state bundle copying and socket stream wrappers. The remaining companion functions are
 * Compose UI for the settings screen, the section list and the check-in card. Most of them turn
 * their changed bits into dirty flags to decide whether the body can be skipped, and every one of
 * them ends by handing updateScope an object built from its own arguments. Opening and closing
 * composer calls appear in fixed pairs, and that pairing and order must be kept when the layout is
 * edited.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.support

import A.U_2
import D.E0_2
import F.m_2
import G.s0_2
import G.v0_2
import J.k
import J0.j_2
import K0.m0_2
import K0.p_2
import U2.s_2
import V.O0_2
import V.P0_2
import V.u1_2
import Y.l
import Zc.W_2
import alignment.VerticalAlignment
import android.content.Context
import android.content.res.Resources
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.text.method.TransformationMethod
import android.view.View
import android.widget.EdgeEffect
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import checkin.Center
import checkin.CenterEnd
import checkin.CenterStart
import checkin.CheckInCardState
import checkin.ContentAlignment
import com.obrolio.android.core.ui.util.ResText
import com.lansano.otpublishers.headless.UI.DataModels.i_2
import com.urbanairship.json.JsonException
import components.CheckInComponents
import d.C_2
import details.DetailsContent
import details.DetailsViews
import dialogs.DialogHelpers
import header.HeaderViews
import java.io.IOException
import java.io.InputStream
import java.net.Socket
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import org.json.JSONObject
import account.profile.SectionItem
import sections.SectionListState
import settings.ConfirmationDialog
import settings.NoticeDialog
import settings.SettingsUiState
import app.signin2.SettingsViewModel
import textalign.TextAlignment
import textviews.ResTextViews
import androidx.compose.material3.Typography
import ui.ColorHelpers
import ui.ScreenHelpers
import uitext.ResTextResolver
import Y.I
import Y.N
import Y.T
import Y.V
import Y.X
import Y.c
import Y.d
import Y.d0
import Y.f
import Y.g0
import Y.h
import Y.q
import Y.r
import Y.s

/**
 * Subclasses implement the abstract hooks. The only state held here is type, and the only
 * behaviour it changes in this class is hashCode and toString.
 */
abstract class CheckInTypeState {

    /**
     * Set once by a constructor and never changed afterwards. The value 21 makes hashCode and
     * toString derive from the runtime class, and any other value keeps Object's identity-based
     * results.
     */
    @JvmField
    val type: Int

    /**
     * Stores the given type as is, with no range check.
     */
    constructor(type: Int) {
        this.type = type
    }

    /**
     * Fixes type at 2, so instances built this way keep identity-based hashCode and toString.
     */
    constructor() {
        type = 2
        ConcurrentHashMap<Any, Any>()
    }

    abstract fun applyInputFilters(filters: Array<InputFilter>): Array<InputFilter>

    /**
     * With type 21 the hash is taken from toString, which is built from the runtime class alone.
     * Two instances of the same subclass therefore get the same hash.
     */
    override fun hashCode(): Int = when (type) {
        21 -> toString().hashCode()
        else -> super.hashCode()
    }

    open fun getHint(): String? = null

    open fun getTitle(): String? = null

    /**
     * Default label resource id that subclasses may override.
     */
    open fun getLabelResId(): Int = 2131951730

    abstract fun getExtras(): Map<*, *>

    abstract fun getEntries(): Map<*, *>

    abstract fun isEqualValue(future: j1.g_2, expect: j1.c_2?, update: j1.c_2?): Boolean

    abstract fun onStateChanged(waiter: j1.f_2?, next: j1.f_2?)

    abstract fun isEnabled(): Boolean

    abstract fun wrapTransformation(
        method: TransformationMethod?
    ): TransformationMethod?

    abstract fun isSameKey(future: j1.g_2, expect: Any?, update: Any?): Boolean

    abstract fun setActive(active: Boolean)

    /**
     * For type 21 the text comes from Mc.H_2.a applied to the runtime class, and the !! throws
     * NullPointerException if b() yields null. hashCode depends on this text for the same type.
     */
    override fun toString(): String = when (type) {
        21 -> Mc.H_2.a(this.javaClass).b()!!
        else -> super.toString()
    }

    abstract fun setRunning(running: Boolean)

    abstract fun createFromResources(
        context: Context,
        entry: A1.g_2,
        resources: Resources,
        style: Int
    ): Typeface?

    open fun loadFromCacheFile(
        context: Context,
        resources: Resources,
        id: Int,
        path: String?,
        style: Int
    ): Typeface? {
        // A null result from s_2.J ends the call with null before anything is read or deleted.
        val file = s_2.J(context) ?: return null
        return try {
            // s_2.y must report success for the file, resources and id before the typeface is
            // created. A false result returns null, and the finally block below still runs.
            if (!s_2.y(file, resources, id)) return null
            Typeface.createFromFile(file.getPath())
        } catch (e: RuntimeException) {
            return null
        } finally {
            // Runs on every exit path, including both early returns and the caught
            // RuntimeException, so the scratch file is deleted whether or not a typeface was made.
            file.delete()
        }
    }

    /**
     * Picks the font closest to what style asks for. Bit 1 of style selects weight 700 over 400,
     * and bit 2 asks for italic. Example: style 3 targets 700 italic; a 600 italic font scores
     * 100*2+0 = 200 and a 700 upright font scores 0+1 = 1, so the upright 700 wins. Ties keep the
     * earlier font because the score must drop strictly. An empty array returns null.
     */
    open fun findBestMatch(style: Int, fonts: Array<H1.h>): H1.h? {
        W6.b_2(1)
        val targetWeight = if ((style and 1) == 0) 400 else 700
        val targetItalic = (style and 2) != 0
        var best: H1.h? = null
        var bestScore = Int.MAX_VALUE
        for (font in fonts) {
            // Weight distance counts double; a mismatched italic flag adds one.
            val score = Math.abs(font.c - targetWeight) * 2 + (if (font.d == targetItalic) 0 else 1)
            if (best == null || bestScore > score) {
                best = font
                bestScore = score
            }
        }
        return best
    }

    abstract fun createFromFiles(
        context: Context,
        fonts: Array<H1.h>,
        style: Int
    ): Typeface?

    abstract fun onUncaughtError(
        waiter: j1.f_2?,
        thread: Thread?
    )

    abstract fun shouldMerge(
        future: j1.g_2,
        expect: j1.f_2?,
        update: j1.f_2?
    ): Boolean

    companion object {
        /**
         * Formats the message only when value is false, so the success path never builds a string.
         * Example: checkState(false, "size %d", 3) throws IllegalStateException with the message
         * "size 3".
         */
        @JvmStatic
        fun checkState(
            value: Boolean,
            errorMessageTemplate: String,
            vararg errorMessageArgs: Any?
        ) {
            if (!value) {
                throw IllegalStateException(String.format(errorMessageTemplate, *errorMessageArgs))
            }
        }

        /**
         * Returns a capacity of at least minCapacity, and a negative minCapacity is rejected as an
         * overflowed request. Example: old 10 with min 12 gives 10+5+1 = 16. Old 10 with min 40
         * also gives 16, which is too small, so the result becomes highestOneBit(39) = 32 shifted
         * left to 64.
         */
        @JvmStatic
        fun newCapacity(oldCapacity: Int, minCapacity: Int): Int {
            if (minCapacity < 0) {
                throw AssertionError("cannot store more than MAX_VALUE elements")
            }

            // Grows by about half, or to the next power of two when that is not enough.
            var result = oldCapacity + (oldCapacity shr 1) + 1
            if (result < minCapacity) {
                result = Integer.highestOneBit(minCapacity - 1) shl 1
            }

            // The result wraps to negative when a large old capacity overflows the sum, or when
            // min-1 reaches 2^30 and the shift gives Int.MIN_VALUE. Both cases are clamped to
            // Int.MAX_VALUE.
            return if (result < 0) Int.MAX_VALUE else result
        }

        /**
         * Picks the unit by magnitude and rounds to the nearest whole unit. Integer division
         * truncates toward zero, so negative values subtract the half unit and positive values add
         * it. The thresholds sit at 999.5 of the smaller unit, so a value that would round to 1000
         * moves up a unit instead. Example: 999_499 ns gives (999_499+500)/1000 = 999 µs, while
         * 999_500 ns gives (999_500+500_000)/1_000_000 = 1 ms.
         */
        @JvmStatic
        fun formatDuration(nanos: Long): String {
            val s: String
            when {
                nanos <= -999500000L -> {
                    s = "${(nanos - 500000000) / 1000000000} s "
                }

                nanos <= -999500L -> {
                    s = "${(nanos - 500000) / 1000000} ms"
                }

                nanos <= 0L -> {
                    s = "${(nanos - 500) / 1000} \u00b5s"
                }

                nanos < 999500L -> {
                    s = "${(nanos + 500) / 1000} \u00b5s"
                }

                nanos < 999500000L -> {
                    s = "${(nanos + 500000) / 1000000} ms"
                }

                else -> {
                    // The seconds text ends in a space so it has as many characters as the
                    // two-letter units, for example "1 s " against "1 ms", and the columns line up
                    // after padding.
                    s = "${(nanos + 500000000) / 1000000000} s "
                }
            }

            // Right-aligns the text in six characters, so 1_234_567 ns becomes "1 ms" and then "
            // 1 ms". Longer text is kept whole, not cut.
            return String.format("%6s", s)
        }

        /**
         * Builds the result from four parts of the JSON, passed on in this order: tag groups as a
         * map of name to tag set, attributes as read, subscription lists as a map of name to scope
         * set, and the associated channels as id and type pairs.
         */
        @JvmStatic
        @Throws(JsonException::class)
        fun parseChannelSubscriptions(jsonValue: bc.d_2): Sb.b_2 {
            // Each tag group value is read as a list. mapNotNull drops entries for which i() gives
            // null, and toSet merges duplicate tags.
            val subscriptions = jsonValue.q().i("tag_groups").q().f().mapValues { entry ->
                return@mapValues entry.value.p().a.mapNotNull { it.i() }.toSet()
            }

            val attributes = jsonValue.q().i("attributes").q().f()

            // Entries that Sb.R0_2.fromJson returns as null are dropped, and repeated scopes
            // collapse into one element of the set.
            val subscriptionScopes = jsonValue.q().i("subscription_lists").q().f().mapValues { entry ->
                return@mapValues entry.value.p().a.mapNotNull { Sb.R0_2.fromJson(it) }
                    .toSet()
            }

            val contactChannelIds = ArrayList<Sb.a_2>()
            // Every associated channel must carry both channel_id and channel_type. A missing
            // field throws JsonException naming that field and ends the whole parse.
            for (contactChannel in jsonValue.q().i("associated_channels").p().a) {
                val channelIdJson = contactChannel.v().b("channel_id")
                    ?: throw JsonException("Missing required field: 'channel_id'")
                // channelIdType is String::class, so the id is read through l() and stored as a
                // String.
                val channelIdType: KClass<*> = String::class
                val contactId: String = when (channelIdType) {
                    String::class -> channelIdJson.l()
                    Boolean::class -> channelIdJson.a(false) as String
                    Long::class -> channelIdJson.g(0L) as String
                    ULong::class -> channelIdJson.g(0L).toULong() as String
                    Double::class -> channelIdJson.c() as String
                    Float::class -> channelIdJson.d() as String
                    Int::class -> channelIdJson.e(0) as String
                    UInt::class -> channelIdJson.e(0).toUInt() as String
                    bc.a_2::class -> channelIdJson.p() as String
                    bc.b_2::class -> channelIdJson.q() as String
                    bc.d_2::class -> channelIdJson as String
                    else -> throw JsonException("Invalid type 'String' for field 'channel_id'")
                }

                var channelTypeJson = contactChannel.v().b("channel_type")
                    ?: throw JsonException("Missing required field: 'channel_type'")
                // channelTypeType is bc.d_2::class, which matches none of the listed types. The
                // else branch throws only for a type other than bc.d_2, so channelTypeJson reaches
                // Sb.c_2.a exactly as it was read.
                val channelTypeType: KClass<*> = bc.d_2::class
                when (channelTypeType) {
                    String::class -> channelTypeJson = channelTypeJson.l() as bc.d_2
                    Boolean::class -> channelTypeJson = channelTypeJson.a(false) as bc.d_2
                    Long::class -> channelTypeJson = channelTypeJson.g(0L) as bc.d_2
                    ULong::class -> channelTypeJson = channelTypeJson.g(0L).toULong() as bc.d_2
                    Double::class -> channelTypeJson = channelTypeJson.c() as bc.d_2
                    Float::class -> channelTypeJson = channelTypeJson.d() as bc.d_2
                    Int::class -> channelTypeJson = channelTypeJson.e(0) as bc.d_2
                    UInt::class -> channelTypeJson = channelTypeJson.e(0).toUInt() as bc.d_2
                    bc.a_2::class -> channelTypeJson = channelTypeJson.p() as bc.d_2
                    bc.b_2::class -> channelTypeJson = channelTypeJson.q() as bc.d_2
                    else -> if (channelTypeType != bc.d_2::class) {
                        throw JsonException(
                            U_2.i(bc.d_2::class.java, StringBuilder("Invalid type '"), "' for field 'channel_type'")
                        )
                    }
                }
                // Channels are added in the order of the input array, each one keeping its id next
                // to its converted type.
                val channelType = Sb.c_2.a(channelTypeJson)
                contactChannelIds.add(Sb.a_2(contactId, channelType))
            }

            return Sb.b_2(subscriptions, attributes, subscriptionScopes, contactChannelIds)
        }

        /**
         * The same timeout object is passed to both layers, so the inner source over the socket's
         * stream and the outer wrapper share one timeout.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun socketSource(socket: Socket): Dd.c_2 {
            val timeout = Dd.w_2(socket)
            val source = Dd.c_2(socket.getInputStream(), timeout)
            return Dd.c_2(timeout, source)
        }

        /**
         * Built like socketSource: one timeout from the socket is shared by the inner sink over
         * the output stream and the outer wrapper.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun socketSink(socket: Socket): Dd.b_2 {
            val timeout = Dd.w_2(socket)
            val sink = Dd.b_2(socket.getOutputStream(), timeout)
            return Dd.b_2(timeout, sink)
        }

        @JvmStatic
        fun buffer(sink: Dd.x_2): Dd.r_2 {
            return Dd.r_2(sink)
        }

        /**
         * Reads the Context and a density object from the composition. It then divides the
         * dimension returned by getDimension, which is in pixels, by density.a(). Example: a 24dp
         * dimension on a screen scaled by 2 gives 48 from getDimension, and with density.a()
         * returning 2 the result is 24.
         */
        @JvmStatic
        fun pxToDp(composer: l, resId: Int): Float {
            val composerImpl = composer as Y.p_2
            val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
            val density = composerImpl.k(m0_2.f) as e1.b_2
            return context.resources.getDimension(resId) / density.a()
        }

        @JvmStatic
        fun <E : Enum<E>> enumEntries(entries: Array<E>): Fc.b_2<E> =
            Fc.b_2(entries)

        // Shifts the block left by one bit and folds the carried-out top bit back in with 0x87.
        @JvmStatic
        fun doubleBlock(`in`: ByteArray): ByteArray {
            // Only 16-byte input is accepted; anything else makes require throw
            // IllegalArgumentException. The input array is never written, because results go to a
            // new array.
            require (`in`.size == 16) { "value must be a block." }
            val ret: ByteArray = ByteArray(16)

            for (i in 0..< 16) {
                // Each byte moves up one bit. The mask discards the bits that sign extension from
                // toInt would otherwise leave above the low byte.
                ret[i] = (`in`[i].toInt() shl 1 and 0xfe).toByte()
                if (i < 15) {
                    // The top bit of the next byte becomes this byte's low bit, so the whole block
                    // shifts as one 128-bit number with byte 0 most significant. Example: in[1] =
                    // 0x80 sets bit 0 of ret[0].
                    ret[i] = (ret[i].toInt() or (`in`[i + 1].toInt() shr 7 and 0x01).toByte().toInt()).toByte()
                }
            }

            // A byte with its top bit set becomes a negative Int, and shr 7 then gives -1, so the
            // mask yields 0x87; otherwise it yields 0. Example: in[0] = 0x80 and in[15] = 0x01
            // give ret[15] = 0x02 xor 0x87 = 0x85.
            ret[15] = (ret[15].toInt() xor (`in`[0].toInt() shr 7 and 0x87).toByte().toInt()).toByte()
            return ret
        }

        /**
         * Places val1's raw bits in the high 32 bits and val2's raw bits in the low 32. Example:
         * 1.0f (0x3F800000) and 2.0f (0x40000000) pack to 0x3F80000040000000.
         */
        @JvmStatic
        fun packFloats(val1: Float, val2: Float): Long {
            val v1 = val1.toRawBits().toLong() shl Int.SIZE_BITS
            // Masked so that a negative value does not fill the high half
            val v2 = val2.toRawBits().toLong() and 0xFFFFFFFFL
            return v1 or v2
        }

        /**
         * Uses the same layout as packFloats. halfSize reads a value packed this way, taking the
         * high half as the first float and the low half as the second.
         */
        @JvmStatic
        fun packFloatPair(val1: Float, val2: Float): Long {
            val v1 = val1.toRawBits().toLong() shl Int.SIZE_BITS
            // Masked so that a negative value does not fill the high half
            val v2 = val2.toRawBits().toLong() and 0xFFFFFFFFL
            return v1 or v2
        }

        /**
         * Chooses by the vertical alignment's ordinal, so reordering that enum's constants changes
         * the result. Ordinal 0 defers to the text alignment through the fa.a_2 lookup table: 1
         * gives CenterStart, 2 gives CenterEnd, and anything else gives Center, including a null
         * textAlignment, which is mapped to -1. An ordinal above 4 throws
         * NoWhenBranchMatchedException.
         */
        @JvmStatic
        fun mapAlignment(verticalAlignment: VerticalAlignment, textAlignment: TextAlignment?): ContentAlignment =
            when (verticalAlignment.ordinal) {
                2 -> CenterStart
                4, 3 -> CenterEnd
                1 -> Center
                0 -> {
                    val textCase = if (textAlignment == null) -1 else fa.a_2.`$SwitchMap$X8$c_2`[textAlignment.ordinal]
                    when (textCase) {
                        1 -> CenterStart
                        2 -> CenterEnd
                        else -> Center
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }

        /**
         * Looks up the key for index through indexMapping and the placeables through
         * listItemProvider. It then builds the item with index and spacing first and the rest in
         * an order that differs from this method's own parameters, so that argument order must be
         * kept as written.
         */
        @JvmStatic
        fun createLazyItem(
            listItemProvider: I.T,
            index: Int,
            headerContentType: Long,
            indexMapping: J.w_2,
            indexToKey: Long,
            sizeProvider: E0_2,
            headerPosition: k0.e_2,
            listWidth: k0.f_2,
            listHeight: e1.k,
            headerIndex: Boolean,
            spacing: Int
        ): k {
            val key = indexMapping.c(index)
            val placeables = listItemProvider.c(headerContentType, index)
            return k(index, spacing, placeables, indexToKey, key, sizeProvider, headerPosition, listWidth, listHeight, headerIndex)
        }

        /**
         * Splits the packed value into its high and low floats, the same layout packFloatPair
         * produces, halves both and passes them to H4.e_2.u. Example: 100f in the high half and
         * 50f in the low half become 50f and 25f.
         */
        @JvmStatic
        fun halfSize(packedSizeInt: Long): Long {
            // 9205357640488583168 is the packed form of an unspecified size.
            if (packedSizeInt == 9205357640488583168L) {
                throw IllegalStateException("Size is unspecified")
            }
            return H4.e_2.u(Float.fromBits((packedSizeInt shr 32).toInt()) / 2.0f, Float.fromBits((packedSizeInt and 0xffffffffL).toInt()) / 2.0f)
        }

        /**
         * EdgeEffect exposes its distance only from API 31. On older versions this returns 0
         * without touching the effect.
         */
        @JvmStatic
        fun getEdgeDistance(edgeEffect: EdgeEffect): Float {
            return if (Build.VERSION.SDK_INT >= 31) {
                R1.e_2.b(edgeEffect)
            } else {
                0f
            }
        }

        /**
         * From API 31 the result comes from R1.e_2.c. Below that, R1.d_2.a is called for its
         * effect and the input deltaDistance is returned unchanged.
         */
        @JvmStatic
        fun onEdgePull(
            edgeEffect: EdgeEffect,
            deltaDistance: Float,
            displacement: Float
        ): Float {
            return if (Build.VERSION.SDK_INT >= 31) {
                R1.e_2.c(edgeEffect, deltaDistance, displacement)
            } else {
                R1.d_2.a(edgeEffect, deltaDistance, displacement)
                deltaDistance
            }
        }

        /**
         * Draws painter with a value derived from alpha and painter.c. When scaleToBounds is not
         * the rectangle shape, the shape result is computed, applied and returned. That result is
         * reused on a later call if it comes back as cachedInvalidationArgs while size and layout
         * direction are unchanged. The rectangle path always returns null.
         */
        @JvmStatic
        fun drawFadingPainter(
            contentDrawScope: J0.J_2,
            canvasSize: Long,
            painter: l9.f_2,
            alpha: Float,
            cachedInvalidationArgs: r0.J_2?,
            layoutDirection: e1.k,
            oldPainter: q0.f_2?,
            scaleToBounds: M.d_2
        ): r0.J_2? {
            val rectangleShape = r0.N_2.a_4
            val init = painter.c
            var cache: r0.J_2? = null
            // The rectangle shape needs no shape computation, so this path draws straight into the
            // full area and leaves cache null.
            if (scaleToBounds == rectangleShape) {
                t0.d_2.T(contentDrawScope, canvasSize, 0L, 0L, 126)
                // The value argument splits alpha at init. At or below init, alpha/init is passed
                // with endpoints 0 and 1; above init, (alpha-init)/(1-init) is passed with
                // endpoints 1 and 0. Example with init 0.5: alpha 0.25 passes 0.5 from 0 toward 1,
                // and alpha 0.75 passes 0.5 from 1 toward 0.
                t0.d_2.M(
                    contentDrawScope,
                    painter.a(alpha, contentDrawScope.a.b()),
                    0L,
                    0L,
                    if (alpha <= init) a.a_2.M(0f, 1f, alpha / init) else a.a_2.M(1f, 0f, (alpha - init) / (1f - init)),
                    null,
                    118
                )
            } else {
                val size = contentDrawScope.a.b()
                // Reuse needs three things: oldPainter is present, its a equals the current size,
                // and the layout direction is the same. If any one differs, scaleToBounds.k runs
                // again.
                if (oldPainter != null && size == oldPainter.a && contentDrawScope.layoutDirection == layoutDirection) {
                    cache = cachedInvalidationArgs
                }
                if (cache == null) {
                    cache = scaleToBounds.k(contentDrawScope.a.b(), contentDrawScope.layoutDirection, contentDrawScope)
                }
                r0.N_2.p(contentDrawScope, cache, canvasSize)
                r0.N_2.o(contentDrawScope, cache, painter.a(alpha, contentDrawScope.a.b()), if (alpha <= init) a.a_2.M(0f, 1f, alpha / init) else a.a_2.M(1f, 0f, (alpha - init) / (1f - init)))
            }

            return cache
        }

        /**
         * Splits the still-encoded query on & and on =, and only then decodes each piece, so an
         * encoded & or = inside a value does not split it. Example: "a=1&a=2&b" gives a -> [1, 2]
         * and b -> [null]. Only the first two pieces of a pair are used, so "k=v=w" stores v.
         */
        @JvmStatic
        fun parseQueryParams(uri: Uri): HashMap<String?, MutableList<String?>?> {
            val queryParams = HashMap<String?, MutableList<String?>?>()
            val query = uri.getEncodedQuery()

            if (ScreenHelpers.isEmpty(query)) return queryParams

            // dropLastWhile removes trailing empty pieces, so a query ending in & adds no extra
            // pair.
            val pairs: List<String> = query!!.split("&").dropLastWhile { it.isEmpty() }

            for (pair in pairs) {
                val parts: List<String> = pair.split("=").dropLastWhile { it.isEmpty() }
                val name = if (parts.size >= 1) Uri.decode(parts.get(0)) else null
                val value = if (parts.size >= 2) Uri.decode(parts.get(1)) else null

                if (!ScreenHelpers.isEmpty(name)) {
                    var values = queryParams.get(name)

                    // Repeated names append to one shared list in the order they appear, so no
                    // earlier value is lost.
                    if (values == null) {
                        values = ArrayList<String?>()
                        queryParams.put(name, values)
                    }

                    values.add(value)
                }
            }

            return queryParams
        }

        /**
         * Passes null through as null; every other string goes to Uri.parse.
         */
        @JvmStatic
        fun parseUri(uri: String?): Uri? = if (uri == null) null else Uri.parse(uri.toString())

        /**
         * Assembles the storage from three pieces: produceFile wrapped in Y0.n_2, a single W1.c_2
         * that holds the whole migrations list, and the corruption handler, with W6.b_2(15) used
         * when none is given. The storage is then wrapped once more in Z1.d_2.
         */
        @JvmStatic
        fun createDataStore(
            corruptionHandler: Fb.k?,
            migrations: List<*>,
            scope: Wc.E_2,
            produceFile: A.g_2
        ): Z1.d_2 {
            val fileProducer = Y0.n_2(2, produceFile)
            val storage = W1.E_2(
                fileProducer,
                listOf(
                    W1.c_2(migrations, null)
                ),
                corruptionHandler ?: W6.b_2(15),
                scope
            )
            return Z1.d_2(storage)
        }

        /**
         * Returns true only for an AssertionError that has a cause and whose message contains
         * "getsockname failed", matched case-sensitively. A missing cause or a missing message
         * gives false.
         */
        @JvmStatic
        fun isSocketNameFailure(e: AssertionError): Boolean {
            if (e.cause == null) return false
            val message: String = e.message ?: return false

            return message.contains("getsockname failed", false)
        }

        /**
         * Writes through apply, so the call returns before the value reaches disk. Passing null
         * for value removes the key, as putString does for SharedPreferences.
         */
        @JvmStatic
        fun putStringPreference(preferences: B2.j_2, key: String, value: String?) {
            preferences.c().edit().putString(key, value).apply()
        }

        /**
         * Builds one item per top-level key, in the order JSONObject.names returns the keys, and
         * an object with no keys gives an empty list. Every value must be an object, or
         * getJSONObject throws JSONException. For IAB vendors the key itself is the id and the
         * name comes from Name. Other entries read id, falling back to "-1", and name.
         */
        @JvmStatic
        fun parseConsentItems(jsonObject: JSONObject, isIabVendors: Boolean): ArrayList<i_2> {
            val consentItems = ArrayList<i_2>()
            val keys = jsonObject.names() ?: return consentItems

            for (i in 0..<keys.length()) {
                val consent = jsonObject.getJSONObject(keys.get(i).toString())

                val consentItem: i_2

                if (isIabVendors) {
                    val id: String = keys.get(i).toString()
                    val name: String = s6.u0_2.h("Name", "", consent)
                    val consentStatus: Int
                    // getInt throws when consent is missing or not numeric; that becomes -1. Like
                    // any number other than 0, 1 or 2, it then maps to NoToggle.
                    consentStatus = try {
                        consent.getInt("consent")
                    } catch (e: Exception) {
                        -1
                    }

                    val status = when (consentStatus) {
                        0 -> com.lansano.otpublishers.headless.UI.DataModels.j_2.Deny
                        1 -> com.lansano.otpublishers.headless.UI.DataModels.j_2.Grant
                        2 -> com.lansano.otpublishers.headless.UI.DataModels.j_2.AlwaysActive
                        else -> com.lansano.otpublishers.headless.UI.DataModels.j_2.NoToggle
                    }
                    consentItem = i_2(id, name, status)
                } else {
                    val id = s6.u0_2.h("id", "-1", consent)
                    val name = s6.u0_2.h("name", "", consent)
                    val consentStatus: Int
                    consentStatus = try {
                        consent.getInt("consent")
                    } catch (e: Exception) {
                        -1
                    }

                    val status = when (consentStatus) {
                        0 -> com.lansano.otpublishers.headless.UI.DataModels.j_2.Deny
                        1 -> com.lansano.otpublishers.headless.UI.DataModels.j_2.Grant
                        2 -> com.lansano.otpublishers.headless.UI.DataModels.j_2.AlwaysActive
                        else -> com.lansano.otpublishers.headless.UI.DataModels.j_2.NoToggle
                    }
                    consentItem = i_2(id, name, status)
                }

                consentItems.add(consentItem)
            }

            return consentItems
        }

        /**
         * An empty query, or a container with no names, returns vendorsContainer itself rather
         * than a copy. Otherwise a new object holds only the vendors whose name contains the
         * query, ignoring case. IAB vendors are matched on Name and others on name.
         */
        @JvmStatic
        fun filterVendors(
            isIabType: Boolean,
            searchQuery: String,
            filteredContainer: JSONObject,
            vendorsContainer: JSONObject
        ): JSONObject {
            val result = JSONObject()
            if (searchQuery.length == 0) return vendorsContainer
            val keys = vendorsContainer.names() ?: return vendorsContainer
            val searchText = if (isIabType) "Name" else "name"

            for (i in 0 until keys.length()) {
                val key = keys.getString(i)
                val item = vendorsContainer.getJSONObject(key)
                // Every vendor must have the searched field, or getString throws JSONException and
                // filtering stops.
                val name = item.getString(searchText).lowercase(Locale.ENGLISH)
                if (name.contains(searchQuery, true)) {
                    result.put(key, item)
                }
            }
            return result
        }

        /**
         * Wraps the stream with a fresh Dd.z_2, unlike socketSource, which builds its timeout from
         * the socket.
         */
        @JvmStatic
        fun wrapSource(stream: InputStream): Dd.c_2 = Dd.c_2(stream, Dd.z_2())

        /**
         * Logs at FINE the queue's b, then the arrow padded on the right to 22 characters, then
         * the task's a, so lines for different arrows keep aligned columns.
         */
        @JvmStatic
        fun logMessage(task: sd.a_2, queue: sd.c_2, arrow: String) {
            sd.d_2.j.fine("${queue.b} ${String.format("%-22s", arrow)}: ${task.a}")
        }

        /**
         * Reads key from the Bundle nested under map_state. Both bundles are given this class's
         * loader before reading, so app-defined Parcelable classes can be restored. Without a
         * map_state entry the result is null.
         */
        @JvmStatic
        fun getParcelableFromMapState(key: String, cameraState: Bundle): Parcelable? {
            val classLoader = CheckInTypeState::class.java.classLoader
            z4.D_2.j(classLoader)
            cameraState.setClassLoader(classLoader)
            val mapState = cameraState.getBundle("map_state")
            if (mapState == null) {
                return null
            }
            mapState.setClassLoader(classLoader)
            return mapState.getParcelable<Parcelable>(key)
        }

        @JvmStatic
        fun withInitialFocus(modifier: k0.o_2, initialFocusEnabled: Boolean): k0.o_2 {
            return k0.a_2.b(
                modifier,
                p_2.u,
                E7.d_2(1, initialFocusEnabled)
            )
        }

        @JvmStatic
        fun setOnBackPressedDispatcherOwner(
            view: View,
            onBackPressedDispatcherOwner: C_2
        ) {
            view.setTag(androidx.activity.R.id.view_tree_on_back_pressed_dispatcher_owner, onBackPressedDispatcherOwner)
        }

        /**
         * Creates the nested bundle when it is absent and always stores it back under map_state,
         * which is what makes a newly created bundle appear in target. Entries already in an
         * existing nested bundle are kept.
         */
        @JvmStatic
        fun putParcelableInMapState(target: Bundle, key: String, value: Parcelable) {
            val classLoader = CheckInTypeState::class.java.classLoader
            z4.D_2.j(classLoader)
            target.setClassLoader(classLoader)
            var mapState = target.getBundle("map_state")
            if (mapState == null) {
                mapState = Bundle()
            }
            mapState.setClassLoader(classLoader)
            mapState.putParcelable(key, value)
            target.putBundle("map_state", mapState)
        }

        /**
         * Copies MapOptions, StreetViewPanoramaOptions and camera through the nested map_state
         * bundles, and copies position and the low-bit ambient flag at the top level. Keys missing
         * from source leave the matching entries in target as they were.
         */
        @JvmStatic
        fun copyMapOptions(source: Bundle, target: Bundle) {
            var parcelable: Parcelable? = getParcelableFromMapState("MapOptions", source)
            if (parcelable != null) {
                putParcelableInMapState(target, "MapOptions", parcelable)
            }
            parcelable = getParcelableFromMapState("StreetViewPanoramaOptions", source)
            if (parcelable != null) {
                putParcelableInMapState(target, "StreetViewPanoramaOptions", parcelable)
            }
            parcelable = getParcelableFromMapState("camera", source)
            if (parcelable != null) {
                putParcelableInMapState(target, "camera", parcelable)
            }
            if (source.containsKey("position")) {
                target.putString("position", source.getString("position"))
            }
            if (source.containsKey("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT")) {
                target.putBoolean(
                    "com.google.android.wearable.compat.extra.LOWBIT_AMBIENT",
                    source.getBoolean(
                        "com.google.android.wearable.compat.extra.LOWBIT_AMBIENT",
                        false
                    )
                )
            }
        }

        /**
         * Collects viewModel.uiState and keeps a coroutine scope, an event callback and a
         * navigation channel across recompositions. It starts an effect that routes navigation to
         * the given callbacks, shows the confirmation and notice dialogs when the state asks for
         * them, and passes the remembered click callbacks, the state and the navigation events to
         * ScreenHelpers.SettingsContent.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun SettingsScreen(
            onNavigateUp: H7.a_2,
            onSendLogs: H7.b_2,
            onShowAccessibilityNotice: H7.a_2,
            onShowCommunicationsSettings: H7.a_2,
            onShowDisplaySettings: H7.a_2,
            onShowFavorites: H7.a_2,
            onShowHelpCenter: H7.a_2,
            onShowLegalAndPrivacy: H7.a_2,
            onShowMetadata: H7.a_2,
            onShowOpenSourceLicenses: H7.a_2,
            onShowPersonalInfo: H7.a_2,
            onShowSignIn: H7.a_2,
            onShowSignUp: H7.a_2,
            viewModel: SettingsViewModel,
            composer: l,
            changed: Int,
            changed1: Int
        ) {
            val composerImpl = composer as Y.p_2
            composerImpl.V(1954589667)
            composerImpl.T(-1734034571)
            val uiState = Y.d_2.x(viewModel.uiState, composerImpl)
            // The scope holder is built only when the object from I() is the Y.k.a marker. It is
            // wrapped in Y.x_2 and stored through d0, so later recompositions reuse the same
            // scope.
            var scopeHolder = composerImpl.I()
            val empty = Y.k.a
            if (scopeHolder == empty) {
                val scope = Y.d_2.B(EmptyCoroutineContext, composerImpl)
                val canceller = Y.x_2(scope)
                composerImpl.d0(canceller)
                scopeHolder = canceller
            }
            val coroutineScope = (scopeHolder as Y.x_2).a
            composerImpl.T(2141781000)
            // A new event callback bound to the current viewModel is built when f(viewModel) is
            // true or the slot still holds the marker.
            val viewModelChanged = composerImpl.f(viewModel)
            var eventHolder = composerImpl.I()
            if (viewModelChanged || eventHolder == empty) {
                eventHolder = D0.y_2(1, viewModel)
                composerImpl.d0(eventHolder)
            }
            val onEvent = eventHolder as Function1<Any?, Unit>
            composerImpl.q(false)
            val state = uiState.value as SettingsUiState
            val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
            composerImpl.T(-599658497)
            var channelHolder = composerImpl.I()
            // The channel is created once, with DROP_OLDEST as its overflow policy, and the same
            // instance goes both to the effect and to navigationEvents.
            if (channelHolder == empty) {
                channelHolder = DetailsViews.createChannel(1, 4, Yc.c_2.DROP_OLDEST)
                composerImpl.d0(channelHolder)
            }
            val navigationChannel = channelHolder as Yc.k<Any?>
            composerImpl.q(false)
            // The effect is keyed on context and coroutineScope. C7.D_2 receives every navigation
            // callback together with the channel.
            DetailsViews.launchEffect(
                viewModel, arrayOf<Any?>(context, coroutineScope),
                C7.D_2(
                    coroutineScope, onNavigateUp, onSendLogs, onShowAccessibilityNotice, onShowCommunicationsSettings,
                    onShowDisplaySettings, onShowFavorites, onShowHelpCenter, onShowLegalAndPrivacy, onShowMetadata,
                    onShowOpenSourceLicenses, onShowPersonalInfo, onShowSignIn, onShowSignUp, navigationChannel
                ),
                composerImpl, 72
            )
            composerImpl.T(-599609465)
            // The confirmation dialog's callbacks are built only while it shows. Each is reused
            // unless f(onEvent) is true or its slot is empty. C7.C_2 gets 2 for confirm and 3 for
            // dismiss, so each button has its own lambda around onEvent.
            if (state.showsConfirmationDialog) {
                val dialog = ConfirmationDialog
                composerImpl.T(-599604685)
                val confirmChanged = composerImpl.f(onEvent)
                var confirmHolder = composerImpl.I()
                if (confirmChanged || confirmHolder == empty) {
                    confirmHolder = C7.C_2(2, onEvent)
                    composerImpl.d0(confirmHolder)
                }
                val onConfirm = confirmHolder as Function0<Unit>
                val dismissChanged = U_2.y(composerImpl, false, -599602701, onEvent)
                var dismissHolder = composerImpl.I()
                if (dismissChanged || dismissHolder == empty) {
                    dismissHolder = C7.C_2(3, onEvent)
                    composerImpl.d0(dismissHolder)
                }
                val onDismiss = dismissHolder as Function0<Unit>
                composerImpl.q(false)
                DialogHelpers.SettingsDialog(dialog, onConfirm, null, onDismiss, composerImpl, 6, 4)
            }
            composerImpl.q(false)
            composerImpl.T(-599599068)
            if (state.showsNoticeDialog) {
                val dialog = NoticeDialog
                composerImpl.T(-599594598)
                val confirmChanged = composerImpl.f(onEvent)
                var confirmHolder = composerImpl.I()
                if (confirmChanged || confirmHolder == empty) {
                    confirmHolder = C7.C_2(4, onEvent)
                    composerImpl.d0(confirmHolder)
                }
                val onConfirm = confirmHolder as Function0<Unit>
                composerImpl.q(false)
                // The notice dialog gets only a confirm action, and null is passed where a dismiss
                // action would go.
                DialogHelpers.SettingsDialog(dialog, onConfirm, null, null, composerImpl, 6, 12)
            }
            // Each content callback below follows the same pattern: it is rebuilt only when
            // onEvent changes or its slot is empty, and each gets its own first argument to C7.F_2
            // or C7.C_2.
            val sectionChanged = U_2.y(composerImpl, false, -599590035, onEvent)
            var sectionHolder = composerImpl.I()
            if (sectionChanged || sectionHolder == empty) {
                sectionHolder = C7.F_2(0, onEvent)
                composerImpl.d0(sectionHolder)
            }
            val onSectionClick = sectionHolder as Function1<Any?, Unit>
            val primaryChanged = U_2.y(composerImpl, false, -599563440, onEvent)
            var primaryHolder = composerImpl.I()
            if (primaryChanged || primaryHolder == empty) {
                primaryHolder = C7.C_2(5, onEvent)
                composerImpl.d0(primaryHolder)
            }
            val onPrimaryClick = primaryHolder as Function0<Unit>
            val secondaryChanged = U_2.y(composerImpl, false, -599561519, onEvent)
            var secondaryHolder = composerImpl.I()
            if (secondaryChanged || secondaryHolder == empty) {
                secondaryHolder = C7.C_2(6, onEvent)
                composerImpl.d0(secondaryHolder)
            }
            val onSecondaryClick = secondaryHolder as Function0<Unit>
            val tertiaryChanged = U_2.y(composerImpl, false, -599559600, onEvent)
            var tertiaryHolder = composerImpl.I()
            if (tertiaryChanged || tertiaryHolder == empty) {
                tertiaryHolder = C7.C_2(7, onEvent)
                composerImpl.d0(tertiaryHolder)
            }
            val onTertiaryClick = tertiaryHolder as Function0<Unit>
            val footerChanged = U_2.y(composerImpl, false, -599557673, onEvent)
            var footerHolder = composerImpl.I()
            if (footerChanged || footerHolder == empty) {
                footerHolder = C7.C_2(0, onEvent)
                composerImpl.d0(footerHolder)
            }
            val onFooterClick = footerHolder as Function0<Unit>
            composerImpl.q(false)
            // Derived from the channel that the effect above also receives.
            val navigationEvents = W_2.r(navigationChannel)
            composerImpl.T(-599552206)
            val backChanged = composerImpl.f(onEvent)
            var backHolder = composerImpl.I()
            if (backChanged || backHolder == empty) {
                backHolder = C7.C_2(1, onEvent)
                composerImpl.d0(backHolder)
            }
            val onBackClick = backHolder as Function0<Unit>
            composerImpl.q(false)
            ScreenHelpers.SettingsContent(
                onSectionClick, onPrimaryClick, onSecondaryClick, onTertiaryClick, onFooterClick, state,
                navigationEvents, onBackClick, composerImpl, 2359296
            )
            composerImpl.q(false)
            // When s() returns a scope, updateScope receives an object built from every argument
            // of this call, including changed and changed1.
            val restartScope = composerImpl.s()
            if (restartScope != null) {
                restartScope?.updateScope(C7.E_2(
                    onNavigateUp, onSendLogs, onShowAccessibilityNotice, onShowCommunicationsSettings,
                    onShowDisplaySettings, onShowFavorites, onShowHelpCenter, onShowLegalAndPrivacy, onShowMetadata,
                    onShowOpenSourceLicenses, onShowPersonalInfo, onShowSignIn, onShowSignUp, viewModel, changed, changed1
                ) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Emits an outer column and, for each section, a nested column with a background from the
         * theme, holding one SectionItemRow and one divider per item. Only the first section gets
         * 16 of top padding. Each divider is inset 16 at the start, except the one after the last
         * item, which has no inset.
         */
        @JvmStatic
        fun SectionList(modifier: k0.o_2, onClick: H7.S_2, state: SectionListState, composer: l, changed: Int) {
            val composerImpl = composer as Y.p_2
            composerImpl.V(1817830635)
            val topArrangement = G.k.c
            val startAlignment = k0.b_2.A
            val columnPolicy = G.v_2.a(topArrangement, startAlignment, composerImpl, 0)
            val compoundKey = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = k0.a_2.d(composerImpl, modifier)
            val nodeFactory = j_2.b
            // The node is created from nodeFactory when composerImpl.inserting is true and is
            // otherwise reused through g0. Y.d_2.W then passes columnPolicy, localMap and
            // materialized with the j_2 setters. The same sequence repeats for every layout node
            // in this file.
            composerImpl.X()
            if (composerImpl.inserting) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.g0()
            }
            Y.d_2.W(composerImpl, columnPolicy, j_2.f)
            Y.d_2.W(composerImpl, localMap, j_2.e)
            val setCompoundKey = j_2.g
            // The compound key is written again only for a new node or when rememberedValue
            // differs from it.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKey) {
                x7.f_2.h(compoundKey, composerImpl, compoundKey, setCompoundKey)
            }
            Y.d_2.W(composerImpl, materialized, j_2.d)
            composerImpl.T(-368348038)
            state.sections.forEachIndexed { sectionIndex, section ->
                composerImpl.T(-368346126)
                val modifierCompanion = k0.l.a
                val sectionModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.b_2.l(
                        modifierCompanion, 0.0f,
                        if (sectionIndex == 0) 16f else 0f, 0.0f, 0.0f, 13
                    ),
                    com.bumptech.glide.d_2.H(composerImpl).d, r0.N_2.a_4
                ).r(androidx.compose.foundation.layout.c_2.c)
                val sectionPolicy = G.v_2.a(G.k.c, startAlignment, composerImpl, 0)
                val sectionKey = composerImpl.compoundKeyHash
                val sectionLocalMap = composerImpl.currentCompositionLocalMap
                val sectionMaterialized = k0.a_2.d(composerImpl, sectionModifier)
                val sectionFactory = j_2.b
                composerImpl.X()
                if (composerImpl.inserting) {
                    composerImpl.l(sectionFactory)
                } else {
                    composerImpl.g0()
                }
                Y.d_2.W(composerImpl, sectionPolicy, j_2.f)
                Y.d_2.W(composerImpl, sectionLocalMap, j_2.e)
                val setSectionKey = j_2.g
                if (composerImpl.inserting || composerImpl.rememberedValue() != sectionKey) {
                    x7.f_2.h(sectionKey, composerImpl, sectionKey, setSectionKey)
                }
                Y.d_2.W(composerImpl, sectionMaterialized, j_2.d)
                composerImpl.T(646434660)
                // changed and 0x70 forwards only the bits describing onClick, which has the same
                // position in SectionItemRow's parameter list.
                section.items.forEachIndexed { itemIndex, item ->
                    SectionItemRow(item, onClick, null, composerImpl, changed and 0x70)
                    DetailsContent.Divider(
                        androidx.compose.foundation.layout.b_2.l(
                            modifierCompanion,
                            if (itemIndex != section.items.lastIndex) 16f else 0f, 0.0f, 0.0f, 0.0f, 14
                        ),
                        composerImpl, 0, 0
                    )
                }
                // These closing calls must stay paired with the T and X calls opened for this
                // section; the two after the outer loop close the outer column.
                composerImpl.q(false)
                composerImpl.q(true)
                composerImpl.q(false)
            }
            composerImpl.q(false)
            composerImpl.q(true)
            val restartScope = composerImpl.s()
            if (restartScope != null) {
                restartScope?.updateScope(A7.w_2(modifier, onClick, state, changed, 1) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Emits a full-width clickable row showing the item's title and, when showsIcon is set, a
         * tinted icon. The changed bits decide whether the body may be skipped. When the body
         * runs, the default modifier replaces the caller's in the restart object.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun SectionItemRow(sectionItem: SectionItem, onClick: H7.S_2, modifier: k0.o_2?, composer: l, changed: Int) {
            val composerImpl = composer as Y.p_2
            composerImpl.V(1349184622)
            // Bits 0xe record sectionItem: if the caller set none, f(sectionItem) adds 4 for
            // changed or 2 for same. Bits 0x70 record onClick the same way with 32 or 16, and
            // 0x180 is always set for modifier.
            val dirty0 = if ((changed and 0xe) == 0) {
                changed or (if (composerImpl.f(sectionItem)) 4 else 2)
            } else {
                changed
            }
            val dirty = (if ((changed and 0x70) == 0) dirty0 or (if (composerImpl.h(onClick)) 32 else 16) else dirty0) or 0x180
            // Skipping needs the masked value 146. Example: an unchanged item and click give
            // 2|16|0x180 = 0x192, which masks to 146, so the earlier output is kept. A changed
            // item gives 0x194, which masks to 148, so the row is rebuilt.
            val resultModifier: k0.o_2?
            if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
                composerImpl.N()
                resultModifier = modifier
            } else {
                val modifierCompanion = k0.l.a
                val centerVertically = k0.b_2.y
                val startArrangement = G.k.a
                val backgroundModifier = androidx.compose.foundation.a_2.b(
                    modifierCompanion, com.bumptech.glide.d_2.H(composerImpl).d, r0.N_2.a_4
                )
                composerImpl.T(613046914)
                val remembered = composerImpl.I()
                val empty = Y.k.a
                val interactionSource = (if (remembered == empty) U_2.d(composerImpl) else remembered) as m_2
                composerImpl.q(false)
                val indication = P0_2.b(com.bumptech.glide.d_2.H(composerImpl).f)
                composerImpl.T(613053133)
                // The click lambda is rebuilt when the item bits read 4, when the onClick bits
                // read 32, or when the slot is empty. A click therefore passes the current item to
                // the current onClick.
                val keysChanged = (if ((dirty and 0xe) == 4) 1 else 0) or (if ((dirty and 0x70) == 32) 1 else 0)
                var clickHolder = composerImpl.I()
                if (keysChanged != 0 || clickHolder == empty) {
                    clickHolder = A7.v_2(onClick, 1, sectionItem)
                    composerImpl.d0(clickHolder)
                }
                val onItemClick = clickHolder as Function0<Unit>
                composerImpl.q(false)
                val rowModifier = androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.a_2.d(backgroundModifier, interactionSource, indication, false, onItemClick, 28),
                    1.0f
                )
                val rowPolicy = s0_2.b(startArrangement, centerVertically, composerImpl, 54)
                val compoundKey = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = k0.a_2.d(composerImpl, rowModifier)
                val nodeFactory = j_2.b
                composerImpl.X()
                if (composerImpl.inserting) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.g0()
                }
                Y.d_2.W(composerImpl, rowPolicy, j_2.f)
                Y.d_2.W(composerImpl, localMap, j_2.e)
                val setCompoundKey = j_2.g
                if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKey) {
                    x7.f_2.h(compoundKey, composerImpl, compoundKey, setCompoundKey)
                }
                Y.d_2.W(composerImpl, materialized, j_2.d)
                val verticalPadding = 18f
                val textModifier = androidx.compose.foundation.layout.b_2.i(modifierCompanion, 16f, verticalPadding)
                u1_2.b(
                    ResTextResolver.resolve(sectionItem.title, composerImpl), textModifier,
                    com.bumptech.glide.d_2.H(composerImpl).h, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, Typography.itemLabel, composerImpl, 48, 0, 65528
                )
                composerImpl.T(266124045)
                if (sectionItem.showsIcon) {
                    G.c_2.b(composerImpl, v0_2.a(modifierCompanion, 1.0f))
                    val iconModifier = androidx.compose.foundation.layout.c_2.i(
                        androidx.compose.foundation.layout.b_2.i(modifierCompanion, 12f, verticalPadding),
                        20f
                    )
                    val tint = com.bumptech.glide.d_2.G(composerImpl).h
                    // From API 29 the filter comes from r0.o_2. Older versions build a
                    // PorterDuffColorFilter from the converted tint and mode 5.
                    val colorFilter = r0.n_2(
                        tint, 5,
                        if (Build.VERSION.SDK_INT >= 29) r0.o_2.a.a(tint, 5)
                        else PorterDuffColorFilter(r0.N_2.H(tint), r0.N_2.K(5))
                    )
                    val contentScale = H0.i_2.c
                    F4.a_2.d(
                        H4.e_2.T(2131165400, composerImpl, 0), null, iconModifier, null, contentScale, 0.0f,
                        colorFilter, composerImpl, 25016, 40
                    )
                }
                composerImpl.q(false)
                composerImpl.q(true)
                // After the body runs, the restart object gets the default modifier; on the skip
                // path it gets the caller's modifier unchanged.
                resultModifier = modifierCompanion
            }
            val restartScope = composerImpl.s()
            if (restartScope != null) {
                restartScope?.updateScope(A7.w_2(sectionItem, onClick, resultModifier, changed, 2) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Emits a card that is clickable only when state.isClickable, with null passed to Card
         * otherwise. Its content is built from onViewWaitListClick and state. The four parameters
         * each own three bits of changed: 0xe, 0x70, 0x380 and 0x1c00, filled from h for the
         * callbacks and f for state and modifier when the caller set nothing.
         */
        @JvmStatic
        fun WaitListCard(
            onClick: Function0<Unit>,
            onViewWaitListClick: Function0<Unit>,
            state: CheckInCardState,
            modifier: k0.o_2?,
            composer: l,
            changed: Int
        ) {
            val composerImpl = composer as Y.p_2
            composerImpl.V(-1301716025)
            var dirty = if ((changed and 0xe) == 0) {
                (if (composerImpl.h(onClick)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.h(onViewWaitListClick)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.f(state)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.f(modifier)) 2048 else 1024)
            }
            // Example: all four parameters unchanged give 2|16|128|1024 = 1170. Masking with
            // 0x16db leaves 1170, so the body is skipped while composerImpl.skipping holds.
            if ((dirty and 0x16db) == 1170 && composerImpl.skipping) {
                composerImpl.N()
            } else {
                // (dirty shr 6) and 0x70 moves the modifier bits from 0x1c00 down to 0x70, the
                // position of Card's second argument. 0x30000 is always added.
                DetailsContent.Card(
                    if (state.isClickable) onClick else null, modifier, 0L, false, 0L,
                    g0.b_2.c(1371172693, C7.P_2(onViewWaitListClick, 17, state), composerImpl),
                    composerImpl, ((dirty shr 6) and 0x70) or 0x30000, 28
                )
            }
            val restartScope = composerImpl.s()
            if (restartScope != null) {
                restartScope?.updateScope(A7.O_2(onClick, onViewWaitListClick, state, modifier, changed, 10) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Stacks the card's parts from top to bottom: an optional header with a line below it,
         * details, an optional action button, an optional notice, an optional info row, an
         * optional wait list action and an optional footer notice. A part is left out when its
         * state value is null or its flag is false. The action button and the wait list action
         * both receive the same onClick.
         */
        @JvmStatic
        fun CheckInCardContent(onClick: Function0<Unit>, state: CheckInCardState, composer: l, changed: Int) {
            val composerImpl = composer as Y.p_2
            composerImpl.V(-427822275)
            val dirty0 = if ((changed and 0xe) == 0) {
                (if (composerImpl.h(onClick)) 4 else 2) or changed
            } else {
                changed
            }
            val dirty = if ((changed and 0x70) == 0) dirty0 or (if (composerImpl.f(state)) 32 else 16) else dirty0
            // Unchanged onClick and state give 2|16 = 18 under the 0x5b mask, so the body is
            // skipped while composerImpl.skipping holds.
            if ((dirty and 0x5b) == 18 && composerImpl.skipping) {
                composerImpl.N()
            } else {
                val header = state.header
                composerImpl.T(-176741008)
                val modifierCompanion = k0.l.a
                if (header != null) {
                    HeaderViews.Header(
                        header,
                        androidx.compose.foundation.layout.b_2.l(modifierCompanion, 0.0f, 28f, 0.0f, 14f, 5),
                        composerImpl, 0
                    )
                    O0_2.f(
                        0.0f, 6, 2, com.bumptech.glide.d_2.H(composerImpl).j, composerImpl,
                        androidx.compose.foundation.layout.b_2.j(modifierCompanion, 24f, 0.0f, 2)
                    )
                }
                composerImpl.q(false)
                val details = state.details
                val horizontalPadding = 24f
                DetailsViews.Details(
                    details,
                    androidx.compose.foundation.layout.b_2.j(
                        androidx.compose.foundation.layout.b_2.l(modifierCompanion, 0.0f, 0.0f, horizontalPadding, 0.0f, 11),
                        0.0f, horizontalPadding, 1
                    ),
                    composerImpl, 48
                )
                composerImpl.T(-176723409)
                if (state.showsActionButton) {
                    ActionButton(
                        onClick,
                        androidx.compose.foundation.layout.b_2.j(
                            androidx.compose.foundation.layout.b_2.l(modifierCompanion, 0.0f, 0.0f, 0.0f, 28f, 7),
                            horizontalPadding, 0.0f, 2
                        ),
                        composerImpl, (dirty and 0xe) or 0x30
                    )
                }
                composerImpl.q(false)
                val notice = state.notice
                composerImpl.T(-176714337)
                if (notice != null) {
                    CheckInComponents.InfoMessageView(
                        notice,
                        androidx.compose.foundation.layout.b_2.l(
                            androidx.compose.foundation.layout.b_2.j(modifierCompanion, horizontalPadding, 0.0f, 2),
                            0.0f, 0.0f, 0.0f, horizontalPadding, 7
                        ),
                        composerImpl, 48
                    )
                }
                composerImpl.q(false)
                composerImpl.T(-176707950)
                if (state.showsInfo) {
                    InfoRow(
                        androidx.compose.foundation.layout.b_2.l(
                            androidx.compose.foundation.layout.b_2.j(modifierCompanion, horizontalPadding, 0.0f, 2),
                            0.0f, 0.0f, 0.0f, horizontalPadding, 7
                        ),
                        composerImpl, 6
                    )
                }
                composerImpl.q(false)
                val waitListAction = state.waitListAction
                composerImpl.T(-176700392)
                if (waitListAction != null) {
                    // (0xe and dirty) forwards onClick's bits, since onClick is also the first
                    // argument there.
                    CheckInComponents.WaitListActionButton(onClick, waitListAction, null, composerImpl, (0xe and dirty) or 0x40)
                }
                composerImpl.q(false)
                val footerNotice = state.footerNotice
                if (footerNotice != null) {
                    CheckInComponents.InfoMessageView(
                        footerNotice,
                        androidx.compose.foundation.layout.b_2.l(
                            androidx.compose.foundation.layout.b_2.j(modifierCompanion, horizontalPadding, 0.0f, 2),
                            0.0f, 0.0f, 0.0f, horizontalPadding, 7
                        ),
                        composerImpl, 48
                    )
                }
            }
            val restartScope = composerImpl.s()
            if (restartScope != null) {
                restartScope?.updateScope(la.d_2(onClick, state, changed) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Passes onClick and modifier to com.bumptech.glide.d_2.m along with na.l.a. The onClick
         * and modifier bits of dirty are forwarded unchanged, because both parameters keep their
         * positions there.
         */
        @JvmStatic
        fun ActionButton(onClick: Function0<Unit>, modifier: k0.o_2?, composer: l, changed: Int) {
            val composerImpl = composer as Y.p_2
            composerImpl.V(995283322)
            var dirty = if ((changed and 0xe) == 0) {
                (if (composerImpl.h(onClick)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
            }
            if ((dirty and 0x5b) == 18 && composerImpl.skipping) {
                composerImpl.N()
            } else {
                com.bumptech.glide.d_2.m(
                    onClick, modifier, null, 0L, 40, false, na.l.a, composerImpl,
                    0x186000 or (dirty and 0xe) or (dirty and 0x70), 44
                )
            }
            val restartScope = composerImpl.s()
            if (restartScope != null) {
                restartScope?.updateScope(C7.a_2(onClick, modifier, changed, 7) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Emits a column holding a row with a 16-size icon and a title, followed by body text
         * below that row. Icon, colours and strings all come from fixed resource ids.
         */
        @JvmStatic
        fun InfoRow(modifier: k0.o_2?, composer: l, changed: Int) {
            val composerImpl = composer as Y.p_2
            composerImpl.V(-1835749102)
            val dirty = if ((changed and 0xe) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
            if ((dirty and 0xb) == 2 && composerImpl.skipping) {
                composerImpl.N()
            } else {
                val columnPolicy = G.v_2.a(G.k.c, k0.b_2.A, composerImpl, 0)
                val compoundKey = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = k0.a_2.d(composerImpl, modifier)
                val nodeFactory = j_2.b
                composerImpl.X()
                if (composerImpl.inserting) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.g0()
                }
                val setMeasurePolicy = j_2.f
                Y.d_2.W(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocalMap = j_2.e
                Y.d_2.W(composerImpl, localMap, setLocalMap)
                val setCompoundKey = j_2.g
                if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKey) {
                    x7.f_2.h(compoundKey, composerImpl, compoundKey, setCompoundKey)
                }
                val setModifier = j_2.d
                Y.d_2.W(composerImpl, materialized, setModifier)
                val centerVertically = k0.b_2.y
                val modifierCompanion = k0.l.a
                val rowPolicy = s0_2.b(G.k.a, centerVertically, composerImpl, 48)
                val rowKey = composerImpl.compoundKeyHash
                val rowLocalMap = composerImpl.currentCompositionLocalMap
                val rowMaterialized = k0.a_2.d(composerImpl, modifierCompanion)
                // The row node reuses nodeFactory and the setter values already taken for the
                // column.
                composerImpl.X()
                if (composerImpl.inserting) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.g0()
                }
                Y.d_2.W(composerImpl, rowPolicy, setMeasurePolicy)
                Y.d_2.W(composerImpl, rowLocalMap, setLocalMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowKey) {
                    x7.f_2.h(rowKey, composerImpl, rowKey, setCompoundKey)
                }
                Y.d_2.W(composerImpl, rowMaterialized, setModifier)
                F4.a_2.d(
                    H4.e_2.T(2131165439, composerImpl, 0), null,
                    androidx.compose.foundation.layout.c_2.i(modifierCompanion, 16f), null, null,
                    0.0f, null, composerImpl, 440, 120
                )
                val titleColor = ColorHelpers.colorResource(composerImpl, 2131035084)
                val title = ResText(2131951757)
                val titleStyle = Typography.infoTitle
                ResTextViews.Text(
                    title, androidx.compose.foundation.layout.b_2.l(modifierCompanion, 8f, 0.0f, 0.0f, 0.0f, 14),
                    r0.v_2(titleColor), 0L, null, 0L, 0, 0, titleStyle, 0, null, composerImpl, 48, 0, 1784
                )
                // This q(true) follows the title and pairs with the row's X() call, so the body
                // text after it is placed in the column rather than the row.
                composerImpl.q(true)
                val bodyColor = ColorHelpers.colorResource(composerImpl, 2131035085)
                val body = ResText(2131951758)
                val bodyStyle = Typography.infoBody
                ResTextViews.Text(
                    body, androidx.compose.foundation.layout.b_2.l(modifierCompanion, 0.0f, 4f, 0.0f, 0.0f, 13),
                    r0.v_2(bodyColor), 0L, null, 0L, 0, 0, bodyStyle, 0, null, composerImpl, 48, 0, 1784
                )
                // Pairs with the column's X() call; removing either closing call breaks the
                // pairing with the opening calls above.
                composerImpl.q(true)
            }
            val restartScope = composerImpl.s()
            if (restartScope != null) {
                restartScope?.updateScope(C7.O_2(modifier, changed, 10) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }
    }
}
