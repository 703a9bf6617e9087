/*
 * Gathers static helpers in a companion object: HTTP header and status-line validation, span and
 * line-height conversion for packed text units, mapping of web-service responses into profile,
 * search and notice models, consent and feature-list parsing, and composable UI pieces that take
 * an explicit Composer and changed bitmask. Each composable opens a restart group, folds each
 * argument's change state into a dirty mask, skips when every slot reads unchanged, otherwise
 * emits its nodes, then registers a lambda that re-invokes it with changed or 1. The notifications
 * sheet runs from notificationsSheet into notificationsContent, which draws closeHeader,
 * titleSection, notificationExamples and continueButton in that order. Instance members throw
 * unless a subclass overrides them.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.security

import activityresult.LauncherHolder
import activityresult.LauncherKeys
import activityresult.ManagedLauncher
import activityresult.RegistryOwnerLocal

import activitytracking.ActivityTracker

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.location.Location
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan

import androidx.compose.foundation.Backgrounds
import androidx.compose.foundation.layout.Paddings
import androidx.compose.foundation.layout.Sizes
import androidx.compose.ui.draw.DrawModifiers
import androidx.compose.ui.layout.LayoutObservers
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory

import boxes.BoxPolicy

import callbacks.CallbackFunction
import callbacks.IndexedAction

import cards.ClickableCardModifier

import clipping.Clips

import com.bumptech.glide.ThemeAccess
import com.google.android.gms.internal.measurement.ErrorLogging
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.obrolio.android.core.model.home.CheckInDetails
import com.obrolio.android.core.model.search.SearchSortOrder
import com.obrolio.android.model.network.webservices.response.ProfileResponse
import com.obrolio.android.core.model.webservices.response.SalonSearchResponse
import com.obrolio.android.core.model.webservices.result.OpMod
import com.obrolio.android.core.model.webservices.result.OpModsIcon
import com.obrolio.android.core.model.webservices.result.OpModsResult
import com.obrolio.android.core.model.webservices.result.Salon
import com.obrolio.android.core.ui.util.ResText
import com.obrolio.android.remote.datasource.service.webservices.model.response.AssociateResponse
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.TextChecks
import com.urbanairship.UALog

import common.FeatureMessages
import app.airship.FeatureSet
import common.TextViews

import composables.ComposableLambda
import composable.ComposableLambdaKt as ComposableLambdas

import composeshared.SharedComposables

import consent.ConsentPreferences

import contenthelpers.ContentHelpers

import app.nav.listener.DestinationListener

import app.home.model.AssociateResult
import app.home.model.Favorite as FavoriteSalon
import app.home.model.NotificationCategory as PreferenceType
import app.home.model.ProfileResult as Profile
import app.home.model.ProfileAddress
import app.home.model.Preference as ProfilePreference
import app.home.model.SalonSearchResult

import effects.RegistrationEffect

import extras.EmptyExtras

import fragments.DialogHost
import fragments.FragmentBase
import fragments.ResultContract

import geometry.GeometryHelpers

import graphics.ColorBox
import graphics.Graphics

import hilt.HiltFactories

import http.HttpHeaders
import http.HttpProtocol

import httputil.HttpUtil

import images.Images

import input.EventPass
import input.PointerChange
import androidx.compose.ui.input.pointer.PointerEvent
import input.PointerScope

import androidx.compose.foundation.interaction.InteractionSource

import json.JsonValue

import jsonutil.JsonValues
import jsonutil.OpModsTransformer

import keyhash.KeyHashes

import lambdas.BoxContent
import lambdas.ContextAction

import linkclicks.LinkClick

import linking.LinkAction

import loading.Indicators

import materialparts.Dividers
import materialparts.Ripples

import ui.Alignments
import ui.EmptyModifier as BaseModifier
import androidx.compose.ui.Modifier
import modifiers.Modifiers

import mutation.ScrollPriority

import navigation.NavController

import node.ComposeNodeUpdate as NodeSetters

import app.splash.AppNotificationsState as NotificationsState
import app.splash.AppNotificationsViewModel as NotificationsViewModel

import opmods.OpModBanner
import app.items.OpModItem

import org.json.JSONException
import org.json.JSONObject

import platformlocals.Inspectors
import platformlocals.Locals

import com.obrolio.android.model.network.webservices.response.ProfileResponsePreferenceType as PreferenceName

import prefstore.PreferenceStore

import promostate.PromoCardState

import registryowner.RegistryOwner

import resourcehelpers.ColorHelpers
import resourcehelpers.PainterHelpers

import androidx.compose.runtime.Composer
import runtime.EmptyComposerSlot as ComposerCompanion
import androidx.compose.runtime.Composer as ComposerImpl
import runtime.ComposeUtils as Effects
import runtime.MutableValue
import runtime.EmptyComposerSlot as SlotMarker

import app.search.SalonWithFavorite as SalonItem

import screens.LinkHandler
import screens.StateFactory

import scrolling.Scrollable

import scrolls.ScrollModifiers

import semantics.SemanticsConfig
import semantics.SemanticsKey
import semantics.SemanticsModifiers

import semanticsblocks.SemanticsBlock

import shapes.RoundedShapes

import sharedhelpers.SharedHelpers

import sheetactions.DialogStopEffect
import sheetactions.ModelAction

import sheets.SheetDialog

import sorting.IndexedComparator

import layout.Arrangements
import stack.Boxes
import layout.RowPolicies as ColumnPolicies
import stack.ColumnScopeImpl
import layout.RowPolicies
import stack.Weights

import statusline.StatusLine

import strings.StringResources

import tinting.TintSpec

import app.network.SalonMapper as ResponseTransformer

import typographystyles.TextStyles

import units.DensityScale
import units.SizeValue
import units.TextUnitTypes
import units.TextUnits

import viewmodelactions.ViewModelCallback

import viewmodelowners.StoreOwnerLocals

import java.net.ProtocolException
import java.util.Locale

import kotlin.math.roundToInt
import Y.end
import input.and
import Y.changedBoolean
import Y.changedLong
import Y.currentCompositionLocalMap
import Y.getDefaultsInvalid
import fragments.manager
import input.isConsumed
import registryowner.registry
import semantics.values
import units.fontScale
import units.toPx
import units.toSp

/**
 * Abstract, so it is reached either through its companion helpers or through subclasses; the
 * instance members further down hold no data of their own and only throw until overridden.
 */
abstract class UiSupport {
    companion object {
        /**
         * Reads SupportFlags.enabled on every call rather than caching it, so a later change to
         * that flag shows up in the next result.
         */
        @JvmStatic
        fun isFlagEnabled(): Boolean {
            return SupportFlags.enabled
        }

        /** Builds headers from alternating names and values, trimming and validating each entry. */
        @JvmStatic
        fun headersOf(vararg namesAndValues: String?): HttpHeaders {
            // Names and values must come in pairs, so an odd count fails before any entry is
            // looked at; a lone ("Accept") throws here, while an empty call passes and builds
            // headers over an empty array.
            if (namesAndValues.size % 2 != 0) {
                throw IllegalArgumentException("Expected alternating header names and values")
            }
            // Trimmed copies go into a new array, so the caller's vararg array is never written; a
            // null at any position aborts the whole call before any validation runs.
            val trimmed = Array(namesAndValues.size) { "" }
            for (index in namesAndValues.indices) {
                val entry = namesAndValues[index] ?: throw IllegalArgumentException("Headers cannot be null")
                trimmed[index] = entry.trim()
            }
            // Validation starts only once every entry is trimmed, stepping by two so index is a
            // name and index + 1 its value; for ("Accept", " text/html ") the pair checked is
            // Accept and text/html, and the first bad pair throws before any HttpHeaders exists.
            for (index in trimmed.indices step 2) {
                val name = trimmed[index]
                val value = trimmed[index + 1]
                checkName(name)
                checkValue(value, name)
            }
            return HttpHeaders(trimmed)
        }

        /** Parses an HTTP/1.x or ICY status line. */
        @JvmStatic
        @Throws(ProtocolException::class)
        fun parseStatusLine(statusLine: String): StatusLine {
            // Both branches fix codeStart, the index where the three-digit code begins: 9 after
            // "HTTP/1.x " and 4 after "ICY ".
            val codeStart: Int
            val protocol: HttpProtocol
            if (statusLine.startsWith("HTTP/1.")) {
                codeStart = 9
                // The length test runs first, so statusLine[8] is read only when the line has at
                // least nine characters; position 8 must be the space after the version.
                if (statusLine.length < 9 || statusLine[8] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                // Only the minor digit needs reading because the prefix already fixed "HTTP/1.";
                // '0' and '1' are accepted and any other character at position 7 throws.
                val minorVersion = statusLine[7] - '0'
                protocol = when (minorVersion) {
                    0 -> HttpProtocol.HTTP_1_0
                    1 -> HttpProtocol.HTTP_1_1
                    else -> throw ProtocolException("Unexpected status line: $statusLine")
                }
            } else {
                if (!statusLine.startsWith("ICY ")) {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                // ICY responses are treated as HTTP/1.0 for everything that follows, including the
                // StatusLine returned.
                protocol = HttpProtocol.HTTP_1_0
                codeStart = 4
            }
            // A line that ends before three code characters throws here; "ICY 20" has length 6,
            // below codeEnd 7.
            val codeEnd = codeStart + 3
            if (statusLine.length < codeEnd) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            val code = try {
                statusLine.substring(codeStart, codeEnd).toInt()
            } catch (e: NumberFormatException) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }
            // Text after the code must begin with a space, and the message starts one past it.
            // Tracing "HTTP/1.1 200 OK": the code is substring(9, 12) = "200", index 12 is a
            // space, and the message is substring(13) = "OK". "HTTP/1.1 404" has nothing past the
            // code and yields an empty message; "HTTP/1.1 200OK" throws.
            val message = if (statusLine.length > codeEnd) {
                if (statusLine[codeEnd] != ' ') {
                    throw ProtocolException("Unexpected status line: $statusLine")
                }
                statusLine.substring(codeStart + 4)
            } else {
                ""
            }
            return StatusLine(protocol, code, message)
        }

        @JvmStatic
        fun resolveLineHeight(lineHeight: Long, fontSize: Float, density: DensityScale): Float {
            // Only sp and em line heights resolve to a pixel value; a line height in any other
            // unit returns Float.NaN without touching fontSize.
            val type = TextUnits.type(lineHeight)
            val scale: Float
            // 4294967296L marks sp units, 8589934592L marks em units
            if (TextUnitTypes.equal(type, 4294967296L)) {
                // At font scales up to 1.05 the sp value converts straight to pixels. Above that,
                // the result tracks fontSize instead: the line height's value is divided by the
                // value toSp gives for fontSize, and that ratio multiplies fontSize. If toSp gives
                // 16 for fontSize 40f and the line height is 24sp, scale is 1.5 and the result is
                // 60f.
                if (!(density.fontScale().toDouble() > 1.05)) {
                    return density.toPx(lineHeight)
                }
                val fontSizeUnit = density.toSp(fontSize)
                scale = TextUnits.value(lineHeight) / TextUnits.value(fontSizeUnit)
            } else {
                if (!TextUnitTypes.equal(type, 8589934592L)) {
                    return Float.NaN
                }
                // An em value is already a multiple of the font size, so 1.2em with fontSize 30f
                // returns 36f.
                scale = TextUnits.value(lineHeight)
            }
            return scale * fontSize
        }

        @JvmStatic
        suspend fun scrollStateBy(state: Scrollable, value: Float): Float {
            // consumed starts at 0f, so the method returns 0f when the scroll block never runs;
            // otherwise it returns what scrollBy reported, read only after the suspending scroll
            // call has finished.
            var consumed = 0f
            state.scroll(ScrollPriority.Default) {
                consumed = scrollBy(value)
            }
            return consumed
        }

        @JvmStatic
        fun setColorSpan(spannable: Spannable, color: Long, start: Int, end: Int) {
            // 16 is the packed value of an unspecified color
            if (color != 16L) {
                spannable.setSpan(ForegroundColorSpan(Graphics.toArgb(color)), start, end, 33)
            }
        }

        @JvmStatic
        fun setFontSizeSpan(spannable: Spannable, fontSize: Long, density: DensityScale, start: Int, end: Int) {
            // Uses the same unit markers as resolveLineHeight: an sp size becomes an
            // AbsoluteSizeSpan of rounded pixels with dip false, an em size becomes a
            // RelativeSizeSpan that scales the surrounding text, so 1.5em gives
            // RelativeSizeSpan(1.5f), and any other unit leaves the spannable untouched.
            val type = TextUnits.type(fontSize)
            if (TextUnitTypes.equal(type, 4294967296L)) {
                spannable.setSpan(AbsoluteSizeSpan(density.toPx(fontSize).roundToInt(), false), start, end, 33)
            } else if (TextUnitTypes.equal(type, 8589934592L)) {
                spannable.setSpan(RelativeSizeSpan(TextUnits.value(fontSize)), start, end, 33)
            }
        }

        @JvmStatic
        fun activityTracker(context: Context): ActivityTracker {
            // Double-checked creation: the unsynchronized read serves every call after the first,
            // and the second read inside the lock stops two threads that both saw null from
            // building two trackers and registering their callbacks twice.
            val current = ActivityTracker.instance
            if (current != null) {
                return current
            }
            synchronized(ActivityTracker::class.java) {
                val existing = ActivityTracker.instance
                if (existing != null) {
                    return existing
                }
                val created = ActivityTracker()
                val applicationContext = context.applicationContext
                (applicationContext as Application).registerActivityLifecycleCallbacks(created.callbacks)
                // instance is assigned only after registration, so a tracker published by this
                // method already has its lifecycle callbacks attached.
                ActivityTracker.instance = created
                return created
            }
        }

        @JvmStatic
        fun showDialog(dialog: DialogHost, fragment: FragmentBase, tag: String) {
            dialog.show(fragment.manager(), tag)
        }

        @JvmStatic
        fun sortSalons(list: List<Any?>, searchSortOrder: SearchSortOrder): List<Any?> {
            // Each sort order picks a different IndexedComparator. sortedWith is stable and
            // returns a new list, so equal keys keep their input order and the caller's list stays
            // as it was. The when names every SearchSortOrder constant, so adding one stops this
            // compiling until it is mapped.
            val sorted = when (searchSortOrder) {
                SearchSortOrder.DISTANCE -> list.sortedWith(IndexedComparator(5))
                SearchSortOrder.ESTIMATED_WAIT_TIME -> list.sortedWith(IndexedComparator(6))
            }
            return sorted
        }

        @JvmStatic
        fun toAssociateResult(response: AssociateResponse, transformer: ResponseTransformer): AssociateResult {
            // success comes straight from isValid, and message is the value of the first error
            // only; it is null when errors is null or empty, and any errors after the first are
            // not carried over.
            val success = response.isValid
            val errors = response.errors
            val message = errors?.firstOrNull()?.value
            return AssociateResult(success, message)
        }

        @JvmStatic
        fun toOpModItems(
            result: OpModsResult,
            details: CheckInDetails?,
            transformer: OpModsTransformer,
        ): ArrayList<Any> {
            // Any non-null details counts as checked in for the filter below, even when its salon
            // or salon name is null; the banner additionally needs a salon name.
            val hasDetails = details != null
            val salonName = details?.salon?.salonName
            val banner = if (salonName != null) {
                OpModBanner(SharedHelpers.formatted(2131951999, salonName))
            } else {
                null
            }
            // Worked case: with details present and mods [A non-critical, B critical, C
            // non-critical], shown holds only B. With details null, all three are kept in their
            // original order.
            val shown = ArrayList<OpMod>()
            for (mod in result.opModList) {
                // Once checked in, only critical notices are listed
                if (!mod.isCritical && hasDetails) {
                    continue
                }
                shown.add(mod)
            }
            val items = ArrayList<OpModItem>(shown.size)
            // Item ids are positions within the filtered list, not the original one, so B in the
            // case above gets id "0".
            for ((index, mod) in shown.withIndex()) {
                // Each OpModsIcon constant maps to a fixed resource integer; because the when is
                // exhaustive, a new constant must be mapped here before this compiles.
                val icon = when (mod.icon) {
                    OpModsIcon.BEARD -> 2131165412
                    OpModsIcon.CAPACITY -> 2131165415
                    OpModsIcon.CHECK_IN -> 2131165413
                    OpModsIcon.CREDIT -> 2131165414
                    OpModsIcon.MASK -> 2131165416
                    OpModsIcon.SHAMPOO -> 2131165417
                }
                items.add(OpModItem(index.toString(), icon, mod.message, mod.name))
            }
            // The banner, when present, always comes first: the case above returns [banner, item
            // "0"], and without a salon name the result is just the items.
            val header: Collection<Any> = if (banner != null) listOf(banner) else emptyList()
            val combined = ArrayList<Any>(header.size + items.size)
            combined.addAll(header)
            combined.addAll(items)
            return combined
        }

        @JvmStatic
        fun toProfile(response: ProfileResponse, transformer: ResponseTransformer): Profile? {
            // A null result returns null; otherwise the scalar fields are copied across and the
            // address, favorites and preferences are rebuilt below.
            val result = response.result
            var profile: Profile? = null
            if (result != null) {
                val street = result.addressLineOne
                val city = result.city
                val state = result.stateOrProvince
                val zip = result.postalCode
                // The address is all or nothing on four fields: a missing street, city, state or
                // postal code drops it to null, while addressLineTwo may be null. ProfileAddress
                // takes the postal code before the state, the reverse of the order they are read
                // above.
                val address = if (street != null && city != null && state != null && zip != null) {
                    ProfileAddress(street, result.addressLineTwo, city, zip, state)
                } else {
                    null
                }
                // A null favorites list becomes empty rather than failing; each favorite keeps
                // only salonNumber and order, and IndexedComparator(8) then orders them.
                val favoriteResponses = result.favoriteSalons ?: emptyList()
                val favorites = favoriteResponses.map { salon -> FavoriteSalon(salon.salonNumber, salon.order) }
                val sortedFavorites = favorites.sortedWith(IndexedComparator(8))
                val preferenceResponses = result.profilePreferences ?: emptyList()
                val preferences = ArrayList<ProfilePreference>()
                for (preference in preferenceResponses) {
                    // Entries with a null preference key are skipped. The value goes through
                    // java.lang.Boolean.parseBoolean, so only "true" in any letter case counts as
                    // enabled; null, "yes" and "1" all read as false.
                    val key = preference.preference
                    val mapped = if (key != null) {
                        // The when covers every PreferenceName constant and maps each to the
                        // PreferenceType of the same name, so the two enums must gain constants
                        // together.
                        val type = when (key) {
                            PreferenceName.EMAIL_MESSAGES -> PreferenceType.EMAIL_MESSAGES
                            PreferenceName.PUSH_NOTIFICATIONS -> PreferenceType.PUSH_NOTIFICATIONS
                            PreferenceName.PUSH_NOTIFICATION_DEALS -> PreferenceType.PUSH_NOTIFICATION_DEALS
                            PreferenceName.PUSH_NOTIFICATION_PERKS -> PreferenceType.PUSH_NOTIFICATION_PERKS
                            PreferenceName.PUSH_NOTIFICATION_WINNING -> PreferenceType.PUSH_NOTIFICATION_WINNING
                            PreferenceName.PUSH_NOTIFICATION_GREAT_DEEDS -> PreferenceType.PUSH_NOTIFICATION_GREAT_DEEDS
                            PreferenceName.PUSH_NOTIFICATION_THOUGHTS -> PreferenceType.PUSH_NOTIFICATION_THOUGHTS
                        }
                        ProfilePreference(type, java.lang.Boolean.parseBoolean(preference.value))
                    } else {
                        null
                    }
                    if (mapped != null) {
                        preferences.add(mapped)
                    }
                }
                profile = Profile(
                    result.profileId,
                    result.firstName,
                    result.lastName,
                    result.phoneNumber,
                    result.emailAddress,
                    address,
                    result.pushAlias,
                    sortedFavorites,
                    preferences,
                )
            }
            return profile
        }

        @JvmStatic
        fun toSearchResult(
            response: SalonSearchResponse,
            transformer: ResponseTransformer,
            location: Location?,
        ): SalonSearchResult {
            // Each salon is mapped through transformer.toSalon with the same optional location,
            // and the list keeps the response's order.
            val salons = response.salonData.mapTo(ArrayList()) { salon -> transformer.toSalon(salon, location) }
            return SalonSearchResult(salons)
        }

        @JvmStatic
        fun markFavorites(list: List<Salon>, favorites: List<Salon>?): ArrayList<SalonItem> {
            val items = ArrayList<SalonItem>(list.size)
            for (salon in list) {
                // Favorites match on salonNumber alone; a null favorites list marks every salon as
                // not favorite. The any scan costs list size times favorites size comparisons.
                val isFavorite = favorites != null && favorites.any { it.salonNumber == salon.salonNumber }
                items.add(SalonItem(isFavorite, salon))
            }
            return items
        }

        @JvmStatic
        fun notificationsSheet(
            bottomSheetDialog: SheetDialog,
            dismissView: Function0<*>,
            viewModel: NotificationsViewModel?,
            composer: Composer,
            changed: Int,
        ) {
            // Entry point for the notifications sheet. Every start call on composerImpl below is
            // paired with an end in the same order; the composer stores remembered values by
            // position, so an unpaired or reordered group shifts every slot read after it.
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(836386159)
            composerImpl.startReplaceGroup(1890788296)
            // The view model comes from the nearest ViewModelStoreOwner through a Hilt factory,
            // using the owner's default creation extras when it provides them and an empty set
            // otherwise; with no owner the call throws IllegalStateException at once.
            val owner = StoreOwnerLocals.current(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = HiltFactories.createFactory(owner, composerImpl)
            composerImpl.startReplaceGroup(1729797275)
            val extras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                EmptyExtras.instance
            }
            val created = SharedComposables.viewModel(NotificationsViewModel::class.java, owner, factory, extras, composerImpl)
            composerImpl.end(false)
            composerImpl.end(false)
            val model = created as NotificationsViewModel
            // From here an activity-result launcher is set up: a contract, a callback into the
            // model, a generated key, the result registry, and a remembered holder and launcher
            // that keep their identity across recompositions.
            val contract = ResultContract(3)
            val onResult = ViewModelCallback(16, model)
            composerImpl.startReplaceGroup(-1408504823)
            Effects.rememberUpdated(contract, composerImpl)
            val currentOnResult = Effects.rememberUpdated(onResult, composerImpl)
            val key = SharedHelpers.rememberSaved(
                arrayOf<Any?>(), null, null, LauncherKeys.generator, composerImpl, 3072, 6,
            ) as String
            composerImpl.startReplaceGroup(1418020823)
            // A registry owner provided through RegistryOwnerLocal is used as is; only when none
            // is provided does the code search the context chain.
            var registryOwner = composerImpl.consume(RegistryOwnerLocal.local) as RegistryOwner?
            if (registryOwner == null) {
                // Walk the context wrappers until one provides a result registry
                var context: Context? = composerImpl.consume(LocalContext) as Context
                // Each pass unwraps one ContextWrapper that is not a registry owner. A wrapper
                // that is one ends the search with it; reaching a context that is not a
                // ContextWrapper ends the search with null, even if that context is itself a
                // registry owner.
                while (true) {
                    if (context is ContextWrapper) {
                        if (context !is RegistryOwner) {
                            context = context.baseContext
                            continue
                        }
                    } else {
                        context = null
                    }
                    registryOwner = context as RegistryOwner?
                    break
                }
            }
            composerImpl.end(false)
            // Failing both lookups throws rather than leaving the launcher without a registry.
            if (registryOwner == null) {
                throw IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
            }
            val registry = registryOwner.registry()
            composerImpl.startReplaceGroup(-1672765924)
            // rememberedValue returns the empty marker only the first time this slot is read, so
            // the holder and then the launcher are each created once and reused; the launcher
            // wraps that same holder instance.
            var rememberedHolder = composerImpl.rememberedValue()
            val empty = ComposerCompanion.empty
            if (rememberedHolder === empty) {
                rememberedHolder = LauncherHolder()
                composerImpl.updateRememberedValue(rememberedHolder)
            }
            val launcherHolder = rememberedHolder as LauncherHolder
            composerImpl.end(false)
            composerImpl.startReplaceGroup(-1672765850)
            var rememberedLauncher = composerImpl.rememberedValue()
            if (rememberedLauncher === empty) {
                rememberedLauncher = ManagedLauncher(launcherHolder)
                composerImpl.updateRememberedValue(rememberedLauncher)
            }
            val launcher = rememberedLauncher as ManagedLauncher
            composerImpl.end(false)
            composerImpl.startReplaceGroup(-1672765582)
            // The registration function is rebuilt when the holder, registry, key, contract or
            // callback changes. Each changed call reads its own slot and must run every time,
            // which is why the non-short-circuiting or joins them instead of ||.
            val registrationChanged = composerImpl.changed(launcherHolder) or composerImpl.changed(registry) or
                composerImpl.changed(key) or composerImpl.changed(contract) or composerImpl.changed(currentOnResult)
            var rememberedRegistration = composerImpl.rememberedValue()
            if (registrationChanged || rememberedRegistration === empty) {
                val registration = RegistrationEffect(launcherHolder, registry, key, contract, currentOnResult, 3)
                composerImpl.updateRememberedValue(registration)
                rememberedRegistration = registration
            }
            val register = rememberedRegistration as Function1<*, *>
            composerImpl.end(false)
            Effects.disposableEffect(registry, key, contract, register, composerImpl)
            composerImpl.end(false)
            val context = composerImpl.consume(LocalContext) as Context
            composerImpl.startReplaceableGroup(331260908)
            // Close, continue and launch callbacks are each remembered and rebuilt only when model
            // changes. ModelAction 0 and 1 pick different actions on the model, and the launch
            // action captures the remembered launcher and the current context.
            val closeChanged = composerImpl.changed(model)
            var rememberedClose = composerImpl.rememberedValue()
            if (closeChanged || rememberedClose === empty) {
                rememberedClose = ModelAction(model, 0)
                composerImpl.updateRememberedValue(rememberedClose)
            }
            val onClose = rememberedClose as Function0<*>
            composerImpl.end(false)
            composerImpl.startReplaceableGroup(331264687)
            val continueChanged = composerImpl.changed(model)
            var rememberedContinue = composerImpl.rememberedValue()
            if (continueChanged || rememberedContinue === empty) {
                rememberedContinue = ModelAction(model, 1)
                composerImpl.updateRememberedValue(rememberedContinue)
            }
            val onContinue = rememberedContinue as Function0<*>
            composerImpl.end(false)
            composerImpl.startReplaceableGroup(331269020)
            val launchChanged = composerImpl.changed(model)
            var rememberedLaunch = composerImpl.rememberedValue()
            if (launchChanged || rememberedLaunch === empty) {
                rememberedLaunch = ContextAction(launcher, 23, context)
                composerImpl.updateRememberedValue(rememberedLaunch)
            }
            val launch = rememberedLaunch as Function0<*>
            composerImpl.end(false)
            // model.state is collected as composition state, so each new value recomposes this
            // function and reaches notificationsContent below.
            val stateValue = Effects.collectAsState(model.state, composerImpl)
            val keys = arrayOf<Any?>()
            composerImpl.startReplaceableGroup(331275339)
            // dismissChanged is true when dismissView's slot in changed reads different (0x20),
            // false when it reads same (0x10), and only for a slot with no hint does the composer
            // itself compare the lambda.
            val dismissChanged = if (
                ((((changed and 0x70) xor 0x30) <= 32 || !composerImpl.changed(dismissView)) &&
                    (changed and 0x30) != 32)
            ) {
                false
            } else {
                true
            }
            val eventChanged = dismissChanged or composerImpl.changed(launch)
            var rememberedEvent = composerImpl.rememberedValue()
            if (eventChanged || rememberedEvent === empty) {
                // The event handler wraps dismissView together with the launch action and is
                // rebuilt when either of them changes.
                rememberedEvent = CallbackFunction(dismissView, 6, launch)
                composerImpl.updateRememberedValue(rememberedEvent)
            }
            val onEvent = rememberedEvent as Function1<*, *>
            composerImpl.end(false)
            EventCollector.collect(model, keys, onEvent, composerImpl, 72)
            Effects.launchedEffect(composerImpl, bottomSheetDialog, DialogStopEffect(bottomSheetDialog, model, null))
            // The content gets the current state value and the two remembered callbacks; passing
            // changed 0 gives every slot no hint, so notificationsContent asks the composer about
            // each argument itself.
            notificationsContent(stateValue.value as NotificationsState, onClose, onContinue, null, composerImpl, 0)
            // When endRestartGroup hands back a scope, the stored lambda re-runs the sheet with
            // the resolved model and changed or 1; the set low bit makes the restarted call pass
            // its own skip checks and recompose.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope?.updateScope({ nextComposer: Composer, _: Int ->
                    notificationsSheet(bottomSheetDialog, dismissView, model, nextComposer, changed or 1)
                } as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun notificationsContent(
            state: NotificationsState,
            onClose: Function0<*>,
            onContinue: Function0<*>,
            modifier: Modifier?,
            composer: Composer,
            changed: Int,
        ) {
            var resolvedModifier = modifier
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1982960233)
            // Argument slots are three bits each: state in bits 1 to 3, onClose in 4 to 6,
            // onContinue in 7 to 9, and the modifier slot forced to 0xc00. A zero slot means the
            // caller gave no hint, so the composer is asked, and the slot becomes different (4,
            // 32, 256) or same (2, 16, 128).
            var dirty = if ((changed and 0xe) == 0) {
                (if (composerImpl.changed(state)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onClose)) 32 else 16)
            }
            val flags = (if ((changed and 0x380) == 0) {
                dirty or (if (composerImpl.changedInstance(onContinue)) 256 else 128)
            } else {
                dirty
            }) or 0xc00
            // Skipping needs every slot to read same and the low bit clear. With changed 0 and
            // nothing changed, flags is 2 or 16 or 128 or 0xc00 = 0xc92, and 0xc92 and 0x16db =
            // 1170, so the group skips while the composer is skipping; a restart's changed or 1
            // adds bit 0 and breaks the match.
            if ((flags and 0x16db) == 1170 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // The column starts from BaseModifier.instance made full width, vertically
                // scrollable and painted with the theme's surface color in a plain rectangle.
                resolvedModifier = BaseModifier.instance
                val background = Backgrounds.background(
                    ScrollModifiers.verticalScroll(
                        Sizes.fillMaxWidth(resolvedModifier, 1.0f),
                        ScrollModifiers.rememberScrollState(composerImpl),
                    ),
                    ThemeAccess.colors(composerImpl).surface,
                    Graphics.rectangleShape,
                )
                // The node steps recur in every layout in this file: read the key hash and
                // composition locals, materialize the modifier, create the node when inserting or
                // reuse it otherwise, then set measure policy, locals, key hash and modifier
                // before any child runs; end(true) closes the node.
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composerImpl, 0)
                val keyHash = composerImpl.compoundKeyHash
                val locals = composerImpl.currentCompositionLocalMap()
                val materialized = Modifiers.materialize(composerImpl, background)
                val nodeFactory = NodeSetters.constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                Effects.update(composerImpl, columnPolicy, NodeSetters.setMeasurePolicy)
                Effects.update(composerImpl, locals, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                // The key hash is written only when inserting or when the remembered hash differs,
                // so ordinary recompositions leave it alone.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    KeyHashes.apply(keyHash, composerImpl, keyHash, setKeyHash)
                }
                Effects.update(composerImpl, materialized, NodeSetters.setModifier)
                // Shifting moves a slot into the callee's first position: onClose's bits 4 to 6
                // shifted right by 3 land on bits 1 to 3, so 16 becomes 2 and closeHeader trusts
                // it without asking the composer; continueButton gets onContinue the same way with
                // a shift of 6, 128 becoming 2.
                closeHeader(onClose, composerImpl, (flags shr 3) and 0xe)
                // Children run in this order, which is also their top-to-bottom order in the
                // column.
                titleSection(state.title, composerImpl, 0)
                notificationExamples(composerImpl, 0)
                continueButton(onContinue, composerImpl, (flags shr 6) and 0xe)
                composerImpl.end(true)
            }
            val finalModifier = resolvedModifier
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope?.updateScope({ nextComposer: Composer, _: Int ->
                    notificationsContent(state, onClose, onContinue, finalModifier, nextComposer, changed or 1)
                } as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun adaptiveContainer(modifier: Modifier, content: ComposableLambda, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1405317212)
            var dirty = if ((changed and 0xe) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(content)) 32 else 16)
            }
            // The mask keeps the low bit and parts of both slots; the result equals 18 only when
            // modifier reads same (2), content reads same (16) and the low bit is clear, so a
            // restart always recomposes.
            if ((dirty and 0x5b) == 18 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // The configuration, the two saved states and content are captured in a remembered
                // lambda that boxWithConstraints runs, and the modifier's slot passes through as
                // (dirty and 0xe) into boxWithConstraints.
                val configuration = composerImpl.consume(LocalConfiguration) as Configuration
                val firstState = SharedHelpers.rememberSaved(
                    arrayOf<Any?>(), null, null, StateFactory(9), composerImpl, 3080, 6,
                ) as MutableValue
                val secondState = SharedHelpers.rememberSaved(
                    arrayOf<Any?>(), null, null, StateFactory(10), composerImpl, 3080, 6,
                ) as MutableValue
                Boxes.boxWithConstraints(
                    modifier,
                    null,
                    false,
                    ComposableLambdas.rememberLambda(
                        601164430,
                        BoxContent(configuration, firstState, secondState, content, 5),
                        composerImpl,
                    ),
                    composerImpl,
                    (dirty and 0xe) or 0xc00,
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope?.updateScope({ nextComposer: Composer, _: Int ->
                    adaptiveContainer(modifier, content, nextComposer, changed or 1)
                } as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun drawCanvas(changed: Int, composer: Composer, modifier: Modifier, onDraw: Function1<*, *>) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-932836462)
            // Parameters arrive with changed first, but the slots still follow modifier then
            // onDraw: modifier in bits 1 to 2, onDraw in bits 4 to 5. Skipping needs (flags and
            // 0x13) == 18, both same and the low bit clear.
            val dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            val flags = if ((changed and 0x30) == 0) {
                dirty or (if (composerImpl.changedInstance(onDraw)) 32 else 16)
            } else {
                dirty
            }
            if ((flags and 0x13) == 18 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // A spacer carrying the modifier draws onDraw behind itself and has no children.
                Boxes.spacer(composerImpl, DrawModifiers.drawBehind(modifier, onDraw))
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope?.updateScope({ nextComposer: Composer, _: Int ->
                    drawCanvas(changed or 1, nextComposer, modifier, onDraw)
                } as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun clickableCard(
            onClick: Function0<*>?,
            modifier: Modifier,
            background: Long,
            enabled: Boolean,
            rippleColor: Long,
            content: ComposableLambda,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            var resolvedModifier = modifier
            var backgroundColor = background
            var isEnabled = enabled
            var indicationColor = rippleColor
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1872644299)
            // Six slots in order: onClick, modifier, background, enabled, rippleColor and content,
            // three bits each from bit 1. A slot whose default is in use is not compared:
            // background and ripple record same, and a defaulted enabled is forced to 0xc00.
            var dirty = if ((changed and 0xe) == 0) {
                (if (composerImpl.changedInstance(onClick)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                val backgroundFlag = if ((defaults and 4) == 0 && composerImpl.changedLong(backgroundColor)) 256 else 128
                dirty = dirty or backgroundFlag
            }
            val enabledDefault = defaults and 8
            if (enabledDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.changedBoolean(isEnabled)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                val rippleFlag = if ((defaults and 0x10) == 0 && composerImpl.changedLong(indicationColor)) 16384 else 8192
                dirty = dirty or rippleFlag
            }
            if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(content)) 131072 else 65536)
            }
            // 74898 is 0x12492, the same value in all six slots; any different slot or a set low
            // bit stops the skip.
            if ((0x5b6db and dirty) == 74898 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // Defaults resolve inside their own group, selected by defaults bits 4, 8 and
                // 0x10. On a restart with defaults still valid the group is skipped and the passed
                // values kept, which is why the restart lambda below passes the already resolved
                // color, enabled flag and ripple color. Otherwise background becomes the theme
                // surface, enabled true and ripple the theme ripple. A defaulted slot's dirty bits
                // are cleared either way.
                composerImpl.startDefaults()
                if ((changed and 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                    composerImpl.skipToGroupEnd()
                    if ((defaults and 4) != 0) {
                        dirty = dirty and 0x380.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        dirty = dirty and 0xe000.inv()
                    }
                } else {
                    if ((defaults and 4) != 0) {
                        backgroundColor = ThemeAccess.colors(composerImpl).surface
                        dirty = dirty and 0x380.inv()
                    }
                    if (enabledDefault != 0) {
                        isEnabled = true
                    }
                    if ((defaults and 0x10) != 0) {
                        indicationColor = ThemeAccess.colors(composerImpl).ripple
                        dirty = dirty and 0xe000.inv()
                    }
                }
                composerImpl.endDefaults()
                composerImpl.startReplaceableGroup(1765744895)
                // Only a non-null onClick makes the card clickable: the modifier is clipped to the
                // 8-radius rounded shape and then composed with a click modifier built from the
                // interaction source, ripple, enabled flag and onClick.
                if (onClick != null) {
                    val clipped = Clips.clip(modifier, RoundedShapes.rounded(8f))
                    composerImpl.startReplaceableGroup(1765756221)
                    val remembered = composerImpl.rememberedValue()
                    val interactionSource = (if (remembered === ComposerCompanion.empty) {
                        ContentHelpers.newInteractionSource(composerImpl)
                    } else {
                        remembered
                    }) as InteractionSource
                    composerImpl.end(false)
                    val ripple = Ripples.ripple(indicationColor)
                    val clickFactory = ClickableCardModifier(interactionSource, ripple, isEnabled, onClick)
                    resolvedModifier = Modifiers.composed(clipped, Inspectors.noInspectorInfo, clickFactory)
                }
                composerImpl.end(false)
                // Clickable or not, the card is full width, clipped to the same rounded shape,
                // shadowed and painted with the resolved background; with onClick null the
                // incoming modifier is the base unchanged.
                val styled = Backgrounds.background(
                    ColorHelpers.shadow(
                        Clips.clip(Sizes.fillMaxWidth(resolvedModifier, 1.0f), RoundedShapes.rounded(8f)),
                        2,
                        null,
                        30,
                    ),
                    backgroundColor,
                    Graphics.rectangleShape,
                )
                // content's slot sits in bits 16 to 17 of dirty; shifting right by 6 here and
                // again below moves it to bits 4 to 5, the second slot of render. For content
                // reading same, 65536 becomes 1024 and then 16, so render receives 16 or 6 = 22.
                val contentFlags = (dirty shr 6) and 0x1c00
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composerImpl, 0)
                val keyHash = composerImpl.compoundKeyHash
                val locals = composerImpl.currentCompositionLocalMap()
                val materialized = Modifiers.materialize(composerImpl, styled)
                val nodeFactory = NodeSetters.constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                Effects.update(composerImpl, columnPolicy, NodeSetters.setMeasurePolicy)
                Effects.update(composerImpl, locals, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    KeyHashes.apply(keyHash, composerImpl, keyHash, setKeyHash)
                }
                Effects.update(composerImpl, materialized, NodeSetters.setModifier)
                content.render(ColumnScopeImpl.instance, composerImpl, ((contentFlags shr 6) and 0x70) or 6)
                composerImpl.end(true)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope?.updateScope({ nextComposer: Composer, _: Int ->
                    clickableCard(
                        onClick, modifier, backgroundColor, isEnabled, indicationColor, content,
                        nextComposer, changed or 1, defaults,
                    )
                } as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun closeHeader(onClose: Function0<*>, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(107104521)
            val dirty = if ((changed and 0xe) == 0) {
                (if (composerImpl.changedInstance(onClose)) 4 else 2) or changed
            } else {
                changed
            }
            // Skips only when onClose's slot reads same and the low bit is clear: dirty 2 gives 2
            // and 0xb = 2, while a restart's changed or 1 makes it 3.
            if ((dirty and 0xb) == 2 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val base = BaseModifier.instance
                // A full-width row padded 16 and 20; the weighted spacer takes all free width,
                // which pushes the icon button to the row's end.
                val padded = Paddings.padding(Sizes.fillMaxWidth(base, 1.0f), 16f, 20f)
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, Alignments.centerVertically, composerImpl, 0)
                val keyHash = composerImpl.compoundKeyHash
                val locals = composerImpl.currentCompositionLocalMap()
                val materialized = Modifiers.materialize(composerImpl, padded)
                val nodeFactory = NodeSetters.constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                Effects.update(composerImpl, rowPolicy, NodeSetters.setMeasurePolicy)
                Effects.update(composerImpl, locals, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    KeyHashes.apply(keyHash, composerImpl, keyHash, setKeyHash)
                }
                Effects.update(composerImpl, materialized, NodeSetters.setModifier)
                Boxes.spacer(composerImpl, Weights.weight(base, 1.0f))
                val description = StringResources.string(composerImpl, 2131951678)
                // onClose's slot passes through as (dirty and 0xe) into iconButton's first slot,
                // with 0x40 set in its second.
                SharedComposables.iconButton(
                    onClose,
                    PainterHelpers.painterResource(composerImpl, 2131165394),
                    description,
                    null,
                    null,
                    0L,
                    false,
                    0.0f,
                    composerImpl,
                    (dirty and 0xe) or 0x40,
                    248,
                )
                composerImpl.end(true)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope?.updateScope({ nextComposer: Composer, _: Int ->
                    closeHeader(onClose, nextComposer, changed or 1)
                } as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun destinationObserver(
            navController: NavController,
            onDestinationChanged: DestinationListener,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-156637682)
            // There is no skip check, so each composition hands observeNavigation a new
            // CallbackFunction wrapping navController and onDestinationChanged.
            ThemeAccess.observeNavigation(
                navController,
                null,
                CallbackFunction(navController, 7, onDestinationChanged),
                composerImpl,
                8,
            )
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope?.updateScope({ nextComposer: Composer, _: Int ->
                    destinationObserver(navController, onDestinationChanged, nextComposer, changed or 1)
                } as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun loadingPlaceholder(modifier: Modifier, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(2046575970)
            val resolvedModifier: Modifier
            // or 6 forces the modifier slot to read same, so only bits 0 and 3 of changed decide:
            // changed 0 gives 2 and allows a skip, while a restart's 1 gives 3 and recomposes.
            if (((changed or 6) and 0xb) == 2 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                resolvedModifier = modifier
            } else {
                val base = BaseModifier.instance
                // A full-width column on the theme surface, padded 16 and 22, holding three empty
                // text lines drawn as placeholders, a headline then two body lines, and a divider
                // padded by the same 16.
                val background = Backgrounds.background(
                    Sizes.fillMaxWidth(base, 1.0f),
                    ThemeAccess.colors(composerImpl).surface,
                    Graphics.rectangleShape,
                )
                val horizontal = 16f
                val padded = Paddings.padding(background, horizontal, 22f)
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composerImpl, 0)
                val keyHash = composerImpl.compoundKeyHash
                val locals = composerImpl.currentCompositionLocalMap()
                val materialized = Modifiers.materialize(composerImpl, padded)
                val nodeFactory = NodeSetters.constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                Effects.update(composerImpl, columnPolicy, NodeSetters.setMeasurePolicy)
                Effects.update(composerImpl, locals, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    KeyHashes.apply(keyHash, composerImpl, keyHash, setKeyHash)
                }
                Effects.update(composerImpl, materialized, NodeSetters.setModifier)
                val headlineStyle = TextStyles.headline
                // Each line's text is empty; since all three start full width, their differing
                // extents come only from the paddingEdges values 130, 80 and 100.
                TextViews.plainText(
                    "",
                    GeometryHelpers.placeholder(
                        Paddings.paddingEdges(Sizes.fillMaxWidth(base, 1.0f), 0.0f, 0.0f, 130f, 4f, 3),
                        true,
                    ),
                    null, 0L, null, 0L, 0, 0, headlineStyle, 0, null, composerImpl, 6, 0, 1788,
                )
                val bodyStyle = TextStyles.body
                val secondLine = GeometryHelpers.placeholder(
                    Paddings.paddingEdges(Sizes.fillMaxWidth(base, 1.0f), 0.0f, 0.0f, 80f, 2f, 3),
                    true,
                )
                resolvedModifier = base
                TextViews.plainText(
                    "", secondLine, null, 0L, null, 0L, 0, 0, bodyStyle, 0, null, composerImpl, 6, 0, 1788,
                )
                TextViews.plainText(
                    "",
                    GeometryHelpers.placeholder(
                        Paddings.paddingEdges(Sizes.fillMaxWidth(resolvedModifier, 1.0f), 0.0f, 0.0f, 100f, 0.0f, 11),
                        true,
                    ),
                    null, 0L, null, 0L, 0, 0, bodyStyle, 0, null, composerImpl, 6, 0, 1788,
                )
                placeholderDivider(
                    Paddings.paddingEdges(resolvedModifier, horizontal, 0.0f, 0.0f, 0.0f, 14),
                    composerImpl,
                    6,
                    0,
                )
                composerImpl.end(true)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope?.updateScope({ nextComposer: Composer, _: Int ->
                    loadingPlaceholder(resolvedModifier, nextComposer, changed or 1)
                } as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun placeholderDivider(modifier: Modifier, composer: Composer, changed: Int, defaults: Int) {
            var resolvedModifier = modifier
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1030806266)
            val modifierDefault = defaults and 1
            // With defaults bit 1 set the modifier is not compared: the slot is forced to 6 and
            // the body swaps in BaseModifier.instance. Otherwise the usual same (2) or different
            // (4) check runs when the caller gave no hint.
            val dirty = if (modifierDefault != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 0xb) == 2 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = BaseModifier.instance
                }
                // The divider uses the theme's outline color and receives the modifier's slot as
                // (dirty and 0xe) or 0x30.
                Dividers.divider(
                    1,
                    (dirty and 0xe) or 0x30,
                    0,
                    ThemeAccess.colors(composerImpl).outline,
                    composerImpl,
                    resolvedModifier,
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope?.updateScope({ nextComposer: Composer, _: Int ->
                    placeholderDivider(resolvedModifier, nextComposer, changed or 1, defaults)
                } as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun notificationExamples(composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(947691154)
            // With no arguments only changed 0 can skip, and a restart's changed or 1 always
            // recomposes.
            if (changed == 0 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val density = composerImpl.consume(Locals.density) as DensityScale
                composerImpl.startReplaceableGroup(-1617512422)
                // A size state created once at zero by zero is remembered in this slot and shared
                // between the two rows below.
                var rememberedSize = composerImpl.rememberedValue()
                val empty = ComposerCompanion.empty
                if (rememberedSize === empty) {
                    val zero = 0f
                    val initialSize = GeometryHelpers.sizeOf(zero, zero)
                    rememberedSize = Effects.mutableStateOf(SizeValue(initialSize), SlotMarker.equalityPolicy)
                    composerImpl.updateRememberedValue(rememberedSize)
                }
                val sizeState = rememberedSize as MutableValue
                composerImpl.end(false)
                val base = BaseModifier.instance
                val topPadded = Paddings.paddingEdges(base, 0.0f, 48f, 0.0f, 0.0f, 13)
                val horizontal = 40f
                // Two rows follow, each built with the usual node steps and its own semantics
                // block; nodeFactory and the setter functions are read once here and reused for
                // the second row.
                val firstRowModifier = SemanticsModifiers.semantics(
                    Paddings.paddingDefaults(topPadded, horizontal, 0.0f, 2),
                    true,
                    SemanticsBlock(4),
                )
                val start = Arrangements.start
                val centerVertically = Alignments.centerVertically
                val rowPolicy = RowPolicies.rowPolicy(start, centerVertically, composerImpl, 0)
                val keyHash = composerImpl.compoundKeyHash
                val locals = composerImpl.currentCompositionLocalMap()
                val materialized = Modifiers.materialize(composerImpl, firstRowModifier)
                val nodeFactory = NodeSetters.constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                Effects.update(composerImpl, rowPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.setLocals
                Effects.update(composerImpl, locals, setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    KeyHashes.apply(keyHash, composerImpl, keyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                Effects.update(composerImpl, materialized, setModifier)
                val firstText = ResText(2131951682)
                val firstColor = ThemeAccess.colors(composerImpl).onSurface
                val captionStyle = TextStyles.caption
                // The first text's width and height come from sizeState, read during composition,
                // so any write to that state recomposes this function and resizes the text; until
                // then it is zero by zero.
                val measuredSize = (sizeState.value as SizeValue).packed
                TextViews.resText(
                    firstText,
                    Sizes.size(base, SizeValue.width(measuredSize), SizeValue.height(measuredSize)),
                    ColorBox(firstColor),
                    0L, null, 0L, 0, 0, captionStyle, 0, null, composerImpl, 0, 0, 1784,
                )
                val secondText = ResText(2131951683)
                val secondColor = ThemeAccess.colors(composerImpl).onSurface
                val gap = 8f
                TextViews.resText(
                    secondText,
                    Paddings.paddingDefaults(base, gap, 0.0f, 2),
                    ColorBox(secondColor),
                    0L, null, 0L, 0, 0, captionStyle, 0, null, composerImpl, 48, 0, 1784,
                )
                composerImpl.end(true)
                val secondRowModifier = SemanticsModifiers.semantics(
                    Paddings.paddingDefaults(
                        Paddings.paddingEdges(base, 0.0f, gap, 0.0f, 0.0f, 13),
                        horizontal,
                        0.0f,
                        2,
                    ),
                    true,
                    SemanticsBlock(3),
                )
                val secondRowPolicy = RowPolicies.rowPolicy(start, centerVertically, composerImpl, 0)
                val secondKeyHash = composerImpl.compoundKeyHash
                val secondLocals = composerImpl.currentCompositionLocalMap()
                val secondMaterialized = Modifiers.materialize(composerImpl, secondRowModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                Effects.update(composerImpl, secondRowPolicy, setMeasurePolicy)
                Effects.update(composerImpl, secondLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != secondKeyHash) {
                    KeyHashes.apply(secondKeyHash, composerImpl, secondKeyHash, setKeyHash)
                }
                Effects.update(composerImpl, secondMaterialized, setModifier)
                val thirdText = ResText(2131951685)
                val thirdColor = ThemeAccess.colors(composerImpl).onSurface
                // The measurement callback is remembered against density and rebuilt when density
                // changes; it captures density and sizeState and is attached through observeLayout
                // to the third text, the only place this function hands sizeState to other code.
                composerImpl.startReplaceableGroup(838392696)
                val densityChanged = composerImpl.changed(density)
                var rememberedMeasure = composerImpl.rememberedValue()
                if (densityChanged || rememberedMeasure === empty) {
                    rememberedMeasure = CallbackFunction(density, 5, sizeState)
                    composerImpl.updateRememberedValue(rememberedMeasure)
                }
                val onMeasured = rememberedMeasure as Function1<*, *>
                composerImpl.end(false)
                TextViews.resText(
                    thirdText,
                    LayoutObservers.observeLayout(base, onMeasured),
                    ColorBox(thirdColor),
                    0L, null, 0L, 0, 0, captionStyle, 0, null, composerImpl, 0, 0, 1784,
                )
                val fourthText = ResText(2131951684)
                val fourthColor = ThemeAccess.colors(composerImpl).onSurface
                TextViews.resText(
                    fourthText,
                    TextViews.textModifier(Paddings.paddingDefaults(base, gap, 0.0f, 2)),
                    ColorBox(fourthColor),
                    0L, null, 0L, 0, 0, captionStyle, 0, null, composerImpl, 0, 0, 1784,
                )
                Indicators.indicator(true, IndexedAction(21), null, 0L, composerImpl, 54, 12)
                composerImpl.end(true)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope?.updateScope({ nextComposer: Composer, _: Int ->
                    notificationExamples(nextComposer, changed or 1)
                } as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun newBadge(modifier: Modifier, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(593577507)
            val dirty = if ((changed and 0xe) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            // Skips when the modifier reads same and the low bit is clear, the same test
            // closeHeader uses.
            if ((dirty and 0xb) == 2 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val textColor = ColorHelpers.colorResource(composerImpl, 2131035163)
                val labelStyle = TextStyles.label
                // The background, colored and shaped with 4-radius corners, is applied before the
                // 6 and 3 padding, so the color also fills the padded area around the text.
                TextViews.idText(
                    2131952592,
                    Paddings.padding(
                        Backgrounds.background(
                            modifier,
                            ColorHelpers.colorResource(composerImpl, 2131035162),
                            RoundedShapes.rounded(4f),
                        ),
                        6f,
                        3f,
                    ),
                    ColorBox(textColor),
                    0L, null, 0L, 1, 0, labelStyle, 0, composerImpl, 1572864, 696,
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope?.updateScope({ nextComposer: Composer, _: Int ->
                    newBadge(modifier, nextComposer, changed or 1)
                } as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun continueButton(onContinue: Function0<*>, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-1140628336)
            val dirty = if ((changed and 0xe) == 0) {
                (if (composerImpl.changedInstance(onContinue)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 0xb) == 2 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // The label uses the same resource number as the second text in
                // notificationExamples.
                val label = ResText(2131951683)
                val fullWidth = Sizes.fillMaxWidth(BaseModifier.instance, 1.0f)
                val bottom = 16f
                val horizontal = bottom
                // onContinue is textButton's second argument, so its slot moves up one place:
                // (dirty shl 3) and 0x70 turns a same 2 into 16, and 0x180 fills the third slot
                // for the modifier built here.
                ThemeAccess.textButton(
                    label,
                    onContinue,
                    Paddings.paddingDefaults(
                        Paddings.paddingEdges(fullWidth, 0.0f, 80f, 0.0f, bottom, 5),
                        horizontal,
                        0.0f,
                        2,
                    ),
                    null, 0L, 0.0f, false, false, null, composerImpl,
                    ((dirty shl 3) and 0x70) or 0x180,
                    504,
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope?.updateScope({ nextComposer: Composer, _: Int ->
                    continueButton(onContinue, nextComposer, changed or 1)
                } as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun boxLayout(modifier: Modifier, content: ComposableLambda, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-2105228848)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(content)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val boxPolicy = BoxPolicy.instance
                val keyHash = composerImpl.compoundKeyHash
                val locals = composerImpl.currentCompositionLocalMap()
                val materialized = Modifiers.materialize(composerImpl, modifier)
                val nodeFactory = NodeSetters.constructor
                // contentFlags ends with content's slot in bits 7 to 9, so (contentFlags shr 6)
                // and 0xe hands it to renderChildren as slot 0. Tracing modifier same (2) and
                // content same (16): the inner value is 16 or 2 or 0x180 = 0x192, shifted left 6
                // and masked with 0x380 gives 0x80, or 6 gives 0x86, and 0x86 shr 6 and 0xe is 2.
                val contentFlags =
                    (((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 6) and 0x380) or 6
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                Effects.update(composerImpl, boxPolicy, NodeSetters.setMeasurePolicy)
                Effects.update(composerImpl, locals, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    KeyHashes.apply(keyHash, composerImpl, keyHash, setKeyHash)
                }
                Effects.update(composerImpl, materialized, NodeSetters.setModifier)
                ContentHelpers.renderChildren((contentFlags shr 6) and 0xe, content, composerImpl, true)
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope?.updateScope({ nextComposer: Composer, _: Int ->
                    boxLayout(modifier, content, nextComposer, changed or 1)
                } as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun promoSection(
            linkHandler: LinkHandler,
            promoState: PromoCardState,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(1630989342)
            val dirty = if ((changed and 0xe) == 0) {
                changed or (if (composerImpl.changedInstance(linkHandler)) 4 else 2)
            } else {
                changed
            }
            // Slots: linkHandler in bits 1 to 3, promoState in 4 to 6, modifier forced to 0x180.
            // 146 is 0x92, so skipping needs both arguments same and the low bit clear.
            val flags = (if ((changed and 0x70) == 0) {
                dirty or (if (composerImpl.changed(promoState)) 32 else 16)
            } else {
                dirty
            }) or 0x180
            val resolvedModifier: Modifier
            if ((flags and 0x2db) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                resolvedModifier = modifier
            } else {
                val base = BaseModifier.instance
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composerImpl, 0)
                val keyHash = composerImpl.compoundKeyHash
                val locals = composerImpl.currentCompositionLocalMap()
                val materialized = Modifiers.materialize(composerImpl, base)
                val nodeFactory = NodeSetters.constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                Effects.update(composerImpl, columnPolicy, NodeSetters.setMeasurePolicy)
                Effects.update(composerImpl, locals, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    KeyHashes.apply(keyHash, composerImpl, keyHash, setKeyHash)
                }
                Effects.update(composerImpl, materialized, NodeSetters.setModifier)
                val painter = PainterHelpers.painterResource(composerImpl, 2131165498)
                val fit = ContentScalesHolder.fit
                val imageWidth = Sizes.fillMaxWidth(base, 1.0f)
                // showBadge also changes the image's bottom padding value: 24 with a badge and 32
                // without.
                val showBadge = promoState.showBadge
                Images.image(
                    painter,
                    null,
                    Paddings.paddingEdges(imageWidth, 0.0f, 0.0f, 0.0f, if (showBadge) 24f else 32f, 7),
                    null,
                    fit,
                    0.0f,
                    null,
                    composerImpl,
                    24632,
                    104,
                )
                // The badge call sits in its own replaceable group, so showing or hiding it leaves
                // the slots of the texts after it in place.
                composerImpl.startReplaceableGroup(1522350306)
                if (showBadge) {
                    val badgeSide = 24f
                    newBadge(Paddings.paddingEdges(base, badgeSide, 0.0f, badgeSide, 8f, 2), composerImpl, 0)
                }
                composerImpl.end(false)
                val title = ResText(2131952595)
                val displayStyle = TextStyles.display
                val titleColor = ColorHelpers.colorResource(composerImpl, 2131035165)
                val titleWidth = Sizes.fillMaxWidth(base, 1.0f)
                val side = 24f
                TextViews.resText(
                    title,
                    Paddings.paddingEdges(titleWidth, side, 0.0f, side, side, 2),
                    ColorBox(titleColor),
                    0L, null, 0L, 0, 0, displayStyle, 0, null, composerImpl, 0, 0, 1784,
                )
                val body = ResText(2131952593)
                val bodyStyle = TextStyles.bodyMedium
                TextViews.styledText(
                    body,
                    ColorHelpers.colorResource(composerImpl, 2131035165),
                    bodyStyle,
                    Paddings.paddingEdges(Sizes.fillMaxWidth(base, 1.0f), side, 0.0f, side, side, 2),
                    0,
                    composerImpl,
                    0,
                )
                val link = ResText(2131952594)
                val linkStyle = TextStyles.body
                val linkColor = ColorHelpers.colorResource(composerImpl, 2131035164)
                val linkModifier = Paddings.paddingEdges(Sizes.fillMaxWidth(base, 1.0f), side, 0.0f, side, 40f, 2)
                composerImpl.startReplaceableGroup(1522385769)
                // The link click is rebuilt only when linkHandler's slot reads exactly different
                // (4); any other slot value keeps the remembered LinkClick once one exists.
                val handlerChanged = (flags and 0xe) == 4
                var rememberedClick = composerImpl.rememberedValue()
                if (handlerChanged || rememberedClick === ComposerCompanion.empty) {
                    rememberedClick = LinkClick(0, linkHandler)
                    composerImpl.updateRememberedValue(rememberedClick)
                }
                val onLinkClick = rememberedClick as Function1<*, *>
                composerImpl.end(false)
                TextViews.linkText(
                    link, onLinkClick, linkStyle, linkModifier, false, 0, null, 0, linkColor, composerImpl, 0, 240,
                )
                composerImpl.end(true)
                resolvedModifier = base
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope?.updateScope({ nextComposer: Composer, _: Int ->
                    promoSection(linkHandler, promoState, resolvedModifier, nextComposer, changed or 1)
                } as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun titleSection(text: ResText, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.startRestartGroup(-504776339)
            val dirty = if ((changed and 0xe) == 0) {
                (if (composerImpl.changed(text)) 4 else 2) or changed
            } else {
                changed
            }
            // Skips when the text reads same and the low bit is clear.
            if ((dirty and 0xb) == 2 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val titleColor = ThemeAccess.colors(composerImpl).onSurface
                val titleStyle = TextStyles.title
                val base = BaseModifier.instance
                // The title passes its slot through as (dirty and 0xe) or 0x30; the subtitle below
                // is a fixed resource in onSurfaceVariant, with 40 as its first paddingDefaults
                // value against the title's 32.
                TextViews.resText(
                    text,
                    Paddings.paddingDefaults(
                        Paddings.paddingEdges(Sizes.fillMaxWidth(base, 1.0f), 0.0f, 24f, 0.0f, 0.0f, 13),
                        32f,
                        0.0f,
                        2,
                    ),
                    ColorBox(titleColor),
                    0L, null, 0L, 0, 0, titleStyle, 3, null, composerImpl, (dirty and 0xe) or 0x30, 0, 1272,
                )
                val subtitle = ResText(2131951681)
                val subtitleColor = ThemeAccess.colors(composerImpl).onSurfaceVariant
                val subtitleStyle = TextStyles.bodyMedium
                TextViews.resText(
                    subtitle,
                    Paddings.paddingDefaults(
                        Paddings.paddingEdges(Sizes.fillMaxWidth(base, 1.0f), 0.0f, 4f, 0.0f, 0.0f, 13),
                        40f,
                        0.0f,
                        2,
                    ),
                    ColorBox(subtitleColor),
                    0L, null, 0L, 0, 0, subtitleStyle, 3, null, composerImpl, 48, 0, 1272,
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope?.updateScope({ nextComposer: Composer, _: Int ->
                    titleSection(text, nextComposer, changed or 1)
                } as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        @JvmStatic
        fun logJsonError(message: String, exception: JSONException, tag: String, level: Int) {
            // The exception's toString follows message with no separator, so message "Bad: " logs
            // "Bad: " followed by the exception's class name and its message.
            OTLogger.log(tag, level, StringBuilder(message).append(exception).toString())
        }

        /** Waits for a pointer event in which every change is an unconsumed new press and returns its first change. */
        @JvmStatic
        suspend fun awaitFirstPress(scope: PointerScope): Any? {
            // Loops until a qualifying event arrives; events whose type shares no bit with 0x42
            // are ignored without their changes being checked.
            while (true) {
                val event = scope.awaitEvent(EventPass.Main) as PointerEvent
                if ((event.type and 0x42) != 0) {
                    val changes = event.changes as List<*>
                    var allPressed = true
                    for (index in 0 until changes.size) {
                        val change = changes[index] as PointerChange
                        // One change that is consumed, was already pressed, or is not pressed now
                        // rejects the whole event, and the wait goes on to the next one.
                        if (change.isConsumed() || change.previousPressed || !change.pressed) {
                            allPressed = false
                            break
                        }
                    }
                    if (allPressed) {
                        return changes[0]
                    }
                }
            }
        }

        /** Replaces the vendor number placeholder with the stored active IAB vendor count. */
        @JvmStatic
        fun vendorCountText(context: Context, text: String?): String? {
            var result = text
            val preferences = ConsentPreferences(context, 12)
            // When the preference check fails or text is empty, text comes back unchanged, null
            // included.
            if (preferences.isEnabled() && !TextChecks.isEmpty(text)) {
                val stored = (preferences.store as PreferenceStore).preferences()
                    .getString("OT_VENDOR_COUNT_FOR_CATEGORIES", "")
                OTLogger.log("IAB2V2Flow", 3, "Getting vendorCountForCategoryString = $stored")
                var json: JSONObject? = null
                // An empty stored string and a parse failure both fall back to an empty
                // JSONObject; only a parse failure is also logged.
                if (!TextChecks.isEmpty(stored)) {
                    try {
                        json = JSONObject(stored)
                    } catch (e: JSONException) {
                        ErrorLogging.log("Error on getting vendor count for categories : ", e, "OTSPUtils", 6)
                    }
                }
                if (json == null) {
                    json = JSONObject()
                }
                var count = JsonValues.string(json, "activeIabVendorsCount")
                // An empty count is shown as 0. Worked example: stored
                // {"activeIabVendorsCount":"42"} and text "Shared with [VENDOR_NUMBER] partners"
                // give "Shared with <b>42</b> partners".
                if (count.length == 0) {
                    count = "0"
                }
                result = if (text != null) {
                    // String.replace changes every occurrence of the placeholder, not only the
                    // first.
                    text.replace("[VENDOR_NUMBER]", "<b>$count</b>")
                } else {
                    null
                }
            }
            return result
        }

        @JvmStatic
        fun checkName(name: String) {
            // Names must be non-empty and made only of characters from '!' through '~'; space,
            // tab, control characters, DEL and anything above it, non-ASCII letters included,
            // throw with the character's code and its index.
            if (name.length <= 0) {
                throw IllegalArgumentException("name is empty")
            }
            for (index in 0 until name.length) {
                val charAt = name[index]
                if ('!' > charAt || charAt >= '\u007f') {
                    val message = HttpUtil.format(
                        "Unexpected char %#04x at %d in header name: %s",
                        charAt.code,
                        index,
                        name,
                    )
                    throw IllegalArgumentException(message.toString())
                }
            }
        }

        @JvmStatic
        fun checkValue(value: String, name: String) {
            for (index in 0 until value.length) {
                val charAt = value[index]
                if (charAt != '\t' && (' ' > charAt || charAt >= '\u007f')) {
                    val message = HttpUtil.format("Unexpected char %#04x at %d in %s value", charAt.code, index, name)
                    // Values of sensitive headers are left out of the message
                    val detail = message + (if (HttpUtil.isSensitiveHeader(name)) "" else ": $value")
                    throw IllegalArgumentException(detail.toString())
                }
            }
        }

        /** Escapes bytes the way text-format output expects: quotes, backslashes, control characters and octal escapes. */
        @JvmStatic
        fun escapeBytes(bytes: ByteString): String {
            val builder = StringBuilder(bytes.size())
            for (index in 0 until bytes.size()) {
                val byte = bytes.byteAt(index)
                // Quote, apostrophe, backslash and the C control escapes get their two-character
                // forms; bytes 32 to 126 are copied as is; every other byte becomes a backslash
                // followed by three octal digits.
                when (byte.toInt()) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> {
                        if (byte >= 32 && byte <= 126) {
                            builder.append(byte.toInt().toChar())
                        } else {
                            builder.append('\\')
                            // Shifting the widened byte and masking with 3, 7 and 7 yields the
                            // octal digits of its unsigned value, so negative bytes print
                            // correctly: byte 1 gives \001, and byte -1 gives \377 because (-1
                            // ushr 6) and 3 is 3.
                            builder.append((((byte.toInt() ushr 6) and 3) + 48).toChar())
                            builder.append((((byte.toInt() ushr 3) and 7) + 48).toChar())
                            builder.append(((byte.toInt() and 7) + 48).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun parseFeatures(value: JsonValue): FeatureSet? {
            // Any exception inside, including a null or unknown name, is logged and turns the
            // result into null, so one bad name discards the whole list rather than being skipped.
            try {
                val list = value.requireList()
                val names = ArrayList<String?>(if (list is Collection<*>) list.size else 10)
                val iterator = list.items.iterator()
                while (iterator.hasNext()) {
                    names.add((iterator.next() as JsonValue).stringValue())
                }
                val features = ArrayList<FeatureSet>(names.size)
                for (name in names) {
                    val byName = FeatureSet.byName
                    // Names are lowercased with Locale.ROOT before the lookup, so mixed-case names
                    // match and the device locale cannot change the result.
                    val lowered = name!!.lowercase(Locale.ROOT)
                    val feature = (byName as Map<*, *>)[lowered] as FeatureSet?
                        ?: throw IllegalArgumentException("Invalid feature $name")
                    features.add(feature)
                }
                val none = FeatureSet.none
                // The found features are combined onto FeatureSet.none; an empty list gives none
                // plus whatever fromList returns for no features.
                return none.plus(FeatureSet.fromList(features))
            } catch (e: Exception) {
                UALog.e(e, FeatureMessages.invalidFeature)
                return null
            }
        }

        @JvmStatic
        fun semanticsValue(config: SemanticsConfig, key: SemanticsKey): Any? {
            // Reads the key straight from config.values, so an absent key and a key mapped to null
            // both return null.
            return config.values[key]
        }

        // The names other callers use for the members above.

        @JvmStatic
        fun Divider(modifier: Modifier, composer: Composer, changed: Int, defaults: Int) = placeholderDivider(modifier, composer, changed, defaults)

        /** [placeholderDivider] as a composable. */
        @androidx.compose.runtime.Composable
        fun Divider(modifier: Modifier) = placeholderDivider(modifier, androidx.compose.runtime.currentComposer, 0, 0)

        /**
         * A clickable card on the theme's surface with the cards' 8dp rounded corners, outlined in
         * the primary color while [isSelected].
         */
        @androidx.compose.runtime.Composable
        fun SurfaceCard(onClick: () -> Unit, modifier: Modifier, isSelected: Boolean, content: @androidx.compose.runtime.Composable () -> Unit) {
            // selected and border both follow isSelected, so an unselected card has no border at
            // all; the corner radius is the same 8 used by clickableCard.
            androidx.compose.material3.Surface(
                selected = isSelected,
                onClick = onClick,
                modifier = modifier,
                shape = androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(8f)),
                border = if (isSelected) androidx.compose.foundation.BorderStroke(androidx.compose.ui.unit.Dp(2f), androidx.compose.material3.MaterialTheme.colorScheme.primary) else null,
                content = content,
            )
        }

        /**
         * Wraps callback in DestinationListener(0, callback) before delegating, so callers pass
         * the plain action.
         */
        @JvmStatic
        fun observeDestinations(navController: NavController, callback: app.ui.screen.ActionLambda, composer: Composer, changed: Int) =
            destinationObserver(navController, DestinationListener(0, callback), composer, changed)

        @JvmStatic
        fun addFragment(dialog: DialogHost, fragment: FragmentBase, tag: String) = showDialog(dialog, fragment, tag)

        @JvmStatic
        fun markFavoriteSalons(appSalons: List<Salon>, favoriteSalons: List<Salon>?): ArrayList<SalonItem> = markFavorites(appSalons, favoriteSalons)

        @JvmStatic
        fun InfoSection(composer: Composer, changed: Int) = notificationExamples(composer, changed)

        @JvmStatic
        fun BottomSheetContent(bottomSheetDialog: SheetDialog, dismissView: Function0<*>, viewModel: NotificationsViewModel?, composer: Composer, changed: Int) =
            notificationsSheet(bottomSheetDialog, dismissView, viewModel, composer, changed)

        /** The app's Material theme around content laid out in a box with the modifier. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun ThemedContent(modifier: Modifier, content: ComposableLambda, composer: Composer, changed: Int) {
            // The content runs inside a Box carrying modifier, nested in MaterialTheme, and is
            // invoked with changed 0 so it checks its own inputs.
            val block: @androidx.compose.runtime.Composable () -> Unit = {
                androidx.compose.material3.MaterialTheme {
                    androidx.compose.foundation.layout.Box(modifier) { content.f(androidx.compose.runtime.currentComposer, 0) }
                }
            }
            (block as (Composer, Int) -> Unit)(composer, 1)
        }
    }

    // One class stands for several merged bases (status, message and contact states): each
    // subclass overrides the members of its own base only.
    private fun unsupported(): Nothing = throw UnsupportedOperationException(javaClass.name)

    /**
     * Each open member below throws UnsupportedOperationException naming the runtime class unless
     * that subclass overrides it, so calling a member of another base fails only at run time.
     */
    open fun showProgress(): Boolean = unsupported()

    open fun showTriangle(): Boolean = unsupported()

    open fun title(): com.obrolio.android.core.ui.util.Text = unsupported()

    open fun message(): com.obrolio.android.core.ui.util.Text = unsupported()

    /**
     * This title property and the title() function above coexist with different types: the
     * property yields a ResText, the function a Text.
     */
    open val title: ResText get() = unsupported()

    open val isLoading: Boolean get() = unsupported()

    open val isSelected: Boolean get() = unsupported()

    open val primaryTint: TintSpec? get() = unsupported()

    open val secondaryTint: TintSpec? get() = unsupported()

    open val linkAction: LinkAction get() = unsupported()

    open val subtitle: ResText get() = unsupported()

    open val phoneNumber: String get() = unsupported()

    open val email: String get() = unsupported()

    open val buttonText: ResText get() = unsupported()
}
