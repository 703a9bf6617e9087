/*
 * Bundles several interface implementations in one class, with the constructor's kind choosing
 * what a() and apply() return. a() reads one stored value per kind. apply() either unwraps a field
 * or turns the first element of a list into a D_2 value with a computed next schedule time. The
 * bitmap and file-cache methods keep nothing: bitmaps are always newly allocated, handed-back
 * bitmaps are recycled, and every lookup misses. The companion adds a binary search over a
 * newline-separated byte table and a typeface builder, neither reading instance state.
 */
package app.media

import M3.q_2
import M3.r_2
import M3.w_2
import M3.y_2
import P3.E_2
import T2.B_2
import T2.C_2
import T2.D_2
import U2.s_2
import V3.m_2
import X0.v_2
import X0.z_2
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.Typeface
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import app.holder.k
import app.holder.n_2
import com.google.android.gms.internal.measurement.Y2_2
import com.google.android.gms.internal.measurement.Z3_2
import com.google.android.gms.internal.measurement.a3_2
import com.google.android.gms.internal.measurement.b4_2
import com.google.android.gms.internal.measurement.j3_2
import com.google.android.gms.internal.measurement.l3_2
import com.google.android.gms.internal.measurement.w3_2
import com.google.android.gms.internal.measurement.y3_2
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets
import java.util.UUID
import okhttp3.internal.publicsuffix.PublicSuffixDatabase
import Y.c
import Y.d
import Y.e
import Y.f
import Y.g
import Y.h
import Y.k
import Y.l
import Y.q
import Y.s

open class MediaHelper(val kind: Int) : H4.c_2, J3.b_2, K3.a_2, r_2, E_2, s.a_2, m_2, X4.E_2 {

    /**
     * Each branch calls get() on a holder and then returns a() of one field, cast to the listed
     * type. Kinds 18, 22 and 26 narrow a Long to Int, so values outside Int range wrap. Any kind
     * not listed, such as 2, falls to the last branch.
     */
    override fun a(): Any? = when (kind) {
        16 -> {
            Y2_2.b.get()
            a3_2.a.a() as Long
        }
        17 -> {
            w3_2.b.get()
            y3_2.b.a() as Boolean
        }
        18 -> {
            Y2_2.b.get()
            (a3_2.n.a() as Long).toInt()
        }
        19 -> {
            Y2_2.b.get()
            a3_2.Y.a() as Long
        }
        20 -> {
            Y2_2.b.get()
            a3_2.g.a() as Long
        }
        21 -> {
            Y2_2.b.get()
            a3_2.A.a() as Long
        }
        22 -> {
            Y2_2.b.get()
            (a3_2.V.a() as Long).toInt()
        }
        23 -> {
            j3_2.b.get()
            l3_2.c.a() as Boolean
        }
        24 -> {
            Z3_2.b.get()
            b4_2.f.a() as String?
        }
        25 -> {
            Z3_2.b.get()
            b4_2.c.a() as Double
        }
        26 -> {
            Y2_2.b.get()
            (a3_2.q.a() as Long).toInt()
        }
        27 -> {
            Y2_2.b.get()
            a3_2.H.a() as Long
        }
        28 -> {
            Y2_2.b.get()
            a3_2.B.a() as String?
        }
        else -> {
            Y2_2.b.get()
            a3_2.h.a() as Long
        }
    }

    /**
     * Kind 2 unwraps field a; every other kind reads only the first element of a list and returns
     * null when the list is null or empty.
     */
    override fun apply(o: Any?): Any? {
        var periodicity: B_2? = null
        var result: Any? = null
        when (kind) {
            2 -> return (o as F3.b_2).a
            else -> {
                val specs = o as List<*>?
                if (specs != null && specs.size > 0) {
                    val spec = specs[0] as c3.m_2
                    val progressList = spec.q
                    // With no progress entries the fallback T2.h.c is used, so the result always
                    // carries a progress value.
                    val progress = if (!progressList.isEmpty()) progressList[0] as T2.h else T2.h.c
                    val id = UUID.fromString(spec.a)
                    val tags = HashSet(spec.p)
                    val intervalDuration = spec.e
                    // A zero interval means not periodic: periodicity stays null and isPeriodic is
                    // false. For example e = 900000 with f = 300000 builds B_2(900000, 300000).
                    if (intervalDuration != 0L) {
                        periodicity = B_2(intervalDuration, spec.f)
                        result = periodicity
                    }
                    val enqueued = C_2.ENQUEUED
                    val runAttemptCount = spec.h
                    val initialDelay = spec.d
                    val state = spec.b
                    val nextScheduleTime: Long
                    // Only an enqueued state gets a computed time; any other state reports
                    // Long.MAX_VALUE, which sorts after every real time.
                    if (state == enqueued) {
                        n_2.x
                        // True once at least one attempt has run, e.g. runAttemptCount 2 gives
                        // true and 0 gives false.
                        val isBackedOff = state == enqueued && runAttemptCount > 0
                        val isPeriodic = intervalDuration != 0L
                        nextScheduleTime = s_2.v(
                            isBackedOff,
                            runAttemptCount,
                            spec.i,
                            spec.j,
                            spec.k,
                            spec.l,
                            isPeriodic,
                            initialDelay,
                            spec.f,
                            intervalDuration,
                            spec.n
                        )
                    } else {
                        nextScheduleTime = Long.MAX_VALUE
                    }
                    // Replaces the periodicity held in result; periodicity itself is still passed
                    // in as an argument.
                    result = D_2(
                        id,
                        spec.b,
                        tags,
                        spec.c,
                        progress,
                        runAttemptCount,
                        spec.m,
                        spec.g,
                        initialDelay,
                        periodicity,
                        nextScheduleTime,
                        spec.o
                    )
                }
                return result
            }
        }
    }

    /**
     * Allocates a new bitmap on every call with nothing pooled, so d() behaves the same and f()
     * has nothing to trim.
     */
    override fun c(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun f(level: Int) {
    }

    override fun d(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * Recycles at once instead of keeping it, so the caller must not use the bitmap after handing
     * it here.
     */
    override fun e(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun clear() {
    }

    /**
     * Stores nothing, and h() returns null, so every lookup misses.
     */
    override fun b(key: G3.g_2?, writer: k?) {
    }

    override fun h(key: G3.g_2?): File? {
        return null
    }

    /**
     * a holds the local version from versions.h and b the remote one from versions.i, whose flag
     * is true only when no local version exists. c is 0 when both are 0, -1 when local is at least
     * remote, otherwise 1. For example local 5 and remote 7 gives 1, local 7 and remote 7 gives
     * -1, and local 0 and remote 3 gives 1, because comparedLocal stays 0.
     */
    override fun g(context: Context?, name: String?, versions: H4.a_2): H4.b_2 {
        val selection = H4.b_2()
        selection.a = versions.h(context, name)
        val localVersion = selection.a
        var choice = 1
        var comparedLocal = 0
        val remoteVersion: Int
        if (localVersion != 0) {
            remoteVersion = versions.i(context, name, false)
            selection.b = remoteVersion
        } else {
            remoteVersion = versions.i(context, name, true)
            selection.b = remoteVersion
        }
        val local = selection.a
        if (local == 0) {
            if (remoteVersion == 0) {
                choice = 0
                selection.c = choice
                return selection
            }
        } else {
            comparedLocal = local
        }
        if (comparedLocal >= remoteVersion) {
            choice = -1
        }
        selection.c = choice
        return selection
    }

    /**
     * Passes the descriptor's start offset and length so only that region of the underlying file
     * is read. Any other source type throws ClassCastException at the cast; k() works the same way
     * for an extractor.
     */
    override fun j(mediaMetadataRetriever: MediaMetadataRetriever, source: Any?) {
        val assetFileDescriptor = source as AssetFileDescriptor
        mediaMetadataRetriever.setDataSource(assetFileDescriptor.fileDescriptor, assetFileDescriptor.startOffset, assetFileDescriptor.length)
    }

    @Throws(IOException::class)
    override fun k(mediaExtractor: MediaExtractor, source: Any?) {
        val assetFileDescriptor = source as AssetFileDescriptor
        mediaExtractor.setDataSource(assetFileDescriptor.fileDescriptor, assetFileDescriptor.startOffset, assetFileDescriptor.length)
    }

    override fun i() {
    }

    override fun n(factory: w_2): q_2 {
        return y_2(factory.a(M3.g_2::class.java, InputStream::class.java), 1)
    }

    companion object {
        /**
         * Binary search over the newline-separated rules in [bytes] for the domain made of
         * [labels] starting at [labelIndex].
         */
        @JvmStatic
        fun findMatchingRule(bytes: ByteArray, labels: Array<ByteArray>, labelIndex: Int): String? {
            PublicSuffixDatabase.e
            // The range [low, high) is in bytes, not lines. Each probe snaps to whole lines, so
            // the table must end with a newline byte or the forward scan runs off the array.
            var low = 0
            var high = bytes.size
            while (low < high) {
                var mid = (low + high) / 2
                // Walks back to the newline before mid; reaching -1 means mid lay in the first
                // line, which then starts at 0.
                while (mid > -1 && bytes[mid] != 10.toByte()) {
                    mid--
                }
                val start = mid + 1
                var length = 1
                var end: Int
                while (true) {
                    end = start + length
                    if (bytes[end] == 10.toByte()) {
                        break
                    }
                    length++
                }
                val lineLength = end - start
                var currentLabel = labelIndex
                var expectDot = false
                var labelByte = 0
                var lineByte = 0
                var compare: Int
                // Compares the labels joined by dots with the line one byte at a time, reading
                // bytes as unsigned 0 to 255 so the order matches the table's byte order.
                while (true) {
                    val current: Int
                    if (expectDot) {
                        // 46 is the ASCII dot between labels. Matching it advances lineByte and
                        // moves labelByte from -1 back to 0 for the next label.
                        current = 46
                        expectDot = false
                    } else {
                        current = labels[currentLabel][labelByte].toInt() and 0xff
                    }
                    compare = current - (bytes[start + lineByte].toInt() and 0xff)
                    if (compare != 0) {
                        break
                    }
                    lineByte++
                    labelByte++
                    if (lineByte == lineLength) {
                        break
                    }
                    if (labels[currentLabel].size != labelByte) {
                        continue
                    }
                    if (currentLabel == labels.size - 1) {
                        break
                    }
                    currentLabel++
                    expectDot = true
                    labelByte = -1
                }
                // A positive compare means the domain sorts after this line, so the search moves
                // past it. A negative one keeps the lower half through high = mid.
                if (compare >= 0) {
                    if (compare > 0) {
                        low = end + 1
                        continue
                    }
                    // The shared prefix matched, so the remaining lengths decide: more domain
                    // bytes sort after the line, fewer sort before, and equal is a match. For
                    // labels [foo, com] against line foo.com, both remainders are 0 and the line
                    // is returned. Against line foo, 3 bytes of com remain versus 0, so low moves
                    // past it.
                    val lineRemaining = lineLength - lineByte
                    var labelRemaining = labels[currentLabel].size - labelByte
                    for (index in currentLabel + 1 until labels.size) {
                        labelRemaining += labels[index].size
                    }
                    if (labelRemaining >= lineRemaining) {
                        if (labelRemaining <= lineRemaining) {
                            val charset = StandardCharsets.UTF_8
                            return String(bytes, start, lineLength, charset)
                        }
                        low = end + 1
                        continue
                    }
                }
                high = mid
            }
            return null
        }

        @JvmStatic
        fun createTypeface(
            font: String?,
            weight: z_2,
            fontStyle: Int
        ): Typeface {
            val isNormal = v_2.a(fontStyle, 0)
            // Only normal style with weight z_2.i and no font name returns the shared default
            // typeface as is.
            return if (isNormal && weight == z_2.i && (font == null || font.length == 0)) {
                Typeface.DEFAULT
            } else {
                val base = if (font == null) {
                    Typeface.DEFAULT
                } else {
                    // Style 0 is Typeface.NORMAL. Weight and italic are applied afterwards by the
                    // three-argument create, which needs API 28.
                    Typeface.create(font, 0)
                }
                val italic = v_2.a(fontStyle, 1)
                Typeface.create(base, weight.a, italic)
            }
        }
    }
}
