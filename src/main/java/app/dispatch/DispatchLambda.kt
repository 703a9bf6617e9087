/*
 * A single one-argument callback that runs one of many small actions picked by `kind`, casting
 * both the captured `target` and the argument `p1` to the types that branch expects. Each instance
 * is bound to one kind at construction, so `kind` and `target` must agree, or `invoke` throws a
 * ClassCastException. Branches either act for their side effect and return Unit (swipe offsets,
 * store cleanup, recomposer shutdown, descriptor building, layer properties) or compute a value
 * (font lookup, saveability, labels, links, marker search, sizes, colours). Any kind not handled
 * by an explicit branch falls through to the colour conversion at the end.
 */
package app.dispatch

import android.net.Uri
import adapters.ListSerializerAdapter
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import animation.AnimatedValueHolder
import animation.Vector4
import app.reflect.internal.LambdaBase
import app.reflect.internal.StringCompanion
import app.units.LayoutParams
import app.units.PackedSize
import app.util3.Failure
import app.util3.Store
import builtins.InnerSerializer
import builtins.NestedSerializer
import builtins.PluginDescriptor
import builtins.TextSerializer
import callbacks.CallbackLambda
import collections.IdentitySet
import collections.ValueMap
import colorspace.ColorSpaceCatalog
import colorspace.ColorSpaceInfo
import com.lansano.otpublishers.headless.UI.fragment.ConsentFragment
import concurrent.Canceller
import concurrent.DescriptorFactory
import coroutines.Exceptions
import descriptors.ContextualKind
import descriptors.DescriptorBuilder
import descriptors.DescriptorImpl
import descriptors.EmptyBuilderAction
import font.Provider
import font.Request
import graphics.ColorConverter
import graphics.ColorValue
import graphics.GraphicsLayerNode
import graphics.LayerScope
import handlers.EntryLambda
import holders.ValueHolder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import layout.LayoutNode
import layout.LayoutScope
import links.Format
import links.Link
import lookup.BuiltinSerializers
import maps.Marker
import navhost.NavigatorHost
import navigation.BackStackEntry
import nodes.NodeObserver
import nodes.NodeState
import overlays.MapItem
import overlays.MarkerItem
import overlays.OverlayGroup
import runtime.FrameClock
import runtime.ReadTracker
import androidx.compose.runtime.Recomposer
import runtime.RecomposerState
import runtime.StateHolder
import saveable.SaveableHolder
import serializers.PolymorphicHolder
import serializers.SerializerHolder
import snapshot.FinishedFrameNotifier
import tasks.Cleanup
import transitions.SizeTracker
import ui.FrameListener

class DispatchLambda(val kind: Int, val target: Any?) : LambdaBase(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The argument is a drag delta added to the current anchor value: current 100f
                // with delta -12.5f sets the offset to 87.5f. Here `target` is a holder whose
                // value is the state, unlike kind 1.
                val delta = (p1 as Number).toFloat()
                val state = (target as ValueHolder).value as SwipeableState
                state.setOffset(state.anchor.current() + delta)
                return Unit
            }
            1 -> {
                // Unlike kind 0, the animated value is written as an absolute offset, not added to
                // anything.
                val value = ((p1 as AnimatedValueHolder).valueState.value as Number).toFloat()
                (target as SwipeableState).setOffset(value)
                return Unit
            }
            2 -> {
                // A null cause means normal completion, so only a failure is pushed into the state
                // flow; the cache removal below runs in both cases.
                val cause = p1 as Throwable?
                if (cause != null) {
                    (target as Store).stateFlow.updateState(null, Failure(cause))
                }
                val store = target as Store
                // The static cache is keyed by absolute file path and guarded by the shared lock,
                // so after removal a later lookup for the same file does not find this store.
                synchronized(Store.LOCK) {
                    Store.cache.remove(store.file().absolutePath)
                }
                return Unit
            }
            3 -> {
                val request = p1 as Request
                val weight = request.weight
                val synthesis = request.synthesis
                val cacheKey = request.cacheKey
                val style = request.style
                // The request is rebuilt with its first argument set to null and the other four
                // fields carried over; note the constructor order is weight, style, synthesis,
                // cacheKey, which differs from the order they are read above.
                return (target as Provider).resolve(Request(null, weight, style, synthesis, cacheKey)).value
            }
            4 -> {
                // Unregisters the listener from the frame clock's choreographer, so it gets no
                // further frame callbacks.
                FrameClock.choreographer.removeFrameCallback(target as FrameListener)
                return Unit
            }
            5 -> {
                val cause = p1 as Throwable?
                val cancellation = Exceptions.cancellation("Recomposer effect job completed", cause)
                val recomposer = target as Recomposer
                // Under the recomposer's state lock, a live runner job moves the state to
                // ShuttingDown, is cancelled, drops pending work and gets a completion callback
                // carrying the original cause; with no runner job the close cause is recorded and
                // the state goes straight to ShutDown.
                synchronized(recomposer.stateLock) {
                    val runnerJob = recomposer.runnerJob
                    if (runnerJob != null) {
                        recomposer._state.value = RecomposerState.ShuttingDown
                        runnerJob.cancel(cancellation)
                        recomposer.pendingWork = null
                        runnerJob.onCompletion(CallbackLambda(recomposer, 13, cause))
                    } else {
                        recomposer.closeCause = cancellation
                        recomposer._state.value = RecomposerState.ShutDown
                    }
                }
                return Unit
            }
            6 -> {
                (target as ReadTracker).track(p1)
                return Unit
            }
            7 -> {
                (target as Canceller).cancel(false)
                return Unit
            }
            8 -> {
                val purposeId = p1 as String
                val viewModel = (target as ConsentFragment).viewModel()
                // Returns a Boolean: whether the fragment's view-model preferences contain the
                // given purpose id.
                return viewModel.preferences.hasPurpose(purposeId)
            }
            9 -> {
                (target as Cleanup).release()
                return Unit
            }
            10 -> {
                val registry = (target as SaveableHolder).registry
                // With no registry every value is reported as saveable.
                return if (registry != null) registry.canBeSaved(p1) else true
            }
            11 -> {
                val params = p1 as LayoutParams
                (target as LayoutNode).applyParams(params)
                return Unit
            }
            12 -> {
                val builder = p1 as DescriptorBuilder
                val nested = (target as SerializerHolder).second as NestedSerializer?
                // both paths end with an empty annotation list
                var annotations: List<*>? = if (nested != null && nested.inner as InnerSerializer? != null) emptyList<Any?>() else null
                if (annotations == null) {
                    annotations = emptyList<Any?>()
                }
                builder.annotations = annotations
                return Unit
            }
            13 -> {
                val builder = p1 as DescriptorBuilder
                BuiltinSerializers.serializerFor(StringCompanion.INSTANCE)
                // Element order is fixed: index 0 is "type" with the text descriptor, index 1 is
                // "value".
                DescriptorBuilder.element(builder, "type", TextSerializer.descriptor)
                val polymorphic = target as PolymorphicHolder
                // The contextual descriptor has no sub-elements and an empty builder action; a
                // base class with simple name "Shape" yields the serial name
                // "kotlinx.serialization.Polymorphic<Shape>".
                DescriptorBuilder.element(builder, "value", DescriptorFactory.build("kotlinx.serialization.Polymorphic<" + polymorphic.baseClass.simpleName() + ">", ContextualKind.INSTANCE, arrayOf<SerialDescriptor>(), EmptyBuilderAction.INSTANCE))
                builder.annotations = polymorphic.annotations
                return Unit
            }
            14 -> {
                val notifier = target as FinishedFrameNotifier
                synchronized(notifier.lock) {
                    // The `!!` makes an active observation with an owner a precondition; without
                    // one this throws inside the lock.
                    val observed = notifier.current!!
                    val owner = observed.owner!!
                    val token = observed.token
                    var recorded = observed.recorded
                    // The recorded map is created lazily on first use and also stored under its
                    // owner, so later records for the same observation reuse it.
                    if (recorded == null) {
                        recorded = ValueMap()
                        observed.recorded = recorded
                        observed.recordedByOwner.set(owner, recorded)
                    }
                    observed.record(p1, token, owner, recorded)
                }
                return Unit
            }
            15 -> {
                val i = (p1 as Number).toInt()
                val descriptor = target as DescriptorImpl
                // Produces an "name: serialName" label, e.g. element "id" with serial name
                // "kotlin.Int" gives "id: kotlin.Int"; an index outside the element count throws.
                return descriptor.elementNames[i] + ": " + descriptor.elementDescriptors[i].serialName()
            }
            16 -> {
                val scheme = p1 as String?
                val uri = (target as Uri?).toString()
                return Link(uri, scheme, Format.APP, null)
            }
            17 -> {
                val builder = p1 as DescriptorBuilder
                // The adapter's annotations are handed to the builder unchanged.
                val annotations = (target as ListSerializerAdapter).annotations as List<*>
                builder.annotations = annotations
                return Unit
            }
            18 -> {
                val i = (p1 as Number).toInt()
                val descriptor = target as PluginDescriptor
                // Same label format as kind 15, but the element descriptor comes from a method
                // rather than a list.
                return descriptor.elementNames[i] + ": " + descriptor.elementDescriptor(i).serialName()
            }
            19 -> {
                val builder = p1 as DescriptorBuilder
                val holder = target as SerializerHolder
                // Three elements are added as "first", "second", "third", at indexes 0, 1 and 2 in
                // that order.
                DescriptorBuilder.element(builder, "first", (holder.first as KSerializer<*>).descriptor)
                DescriptorBuilder.element(builder, "second", holder.second.descriptor)
                DescriptorBuilder.element(builder, "third", (holder.third as KSerializer<*>).descriptor)
                return Unit
            }
            20 -> {
                val scope = p1 as LayoutScope
                (target as CallbackLambda).invoke(scope)
                // The scope is completed only after the wrapped callback has run against it.
                scope.complete()
                return Unit
            }
            21 -> {
                val scope = p1 as LayerScope
                val element = target as ShadowGraphicsLayerElement
                val elevation = element.elevation.value
                // Elevation is scaled by density: elevation 4 at density 2.75 gives 11.
                scope.setShadowElevation(scope.getDensity() * elevation)
                scope.setShape(element.shape)
                scope.setClip(element.clip)
                scope.setAmbientShadowColor(element.ambientColor)
                scope.setSpotShadowColor(element.spotColor)
                return Unit
            }
            22 -> {
                (p1 as List<*>)
                return target as KSerializer<*>
            }
            23 -> {
                val scope = p1 as LayerScope
                val node = target as GraphicsLayerNode
                // Most properties go through the scope's setters; camera distance and compositing
                // strategy are instead compared and assigned directly.
                scope.setScaleX(node.scaleX)
                scope.setScaleY(node.scaleY)
                scope.setAlpha(node.alpha)
                scope.setTranslationX(node.translationX)
                scope.setTranslationY(node.translationY)
                scope.setShadowElevation(node.shadowElevation)
                scope.setRotationX(node.rotationX)
                scope.setRotationY(node.rotationY)
                scope.setRotationZ(node.rotationZ)
                val cameraDistance = node.cameraDistance
                // changed properties are flagged in the scope's bit mask
                if (scope.cameraDistance != cameraDistance) {
                    scope.mutatedFields = scope.mutatedFields or 0x800
                    scope.cameraDistance = cameraDistance
                }
                scope.setTransformOrigin(node.transformOrigin)
                scope.setShape(node.shape)
                scope.setClip(node.clip)
                val renderEffect: Any? = null
                if (renderEffect != null) {
                    scope.mutatedFields = scope.mutatedFields or 0x20000
                }
                scope.setAmbientShadowColor(node.ambientShadowColor)
                scope.setSpotShadowColor(node.spotShadowColor)
                val strategy = node.compositingStrategy
                // Strategies are compared through the converter's equality helper; when it reports
                // them equal, the field and its mask bit are left as they are.
                if (!ColorConverter.strategyEquals(scope.compositingStrategy, strategy)) {
                    scope.mutatedFields = scope.mutatedFields or 0x8000
                    scope.compositingStrategy = strategy
                }
                return Unit
            }
            24 -> {
                val entry = p1 as BackStackEntry
                val host = target as NavigatorHost
                // Nothing runs yet: this returns a new callback of kind 1 bound to the host and
                // the entry.
                return EntryLambda(host, 1, entry)
            }
            25 -> {
                val marker = p1 as Marker
                var found: Any? = null
                // A linear scan returns the first MarkerItem whose marker equals the argument, or
                // null if none matches; any item that is not a MapItem makes the cast throw.
                for (item in (target as OverlayGroup).items) {
                    val candidate = item as MapItem
                    if (candidate is MarkerItem && candidate.marker == marker) {
                        found = item
                        break
                    }
                }
                return found as MarkerItem?
            }
            26 -> {
                // Printing "(this)" when the element is the set itself stops toString from
                // recursing into the same set.
                return if (p1 === (target as IdentitySet)) "(this)" else p1.toString()
            }
            27 -> {
                val state = p1 as NodeState
                val observer = target as NodeObserver
                // The observer is notified first; its optional callback then receives the same
                // state.
                observer.onChanged(state)
                val callback = observer.callback
                if (callback != null) {
                    (callback as Function1<Any?, Any?>).invoke(state)
                }
                return Unit
            }
            28 -> {
                val size = (target as SizeTracker).targetSizeMap.get(p1) as StateHolder?
                val packed = if (size != null) (size.value as PackedSize).packedValue else 0L
                return PackedSize(packed)
            }
            else -> {
                val vector = p1 as Vector4
                // Components are clamped before the colour is built in Oklab and converted to the
                // target colour space: v2 and v1 to [0, 1], v3 and v4 to [-0.5, 0.5], so v2 = 1.2
                // becomes 1.0 and v3 = -0.7 becomes -0.5.
                return ColorValue(ColorValue.convert(ColorConverter.colorOf(vector.v2.coerceAtLeast(0.0f).coerceAtMost(1.0f), vector.v3.coerceAtLeast(-0.5f).coerceAtMost(0.5f), vector.v4.coerceAtLeast(-0.5f).coerceAtMost(0.5f), vector.v1.coerceAtLeast(0.0f).coerceAtMost(1.0f), ColorSpaceCatalog.oklab), target as ColorSpaceInfo))
            }
        }
    }
}
