/*
 * Gathers static helpers used across the app behind one abstract class. They cover index and null
 * precondition checks, Compose UI pieces (a status section with rows, a toggle row, a
 * swipe-to-reveal box, visibility sections), pointer handlers for taps, text selection and drags,
 * window-inset listeners, Glide registry setup, a URL opener that first tries to install a network
 * security provider, certificate pin hashing and a WorkManager limit check. The composables share
 * one shape: open a restart group, fold each parameter's change state into dirty bits, skip when
 * everything is unchanged, otherwise emit layout nodes, then register a restart lambda.
 * StatusSection drives StatusRow, which drives StepIndicator and LabelChip. Both inset setters go
 * through applyWindowInsets, and the position-index checks take their messages from
 * badPositionIndex.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.helpers

import android.app.Activity
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.ExtractedText
import android.widget.EditText
import android.widget.ImageView
import ui.BorderElement as BorderModifierNodeElement
import platform.AndroidLocals as AndroidCompositionLocals_androidKt
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import animated.AnimatedImageDecoder
import anchoring.AnchorMap
import anchors.AnchorBuilder
import bounds.Bounds
import bytes.ByteBlock
import collections.ArrayBackedList
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.internal.measurement.H2_2
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.obrolio.android.core.model.search.SearchSortOrder
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.urbanairship.UALog
import common.UiCommon
import components.IndexedComponents
import runtime.ComposeUtils as Appliers
import androidx.compose.runtime.Composer as ComposerCore
import androidx.compose.runtime.Composer as ComposerHandle
import runtime.EmptyComposerSlot as ComposerValues
import composelambdas.ComposableBlock
import composable.ComposableLambdaKt as ComposableLambdas
import content.Body
import content.Footer
import content.Header
import core.Specs
import core.Util
import decoding.Decoder
import display.DisplayText
import display.ImeAnimationCallback
import drawablebytes.DrawableBytesTranscoder
import drawables.AnimatedDrawableDecoder
import drawables.UriDrawableDecoder
import editing.FieldValue
import events.InsetsAttachListener
import events.MappedViewEvents
import events.ViewEventProducer
import flows.EventFlow
import flows.FlowOps
import fn.InsetsCallback
import fn.ScopedContent
import frames.FrameSource
import futures.FutureBase
import futures.FutureListener
import futures.FutureWaiter
import geometry.Offsets
import gestures.AnchorSet
import gestures.Axis
import gestures.DragAnchorState
import gestures.DragDefaults
import gestures.GestureCallback
import gestures.GestureOps
import gif.GifBufferDecoder
import gif.GifImage
import gif.GifStreamDecoder
import gifframes.GifFrameSource
import giftranscode.GifBytesTranscoder
import gms.AvailabilityState
import graphics.ColorValue
import graphics.DefaultShapes
import graphics.SolidBrush
import imaging.BitmapStreamEncoder
import imaging.DecoderAdapter
import imaging.DirectBitmapDecoder
import imaging.ExtraHeaderParser
import imaging.FitTransformation
import imaging.GifFrameBitmapDecoder
import imaging.HeaderParser
import imaging.ImageSampler
import imaging.MediaFrameDecoder
import imaging.PassThroughDecoder
import imaging.SampleStrategies
import imaging.SampledBitmapDecoder
import imeinsets.ImeInsetsApplier
import insets.InsetsListenerAdapter
import interaction.InteractionSourceState
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.net.URLConnection
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.X509Certificate
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Intrinsics
import keyhash.KeyHashes
import lambdas.ChangedRestart
import lambdas.PositionalThreshold
import reveal.SwipeRevealRestart as SwitchingScreenActionLambda
import layout.Arrangements
import layout.RowPolicies as BoxPolicies
import layout.RowPolicies as ColumnPolicies
import layout.RowPolicies
import loaders.AssetLoaderFactory
import loaders.ContentLoaderFactory
import loaders.FileLoaderFactory
import loaders.LoaderFactories
import loaders.ResourceComponents
import loaders.UrlModel
import maps.CameraTarget
import material.Progress
import material.Ripples
import media.MediaComponents
import mediastore.LoadOptions
import mediastore.ScopedFileFactory
import misc.ContextLoaderFactory
import misc.Indicators
import navigation.NavigatorLabel
import navigation.NavigatorNames
import node.ComposeNodeUpdate as NodeOps
import offsets.AnchorOffset
import org.json.JSONException
import platform.PoolingListener
import platform.UiLocals
import platform.ViewSettings
import pointer.PointerChecks
import pointer.PointerFrame
import pointer.PointerPass
import pointer.PointerSample
import pointer.PointerScope
import pooling.TagHolder
import requests.RequestSettings
import resolvable.ResolvableFuture
import resolvable.ResolvableListener
import resolvable.ResolvableWaiter
import reveal.RevealValue
import reveal.StatusSemantics
import rewind.RewinderFactory
import room.BoundQuery
import room.RoomDb
import routing.Route
import app.search.SalonWithFavorite as SalonResult
import app.search.SalonSearchState as SearchState
import security.SecurityProviderInstaller
import selection.Adjustments
import selection.SelectionDrag
import selection.SelectionManager
import semantics.SemanticsModifiers
import seq.SequenceBuilders
import shapes.CornerShapes
import shared.CallbackPair
import shared.EncoderAdapter
import sorting.SalonComparator
import state.SharedFlags
import status.StatusState
import status.StepContent
import status.StepRestart
import statusrow.StatusRowRestart
import statussection.StatusSectionRestart
import streams.StreamComponents
import support.CollectionChecks
import support.DecaySpecs
import tap.TapCounter
import textfield.DragObserver
import textfield.DragUpdate
import textinput.SelectionGestures
import textrange.TextRanges
import theme.TextStyles
import thresholds.VelocityThreshold
import toggle.ToggleRestart
import transcoders.BitmapBytesTranscoder
import ui.Alignments
import ui.EmptyModifier
import ui.ComposedModifiers as Materializer
import ui.UiModifier
import units.DensityScale
import util.AppUtils
import viewcompat.DescendantSequence
import viewcompat.ViewCompatOps
import viewcompat.ViewInsetsOps
import app.messagebanner.BooleanModifierLambda
import visibility.ModifierContent
import work.WorkRequestBase
import work.WorkSettings
import workchain.WorkChain
import Y.d
import Y.e
import Y.end
import Y.h
import Y.k
import Y.l
import Y.changedBoolean
import Y.changedInt
import Y.currentLocalValues
import display.asCharSequence
import display.asString
import platform.doubleTapTimeout
import platform.touchSlop
import pointer.uptime
import room.assertNotSuspending
import units.toPx
import work.spec
import work.uriTriggerLimit
import work.uriTriggers
import work.v

abstract class AppHelpers {

    // One class stands for several merged bases (future helpers, Glide module, screen, salon button,
    // survey and indicator states): each subclass overrides the members of its own base only.
    private fun unsupported(): Nothing = throw UnsupportedOperationException(javaClass.name)

    /**
     * Every open member from here on falls back to unsupported(), so calling one on a subclass
     * that does not override it throws UnsupportedOperationException carrying the runtime class
     * name rather than returning a default.
     */
    open fun getPrimaryStore(): Any? = unsupported()

    open fun getSecondaryStore(): Any? = unsupported()

    open fun getTertiaryStore(): Any? = unsupported()

    open fun isReady(): Boolean = unsupported()

    open val surveyResponse: Any? get() = unsupported()

    open val identifier: String get() = unsupported()

    open fun scaleFactor(): Float = unsupported()

    open fun baseSize(): Float = unsupported()

    /**
     * takeListeners and takeWaiters accept only FutureBase, while the setNext, setThread and
     * compareAndSet members below come in pairs for FutureBase and ResolvableFuture types; a
     * subclass overrides just the overloads for its own future type, and the others keep throwing.
     */
    open fun takeListeners(future: FutureBase): FutureListener = unsupported()

    open fun takeWaiters(future: FutureBase): FutureWaiter = unsupported()

    open fun header(): Header = unsupported()

    open fun body(): Body = unsupported()

    open fun footer(): Footer = unsupported()

    open fun isActive(): Boolean = unsupported()

    open fun route(): Route = unsupported()

    open fun label(): String = unsupported()

    open fun isShown(): Boolean = unsupported()

    /**
     * setNext and setThread each have a FutureWaiter and a ResolvableWaiter overload, and both
     * accept null for the second argument.
     */
    open fun setNext(waiter: FutureWaiter, next: FutureWaiter?): Unit = unsupported()

    open fun setNext(waiter: ResolvableWaiter, next: ResolvableWaiter?): Unit = unsupported()

    open fun setThread(waiter: FutureWaiter, thread: Thread?): Unit = unsupported()

    open fun setThread(waiter: ResolvableWaiter, thread: Thread?): Unit = unsupported()

    /**
     * registerComponents and applyOptions are the only members with empty bodies, so a subclass
     * that leaves them alone gets a no-op instead of an exception; buildGlideRegistry calls
     * registerComponents on its optional module after every built-in entry is in place.
     */
    open fun registerComponents(context: Context, glide: com.bumptech.glide.b_2, registry: com.bumptech.glide.i_2) {}

    open fun applyOptions(context: Context, builder: com.bumptech.glide.e_2) {}

    /**
     * Each compareAndSet member takes the future, the expected current value and the replacement,
     * and returns a Boolean; the base versions never return and throw instead.
     */
    open fun compareAndSetListeners(future: FutureBase, expect: FutureListener?, update: FutureListener?): Boolean = unsupported()

    open fun compareAndSetListeners(future: ResolvableFuture, expect: ResolvableListener?, update: ResolvableListener?): Boolean = unsupported()

    open fun compareAndSetValue(future: FutureBase, expect: Any?, update: Any?): Boolean = unsupported()

    open fun compareAndSetValue(future: ResolvableFuture, expect: Any?, update: Any?): Boolean = unsupported()

    open fun compareAndSetWaiters(future: FutureBase, expect: FutureWaiter?, update: FutureWaiter?): Boolean = unsupported()

    open fun compareAndSetWaiters(future: ResolvableFuture, expect: ResolvableWaiter?, update: ResolvableWaiter?): Boolean = unsupported()

    companion object {
        // Shared across every openSecureConnection call and read and written there only under the
        // class lock. It becomes true once the provider installs, once installation fails for
        // good, or when the manifest flag is absent. A recoverable failure leaves it false so the
        // next connection tries again.
        @JvmField
        var securityProviderInstalled: Boolean = false

        /** The check-in progress screen (app.checkin.ui2.CheckInProgressScreen), for lowered callers. */
        @JvmStatic
        fun HomeScreen(
            onCloseApp: p0.AppCloseAction,
            onReturnHome: app.signin.HomeEventCallback,
            onReturnHomeTest: p0.AppCloseAction,
            onReturnToCheckIn: app.signin.HomeEventCallback,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
        ) {
            // Wraps the check-in progress screen, passing all four callbacks through unchanged, in
            // a composable lambda that takes no arguments.
            val content: @androidx.compose.runtime.Composable () -> Unit = {
                app.checkin.ui2.CheckInProgressScreen(onCloseApp, onReturnHome, onReturnHomeTest, onReturnToCheckIn)
            }
            // The lambda is invoked through a function type that takes the composer and an Int, so
            // the caller's composer drives the content directly; the value 1 is passed in place of
            // the caller's changed argument.
            @Suppress("UNCHECKED_CAST")
            (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 1)
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // An element index must satisfy 0 <= index < size. With size 3, index 3 fails here
            // while checkPositionIndex would accept it.
            if (index < 0 || index >= size) {
                val message = if (index >= 0) {
                    // A negative size is rejected only on the path where the index is non-negative
                    // but out of range. For example, index 0 with size -1 throws
                    // IllegalArgumentException here instead of IndexOutOfBoundsException.
                    require(size >= 0) { "negative size: $size" }
                    AppUtils.formatMessage("%s (%s) must be less than size (%s)", "index", index, size)
                } else {
                    // A negative index gets its own message and never reaches the size check, so
                    // index -1 with any size reports only the negative index.
                    AppUtils.formatMessage("%s (%s) must not be negative", "index", index)
                }
                throw IndexOutOfBoundsException(message)
            }
        }

        @JvmStatic
        fun checkNotNull(obj: Any?, message: String) {
            // Throws NullPointerException with the caller's message; any non-null value, including
            // an empty string or zero, passes.
            if (obj == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // A position index may equal size (one past the last element): with size 3 the values
            // 0 through 3 pass and 4 throws.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(badPositionIndex("index", index, size))
            }
        }

        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            // Valid when 0 <= start <= end <= size. With size 5, (2, 4) and (5, 5) pass, while (2,
            // 1), (-1, 2) and (1, 6) throw.
            if (start < 0 || end < start || end > size) {
                // The message names the first thing wrong. A start outside 0..size is reported
                // first. Otherwise, an end outside 0..size is reported. Only when both lie in
                // range is the order complaint used. For example, (2, 1) with size 5 reports the
                // end index being less than the start index, and (6, 7) reports the start.
                val message = if (start in 0..size) {
                    if (end in 0..size) {
                        AppUtils.formatMessage("end index (%s) must not be less than start index (%s)", end, start)
                    } else {
                        badPositionIndex("end index", end, size)
                    }
                } else {
                    badPositionIndex("start index", start, size)
                }
                throw IndexOutOfBoundsException(message)
            }
        }

        // Builds a callback flow from a ViewEventProducer on the view and makes it conflated, so a
        // slow collector sees only the latest pending event; mapViewEvents builds on this.
        @JvmStatic
        fun viewEvents(view: View): EventFlow = FlowOps.conflated(FlowOps.callbackFlowOf(ViewEventProducer(view, null)))

        @JvmStatic
        fun buildGlideRegistry(
            glide: com.bumptech.glide.b_2,
            manifestModules: List<*>,
            annotationGeneratedModule: AppHelpers?
        ): com.bumptech.glide.i_2 {
            // The registry is created fresh on every call, so entries never carry over between
            // calls, and all further setup reads its inputs from the glide argument.
            val bitmapPool = glide.b
            val glideContext: com.bumptech.glide.f_2 = glide.d
            val context: Context = glideContext.applicationContext
            val experiments = glideContext.h
            val registry = com.bumptech.glide.i_2()

            val headerParsers = registry.g
            // The header-parser list is appended to while holding its own lock. HeaderParser goes
            // in first and ExtraHeaderParser second; both blocks reach the same list through the g
            // field.
            synchronized(headerParsers) {
                headerParsers.items.add(HeaderParser())
            }

            // The SDK level is read once here and checked later to decide whether the
            // scoped-storage factories are added.
            val sdkInt = Build.VERSION.SDK_INT

            val extraParsers = registry.g
            synchronized(extraParsers) {
                extraParsers.items.add(ExtraHeaderParser())
            }

            val resources = context.resources
            val parsers = registry.e()
            val arrayPool = glide.e
            // One gifBufferDecoder instance is shared: it is entered directly for ByteBuffer
            // sources and is also handed to GifStreamDecoder for InputStream sources.
            val gifBufferDecoder = GifBufferDecoder(context, parsers, bitmapPool, arrayPool)
            // This decoder is reused by the ParcelFileDescriptor-to-Bitmap entry and, wrapped in
            // DecoderAdapter, by the ParcelFileDescriptor-to-BitmapDrawable entry.
            val descriptorDecoder = MediaFrameDecoder(bitmapPool, FrameSource(9))
            // The sampler is shared by both sampled bitmap decoders on the default path and by the
            // extra ParcelFileDescriptor decoder added behind the fingerprint check.
            val sampler = ImageSampler(registry.e(), resources.displayMetrics, bitmapPool, arrayPool)
            val byteBufferBitmapDecoder: Decoder
            val streamBitmapDecoder: Decoder

            // When the experiments' flags map has the c_2 class as a key, both bitmap decoders are
            // DirectBitmapDecoder instances (1 for streams, 0 for byte buffers) and the sampler is
            // bypassed. Otherwise, the buffer decoder samples directly and the stream decoder goes
            // through DecoderAdapter with the array pool.
            if ((experiments.flags as Map<*, *>).containsKey(com.bumptech.glide.c_2::class.java)) {
                streamBitmapDecoder = DirectBitmapDecoder(1)
                byteBufferBitmapDecoder = DirectBitmapDecoder(0)
            } else {
                byteBufferBitmapDecoder = SampledBitmapDecoder(sampler, 0)
                streamBitmapDecoder = DecoderAdapter(sampler, 2, arrayPool)
            }

            // The same decoder class serves stream and buffer sources, told apart by the trailing
            // 1 or 0. Each entry gets its own AnimatedImageDecoder built from the same parsers and
            // array pool.
            registry.d("Animation", InputStream::class.java, Drawable::class.java, AnimatedDrawableDecoder(AnimatedImageDecoder(parsers, arrayPool), 1))
            registry.d("Animation", ByteBuffer::class.java, Drawable::class.java, AnimatedDrawableDecoder(AnimatedImageDecoder(parsers, arrayPool), 0))

            val uriDrawableDecoder = UriDrawableDecoder(context)
            val bitmapEncoder = BitmapStreamEncoder(arrayPool)
            val bitmapBytesTranscoder = BitmapBytesTranscoder()
            val gifBytesTranscoder = GifBytesTranscoder(1)
            val contentResolver = context.contentResolver

            registry.a(ByteBuffer::class.java, LoaderFactories(5))
            registry.a(InputStream::class.java, StreamComponents(22, arrayPool))
            // The two bitmap decoders chosen above are entered here and reused below through
            // DecoderAdapter for BitmapDrawable results, so changing that choice changes both
            // result types.
            registry.d("Bitmap", ByteBuffer::class.java, Bitmap::class.java, byteBufferBitmapDecoder)
            registry.d("Bitmap", InputStream::class.java, Bitmap::class.java, streamBitmapDecoder)

            // The fingerprint is read once and compared twice.
            val fingerprint = Build.FINGERPRINT
            // When Build.FINGERPRINT is exactly "robolectric", this sampled ParcelFileDescriptor
            // entry is left out, and the later check also leaves out RewinderFactory(2). Any other
            // fingerprint gets both.
            if ("robolectric" != fingerprint) {
                registry.d("Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, SampledBitmapDecoder(sampler, 1))
            }

            // Asset file descriptors get their own MediaFrameDecoder, built with
            // IndexedComponents(8) rather than the FrameSource used for descriptorDecoder.
            registry.d("Bitmap", AssetFileDescriptor::class.java, Bitmap::class.java, MediaFrameDecoder(bitmapPool, IndexedComponents(8)))
            registry.d("Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, descriptorDecoder)

            // unitFactory is entered with the same class as source and target for Bitmap,
            // GifFrameSource, File, Uri and Drawable.
            val unitFactory = LoaderFactories.unit
            registry.c(Bitmap::class.java, Bitmap::class.java, unitFactory)

            registry.d("Bitmap", Bitmap::class.java, Bitmap::class.java, PassThroughDecoder(0))
            registry.b(Bitmap::class.java, bitmapEncoder)
            registry.d(
                "BitmapDrawable", ByteBuffer::class.java, BitmapDrawable::class.java, DecoderAdapter(resources, byteBufferBitmapDecoder)
            )
            registry.d(
                "BitmapDrawable", InputStream::class.java, BitmapDrawable::class.java, DecoderAdapter(resources, streamBitmapDecoder)
            )
            registry.d(
                "BitmapDrawable", ParcelFileDescriptor::class.java, BitmapDrawable::class.java, DecoderAdapter(resources, descriptorDecoder)
            )
            // The BitmapDrawable encoder wraps the same bitmapEncoder object that was entered for
            // Bitmap, together with the bitmap pool.
            registry.b(BitmapDrawable::class.java, EncoderAdapter(bitmapPool, 6, bitmapEncoder))
            registry.d("Animation", InputStream::class.java, GifImage::class.java, GifStreamDecoder(parsers, gifBufferDecoder, arrayPool))
            registry.d("Animation", ByteBuffer::class.java, GifImage::class.java, gifBufferDecoder)
            registry.b(GifImage::class.java, MediaComponents(10))
            registry.c(GifFrameSource::class.java, GifFrameSource::class.java, unitFactory)
            registry.d("Bitmap", GifFrameSource::class.java, Bitmap::class.java, GifFrameBitmapDecoder(bitmapPool))

            // Uri sources reach Drawable through uriDrawableDecoder, and reach Bitmap through a
            // DecoderAdapter that wraps the same decoder with the bitmap pool.
            registry.d("legacy_append", Uri::class.java, Drawable::class.java, uriDrawableDecoder)
            registry.d("legacy_append", Uri::class.java, Bitmap::class.java, DecoderAdapter(uriDrawableDecoder, 1, bitmapPool))

            registry.h(RewinderFactory(0))
            registry.c(File::class.java, ByteBuffer::class.java, LoaderFactories(6))
            registry.c(File::class.java, InputStream::class.java, FileLoaderFactory(2, LoaderFactories(9)))
            registry.d("legacy_append", File::class.java, File::class.java, PassThroughDecoder(2))
            registry.c(File::class.java, ParcelFileDescriptor::class.java, FileLoaderFactory(2, LoaderFactories(8)))
            registry.c(File::class.java, File::class.java, unitFactory)

            // The rewinder built from the array pool is added between RewinderFactory(0) and the
            // fingerprint-dependent RewinderFactory(2).
            registry.h(com.bumptech.glide.load.data.l(arrayPool))
            if ("robolectric" != fingerprint) {
                registry.h(RewinderFactory(2))
            }

            val streamResourceFactory = ContextLoaderFactory(context, 5, false)
            val descriptorResourceFactory = ContextLoaderFactory(context, 3, false)
            val drawableResourceFactory = ContextLoaderFactory(context, 4, false)
            // The primitive int class and the boxed Integer class are distinct Class objects, so
            // each resource factory is entered under both, letting an Int model match in either
            // form.
            val intType = Int::class.javaPrimitiveType!!

            registry.c(intType, InputStream::class.java, streamResourceFactory)
            registry.c(Int::class.javaObjectType, InputStream::class.java, streamResourceFactory)
            registry.c(intType, AssetFileDescriptor::class.java, descriptorResourceFactory)
            registry.c(Int::class.javaObjectType, AssetFileDescriptor::class.java, descriptorResourceFactory)
            registry.c(intType, Drawable::class.java, drawableResourceFactory)
            registry.c(Int::class.javaObjectType, Drawable::class.java, drawableResourceFactory)
            registry.c(Uri::class.java, InputStream::class.java, ContextLoaderFactory(context, 8, false))
            registry.c(Uri::class.java, AssetFileDescriptor::class.java, ContextLoaderFactory(context, 7, false))

            // Three ResourceComponents factories share the resources object and differ only in the
            // mode number. Each is entered for both int classes: mode 2 with Uri, mode 0 with
            // AssetFileDescriptor and mode 1 with InputStream.
            val uriResourceFactory = ResourceComponents(resources, 2)
            val descriptorIdFactory = ResourceComponents(resources, 0)
            val streamIdFactory = ResourceComponents(resources, 1)

            registry.c(Int::class.javaObjectType, Uri::class.java, uriResourceFactory)
            registry.c(intType, Uri::class.java, uriResourceFactory)
            registry.c(Int::class.javaObjectType, AssetFileDescriptor::class.java, descriptorIdFactory)
            registry.c(intType, AssetFileDescriptor::class.java, descriptorIdFactory)
            registry.c(Int::class.javaObjectType, InputStream::class.java, streamIdFactory)
            registry.c(intType, InputStream::class.java, streamIdFactory)

            // String and Uri sources receive several InputStream entries from different factories.
            // They are all kept, in the order written here.
            registry.c(String::class.java, InputStream::class.java, StreamComponents(20))
            registry.c(Uri::class.java, InputStream::class.java, StreamComponents(20))
            registry.c(String::class.java, InputStream::class.java, LoaderFactories(13))
            registry.c(String::class.java, ParcelFileDescriptor::class.java, LoaderFactories(12))
            registry.c(String::class.java, AssetFileDescriptor::class.java, LoaderFactories(11))

            registry.c(Uri::class.java, InputStream::class.java, AssetLoaderFactory(context.assets, 1))
            registry.c(Uri::class.java, AssetFileDescriptor::class.java, AssetLoaderFactory(context.assets, 0))
            registry.c(Uri::class.java, InputStream::class.java, ContextLoaderFactory(context, 9, false))
            registry.c(Uri::class.java, InputStream::class.java, ContextLoaderFactory(context, 10, false))

            // The two ScopedFileFactory entries, for InputStream and ParcelFileDescriptor, are
            // added only on API level 29 and above. Older devices get just the entries around
            // them.
            if (sdkInt >= 29) {
                registry.c(Uri::class.java, InputStream::class.java, ScopedFileFactory(context, InputStream::class.java))
                registry.c(Uri::class.java, ParcelFileDescriptor::class.java, ScopedFileFactory(context, ParcelFileDescriptor::class.java))
            }

            // The content resolver backs three Uri entries (InputStream, ParcelFileDescriptor and
            // AssetFileDescriptor), chosen by mode 2, 1 and 0.
            registry.c(Uri::class.java, InputStream::class.java, ContentLoaderFactory(contentResolver, 2))
            registry.c(Uri::class.java, ParcelFileDescriptor::class.java, ContentLoaderFactory(contentResolver, 1))
            registry.c(Uri::class.java, AssetFileDescriptor::class.java, ContentLoaderFactory(contentResolver, 0))
            registry.c(Uri::class.java, InputStream::class.java, LoaderFactories(14))
            registry.c(URL::class.java, InputStream::class.java, IndexedComponents(7))
            registry.c(Uri::class.java, File::class.java, ContextLoaderFactory(context, 6, false))
            registry.c(UrlModel::class.java, InputStream::class.java, StreamComponents(29))
            registry.c(ByteArray::class.java, ByteBuffer::class.java, LoaderFactories(2))
            registry.c(ByteArray::class.java, InputStream::class.java, LoaderFactories(4))
            registry.c(Uri::class.java, Uri::class.java, unitFactory)
            registry.c(Drawable::class.java, Drawable::class.java, unitFactory)

            registry.d("legacy_append", Drawable::class.java, Drawable::class.java, PassThroughDecoder(1))
            // The transcoders are entered last. Bitmap goes to BitmapDrawable and to bytes,
            // Drawable goes to bytes by reusing the bitmap and gif byte transcoders, and GifImage
            // goes to bytes; the two byte transcoder objects are shared rather than rebuilt.
            registry.i(Bitmap::class.java, BitmapDrawable::class.java, ResourceComponents(resources, 3))
            registry.i(Bitmap::class.java, ByteArray::class.java, bitmapBytesTranscoder)
            registry.i(Drawable::class.java, ByteArray::class.java, DrawableBytesTranscoder(bitmapPool, bitmapBytesTranscoder, gifBytesTranscoder))
            registry.i(GifImage::class.java, ByteArray::class.java, gifBytesTranscoder)

            // A further MediaFrameDecoder, built from MediaComponents(8), gives ByteBuffer sources
            // a Bitmap route and, through DecoderAdapter, a BitmapDrawable route.
            val byteBufferFrameDecoder = MediaFrameDecoder(bitmapPool, MediaComponents(8))
            registry.d("legacy_append", ByteBuffer::class.java, Bitmap::class.java, byteBufferFrameDecoder)
            registry.d(
                "legacy_append", ByteBuffer::class.java, BitmapDrawable::class.java, DecoderAdapter(resources, byteBufferFrameDecoder)
            )

            // Only an empty manifestModules list lets the method continue. If the list holds any
            // element, the method throws whatever H2_2.d builds from the iterator, so no entries
            // from such modules are ever added.
            val iterator = manifestModules.iterator()
            if (iterator.hasNext()) {
                throw H2_2.d(iterator)
            }

            // The optional module's registerComponents runs after every built-in entry, receiving
            // the same context, glide object and registry; with null nothing more is added.
            annotationGeneratedModule?.registerComponents(context, glide, registry)

            return registry
        }

        // Pads and offsets the view for the IME while it animates, then keeps applying insets.
        @JvmStatic
        fun setImeInsetAnimationListener(view: View, onImeInsetAnimation: Function1<*, *>, windowInsetsListener: InsetsCallback) {
            // Padding and margins are captured before any insets arrive, so later insets can be
            // applied relative to the view's original layout rather than to values already changed
            // by an earlier pass.
            val initialPadding = Rect(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
            // A view whose layout params are not MarginLayoutParams is treated as having zero
            // margins on all four sides.
            val initialMargin = Rect(
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            )

            // The applier receives the caller's inset listener with the captured padding and
            // margins; the animation callback below consults it while the IME animates.
            val insetsApplier = ImeInsetsApplier(windowInsetsListener, view, initialPadding, initialMargin, 1)

            val animationCallback = ImeAnimationCallback(onImeInsetAnimation, insetsApplier)

            // The animation callback is installed first. The normal inset listener is then
            // installed through an adapter around the same callback, so animated and settled
            // insets pass through one object.
            ViewCompatOps.setAnimationCallback(view, animationCallback)
            applyWindowInsets(view, InsetsListenerAdapter(2, animationCallback))
        }

        @JvmStatic
        fun setWindowInsetsListener(view: View, windowInsetsListener: InsetsCallback) {
            // Wraps the caller's listener in the adapter with mode 1 and installs it through
            // applyWindowInsets, so the view's current padding and margins become the baseline.
            applyWindowInsets(view, InsetsListenerAdapter(1, windowInsetsListener))
        }

        @JvmStatic
        fun areIntsEqual(x: Int, y: Int) = x == y

        // Casts the activity's android.R.id.content view to ViewGroup; a content view that is not
        // a ViewGroup throws ClassCastException.
        @JvmStatic
        fun getContentView(activity: Activity) = activity.findViewById<View>(android.R.id.content) as ViewGroup

        // Returns the raw dimension as a Float in pixels, while getDimensionPixelSize below
        // returns an Int rounded to whole pixels.
        @JvmStatic
        fun getDimensionFloat(view: View, res: Int) = view.resources.getDimension(res)

        @JvmStatic
        fun getDimensionPixelSize(view: View, res: Int) = view.resources.getDimensionPixelSize(res)

        // Returns a camera target holding one LatLng for the salon whose number equals
        // focusedSalonNumber.
        @JvmStatic
        fun getFocusedSalonLocations(state: SearchState, focusedSalonNumber: String): CameraTarget? {
            // The results may be null before any search has produced a value; in that case the
            // method returns null.
            val salons = state.results.currentValue() as List<*>?
            var target: CameraTarget? = null
            if (salons != null) {
                // firstOrNull picks the first matching salon, so with duplicate numbers only the
                // earliest in the list is used. When nothing matches, the target stays null.
                val focused = salons.firstOrNull { (it as SalonResult).salon.salonNumber == focusedSalonNumber } as SalonResult?
                if (focused != null) {
                    val salon = focused.salon
                    // The target holds a single point built from the salon's latitude and
                    // longitude, with true as its second argument.
                    target = CameraTarget(listOf(LatLng(salon.latitude, salon.longitude)), true)
                }
                return target
            }
            return target
        }

        @JvmStatic
        fun getLayoutInflater(view: View): LayoutInflater = LayoutInflater.from(view.context)

        /** [getLayoutInflater] under the name the list adapters call it by. */
        @JvmStatic
        fun layoutInflater(view: View): LayoutInflater = getLayoutInflater(view)

        /** Sets the view's content description to the text, resolved against the view's resources. */
        @JvmStatic
        fun applyContentDescription(view: View, text: com.obrolio.android.core.ui.util.Text?) {
            // A null text sets the content description to null and so clears it.
            view.contentDescription = text?.resolve(view.resources)
        }

        @JvmStatic
        fun getNavigatorName(navigatorClass: Class<*>): String {
            // Names are cached per navigator class, so the annotation is read by reflection only
            // on the first lookup of each class.
            val names = NavigatorNames.cache
            var name = names[navigatorClass] as String?

            if (name == null) {
                val annotation = navigatorClass.getAnnotation(NavigatorLabel::class.java)
                // A class without the NavigatorLabel annotation yields a null name here.
                name = annotation?.value

                // A missing or empty annotation value throws IllegalArgumentException naming the
                // class; only a non-empty name is cached.
                require(!(name == null || name.length <= 0)) {
                    "No @Navigator.Name annotation found for " + navigatorClass.simpleName
                }

                names[navigatorClass] = name
            }

            return name!!
        }

        @JvmStatic
        fun getTagHolder(view: View): TagHolder {
            // The holder lives in the view's tag under this fixed key. The first call creates and
            // stores it, and every later call for the same view returns that same object, so
            // listeners added to it persist with the view.
            var holder = view.getTag(2131297149) as TagHolder?
            if (holder == null) {
                holder = TagHolder()
                view.setTag(2131297149, holder)
            }
            return holder
        }

        @JvmStatic
        fun resolveString(text: DisplayText, composerHandle: ComposerHandle): String {
            // The composer argument is cast to the core composer type, and the text is resolved
            // inside a replaceable group closed by end(false).
            val composer = composerHandle as ComposerCore
            composer.startReplaceableGroup(-1819297560)
            composer.consume(AndroidCompositionLocals_androidKt.a)
            // Resources come from the Context composition local, so the string follows the current
            // configuration.
            val resources = (composer.consume(AndroidCompositionLocals_androidKt.b) as Context).resources
            val resolved = text.asString(resources)
            composer.end(false)
            return resolved
        }

        @JvmStatic
        fun LabelChip(composerHandle: ComposerHandle, changed: Int) {
            val composer = composerHandle as ComposerCore
            composer.startRestartGroup(1865610585)
            // With changed equal to 0 there are no inputs to compare, so the chip is skipped
            // whenever the composer allows skipping.
            if (changed == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val textColor = com.bumptech.glide.d_2.H(composer).mutedColor
                val style = TextStyles.label
                val padded = androidx.compose.foundation.layout.b_2.l(EmptyModifier.INSTANCE, 8f, 0f, 0f, 0f, 14)
                val borderColor = com.bumptech.glide.d_2.H(composer).mutedColor
                // The same radius is used for the corner shape and as the second argument of the
                // outer modifier call.
                val radius = 4f
                val shape = CornerShapes.rounded(radius)
                val brush = SolidBrush(borderColor)
                UiCommon.resourceText(
                    2131951689,
                    androidx.compose.foundation.layout.b_2.i(padded.then(BorderModifierNodeElement(1f, brush, shape)), radius, 2),
                    ColorValue(textColor), 0L, null, 0L, 1, 0, style, 0, composer, 1572864, 696
                )
            }
            // When a restart scope exists, a ChangedRestart lambda is registered so a later
            // recomposition can run this chip again with the original changed value.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope?.updateScope(ChangedRestart(changed, 4) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun hasInputType(text: EditText): Boolean = text.inputType != 0

        @JvmStatic
        fun VisibilitySection(visible: Boolean, expanded: Boolean, modifier: UiModifier, composerHandle: ComposerHandle, changed: Int) {
            val composer = composerHandle as ComposerCore
            composer.startRestartGroup(1281945544)
            // Each parameter owns a three-bit slot in the dirty value: visible uses 0xe, expanded
            // 0x70 and modifier 0x380. Within a slot, 4 means changed and 2 means unchanged,
            // scaled by 8 per slot. When the caller has already filled a slot, it is kept.
            var dirty = if (changed and 0xe == 0) (if (composer.changedBoolean(visible)) 4 else 2) or changed else changed
            if (changed and 0x70 == 0) {
                dirty = dirty or if (composer.changedBoolean(expanded)) 32 else 16
            }
            if (changed and 0x380 == 0) {
                dirty = dirty or if (composer.changed(modifier)) 256 else 128
            }
            // 0x2db keeps the two low bits of each slot, and 146 is 2 + 16 + 128, meaning all
            // three are unchanged. For example, if only expanded changed, the middle slot holds
            // 32, the masked value is 162, and the section recomposes.
            if (dirty and 0x2db == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // animatedVisibility receives visible's bits as they are, fixed bits 0xc00, and
                // expanded's bits shifted from 0x70 up to 0x380. For example, 32 becomes 256.
                AppUtils.animatedVisibility(
                    visible, null, expanded,
                    ComposableLambdas.create(984126356, ModifierContent(0, modifier), composer),
                    composer, dirty and 0xe or 0xc00 or (dirty shl 3 and 0x380), 2
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda keeps all three arguments plus the original changed value, so
                // a restart recomposes with the same inputs.
                scope?.updateScope(BooleanModifierLambda(visible, expanded, modifier, changed) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun isMouseOnly(event: PointerFrame): Boolean {
            // An empty change list returns true, because no change can fail the type test.
            val changes = event.changes as List<*>
            for (index in 0 until changes.size) {
                // One change whose type is not 2 makes the whole frame count as not mouse-only.
                if (!PointerChecks.typeEquals((changes[index] as PointerSample).type, 2)) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun ToggleRow(changed: Int, composerHandle: ComposerHandle, modifier: UiModifier, onClick: Function0<*>, selected: Boolean) {
            val composer = composerHandle as ComposerCore
            composer.startRestartGroup(-100858827)
            // Slots here are selected (0xe), onClick (0x70, compared by instance) and modifier
            // (0x380). The skip test again requires the masked value 146, meaning all three are
            // unchanged.
            var dirty = if (changed and 0xe == 0) (if (composer.changedBoolean(selected)) 4 else 2) or changed else changed
            if (changed and 0x70 == 0) {
                dirty = dirty or if (composer.changedInstance(onClick)) 32 else 16
            }
            if ((if (changed and 0x380 == 0) dirty or (if (composer.changed(modifier)) 256 else 128) else dirty) and 0x2db == 146 &&
                composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else {
                val contentAlignment = Alignments.contentAlignment
                // The row modifier starts from the caller's modifier with the surface colour and
                // plain shape, then applies the two layout calls with 56 and 1.
                val rowModifier = androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.c_2.b(
                        androidx.compose.foundation.a_2.b(modifier, com.bumptech.glide.d_2.H(composer).surfaceColor, DefaultShapes.plain),
                        0f, 56f, 1
                    ),
                    1f
                )
                composer.startReplaceableGroup(1496346034)
                // The interaction source is created once and reused from the slot table on later
                // compositions, so pressed state survives recomposition.
                val remembered = composer.rememberedValue()
                val interactionSource =
                    (if (remembered === ComposerValues.EMPTY) Util.rememberInteractionSource(composer) else remembered) as InteractionSourceState
                composer.end(false)
                val clickable = androidx.compose.foundation.a_2.d(
                    rowModifier, interactionSource, Ripples.create(com.bumptech.glide.d_2.H(composer).rippleColor), false, onClick, 28
                )
                val boxPolicy = BoxPolicies.create(contentAlignment, false)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocalValues()
                val materialized = Materializer.materialize(composer, clickable)
                val factory = NodeOps.constructor
                // A new layout node is created only while inserting; on recomposition the existing
                // node is reused and only its policy, locals, key hash and modifier are updated.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Appliers.update(composer, boxPolicy, NodeOps.setMeasurePolicy)
                Appliers.update(composer, locals, NodeOps.setLocals)
                val setKeyHash = NodeOps.setKeyHash
                // The compound key hash is written only while inserting or when the stored value
                // differs, so an unchanged hash costs no update.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashes.apply(keyHash, composer, keyHash, setKeyHash)
                }
                Appliers.update(composer, materialized, NodeOps.setModifier)
                val textColor = com.bumptech.glide.d_2.G(composer).primaryText
                val style = TextStyles.body
                val empty = EmptyModifier.INSTANCE
                // The text shows only when the row is not selected, and the icon only when it is,
                // so exactly one of the two is visible for any value of selected.
                UiCommon.resourceText(
                    2131952287, UiCommon.visibleIf(empty, !selected), ColorValue(textColor), 0L, null, 0L, 0, 0, style, 0, composer, 0, 760
                )
                Indicators.icon(24, 384, 0, com.bumptech.glide.d_2.H(composer).iconColor, composer, UiCommon.visibleIf(empty, selected))
                // end(true) closes the node group opened by startNode.
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope?.updateScope(ToggleRestart(selected, onClick, modifier, changed, 1) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun mergeCallbacks(function: Function2<*, *, *>, function1: Function1<*, *>): CallbackPair {
            // The two-argument function is wrapped in a GestureCallback and paired with the
            // single-argument function, using 12 as the pair's middle argument.
            val callback = GestureCallback(function)
            return CallbackPair(callback, 12, function1)
        }

        @JvmStatic
        fun StepIndicator(step: Int, selected: Boolean, composerHandle: ComposerHandle, changed: Int) {
            val composer = composerHandle as ComposerCore
            composer.startRestartGroup(-774328190)
            // Two slots are checked: step (0xe) and selected (0x70). 0x5b keeps their low two
            // bits, and 18 is 2 + 16, meaning both are unchanged.
            var dirty = if (changed and 0xe == 0) (if (composer.changedInt(step)) 4 else 2) or changed else changed
            if (changed and 0x70 == 0) {
                dirty = dirty or if (composer.changedBoolean(selected)) 32 else 16
            }
            if (dirty and 0x5b == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Visibility follows selected. Its bits move down from 0x70 to
                // animatedVisibility's first slot with shr 3, so a changed selected (32) arrives
                // as 4, together with fixed bits 0xc00.
                AppUtils.animatedVisibility(
                    selected, null, false,
                    ComposableLambdas.create(-1416788426, StepContent(step, selected), composer),
                    composer, dirty shr 3 and 0xe or 0xc00, 6
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope?.updateScope(StepRestart(step, selected, changed) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun mapViewEvents(view: View, mapper: Function2<*, *, *>): MappedViewEvents {
            // Each call creates a new conflated flow from viewEvents and wraps it with the mapper.
            val events = viewEvents(view)
            return MappedViewEvents(events, mapper)
        }

        @JvmStatic
        fun StatusRow(state: StatusState, composerHandle: ComposerHandle, changed: Int) {
            val composer = composerHandle as ComposerCore
            composer.startRestartGroup(-1452019941)
            // Only the state slot is tracked; the mask 0xb with result 2 means the state is
            // unchanged.
            if ((if (changed and 0xe == 0) (if (composer.changed(state)) 4 else 2) or changed else changed) and 0xb == 2 &&
                composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else {
                val rowAlignment = Alignments.rowAlignment
                val empty = EmptyModifier.INSTANCE
                val rowModifier = androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.layout.c_2.b(empty, 0f, 48f, 1), 0f, 12f, 1),
                    1f
                )
                // The outer row holds the step indicator, a column of texts and, when shown, the
                // label chip.
                val rowPolicy = RowPolicies.create(Arrangements.rowStart, rowAlignment, composer, 48)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentLocalValues()
                val materializedRow = Materializer.materialize(composer, rowModifier)
                val factory = NodeOps.constructor
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                Appliers.update(composer, rowPolicy, setMeasurePolicy)
                val setLocals = NodeOps.setLocals
                Appliers.update(composer, rowLocals, setLocals)
                val setKeyHash = NodeOps.setKeyHash
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    KeyHashes.apply(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                val setModifier = NodeOps.setModifier
                Appliers.update(composer, materializedRow, setModifier)
                // The indicator is called with 0 as its changed value, so it compares step and
                // selected itself.
                StepIndicator(state.step(), state.isSelected(), composer, 0)
                val columnModifier = androidx.compose.foundation.layout.b_2.l(empty, 24f, 0f, 0f, 0f, 14)
                val columnPolicy = ColumnPolicies.create(Arrangements.columnTop, Alignments.columnAlignment, composer, 0)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentLocalValues()
                val materializedColumn = Materializer.materialize(composer, columnModifier)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Appliers.update(composer, columnPolicy, setMeasurePolicy)
                Appliers.update(composer, columnLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    KeyHashes.apply(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                Appliers.update(composer, materializedColumn, setModifier)
                composer.startReplaceableGroup(113021116)
                // Title and subtitle appear only while the state is not selected; the subtitle is
                // also left out when it is null.
                if (!state.isSelected()) {
                    val titleColor = com.bumptech.glide.d_2.H(composer).titleColor
                    val titleStyle = TextStyles.title
                    UiCommon.displayText(state.title(), null, ColorValue(titleColor), 0L, null, 0L, 0, 0, titleStyle, 0, null, composer, 0, 0, 1786)
                    val subtitle = state.subtitle()
                    if (subtitle != null) {
                        val subtitleColor = com.bumptech.glide.d_2.H(composer).mutedColor
                        val subtitleStyle = TextStyles.caption
                        UiCommon.displayText(
                            subtitle, androidx.compose.foundation.layout.b_2.l(empty, 0f, 4f, 0f, 0f, 13), ColorValue(subtitleColor), 0L,
                            null, 0L, 1, 2, subtitleStyle, 0, null, composer, 14155824, 0, 1592
                        )
                    }
                }
                // end(false) closes the replaceable group and the following end(true) closes the
                // column node, so the label chip below is placed in the row, after the column.
                composer.end(false)
                composer.end(true)
                composer.startReplaceableGroup(-790912932)
                // The chip needs both an unselected state and a visible label.
                if (!state.isSelected() && state.isLabelVisible()) {
                    LabelChip(composer, 0)
                }
                composer.end(false)
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope?.updateScope(StatusRowRestart(changed, 8, state) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun openSecureConnection(context: Context, url: URL): URLConnection {
            // The check-and-install step runs under the class lock, so concurrent first calls
            // perform it once, and later calls see the flag and go straight to opening the
            // connection.
            synchronized(AppHelpers::class.java) {
                if (!securityProviderInstalled) {
                    val applicationInfo = UiCommon.applicationInfo()
                    val metaData = applicationInfo?.metaData

                    // Installation is tried only when the application's meta-data has this key set
                    // to true; without meta-data or the key, the flag is set to true at once and
                    // no attempt is made.
                    if (metaData != null && metaData.getBoolean("com.urbanairship.INSTALL_NETWORK_SECURITY_PROVIDER", false)) {
                        // Whether the provider is available is worked out once and kept in
                        // SharedFlags, after first recording in Indicators whether Play services
                        // classes can be loaded.
                        if (SharedFlags.providerAvailable == null) {
                            if (Indicators.playServicesPresent == null) {
                                // Touching the class only checks that it can be loaded.
                                Indicators.playServicesPresent = try {
                                    AvailabilityState.shown
                                    true
                                } catch (e: ClassNotFoundException) {
                                    false
                                }
                            }
                            if (Indicators.playServicesPresent != true) {
                                SharedFlags.providerAvailable = false
                            } else {
                                SharedFlags.providerAvailable = try {
                                    SecurityProviderInstaller.availability
                                    true
                                } catch (e: ClassNotFoundException) {
                                    false
                                }
                            }
                        }

                        // Status 0 means installed, 1 a repairable Play services error, and 2
                        // either services not available or the provider being unavailable.
                        val status = if (SharedFlags.providerAvailable == true) {
                            try {
                                SecurityProviderInstaller.install(context)
                                0
                            } catch (e: GooglePlayServicesRepairableException) {
                                1
                            } catch (e: GooglePlayServicesNotAvailableException) {
                                2
                            }
                        } else {
                            2
                        }

                        // Status 0 and status 2 both set the flag, so neither is tried again,
                        // while status 1 leaves it false. For example, a repairable error on the
                        // first call leads to a fresh attempt on the next call.
                        when (status) {
                            0 -> {
                                UALog.i("Network Security Provider installed.")
                                securityProviderInstalled = true
                            }
                            1 -> {
                                UALog.i("Network Security Provider failed to install with a recoverable error.")
                            }
                            2 -> {
                                UALog.i("Network Security Provider failed to install.")
                                securityProviderInstalled = true
                            }
                        }
                    } else {
                        securityProviderInstalled = true
                    }
                }
            }
            // The connection is opened and instrumented whether or not the provider installed.
            return FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
        }

        @JvmStatic
        fun StatusSection(loading: Boolean, state: StatusState, modifier: UiModifier, composerHandle: ComposerHandle, changed: Int) {
            val composer = composerHandle as ComposerCore
            composer.startRestartGroup(1419691879)
            // Slots are loading (0xe), state (0x70) and modifier (0x380), and the skip test
            // requires all three to be unchanged (146).
            var dirty = if (changed and 0xe == 0) (if (composer.changedBoolean(loading)) 4 else 2) or changed else changed
            if (changed and 0x70 == 0) {
                dirty = dirty or if (composer.changed(state)) 32 else 16
            }
            if (changed and 0x380 == 0) {
                dirty = dirty or if (composer.changed(modifier)) 256 else 128
            }
            if (dirty and 0x2db == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val resources = (composer.consume(AndroidCompositionLocals_androidKt.b) as Context).resources
                // The semantics are built from the state and the current resources and are
                // attached to the caller's modifier.
                val semanticModifier = SemanticsModifiers.semantics(modifier, StatusSemantics(state, 21, resources))
                val columnPolicy = ColumnPolicies.create(Arrangements.columnTop, Alignments.columnAlignment, composer, 0)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocalValues()
                val materialized = Materializer.materialize(composer, semanticModifier)
                val factory = NodeOps.constructor
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Appliers.update(composer, columnPolicy, NodeOps.setMeasurePolicy)
                Appliers.update(composer, locals, NodeOps.setLocals)
                val setKeyHash = NodeOps.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashes.apply(keyHash, composer, keyHash, setKeyHash)
                }
                Appliers.update(composer, materialized, NodeOps.setModifier)
                // state's bits move down from 0x70 to 0xe, which is StatusRow's only slot; a
                // changed state (32) arrives as 4.
                StatusRow(state, composer, dirty shr 3 and 0xe)
                composer.startReplaceableGroup(-1616496646)
                // The linear progress bar appears below the row only while loading is true, inside
                // its own replaceable group.
                if (loading) {
                    Progress.linear(
                        0f, 6, 2, com.bumptech.glide.d_2.H(composer).accentColor, composer,
                        androidx.compose.foundation.layout.b_2.l(EmptyModifier.INSTANCE, 48f, 0f, 0f, 0f, 14)
                    )
                }
                composer.end(false)
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope?.updateScope(StatusSectionRestart(loading, state, modifier, changed, 3) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        @Throws(NoSuchAlgorithmException::class)
        fun computeSha256Pin(certificate: X509Certificate): String {
            if (certificate == null) {
                throw IllegalArgumentException("Certificate pinning requires X509 certificates")
            }

            // The whole encoded public key is hashed, not the whole certificate, so two
            // certificates sharing a key give the same pin.
            val encoded = certificate.publicKey.encoded
            val length = encoded.size
            Bounds.checkOffsetAndCount(encoded.size, 0, length)
            // The bytes are checked against their own length and then copied, and the digest reads
            // from the copy.
            val bytes = encoded.copyOfRange(0, length)
            val byteBlock = ByteBlock(bytes)
            val digest = MessageDigest.getInstance("SHA-256")
            digest.update(bytes, 0, byteBlock.size())
            val digestBytes = digest.digest()

            // The result is "sha256/" followed by the base64() text of the 32-byte SHA-256 digest.
            return "sha256/" + ByteBlock(digestBytes).base64()
        }

        @JvmStatic
        fun SwipeRevealBox(
            modifier: UiModifier,
            content: ComposableBlock,
            background: ScopedContent?,
            onStateCreated: Function1<Any?, *>,
            composerHandle: ComposerHandle,
            changed: Int
        ) {
            val composer = composerHandle as ComposerCore
            composer.startRestartGroup(-1700710046)
            // Four slots are checked: modifier (0xe), content (0x70), background (0x380) and
            // onStateCreated (0x1c00). The skip test uses mask 0x16db and expects 1170, which is 2
            // + 16 + 128 + 1024, meaning all four are unchanged.
            var dirty = if (changed and 0xe == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
            if (changed and 0x70 == 0) {
                dirty = dirty or if (composer.changedInstance(content)) 32 else 16
            }
            if (changed and 0x380 == 0) {
                dirty = dirty or if (composer.changedInstance(background)) 256 else 128
            }
            if (changed and 0x1c00 == 0) {
                dirty = dirty or if (composer.changedInstance(onStateCreated)) 2048 else 1024
            }
            if (dirty and 0x16db == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val density = composer.consume(UiLocals.density) as DensityScale
                // The revealed anchor lies 52 density units from the hidden one. At a density of
                // 2.5 that is 130 pixels.
                val revealOffset = density.toPx(52f)
                val decay = DecaySpecs.remember(composer)
                composer.startReplaceableGroup(-2113465243)
                var remembered = composer.rememberedValue()
                val empty = ComposerValues.EMPTY
                // The drag state is built only on first composition. Later compositions reuse it,
                // so a changed density does not move the anchors of an existing state.
                if (remembered === empty) {
                    val spec = Specs.timed(0, 0, null, 7)
                    val hidden = RevealValue.Hidden
                    val builder = AnchorBuilder(12)
                    builder.at(hidden, 0f)
                    builder.at(RevealValue.Revealed, revealOffset)
                    val anchors = AnchorSet(builder.anchors as AnchorMap)
                    // The new state starts hidden, with anchors at 0 for Hidden and revealOffset
                    // for Revealed.
                    val created = DragAnchorState(hidden, PositionalThreshold(2), VelocityThreshold(0, density), spec, decay, DragDefaults.none)
                    created.anchorsState.setValue(anchors)
                    created.setCurrent(hidden)
                    composer.updateRememberedValue(created)
                    remembered = created
                }
                val dragState = remembered as DragAnchorState
                composer.end(false)
                // onStateCreated runs on every composition that is not skipped, always receiving
                // the same remembered state, not only when that state is first created.
                onStateCreated.invoke(dragState)

                val stackAlignment = Alignments.stackAlignment
                val outerPolicy = BoxPolicies.create(stackAlignment, false)
                val outerKeyHash = composer.compoundKeyHash
                val outerLocals = composer.currentLocalValues()
                val materializedOuter = Materializer.materialize(composer, modifier)
                val factory = NodeOps.constructor
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                Appliers.update(composer, outerPolicy, setMeasurePolicy)
                val setLocals = NodeOps.setLocals
                Appliers.update(composer, outerLocals, setLocals)
                val setKeyHash = NodeOps.setKeyHash
                if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                    KeyHashes.apply(outerKeyHash, composer, outerKeyHash, setKeyHash)
                }
                val setModifier = NodeOps.setModifier
                Appliers.update(composer, materializedOuter, setModifier)
                val boxScope = androidx.compose.foundation.layout.a_2.a
                composer.startReplaceableGroup(1563859939)
                // The background is drawn first inside the outer box, behind the draggable
                // content. Its bits move from 0x380 to 0x70, and 6 is added. A null background
                // draws nothing.
                background?.invoke(boxScope, composer, dirty shr 3 and 0x70 or 6)
                composer.end(false)
                val aligned = boxScope.a(androidx.compose.foundation.layout.c_2.c(EmptyModifier.INSTANCE, 1f), Alignments.overlayAlignment)
                composer.startReplaceableGroup(1563866110)
                // The offset function is rebuilt when the drag state differs from the stored one,
                // and otherwise reused.
                val stateChanged = composer.changed(dragState)
                var offsetProvider = composer.rememberedValue()
                if (stateChanged || offsetProvider === empty) {
                    offsetProvider = AnchorOffset(2, dragState)
                    composer.updateRememberedValue(offsetProvider)
                }
                val offset = offsetProvider as Function1<*, *>
                composer.end(false)
                // Dragging is horizontal only, and the offset function reads its position from
                // dragState.
                val draggable = androidx.compose.foundation.gestures.a_2.d(
                    androidx.compose.foundation.layout.b_2.f(aligned, offset), dragState, Axis.Horizontal
                )
                // The content's bits are shifted up to 0x1c00 here and back down to 0x70 below, so
                // content receives its own change bits, plus 6.
                val contentDirty = dirty shl 6 and 0x1c00
                val innerPolicy = BoxPolicies.create(stackAlignment, false)
                val innerKeyHash = composer.compoundKeyHash
                val innerLocals = composer.currentLocalValues()
                val materializedInner = Materializer.materialize(composer, draggable)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Appliers.update(composer, innerPolicy, setMeasurePolicy)
                Appliers.update(composer, innerLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                    KeyHashes.apply(innerKeyHash, composer, innerKeyHash, setKeyHash)
                }
                Appliers.update(composer, materializedInner, setModifier)
                content.invoke(boxScope, composer, 6 or (contentDirty shr 6 and 0x70))
                // The two end(true) calls close the inner and then the outer node, in the reverse
                // order of opening.
                composer.end(true)
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope?.updateScope(SwitchingScreenActionLambda(modifier, content, background, onStateCreated, changed) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun loadLogo(placeholder: Int, view: ImageView, url: String?, fallbackUrl: String?, navigatedFrom: String) {
            // The listener captures the placeholder, view, origin label and both URLs. It is used
            // only when the primary URL is loaded.
            val listener = com.lansano.otpublishers.headless.UI.extensions.b_2(placeholder, view, navigatedFrom, url, fallbackUrl)
            // The same timeout value of 10000 is applied to both requests through the request
            // settings.
            val timeout: Int = 10000
            // A non-empty url is loaded into the view. A null or empty url falls back to
            // fallbackUrl with a listener that knows only the origin and the fallback.
            if (url != null && url.length != 0) {
                val requests = com.bumptech.glide.b_2.c(view)
                val request = com.bumptech.glide.k(requests.a, requests, Drawable::class.java, requests.b).E(url)
                (request.transformScaled(SampleStrategies.standard, FitTransformation(), true) as com.bumptech.glide.k)
                    .a(RequestSettings().set(LoadOptions.timeout, timeout)).D(listener).C(view)
            } else {
                val fallbackListener = com.lansano.otpublishers.headless.UI.extensions.a_2(navigatedFrom, fallbackUrl)
                // Only the fallback path catches exceptions; a failure there is logged under the
                // "OneTrust" tag at level 3 instead of being thrown.
                try {
                    val requests = com.bumptech.glide.b_2.c(view)
                    val request = com.bumptech.glide.k(requests.a, requests, Drawable::class.java, requests.b).E(fallbackUrl)
                    (request.transformScaled(SampleStrategies.standard, FitTransformation(), true) as com.bumptech.glide.k)
                        .a(RequestSettings().set(LoadOptions.timeout, timeout)).D(fallbackListener).C(view)
                } catch (e: Exception) {
                    OTLogger.c("OneTrust", 3, "error on showing $navigatedFrom logo, $e")
                }
            }
        }

        @JvmStatic
        fun setTintColor(view: ImageView, color: String?) {
            // A null or empty colour leaves the tint unchanged. A string that Color.parseColor
            // cannot read throws IllegalArgumentException.
            if (color != null && color.length != 0) {
                view.drawable.setTint(Color.parseColor(color))
            }
        }

        @JvmStatic
        fun logJsonException(exception: JSONException, msg: StringBuilder, tag: String, level: Int) {
            // The exception message is appended to the caller's builder, so the builder is
            // modified; a null message appends "null".
            msg.append(exception.message)
            OTLogger.c(tag, level, msg.toString())
        }

        // Waits for the next main-pass event in which every change is released.
        @JvmStatic
        suspend fun awaitMatchingEvent(scope: PointerScope): PointerFrame {
            // The first frame is awaited before the check, so the method always suspends at least
            // once.
            var event = scope.awaitEvent(PointerPass.Main)
            while (true) {
                val changes = event.changes as List<*>
                var allReleased = true
                // A frame with no changes counts as all released and is returned.
                for (index in 0 until changes.size) {
                    if (!PointerChecks.isReleased(changes[index] as PointerSample)) {
                        allReleased = false
                        break
                    }
                }
                if (allReleased) {
                    return event
                }
                event = scope.awaitEvent(PointerPass.Main)
            }
        }

        // Counts consecutive taps to pick the selection adjustment, then drags the selection.
        @JvmStatic
        suspend fun handleSelectionTap(scope: PointerScope, gestures: SelectionGestures, tapCounter: TapCounter, event: PointerFrame) {
            val previous = tapCounter.previous as PointerSample?
            val down = (event.changes as List<*>)[0] as PointerSample
            // The tap count grows only when this down comes soon enough after the previous one and
            // close enough to it; any other case, including the first tap, resets the count to 1.
            if (previous != null) {
                val sinceLast = down.uptime - previous.uptime
                val settings = tapCounter.config as ViewSettings
                if (sinceLast < settings.doubleTapTimeout()) {
                    // Mouse input (type 2) uses the touch slop times the mouse factor, and other
                    // input uses the plain touch slop.
                    val slop = if (PointerChecks.typeEquals(previous.type, 2)) settings.touchSlop() * GestureOps.mouseSlopFactor else settings.touchSlop()
                    // For example, with a previous down 120 ms earlier, a timeout of 300 and
                    // points 3 pixels apart under a slop of 8, a count of 2 becomes 3.
                    if (Offsets.distance(Offsets.minus(previous.position, down.position)) < slop) {
                        tapCounter.count++
                    } else {
                        tapCounter.count = 1
                    }
                } else {
                    tapCounter.count = 1
                }
            } else {
                tapCounter.count = 1
            }
            // The current down is stored before the selection work, so the next tap is measured
            // against it even when no selection starts.
            tapCounter.previous = down

            val firstChange = (event.changes as List<*>)[0] as PointerSample
            val clicks = tapCounter.count
            // A count of 1 picks oneClick, 2 picks twoClicks and any higher count picks
            // moreClicks.
            val adjustment = if (clicks != 1) (if (clicks != 2) Adjustments.moreClicks else Adjustments.twoClicks) else Adjustments.oneClick
            val position = firstChange.position
            val manager = gestures.manager as SelectionManager
            val started: Boolean
            // Selection starts only for editable, non-empty text whose layout result exists;
            // otherwise the method returns without dragging.
            if (manager.isEditable() && manager.value().text.raw.length != 0 && manager.layoutState?.layoutResult() != null) {
                manager.focusTarget?.request()
                // handleIndex is set to -1 and handles are shown before the selection is updated
                // from the drag start.
                manager.dragStart = position
                manager.handleIndex = -1
                manager.showHandles(true)
                gestures.updateSelection(manager.value(), manager.dragStart, true, adjustment)
                started = true
            } else {
                started = false
            }
            if (!started) {
                return
            }

            // The drag follows the first change's pointer id and updates the selection with the
            // same adjustment.
            val completed = GestureOps.drag(scope, firstChange.id, SelectionDrag(gestures, 0, adjustment))
            if (completed) {
                // After a completed drag, the changes of the node's last event that pass
                // shouldConsume are consumed.
                val changes = scope.node.lastEvent.changes as List<*>
                for (index in 0 until changes.size) {
                    val change = changes[index] as PointerSample
                    if (PointerChecks.shouldConsume(change)) {
                        change.consume()
                    }
                }
            }
        }

        @JvmStatic
        fun clearRange(fromIndex: Int, toIndex: Int, array: Array<Any?>) {
            // fromIndex is inclusive and toIndex exclusive; when fromIndex >= toIndex nothing is
            // cleared, and indices outside the array throw.
            for (index in fromIndex until toIndex) {
                array[index] = null
            }
        }

        @JvmStatic
        fun rangeEquals(array: Array<Any?>, offset: Int, length: Int, other: List<*>): Boolean {
            // A length different from the list size returns false without looking at any element.
            if (length == other.size) {
                for (index in 0 until length) {
                    // Elements are compared with equals through ==, so two null entries count as
                    // equal.
                    if (array[offset + index] != other[index]) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun setContentDescriptionText(view: View, text: DisplayText?) {
            // A null text clears the content description.
            view.contentDescription = text?.asCharSequence(view.resources)
        }

        @JvmStatic
        fun rangeToString(array: Array<Any?>, offset: Int, length: Int, owner: ArrayBackedList): String {
            // The capacity is a starting guess of three characters per element plus the brackets;
            // StringBuilder grows past it as needed.
            val builder = StringBuilder(length * 3 + 2)
            builder.append("[")
            for (index in 0 until length) {
                if (index > 0) {
                    builder.append(", ")
                }
                val element = array[offset + index]
                // An element that is the owning collection itself is printed as a placeholder
                // rather than being converted to a string, which avoids endless recursion.
                if (element === owner) {
                    builder.append("(this Collection)")
                } else {
                    builder.append(element)
                }
            }
            return builder.append("]").toString()
        }

        @JvmStatic
        fun applyWindowInsets(view: View, windowInsetsListener: InsetsCallback) {
            val initialPadding = Rect(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
            val initialMargin = Rect(
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            )

            // The listener is built from the caller's callback and the captured padding and
            // margins, using mode 7.
            val insetApplierListener = com.google.firebase.messaging.m_2(windowInsetsListener, initialPadding, initialMargin, 7)

            // The inset listener is installed before the attach listener is added.
            ViewInsetsOps.setInsetsListener(view, insetApplierListener)
            view.addOnAttachStateChangeListener(InsetsAttachListener(0))
            // When the view is already attached, insets are requested right away so the listener
            // runs without waiting for the next layout; a detached view is not asked here.
            if (view.isAttachedToWindow) {
                view.requestApplyInsets()
            }
        }

        @JvmStatic
        fun toExtractedText(value: FieldValue): ExtractedText {
            val extracted = ExtractedText()
            val raw = value.text.raw
            // The full text is reported, starting at offset 0.
            extracted.text = raw
            extracted.startOffset = 0
            extracted.partialEndOffset = raw.length
            // partialStartOffset -1 with partialEndOffset at the text length reports the content
            // as a whole rather than a partial change.
            extracted.partialStartOffset = -1
            val selection = value.selection
            // The selection's start and end are copied as they are; which of the two is larger is
            // up to TextRanges.
            extracted.selectionStart = TextRanges.start(selection)
            extracted.selectionEnd = TextRanges.end(selection)
            // flags becomes 1 only when the text contains no newline, and 0 otherwise.
            extracted.flags = if (!value.text.raw.contains('\n')) 1 else 0
            return extracted
        }

        @JvmStatic
        fun extractedTextOf(value: FieldValue): ExtractedText {
            // Fills the same fields as toExtractedText, in the same order and with the same
            // values.
            val extracted = ExtractedText()
            val raw = value.text.raw
            extracted.text = raw
            extracted.startOffset = 0
            extracted.partialEndOffset = raw.length
            extracted.partialStartOffset = -1
            val selection = value.selection
            extracted.selectionStart = TextRanges.start(selection)
            extracted.selectionEnd = TextRanges.end(selection)
            extracted.flags = if (!value.text.raw.contains('\n')) 1 else 0
            return extracted
        }

        // Starts a drag once the pointer leaves the touch slop; cancels the observer on any cancellation.
        @JvmStatic
        suspend fun detectDrag(scope: PointerScope, observer: DragObserver, event: PointerFrame) {
            try {
                val down = (event.changes as List<*>).first() as PointerSample
                // When slop is not crossed, awaitSlop returns null and the method returns without
                // calling any observer method.
                val slopChange = GestureOps.awaitSlop(scope, down.id) ?: return
                val position = slopChange.position
                val settings = scope.viewSettings()
                // As in handleSelectionTap, mouse input scales the touch slop by the mouse factor.
                val slop = if (PointerChecks.typeEquals(down.type, 2)) settings.touchSlop() * GestureOps.mouseSlopFactor else settings.touchSlop()
                // The method continues only while the distance from the down position to the slop
                // position is below the slop, and returns otherwise without telling the observer.
                if (!(Offsets.distance(Offsets.minus(down.position, position)) < slop)) {
                    return
                }
                // onStart receives the position where slop was crossed, not the down position.
                observer.onStart(position)
                val completed = GestureOps.drag(scope, slopChange.id, DragUpdate(observer, 1))
                // A completed drag consumes the qualifying changes and then calls onStop; an
                // incomplete drag calls onCancel.
                if (completed) {
                    val changes = scope.node.lastEvent.changes as List<*>
                    for (index in 0 until changes.size) {
                        val change = changes[index] as PointerSample
                        if (PointerChecks.shouldConsume(change)) {
                            change.consume()
                        }
                    }
                    observer.onStop()
                } else {
                    observer.onCancel()
                }
            } catch (e: CancellationException) {
                observer.onCancel()
                throw e
            }
        }

        // Turns the resolved CharSequence into a String, so any styling is dropped.
        @JvmStatic
        fun resolveText(text: DisplayText, res: Resources): String = text.asCharSequence(res).toString()

        @JvmStatic
        fun stringOf(text: com.obrolio.android.core.ui.util.Text, res: Resources): String = text.resolveString(res)

        @JvmStatic
        fun nearestSalonLocations(state: SearchState): List<LatLng>? {
            // An empty or null result collection becomes null, so the method returns null rather
            // than an empty list.
            val results = CollectionChecks.orNullIfEmpty(state.results.currentValue() as Collection<*>?) as Collection<SalonResult>?
            val locations: List<LatLng>?
            if (results != null) {
                val order = SearchSortOrder.DISTANCE
                // When the search is not already sorted by distance, the results are sorted with
                // SalonComparator(10). At most the first 4 are kept, so 10 results give 4 points
                // and 2 results give 2.
                val nearest = (if (state.sortOrder != order) results.sortedWith(SalonComparator(10)) else results).take(4)
                locations = nearest.map { LatLng(it.salon.latitude, it.salon.longitude) }.toList()
            } else {
                locations = null
            }
            return locations
        }

        @JvmStatic
        fun badPositionIndex(desc: String, value: Int, size: Int): String = when {
            value < 0 -> AppUtils.formatMessage("%s (%s) must not be negative", desc, value)
            // A negative size throws IllegalArgumentException instead of returning a message.
            size < 0 -> throw IllegalArgumentException("negative size: $size")
            else -> AppUtils.formatMessage("%s (%s) must not be greater than size (%s)", desc, value, size)
        }

        @JvmStatic
        fun releaseTaggedItems(view: View) {
            // Descendants of the view are walked through a sequence, and a tag holder is fetched
            // for each one; getTagHolder creates a holder for a view that has none.
            val descendants = DescendantSequence(view, null)
            val iterator = SequenceBuilders.iteratorOf(descendants)
            while (iterator.hasNext()) {
                val listeners = getTagHolder(iterator.next() as View).listeners
                // Each view's listeners are disposed from last to first.
                for (index in listeners.lastIndex downTo 0) {
                    (listeners[index] as PoolingListener).target.dispose()
                }
            }
        }

        // Rejects the enqueue when workers with content URI triggers would exceed the configured limit.
        @JvmStatic
        fun checkContentUriTriggerLimit(workDatabase: WorkDatabase, configuration: WorkSettings, continuation: WorkChain) {
            // The list starts with only the given chain and nothing is added to it, so the loop
            // reads that chain's work once.
            val pending = arrayListOf(continuation)
            var enqueuedCount = 0
            var newCount = 0
            while (pending.isNotEmpty()) {
                val work = pending.removeLast().work
                // A work request counts only when its constraints hold at least one content URI
                // trigger.
                newCount += (work as Iterable<WorkRequestBase>).count { (it.spec.constraints.uriTriggers as Collection<*>).isNotEmpty() }
            }
            // When no new request has URI triggers, the method returns before touching the
            // database.
            if (newCount == 0) {
                return
            }
            val specs = workDatabase.v()
            // The query counts stored specs with a non-empty content_uri_triggers column whose
            // state is not in (2, 3, 5).
            val query = BoundQuery.acquire(
                0,
                "Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)"
            )
            val database: RoomDb = specs.database as WorkDatabase_Impl
            database.assertNotSuspending()
            // The cursor is closed and the query released in finally, even when reading fails; an
            // empty cursor leaves the count at 0.
            val cursor = SharedFlags.query(database, query, false)
            try {
                if (cursor.moveToFirst()) {
                    enqueuedCount = cursor.getInt(0)
                }
            } finally {
                cursor.close()
                query.release()
            }
            val limit = configuration.uriTriggerLimit
            // The enqueue is rejected only when the total exceeds the limit. For example, with a
            // limit of 8, 6 already enqueued plus 2 new passes, while 7 plus 2 throws.
            if (enqueuedCount + newCount > limit) {
                // The message is built from the limit, the already-enqueued count and the new
                // count, with advice on batching workers or raising the limit.
                throw IllegalArgumentException(
                    Util.appendInt(
                        newCount,
                        ".\nTo address this issue you can: \n1. enqueue less workers or batch some of workers with content uri triggers together;\n2. increase limit via Configuration.Builder.setContentUriTriggerWorkersLimit;\nPlease beware that workers with content uri triggers immediately occupy slots in JobScheduler so no updates to content uris are missed.",
                        Util.joinInts(
                            limit, enqueuedCount,
                            "Too many workers with contentUriTriggers are enqueued:\ncontentUriTrigger workers limit: ",
                            ";\nalready enqueued count: ", ";\ncurrent enqueue operation count: "
                        )
                    )
                )
            }
        }
    }
}
