/*
 * Draws a salon search screen with Jetpack Compose: a search bar and query field, suggestion rows,
 * filter chips, result cards in a horizontal list or a grid, a list/map toggle, banners, info
 * cards, and a Google Map whose markers are bitmaps rendered from pins. Each composable fills in
 * any three-bit group of its changed value that the caller left at 0. It runs its body unless
 * every group reads unchanged and comp.skipping is true, then hands a rerun lambda to updateScope.
 * Parents remap their groups into each child's parameter positions. Cached lambdas are rebuilt
 * only when a parameter they capture reads changed.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.search2

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.RemoteException
import androidx.compose.ui.ZIndexElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.bumptech.glide.load.engine.GlideException
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.obrolio.android.extensions.ui.ScreenConfig
import com.obrolio.android.core.ui.util.ResText
import salon.map.model.MarkerBinding
import java.io.ByteArrayOutputStream
import java.io.IOException
import w7.H_2
import w7.h_2
import Y.I
import Y.N
import Y.P
import Y.T
import Y.U
import Y.V
import Y.X
import Y.c
import Y.d
import Y.d0
import Y.e
import Y.f
import Y.g
import Y.g0
import Y.h
import Y.k
import Y.l
import Y.q
import Y.r
import Y.s

abstract class ContentBinderComposables {
    abstract fun text(): w9.j_2

    abstract fun selection(): Set<*>

    abstract fun items(): List<*>

    abstract fun isEnabled(): Boolean

    companion object {
        /**
         * Turns markerBindings into map markers by calling d6.b_2.d once per entry. Each call gets
         * a position state from w7.N_2(binding.position), an icon descriptor, a fixed
         * bottom-center anchor, binding.zIndex and a click lambda pairing onMarkerClicked with the
         * entry's pin. The function has no skip branch, so the loop runs on every call whatever
         * the changed bits say.
         */
        @JvmStatic
        fun MapMarkers(
            markerBindings: Map<*, *>,
            onMarkerClicked: B7.c_2,
            composer: Y.l,
            changed: Int,
        ) {
            val comp = composer as Y.p_2
            comp.V(-693897467)
            // One marker is emitted per entry, in the map's iteration order. An empty map emits
            // none, but the restart lambda below is still installed. Keys must be MapPin and
            // values MarkerBinding, or the casts throw ClassCastException.
            for (entry in markerBindings.entries) {
                val pin = entry.key as MapPin
                val binding = entry.value as MarkerBinding
                if (binding !is MarkerBinding) {
                    throw A.U_2.q(comp, 1786682747, false)
                }
                comp.T(-447050461)
                // Anchor the icon at its bottom center.
                val anchor = H4.e_2.u(0.5f, 1.0f)
                val bitmap = binding.icon
                // The descriptor is created for every entry on every pass. Of the values built in
                // this loop, only the click lambda is kept across passes.
                val icon: U4.b_2 = BitmapDescriptorFactory.fromBitmap(bitmap)
                val markerState = w7.N_2(binding.position)
                comp.T(1786701467)
                // Decides whether the click lambda must be rebuilt. The second parameter's group
                // (bits 4–6) is XORed with 0x30. Uncertain (0) gives 48 > 32, so
                // comp.f(onMarkerClicked) is consulted. Unchanged (16) gives 32 and 0b011 (48)
                // gives 0, so neither asks. Changed (32) is caught by the right-hand test.
                // comp.f(pin) sits behind a non-short-circuit or, so it runs for every marker.
                val invalid = ((((changed and 0x70) xor 0x30) > 32 && comp.f(onMarkerClicked)) || (changed and 0x30) == 32) or comp.f(pin)
                var onClick = comp.I()
                // When neither test fires and the slot is filled, the instance returned by
                // comp.I() is reused. d6.b_2.d then keeps receiving the same click object while
                // onMarkerClicked and the pin stay the same.
                if (invalid || onClick == Y.k.a) {
                    onClick = C7.p_2(onMarkerClicked, 11, pin)
                    comp.d0(onClick)
                }
                val onClickFunction = onClick as (Any?) -> Boolean
                comp.q(false)
                // 2097152 is 0x200000 and sets only bit 21, the top bit of the seventh group,
                // which is the icon descriptor's position in this call. Every other marker option
                // is a fixed null, 0 or false.
                d6.b_2.d(
                    null, markerState, 0.0f, anchor, false, false, icon, 0L, 0.0f, null, null, null, false, binding.zIndex,
                    onClickFunction, null, null, null, comp, 2097152, 0,
                )
                comp.q(false)
            }
            // comp.s() may return null, and then no rerun lambda is installed. Otherwise
            // updateScope receives a lambda built from this call's arguments and the caller's
            // original changed value, not from the locally filled dirty bits. The same closing
            // step ends every composable below.
            val scope = comp.s()
            if (scope != null) {
                scope?.updateScope(C7.c_2(changed, 24, markerBindings, onMarkerClicked) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Shows searchResults as cards through SalonCardLayout, with state.layout choosing the
         * arrangement. It also hands a focus effect and a results-changed effect to Y.d_2. There
         * is no skip branch, so both effects and the layout call are issued on every call. Card
         * scrolling is enabled only when several nearby salons overlap, as computed below.
         */
        @JvmStatic
        fun SalonCardResults(
            onCardClick: (Any?) -> Unit,
            onDragOffScreen: DragOffScreenHandler,
            onFocusChanged: (Any?) -> Unit,
            onSalonActionAffordanceClicked: (Any?) -> Unit,
            searchResults: ContentBinder,
            modifier: k0.o_2,
            state: CardListState,
            composer: Y.l,
            changed: Int,
        ) {
            val comp = composer as Y.p_2
            comp.V(-1751574817)
            var dirty = changed
            // Three bits per parameter follow bit 0: bits 1–3 (0xe) for the first parameter, 4–6
            // (0x70) for the second, 7–9 (0x380) for the third, and so on. A group the caller left
            // at 0 is filled here: 4 when comp.h returns true, 2 otherwise. Later tests treat a
            // group with its low bit set (2, or 0b011) as unchanged and 4 as changed. Every
            // composable below fills its groups the same way.
            if ((changed and 0xe) == 0) {
                dirty = (if (comp.h(onCardClick)) 4 else 2) or changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (comp.h(onDragOffScreen)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (comp.h(onFocusChanged)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (comp.h(onSalonActionAffordanceClicked)) 2048 else 1024)
            }
            // Fills the fifth group (16384 or 8192) from comp.f(searchResults). It then ORs in
            // 0x30000, which writes 0b011 into the sixth group, the modifier's, so that group
            // never reads as changed when forwarded.
            val dirty2 = (if ((changed and 0xe000) == 0) dirty or (if (comp.f(searchResults)) 16384 else 8192) else dirty) or 0x30000
            comp.P()
            val actualModifier: k0.o_2
            // When bit 0 of changed is set and comp.defaultsInvalid is false, the caller's
            // modifier is kept after comp.N(). In every other case k0.l.a takes its place.
            // actualModifier, not modifier, goes to SalonCardLayout and into the rerun lambda.
            if ((changed and 1) != 0 && !comp.defaultsInvalid) {
                comp.N()
                actualModifier = modifier
            } else {
                actualModifier = k0.l.a
            }
            comp.r()
            // FocusChangeEffect, holding onFocusChanged, state and searchResults, is passed to
            // Y.d_2.h together with state.layout and searchResults. ResultsChangedEffect is passed
            // to Y.d_2.g with the current searchResults.items(). Both effects get null as their
            // last constructor argument.
            Y.d_2.h(state.layout, searchResults, FocusChangeEffect(onFocusChanged, state, searchResults, null), comp)
            Y.d_2.g(comp, searchResults.items(), ResultsChangedEffect(state, searchResults, null))
            val isMultipleNearbySalonsOverlappped: Boolean
            // Only MultipleResults can overlap. With 3 results the flag is true, with 1 it is
            // false, and any other ContentBinder gives false. The cast to List<*> throws
            // ClassCastException if results holds another type. The flag arrives in
            // SalonCardLayout as scrollEnabled.
            if (searchResults is MultipleResults) {
                val size = (searchResults.results as List<*>).size
                isMultipleNearbySalonsOverlappped = size > 1
            } else {
                isMultipleNearbySalonsOverlappped = false
            }
            // Remaps groups into SalonCardLayout's order. onCardClick and onDragOffScreen (0x7e)
            // keep the first two groups. onSalonActionAffordanceClicked moves from the fourth
            // group (0x1c00) right by 3 into the third (0x380). searchResults (0xe000) and the
            // forced modifier bits (0x70000) stay in place. The scrollEnabled and layout groups
            // stay 0, so SalonCardLayout fills them itself.
            val flags = (0xe000 and dirty2) or ((dirty2 and 0x7e) or ((dirty2 shr 3) and 0x380)) or (dirty2 and 0x70000)
            SalonCardLayout(
                onCardClick, onDragOffScreen, onSalonActionAffordanceClicked, isMultipleNearbySalonsOverlappped,
                searchResults, actualModifier, state.layout, comp, flags,
            )
            val scope = comp.s()
            if (scope != null) {
                scope?.updateScope(d8.s_2(
                    onCardClick, onDragOffScreen, onFocusChanged, onSalonActionAffordanceClicked, searchResults,
                    actualModifier, state, changed,
                ) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Lays out a column holding a sheet handle, a filter chip row unless chipsState is
         * HiddenChips, and the result list drawn by xd.l.l from resultsState. The chip row's
         * presence and the list content's enabled flag come from the same test, so hiding the
         * chips also disables the list content.
         */
        @JvmStatic
        fun ListContent(
            chipsState: ContentBinder,
            onFilterClick: (Any?) -> Unit,
            onListItemClicked: (Any?) -> Unit,
            onRetryClicked: () -> Unit,
            onSortClick: () -> Unit,
            resultsState: ContentBinder,
            showBanner: Boolean,
            modifier: k0.o_2,
            paddingValues: H.G_2,
            composer: Y.l,
            changed: Int,
        ) {
            val comp = composer as Y.p_2
            comp.V(-1015995115)
            var dirty = changed
            if ((changed and 0xe) == 0) {
                dirty = (if (comp.f(chipsState)) 4 else 2) or changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (comp.h(onFilterClick)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (comp.h(onListItemClicked)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (comp.h(onRetryClicked)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (comp.h(onSortClick)) 16384 else 8192)
            }
            if ((changed and 0x70000) == 0) {
                dirty = dirty or (if (comp.f(resultsState)) 131072 else 65536)
            }
            if ((0x380000 and changed) == 0) {
                dirty = dirty or (if (comp.g(showBanner)) 1048576 else 524288)
            }
            if ((changed and 0x1c00000) == 0) {
                dirty = dirty or (if (comp.f(modifier)) 8388608 else 4194304)
            }
            if ((changed and 0xe000000) == 0) {
                dirty = dirty or (if (comp.f(paddingValues)) 67108864 else 33554432)
            }
            // Nine groups are tracked (bits 1–27). The mask 0xb6db6db keeps bit 0 plus the low and
            // high bit of each group. It equals 38347922 only when bit 0 is clear and every group
            // holds the unchanged pattern 001. A single group at 4 clears its low bit and sends
            // the call into the full body.
            if ((dirty and 0xb6db6db) == 38347922 && comp.skipping) {
                comp.N()
            } else {
                comp.P()
                // Here bit 0 only leads to comp.N() when comp.defaultsInvalid is false. Unlike
                // SalonCardResults, no argument is replaced, so modifier is used as passed.
                if ((changed and 1) != 0 && !comp.defaultsInvalid) {
                    comp.N()
                }
                comp.r()
                // listEnabled is the negation of chipsHidden. HiddenChips gives no chip row and a
                // disabled list; any other chips state gives both the row and an enabled list.
                val chipsHidden = chipsState is HiddenChips
                val arrangement = G.k.c
                val alignment = k0.b_2.B
                val listEnabled = !chipsHidden
                val columnModifier = Q0.l.b(modifier, false, Q7.n_2(13))
                val measurePolicy = G.v_2.a(arrangement, alignment, comp, 54)
                val keyHash = comp.compoundKeyHash
                val locals = comp.currentCompositionLocalMap
                val materialized = k0.a_2.d(comp, columnModifier)
                val factory = J0.j_2.b
                // Emits the column's layout node. comp.inserting chooses between comp.l(factory)
                // and comp.g0(). The measure policy, composition locals, key hash and materialized
                // modifier are then passed to Y.d_2.W with their J0.j_2 setters. The same
                // sequence, with other policies and modifiers, builds every row, column and box in
                // this file.
                comp.X()
                if (comp.inserting) {
                    comp.l(factory)
                } else {
                    comp.g0()
                }
                Y.d_2.W(comp, measurePolicy, J0.j_2.f)
                Y.d_2.W(comp, locals, J0.j_2.e)
                val setKeyHash = J0.j_2.g
                // The key hash goes to x7.f_2.h only while inserting or when
                // comp.rememberedValue() differs from compoundKeyHash, so an unchanged hash is not
                // reapplied on later passes.
                if (comp.inserting || comp.rememberedValue() != keyHash) {
                    x7.f_2.h(keyHash, comp, keyHash, setKeyHash)
                }
                Y.d_2.W(comp, materialized, J0.j_2.d)
                // The handle height comes from a dimension resource read through T4.d_2.y.
                // SheetHandle gets null for its modifier and 0 for changed, so it fills all of its
                // own groups.
                SheetHandle(T4.d_2.y(comp, 2131100589), null, comp, 0)
                comp.T(-1453326191)
                val empty = Y.k.a
                if (!chipsHidden) {
                    comp.T(-1453322918)
                    // Tests the ninth group, paddingValues (bits 25–27), after XOR with 0x6000000.
                    // Uncertain (0) exceeds 67108864 and asks comp.f(paddingValues). Unchanged
                    // (33554432) and 0b011 (0x6000000) do not ask. Changed (67108864) matches the
                    // right-hand test directly.
                    val invalid = (((dirty and 0xe000000) xor 0x6000000) > 67108864 && comp.f(paddingValues)) ||
                        (dirty and 0x6000000) == 67108864
                    var elevationProvider = comp.I()
                    if (invalid || elevationProvider == empty) {
                        // F7.a_2(11, paddingValues) captures only paddingValues, which is why no
                        // other group takes part in the test above.
                        elevationProvider = F7.a_2(11, paddingValues)
                        comp.d0(elevationProvider)
                    }
                    val elevationFunction = elevationProvider as () -> Any?
                    comp.q(false)
                    // The flags follow FilterChipsRow's order. chipsState stays first (0xe).
                    // onFilterClick moves from the second group left by 3 into the third (0x380).
                    // onSortClick moves from the fifth group right by 3 into the fourth (0x1c00).
                    // 0x6000 writes 0b011 into the fifth group for the fixed modifier.
                    // elevationFunction's group stays 0.
                    FilterChipsRow(
                        chipsState, elevationFunction, onFilterClick, onSortClick,
                        androidx.compose.foundation.layout.c_2.c(
                            androidx.compose.foundation.layout.b_2.l(k0.l.a, 0.0f, 16f, 0.0f, 0.0f, 13), 1.0f,
                        ),
                        comp, (dirty and 0xe) or 0x6000 or ((dirty shl 3) and 0x380) or ((dirty shr 3) and 0x1c00),
                    )
                }
                comp.q(false)
                comp.T(-1453310326)
                // The list content is rebuilt when onRetryClicked (2048), resultsState (131072) or
                // onListItemClicked (256) reads changed, or when comp.g(listEnabled) is true.
                // Every operand is joined with non-short-circuit or, so comp.g(listEnabled) runs
                // on every non-skipped pass.
                val invalidContent = ((dirty and 0x1c00) == 2048) or ((dirty and 0x70000) == 131072) or
                    comp.g(listEnabled) or ((dirty and 0x380) == 256)
                var listContent = comp.I()
                if (invalidContent || listContent == empty) {
                    // c8.c_2 captures resultsState, onListItemClicked, onRetryClicked and
                    // listEnabled, exactly the inputs tested above. onFilterClick, onSortClick and
                    // showBanner are not in it.
                    val content = c8.c_2(1, resultsState, onListItemClicked, onRetryClicked, listEnabled)
                    comp.d0(content)
                    listContent = content
                }
                val listContentFunction = listContent as (Any?) -> Unit
                comp.q(false)
                // Forwards two groups. paddingValues shifts from the ninth group right by 21 into
                // the second (0x70), its position as xd.l.l's second argument. showBanner shifts
                // from the seventh group left by 3 into the eighth (0x1c00000), matching the
                // eighth argument.
                xd.l.l(
                    null, paddingValues, null, false, null, null, null, showBanner, listContentFunction, comp,
                    ((dirty shr 21) and 0x70) or ((dirty shl 3) and 0x1c00000), 125,
                )
                comp.q(true)
            }
            val scope = comp.s()
            if (scope != null) {
                scope?.updateScope(ListContentRestarter(
                    chipsState, onFilterClick, onListItemClicked, onRetryClicked, onSortClick, resultsState,
                    showBanner, modifier, paddingValues, changed,
                ) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Draws a chip as a V.d1_2 surface with shape M.e_2.a, a 1f x8.b_2.c value in theme color
         * D and content from ChipContent(isDisabled, isChecked). A click runs function, and
         * clicking is enabled only while isDisabled is false.
         */
        @JvmStatic
        fun SelectableChip(
            isDisabled: Boolean,
            isChecked: Boolean,
            function: () -> Unit,
            modifier: k0.o_2,
            composer: Y.l,
            changed: Int,
        ) {
            val comp = composer as Y.p_2
            comp.V(942821740)
            var dirty = changed
            if ((changed and 0xe) == 0) {
                dirty = (if (comp.g(isDisabled)) 4 else 2) or changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (comp.g(isChecked)) 32 else 16)
            }
            val actualModifier: k0.o_2
            // Fills the third group from comp.h(function) and ORs in 0xc00, which writes 0b011
            // into the fourth group, the modifier's.
            val dirty2 = (if ((changed and 0x380) == 0) dirty or (if (comp.h(function)) 256 else 128) else dirty) or 0xc00
            // Four groups are tested. 1170 is 2 + 16 + 128 + 1024, the unchanged value in each
            // group with bit 0 clear. The forced 0xc00 always passes its own part of the test.
            if ((dirty2 and 0x16db) == 1170 && comp.skipping) {
                comp.N()
                actualModifier = modifier
            } else {
                val defaultModifier = k0.l.a
                val resources = (comp.k(AndroidCompositionLocals_androidKt.b) as Context).resources
                val shape = M.e_2.a
                val chipModifier = H4.e_2.x(androidx.compose.foundation.layout.c_2.o(defaultModifier, null, 3), shape)
                val enabled = !isDisabled
                comp.T(1090243795)
                val remembered = comp.I()
                // A.U_2.d(comp) creates the interaction source only while comp.I() returns the
                // Y.k.a marker. Otherwise the earlier F.m_2 is used, so the click modifier does
                // not get a new source on each pass.
                val interactionSource = (if (remembered == Y.k.a) A.U_2.d(comp) else remembered) as F.m_2
                comp.q(false)
                // 12582912 is 0xC00000, which writes 0b011 into the eighth group, where the
                // content lambda sits. The clickable layer is wrapped with
                // ResourceSemantics(resources, 1), the same class IconCircleButton uses with 0.
                V.d1_2.a(
                    Q0.l.a(
                        androidx.compose.foundation.a_2.d(
                            chipModifier, interactionSource, V.P0_2.b(com.bumptech.glide.d_2.H(comp).f), enabled,
                            function, 24,
                        ),
                        ResourceSemantics(resources, 1),
                    ),
                    shape, com.bumptech.glide.d_2.H(comp).d, 0L, 0.0f, 0.0f,
                    x8.b_2.c(1f, com.bumptech.glide.d_2.H(comp).D),
                    g0.b_2.c(1962152903, ChipContent(isDisabled, isChecked), comp), comp, 12582912, 56,
                )
                actualModifier = defaultModifier
            }
            val scope = comp.s()
            if (scope != null) {
                scope?.updateScope(FlagRestarter(isDisabled, isChecked, function, actualModifier, changed, 0) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Shows one suggestion as a full-width clickable V.d1_2 surface. A click runs
         * V9.b_2(onItemClick, item, resources, 5) and the content comes from A7.x_2(4, item). The
         * click object is built on every non-skipped pass, unlike FixedSuggestionRow's cached one.
         * SecondarySuggestionRow and PrimarySuggestionRow repeat this shape with other variant
         * numbers.
         */
        @JvmStatic
        fun SuggestionRow(
            item: SuggestionItem,
            onItemClick: C7.p_2,
            modifier: k0.o_2,
            composer: Y.l,
            changed: Int,
        ) {
            val comp = composer as Y.p_2
            comp.V(1399719770)
            var dirty = changed
            if ((changed and 0xe) == 0) {
                dirty = (if (comp.f(item)) 4 else 2) or changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (comp.h(onItemClick)) 32 else 16)
            }
            val dirty2 = if ((changed and 0x380) == 0) dirty or (if (comp.f(modifier)) 256 else 128) else dirty
            // Three groups, mask 0x2db against 146 (2 + 16 + 128). The row skips only when item,
            // onItemClick and modifier all read unchanged and bit 0 is clear.
            if ((dirty2 and 0x2db) == 146 && comp.skipping) {
                comp.N()
            } else {
                val resources = (comp.k(AndroidCompositionLocals_androidKt.b) as Context).resources
                val rowModifier = androidx.compose.foundation.layout.c_2.n(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f))
                comp.T(53609608)
                val remembered = comp.I()
                val interactionSource = (if (remembered == Y.k.a) A.U_2.d(comp) else remembered) as F.m_2
                comp.q(false)
                V.d1_2.a(
                    androidx.compose.foundation.a_2.d(
                        rowModifier, interactionSource, V.P0_2.b(com.bumptech.glide.d_2.H(comp).f), true,
                        V9.b_2(onItemClick, item, resources, 5), 24,
                    ),
                    null, com.bumptech.glide.d_2.H(comp).d, 0L, 0.0f, 0.0f, null,
                    g0.b_2.c(884202207, A7.x_2(4, item), comp), comp, 12582912, 122,
                )
            }
            val scope = comp.s()
            if (scope != null) {
                scope?.updateScope(A7.w_2(item, onItemClick, modifier, changed, 22) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Lays out a row with the query field, a G.c_2.b element whose width is computed from
         * stateProvider and density, and a 48 by 48 cancel button whose layer follows a fraction
         * read from stateProvider. onDoneClick and onCancelClick each reach the UI wrapped
         * together with the software keyboard controller read through comp.k.
         */
        @JvmStatic
        fun SearchBar(
            stateProvider: SearchBarStateProvider,
            onCancelClick: () -> Unit,
            onDoneClick: () -> Unit,
            onQueryChanged: (Any?) -> Unit,
            onTextFieldFocus: () -> Unit,
            textFieldFocusRequester: p0.r_2,
            query: String,
            modifier: k0.o_2,
            composer: Y.l,
            changed: Int,
        ) {
            val comp = composer as Y.p_2
            comp.V(533423953)
            var dirty = changed
            if ((changed and 0xe) == 0) {
                dirty = (if (comp.h(stateProvider)) 4 else 2) or changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (comp.h(onCancelClick)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (comp.h(onDoneClick)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (comp.h(onQueryChanged)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (comp.h(onTextFieldFocus)) 16384 else 8192)
            }
            if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (comp.f(textFieldFocusRequester)) 131072 else 65536)
            }
            if ((0x380000 and changed) == 0) {
                dirty = dirty or (if (comp.f(query)) 1048576 else 524288)
            }
            val dirty2 = if ((0x1c00000 and changed) == 0) dirty or (if (comp.f(modifier)) 8388608 else 4194304) else dirty
            // Eight groups are tested. 4793490 is the unchanged pattern 001 in each of the eight
            // groups with bit 0 clear.
            if ((dirty2 and 0x16db6db) == 4793490 && comp.skipping) {
                comp.N()
            } else {
                val density = comp.k(K0.m0_2.f) as e1.b_2
                val softwareKeyboardController = comp.k(K0.m0_2.g) as p0.i_2
                val alignment = k0.b_2.y
                val rowPolicy = G.s0_2.b(G.k.a, alignment, comp, 48)
                val keyHash = comp.compoundKeyHash
                val locals = comp.currentCompositionLocalMap
                val materialized = k0.a_2.d(comp, modifier)
                val factory = J0.j_2.b
                comp.X()
                if (comp.inserting) {
                    comp.l(factory)
                } else {
                    comp.g0()
                }
                Y.d_2.W(comp, rowPolicy, J0.j_2.f)
                Y.d_2.W(comp, locals, J0.j_2.e)
                val setKeyHash = J0.j_2.g
                if (comp.inserting || comp.rememberedValue() != keyHash) {
                    x7.f_2.h(keyHash, comp, keyHash, setKeyHash)
                }
                Y.d_2.W(comp, materialized, J0.j_2.d)
                // onDone pairs the keyboard controller with onDoneClick and is built anew on every
                // pass. Its group is not forwarded below, so SearchTextField fills it itself
                // through comp.h.
                val onDone = C7.p_2(softwareKeyboardController, 13, onDoneClick)
                val defaultModifier = k0.l.a
                // (dirty2 shr 6) and 0xfff0 slides onQueryChanged, onTextFieldFocus,
                // textFieldFocusRequester and query down two groups, into SearchTextField's second
                // to fifth positions. Bit 0 and the first group (onSearch) come out 0, and the
                // modifier's group is dropped.
                SearchTextField(
                    onDone, onQueryChanged, onTextFieldFocus, textFieldFocusRequester, query,
                    G.v0_2.a(defaultModifier, 1.0f), comp, (dirty2 shr 6) and 0xfff0,
                )
                comp.T(-582791075)
                val stateProviderBits = dirty2 and 0xe
                // This uses non-short-circuit or, so comp.f(density) runs even when stateProvider
                // already reads changed (4). Either one rebuilds the width lambda.
                val invalidWidth = (stateProviderBits == 4) or comp.f(density)
                var widthProvider = comp.I()
                val empty = Y.k.a
                if (invalidWidth || widthProvider == empty) {
                    widthProvider = SearchLambda(stateProvider, 1, density)
                    comp.d0(widthProvider)
                }
                val widthFunction = widthProvider as () -> Any?
                comp.q(false)
                G.c_2.b(comp, androidx.compose.ui.layout.a_2.b(defaultModifier, v9.c_2(widthFunction, 0)))
                val text = ResText(2131952497)
                comp.T(-582780498)
                var visibilityFractionProvider = comp.I()
                // The fraction lambda captures only stateProvider. So only that group reading
                // changed (4), or the Y.k.a marker, rebuilds it; density plays no part.
                if (stateProviderBits == 4 || visibilityFractionProvider == empty) {
                    visibilityFractionProvider = F7.a_2(12, stateProvider)
                    comp.d0(visibilityFractionProvider)
                }
                val fractionFunction = visibilityFractionProvider as () -> Any?
                comp.q(false)
                // One fractionFunction feeds Gb.e_2.S twice and SearchFieldLambda(…, 6), so the
                // cancel button's modifier layers all follow the same value from stateProvider.
                val cancelModifier = androidx.compose.ui.graphics.a_2.a(
                    Gb.e_2.S(defaultModifier, fractionFunction, fractionFunction, null, 4),
                    SearchFieldLambda(fractionFunction, 6),
                )
                // buttonSize is passed twice to c_2.a, so the button stays square if the value
                // changes.
                val buttonSize = 48f
                val sizedModifier = androidx.compose.foundation.layout.c_2.a(cancelModifier, buttonSize, buttonSize)
                // The cancel click pairs onCancelClick with the keyboard controller and, like
                // onDone, is rebuilt on every non-skipped pass.
                com.bumptech.glide.d_2.s(
                    SearchLambda(onCancelClick, 2, softwareKeyboardController), text, sizedModifier, null, null,
                    false, false, comp, 0, 120,
                )
                comp.q(true)
            }
            val scope = comp.s()
            if (scope != null) {
                scope?.updateScope(A7.g_2(
                    stateProvider, onCancelClick, onDoneClick, onQueryChanged, onTextFieldFocus,
                    textFieldFocusRequester, query, modifier, changed, 2,
                ) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Builds the query field. query is the value, keyboard actions wrap onSearch, and focus
         * comes from textFieldFocusRequester plus a callback around onTextFieldFocus. Value
         * changes flow to onQueryChanged. Colors start from a default set cached on the theme,
         * then slots are replaced one by one with fields from com.bumptech.glide.d_2.H and Q.
         */
        @JvmStatic
        fun SearchTextField(
            onSearch: C7.p_2,
            onQueryChanged: (Any?) -> Unit,
            onTextFieldFocus: () -> Unit,
            textFieldFocusRequester: p0.r_2,
            query: String,
            modifier: k0.o_2,
            composer: Y.l,
            changed: Int,
        ) {
            val comp = composer as Y.p_2
            comp.V(1133585152)
            var dirty = changed
            if ((changed and 0xe) == 0) {
                dirty = (if (comp.h(onSearch)) 4 else 2) or changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (comp.h(onQueryChanged)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (comp.h(onTextFieldFocus)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (comp.f(textFieldFocusRequester)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (comp.f(query)) 16384 else 8192)
            }
            if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (comp.f(modifier)) 131072 else 65536)
            }
            // Six groups are tested against 74898, the unchanged pattern in each. Any changed
            // parameter runs the whole body, including the color merge below.
            if ((0x5b6db and dirty) == 74898 && comp.skipping) {
                comp.N()
            } else {
                comp.T(31971104)
                var keyboardActions = comp.I()
                val empty = Y.k.a
                // N.Z_2(onSearch, 62) depends only on onSearch, so it is rebuilt only when that
                // group reads changed (4) or on the first pass.
                if ((dirty and 0xe) == 4 || keyboardActions == empty) {
                    keyboardActions = N.Z_2(onSearch, 62)
                    comp.d0(keyboardActions)
                }
                val actions = keyboardActions as N.Z_2
                comp.q(false)
                val textStyle = u9.b_2.a
                val shape = M.e_2.a(8f)
                comp.T(2080291659)
                // All four container slots read field d and all four text slots read field h. So
                // the field's background and text color are the same in focused, unfocused,
                // disabled and error states. The four placeholder slots likewise share field i.
                val cursorColor = com.bumptech.glide.d_2.H(comp).p
                val disabledContainerColor = com.bumptech.glide.d_2.H(comp).d
                val errorContainerColor = com.bumptech.glide.d_2.H(comp).d
                val focusedContainerColor = com.bumptech.glide.d_2.H(comp).d
                val unfocusedContainerColor = com.bumptech.glide.d_2.H(comp).d
                val disabledPlaceholderColor = com.bumptech.glide.d_2.H(comp).i
                val errorPlaceholderColor = com.bumptech.glide.d_2.H(comp).i
                val focusedPlaceholderColor = com.bumptech.glide.d_2.H(comp).i
                val unfocusedPlaceholderColor = com.bumptech.glide.d_2.H(comp).i
                val disabledTextColor = com.bumptech.glide.d_2.H(comp).h
                val errorTextColor = com.bumptech.glide.d_2.H(comp).h
                val focusedTextColor = com.bumptech.glide.d_2.H(comp).h
                val unfocusedTextColor = com.bumptech.glide.d_2.H(comp).h
                // Focused and unfocused indicators both take r0.v_2.g. The focused and unfocused
                // leading-icon slots share Q(comp).d.
                val indicatorColor = r0.v_2.g
                val focusedLeadingIconColor = com.bumptech.glide.d_2.Q(comp).d
                val unfocusedLeadingIconColor = com.bumptech.glide.d_2.Q(comp).d
                val unspecifiedColor = r0.v_2.h_2
                // materialTheme.P caches the default color set on the theme object read through
                // comp.k(V.V_2.a). The long block below runs only while P is null, and its result
                // is assigned back to P, so later fields using the same theme object reuse it.
                val materialTheme = comp.k(V.V_2.a) as V.S_2
                var defaultColors = materialTheme.P
                comp.T(27085453)
                if (defaultColors == null) {
                    val defaultFocusedText = V.V_2.c(materialTheme, X.n_2.x)
                    val defaultUnfocusedText = V.V_2.c(materialTheme, X.n_2.C)
                    val disabledTextToken = X.n_2.f
                    val disabledTextBase = V.V_2.c(materialTheme, disabledTextToken)
                    val disabledAlpha = X.n_2.g
                    // Each disabled default combines a base theme color with an X.n_2 token
                    // through r0.v_2.b. Text, placeholder, prefix and suffix share disabledAlpha.
                    // Indicator, leading icon, trailing icon, label and supporting text each use
                    // their own token.
                    val defaultDisabledText = r0.v_2.b(disabledAlpha, disabledTextBase)
                    val defaultErrorText = V.V_2.c(materialTheme, X.n_2.r)
                    val containerToken = X.n_2.c
                    val defaultFocusedContainer = V.V_2.c(materialTheme, containerToken)
                    val defaultUnfocusedContainer = V.V_2.c(materialTheme, containerToken)
                    val defaultDisabledContainer = V.V_2.c(materialTheme, containerToken)
                    val defaultErrorContainer = V.V_2.c(materialTheme, containerToken)
                    val defaultCursor = V.V_2.c(materialTheme, X.n_2.b)
                    val defaultErrorCursor = V.V_2.c(materialTheme, X.n_2.q)
                    // Selection colors are the one default not derived from materialTheme; they
                    // are read through comp.k(S.W_2.a) and cast to S.V_2.
                    val defaultSelectionColors = comp.k(S.W_2.a) as S.V_2
                    val defaultFocusedIndicator = V.V_2.c(materialTheme, X.n_2.w)
                    val defaultUnfocusedIndicator = V.V_2.c(materialTheme, X.n_2.a)
                    val disabledIndicatorBase = V.V_2.c(materialTheme, X.n_2.d)
                    val defaultDisabledIndicator = r0.v_2.b(X.n_2.e, disabledIndicatorBase)
                    val defaultErrorIndicator = V.V_2.c(materialTheme, X.n_2.p)
                    val defaultFocusedLeadingIcon = V.V_2.c(materialTheme, X.n_2.z)
                    val defaultUnfocusedLeadingIcon = V.V_2.c(materialTheme, X.n_2.H)
                    val disabledLeadingIconBase = V.V_2.c(materialTheme, X.n_2.j)
                    val defaultDisabledLeadingIcon = r0.v_2.b(X.n_2.k, disabledLeadingIconBase)
                    val defaultErrorLeadingIcon = V.V_2.c(materialTheme, X.n_2.t)
                    val defaultFocusedTrailingIcon = V.V_2.c(materialTheme, X.n_2.B)
                    val defaultUnfocusedTrailingIcon = V.V_2.c(materialTheme, X.n_2.J)
                    val disabledTrailingIconBase = V.V_2.c(materialTheme, X.n_2.n)
                    val defaultDisabledTrailingIcon = r0.v_2.b(X.n_2.o, disabledTrailingIconBase)
                    val defaultErrorTrailingIcon = V.V_2.c(materialTheme, X.n_2.v)
                    val defaultFocusedLabel = V.V_2.c(materialTheme, X.n_2.y)
                    val defaultUnfocusedLabel = V.V_2.c(materialTheme, X.n_2.G)
                    val disabledLabelBase = V.V_2.c(materialTheme, X.n_2.h)
                    val defaultDisabledLabel = r0.v_2.b(X.n_2.i, disabledLabelBase)
                    val defaultErrorLabel = V.V_2.c(materialTheme, X.n_2.s)
                    val placeholderToken = X.n_2.D
                    val defaultFocusedPlaceholder = V.V_2.c(materialTheme, placeholderToken)
                    val defaultUnfocusedPlaceholder = V.V_2.c(materialTheme, placeholderToken)
                    val defaultDisabledPlaceholder = r0.v_2.b(disabledAlpha, V.V_2.c(materialTheme, disabledTextToken))
                    val defaultErrorPlaceholder = V.V_2.c(materialTheme, placeholderToken)
                    val defaultFocusedSupporting = V.V_2.c(materialTheme, X.n_2.A)
                    val defaultUnfocusedSupporting = V.V_2.c(materialTheme, X.n_2.I)
                    val disabledSupportingBase = V.V_2.c(materialTheme, X.n_2.l)
                    val defaultDisabledSupporting = r0.v_2.b(X.n_2.m, disabledSupportingBase)
                    val defaultErrorSupporting = V.V_2.c(materialTheme, X.n_2.u)
                    val prefixToken = X.n_2.E
                    val defaultFocusedPrefix = V.V_2.c(materialTheme, prefixToken)
                    val defaultUnfocusedPrefix = V.V_2.c(materialTheme, prefixToken)
                    val defaultDisabledPrefix = r0.v_2.b(disabledAlpha, V.V_2.c(materialTheme, prefixToken))
                    val defaultErrorPrefix = V.V_2.c(materialTheme, prefixToken)
                    val suffixToken = X.n_2.F
                    val defaultFocusedSuffix = V.V_2.c(materialTheme, suffixToken)
                    val defaultUnfocusedSuffix = V.V_2.c(materialTheme, suffixToken)
                    val defaultDisabledSuffix = r0.v_2.b(disabledAlpha, V.V_2.c(materialTheme, suffixToken))
                    val defaultErrorSuffix = V.V_2.c(materialTheme, suffixToken)
                    // V.e1_2 takes 43 colors in a fixed order: four for text, four for container,
                    // then cursor, error cursor and the selection set. Then come four each for
                    // indicator, leading icon, trailing icon, label, placeholder, supporting text,
                    // prefix and suffix. The merged set below must keep that exact order.
                    defaultColors = V.e1_2(
                        defaultFocusedText, defaultUnfocusedText, defaultDisabledText, defaultErrorText,
                        defaultFocusedContainer, defaultUnfocusedContainer, defaultDisabledContainer,
                        defaultErrorContainer, defaultCursor, defaultErrorCursor, defaultSelectionColors,
                        defaultFocusedIndicator, defaultUnfocusedIndicator, defaultDisabledIndicator,
                        defaultErrorIndicator, defaultFocusedLeadingIcon, defaultUnfocusedLeadingIcon,
                        defaultDisabledLeadingIcon, defaultErrorLeadingIcon, defaultFocusedTrailingIcon,
                        defaultUnfocusedTrailingIcon, defaultDisabledTrailingIcon, defaultErrorTrailingIcon,
                        defaultFocusedLabel, defaultUnfocusedLabel, defaultDisabledLabel, defaultErrorLabel,
                        defaultFocusedPlaceholder, defaultUnfocusedPlaceholder, defaultDisabledPlaceholder,
                        defaultErrorPlaceholder, defaultFocusedSupporting, defaultUnfocusedSupporting,
                        defaultDisabledSupporting, defaultErrorSupporting, defaultFocusedPrefix,
                        defaultUnfocusedPrefix, defaultDisabledPrefix, defaultErrorPrefix, defaultFocusedSuffix,
                        defaultUnfocusedSuffix, defaultDisabledSuffix, defaultErrorSuffix,
                    )
                    materialTheme.P = defaultColors
                }
                comp.q(false)
                // Each slot keeps its local color unless that color equals 16L, in which case the
                // matching defaultColors field is used. For example, focusedText is H(comp).h and
                // falls back to defaultColors.a only if that field equals 16L. The == and != forms
                // used across these lines pick the same way.
                val focusedText = if (focusedTextColor == 16L) defaultColors.a else focusedTextColor
                val unfocusedText = if (unfocusedTextColor == 16L) defaultColors.b else unfocusedTextColor
                val disabledText = if (disabledTextColor == 16L) defaultColors.c else disabledTextColor
                val errorText = if (errorTextColor == 16L) defaultColors.d else errorTextColor
                val focusedContainer = if (focusedContainerColor != 16L) focusedContainerColor else defaultColors.e
                val unfocusedContainer = if (unfocusedContainerColor != 16L) unfocusedContainerColor else defaultColors.f
                val disabledContainer = if (disabledContainerColor != 16L) disabledContainerColor else defaultColors.g
                val errorContainer = if (errorContainerColor != 16L) errorContainerColor else defaultColors.h
                val cursor = if (cursorColor != 16L) cursorColor else defaultColors.i
                // Every slot fed from unspecifiedColor (r0.v_2.h_2) follows one switch. If that
                // value equals 16L, each slot takes its own default; otherwise all of them become
                // that single color. This covers errorCursor, the disabled and error indicator and
                // leading-icon slots, and every trailing-icon, label, supporting, prefix and
                // suffix slot.
                val errorCursor = if (unspecifiedColor != 16L) unspecifiedColor else defaultColors.j
                val focusedIndicator = if (indicatorColor != 16L) indicatorColor else defaultColors.l
                val unfocusedIndicator = if (indicatorColor != 16L) indicatorColor else defaultColors.m
                val disabledIndicator = if (unspecifiedColor != 16L) unspecifiedColor else defaultColors.n
                val errorIndicator = if (unspecifiedColor != 16L) unspecifiedColor else defaultColors.o
                val focusedLeadingIcon = if (focusedLeadingIconColor != 16L) focusedLeadingIconColor else defaultColors.p
                val unfocusedLeadingIcon = if (unfocusedLeadingIconColor != 16L) unfocusedLeadingIconColor else defaultColors.q
                val disabledLeadingIcon = if (unspecifiedColor != 16L) unspecifiedColor else defaultColors.r
                val errorLeadingIcon = if (unspecifiedColor != 16L) unspecifiedColor else defaultColors.s
                val focusedTrailingIcon = if (unspecifiedColor != 16L) unspecifiedColor else defaultColors.t
                val unfocusedTrailingIcon = if (unspecifiedColor != 16L) unspecifiedColor else defaultColors.u
                val disabledTrailingIcon = if (unspecifiedColor != 16L) unspecifiedColor else defaultColors.v
                val errorTrailingIcon = if (unspecifiedColor != 16L) unspecifiedColor else defaultColors.w
                val focusedLabel = if (unspecifiedColor != 16L) unspecifiedColor else defaultColors.x
                val unfocusedLabel = if (unspecifiedColor != 16L) unspecifiedColor else defaultColors.y
                val disabledLabel = if (unspecifiedColor != 16L) unspecifiedColor else defaultColors.z
                val errorLabel = if (unspecifiedColor != 16L) unspecifiedColor else defaultColors.A
                val focusedPlaceholder = if (focusedPlaceholderColor != 16L) focusedPlaceholderColor else defaultColors.B
                val unfocusedPlaceholder = if (unfocusedPlaceholderColor != 16L) unfocusedPlaceholderColor else defaultColors.C
                val disabledPlaceholder = if (disabledPlaceholderColor != 16L) disabledPlaceholderColor else defaultColors.D
                val errorPlaceholder = if (errorPlaceholderColor != 16L) errorPlaceholderColor else defaultColors.E
                val focusedSupporting = if (unspecifiedColor != 16L) unspecifiedColor else defaultColors.F
                val unfocusedSupporting = if (unspecifiedColor != 16L) unspecifiedColor else defaultColors.G
                val disabledSupporting = if (unspecifiedColor != 16L) unspecifiedColor else defaultColors.H
                val errorSupporting = if (unspecifiedColor != 16L) unspecifiedColor else defaultColors.I
                val focusedPrefix = if (unspecifiedColor != 16L) unspecifiedColor else defaultColors.J
                val unfocusedPrefix = if (unspecifiedColor != 16L) unspecifiedColor else defaultColors.K
                val disabledPrefix = if (unspecifiedColor != 16L) unspecifiedColor else defaultColors.L
                val errorPrefix = if (unspecifiedColor != 16L) unspecifiedColor else defaultColors.M
                val focusedSuffix = if (unspecifiedColor != 16L) unspecifiedColor else defaultColors.N
                val unfocusedSuffix = if (unspecifiedColor != 16L) unspecifiedColor else defaultColors.O
                val disabledSuffix = if (unspecifiedColor != 16L) unspecifiedColor else defaultColors.P
                val errorSuffix = if (unspecifiedColor != 16L) unspecifiedColor else defaultColors.Q
                // Selection colors never take a local override; they always come from the default
                // set.
                val selectionColors = defaultColors.k
                // The merged set is built on every non-skipped pass, even though the defaults it
                // reads from are cached on the theme.
                val textFieldColors = V.e1_2(
                    focusedText, unfocusedText, disabledText, errorText, focusedContainer, unfocusedContainer,
                    disabledContainer, errorContainer, cursor, errorCursor, selectionColors, focusedIndicator,
                    unfocusedIndicator, disabledIndicator, errorIndicator, focusedLeadingIcon, unfocusedLeadingIcon,
                    disabledLeadingIcon, errorLeadingIcon, focusedTrailingIcon, unfocusedTrailingIcon,
                    disabledTrailingIcon, errorTrailingIcon, focusedLabel, unfocusedLabel, disabledLabel, errorLabel,
                    focusedPlaceholder, unfocusedPlaceholder, disabledPlaceholder, errorPlaceholder,
                    focusedSupporting, unfocusedSupporting, disabledSupporting, errorSupporting, focusedPrefix,
                    unfocusedPrefix, disabledPrefix, errorPrefix, focusedSuffix, unfocusedSuffix, disabledSuffix,
                    errorSuffix,
                )
                comp.q(false)
                // The focus requester is applied to the caller's modifier first, and the
                // focus-change callback is layered on top of that result.
                val focusRequesterModifier = androidx.compose.ui.focus.a_2.a(modifier, textFieldFocusRequester)
                comp.T(32032047)
                var focusChanged = comp.I()
                // SearchFieldLambda(onTextFieldFocus, 0) captures only onTextFieldFocus, so only
                // the third group reading changed (256) rebuilds it.
                if ((dirty and 0x380) == 256 || focusChanged == empty) {
                    focusChanged = SearchFieldLambda(onTextFieldFocus, 0)
                    comp.d0(focusChanged)
                }
                val focusChangedFunction = focusChanged as (Any?) -> Unit
                comp.q(false)
                val fieldModifier = androidx.compose.ui.focus.a_2.b(focusRequesterModifier, focusChangedFunction)
                comp.T(31975829)
                var valueChange = comp.I()
                // C7.F_2(2, onQueryChanged) is cast to (String) -> Unit and becomes the field's
                // value-change callback. Only onQueryChanged reading changed (32) rebuilds it.
                if ((dirty and 0x70) == 32 || valueChange == empty) {
                    valueChange = C7.F_2(2, onQueryChanged)
                    comp.d0(valueChange)
                }
                val valueChangeFunction = valueChange as (String) -> Unit
                comp.q(false)
                // The trailing content from C7.w_2 captures both query and onQueryChanged. In the
                // flags, query's fifth group shifts right by 12 into the first, its position as
                // the first argument. The rest comes from the constant 0x36c00000.
                V.p1_2.a(
                    query, valueChangeFunction, fieldModifier, false, false, textStyle, null,
                    SearchFieldContent.placeholder, SearchFieldContent.leadingIcon,
                    g0.b_2.c(79400679, C7.w_2(query, 4, onQueryChanged), comp), null, null, null, false, null, null,
                    actions, true, 0, 0, null, shape, textFieldColors, comp,
                    ((dirty shr 12) and 0xe) or 0x36c00000, 14155776, 0,
                )
            }
            val scope = comp.s()
            if (scope != null) {
                scope?.updateScope(A7.Y_2(onSearch, onQueryChanged, onTextFieldFocus, textFieldFocusRequester, query, modifier, changed) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Shows ActionButtonContent(0, onClick, enabled) inside androidx.compose.animation.a_2.d.
         * That call gets visible, modifier, and an enter and an exit value from ui.animation.G_2.
         * enabled and onClick reach only the content lambda.
         */
        @JvmStatic
        fun AnimatedActionButton(
            enabled: Boolean,
            visible: Boolean,
            onClick: () -> Unit,
            modifier: k0.o_2,
            composer: Y.l,
            changed: Int,
        ) {
            val comp = composer as Y.p_2
            comp.V(-600988719)
            var dirty = changed
            if ((changed and 0xe) == 0) {
                dirty = (if (comp.g(enabled)) 4 else 2) or changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (comp.g(visible)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (comp.h(onClick)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (comp.f(modifier)) 2048 else 1024)
            }
            if ((dirty and 0x16db) == 1170 && comp.skipping) {
                comp.N()
            } else {
                // The flags move visible from the second group into the first and modifier from
                // the fourth into the second, matching the callee's first two arguments. 0x30d80
                // writes 0b011 into the third, fourth and sixth groups: the enter value, the exit
                // value and the content lambda. AnimatedFab, AnimatedBanner and OverlayButton use
                // the same constant.
                androidx.compose.animation.a_2.d(
                    visible, modifier, ui.animation.G_2.d(null, 3), ui.animation.G_2.e(null, 3), null,
                    g0.b_2.c(1043362297, ActionButtonContent(0, onClick, enabled), comp), comp,
                    ((dirty shr 3) and 0xe) or 0x30d80 or ((dirty shr 6) and 0x70), 16,
                )
            }
            val scope = comp.s()
            if (scope != null) {
                // FlagRestarter is shared with SelectableChip; the last argument, 1 here and 0
                // there, is the only difference in how the two construct it.
                scope?.updateScope(FlagRestarter(enabled, visible, onClick, modifier, changed, 1) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Builds the search sheet. It resolves defaulted arguments and creates a peek-height state
         * and two focus requesters on the first pass. It passes the sheet value and expansion flag
         * with a SheetFocusEffect to Y.d_2.h. Finally it hands everything to PeekingSheetLayout
         * through SearchContentBody. There is no skip branch.
         */
        @JvmStatic
        fun SearchContent(
            state: SearchContentState,
            modifier: k0.o_2,
            infoType: InfoType?,
            onCancelClick: () -> Unit,
            onDoneClick: () -> Unit,
            onQueryChanged: (Any?) -> Unit,
            onTextFieldFocus: () -> Unit,
            onSearchClick: () -> Unit,
            query: String?,
            composer: Y.l,
            changed: Int,
            defaults: Int,
        ) {
            val comp = composer as Y.p_2
            comp.V(-29580317)
            val defaultModifier = k0.l.a
            // defaults has one bit per parameter position: bit 2 replaces infoType, bit 3
            // onCancelClick, bit 4 onDoneClick, bit 5 onQueryChanged, bit 6 onTextFieldFocus, bit
            // 7 onSearchClick and bit 8 query. For example, defaults = 0x18 replaces only
            // onCancelClick with DefaultActions(0) and onDoneClick with DefaultActions(1). With
            // bit 8 clear, a null query stays null.
            val actualInfoType = if ((defaults and 4) != 0) DefaultInfoType(false) else infoType
            val actualOnCancelClick = if ((defaults and 8) != 0) DefaultActions(0) else onCancelClick
            val actualOnDoneClick = if ((defaults and 0x10) != 0) DefaultActions(1) else onDoneClick
            val actualOnQueryChanged = if ((defaults and 0x20) != 0) Q7.n_2(15) else onQueryChanged
            val actualOnTextFieldFocus = if ((defaults and 0x40) != 0) DefaultActions(2) else onTextFieldFocus
            val actualOnSearchClick = if ((defaults and 0x80) != 0) DefaultActions(3) else onSearchClick
            val actualQuery = if ((defaults and 0x100) != 0) "" else query
            val density = comp.k(K0.m0_2.f) as e1.b_2
            comp.T(490954906)
            var peekPx = comp.I()
            val empty = Y.k.a
            // The peek state starts from Y.d_2.N(0) and is created only on the first pass; no
            // parameter causes it to be rebuilt.
            if (peekPx == empty) {
                peekPx = Y.d_2.N(0)
                comp.d0(peekPx)
            }
            val peekPxState = peekPx as Y.c0_2
            comp.q(false)
            val sheetColor = com.bumptech.glide.d_2.Q(comp).f
            val scrimColor = com.bumptech.glide.d_2.Q(comp).g
            // Top padding depends only on state.screenConfig: 64 in landscape, 16 in portrait. The
            // when lists both enum values with no else, so adding a ScreenConfig value makes this
            // expression fail to compile until a branch is added.
            val topPaddingValue = when (state.screenConfig) {
                ScreenConfig.LANDSCAPE -> 64
                ScreenConfig.PORTRAIT -> 16
            }
            val topPadding = topPaddingValue.toFloat()
            comp.T(490966294)
            var searchRequester = comp.I()
            // Both focus requesters are created only while their slot returns Y.k.a and are never
            // rebuilt. searchFocusRequester and textFieldFocusRequester both go to
            // SheetFocusEffect and SearchContentBody.
            if (searchRequester == empty) {
                searchRequester = p0.r_2()
                comp.d0(searchRequester)
            }
            val searchFocusRequester = searchRequester as p0.r_2
            comp.q(false)
            comp.T(490968342)
            var fieldRequester = comp.I()
            if (fieldRequester == empty) {
                fieldRequester = p0.r_2()
                comp.d0(fieldRequester)
            }
            val textFieldFocusRequester = fieldRequester as p0.r_2
            comp.q(false)
            val keyboard = comp.k(K0.m0_2.n) as K0.R0_2
            // state.sheetValue and state.expanded hold untyped values that are cast here; a value
            // of any other type throws ClassCastException.
            val sheetValue = state.sheetValue.value as fb.f_2
            val expanded = state.expanded.value as Boolean
            Y.d_2.h(
                sheetValue, expanded,
                SheetFocusEffect(state, textFieldFocusRequester, keyboard, searchFocusRequester, null), comp,
            )
            val contentPadding = androidx.compose.foundation.layout.b_2.a(2, topPadding)
            val layoutModifier = Gb.e_2.X(defaultModifier, SearchBarStateProvider(state, 0))
            val background = BackgroundDrawer(sheetColor, scrimColor, state)
            comp.T(491002441)
            // peekPxProvider captures only peekPxState, which is itself built once, so creating
            // the provider once is enough.
            var peekPxProvider = comp.I()
            if (peekPxProvider == empty) {
                peekPxProvider = F7.a_2(13, peekPxState)
                comp.d0(peekPxProvider)
            }
            val peekPxFunction = peekPxProvider as () -> Any?
            comp.q(false)
            // 24624 is 0x6030: 0b011 in the second group (peekPxFunction) and in the fifth (the
            // content lambda). Background, layoutModifier and contentPadding are left for
            // PeekingSheetLayout to fill.
            PeekingSheetLayout(
                background, peekPxFunction, layoutModifier, contentPadding,
                g0.b_2.c(
                    1228324184,
                    SearchContentBody(
                        actualOnCancelClick, actualOnDoneClick, actualOnQueryChanged, actualOnSearchClick,
                        textFieldFocusRequester, actualQuery, state, topPadding, density, searchFocusRequester,
                        actualOnTextFieldFocus, actualInfoType, peekPxState,
                    ),
                    comp,
                ),
                comp, 24624,
            )
            val scope = comp.s()
            if (scope != null) {
                // The rerun lambda receives the resolved arguments together with the same
                // defaults, so on a rerun the defaulted positions are replaced again.
                scope?.updateScope(SearchContentRestarter(
                    state, defaultModifier, actualInfoType, actualOnCancelClick, actualOnDoneClick,
                    actualOnQueryChanged, actualOnTextFieldFocus, actualOnSearchClick, actualQuery, changed, defaults,
                ) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Draws a fixed string resource whose font size and line height come from the
         * TitleTextSizes returned by stateProvider. The provider is invoked on every non-skipped
         * pass, and a result of any other type makes the cast throw.
         */
        @JvmStatic
        fun SearchTitle(
            stateProvider: () -> Any?,
            modifier: k0.o_2,
            composer: Y.l,
            changed: Int,
        ) {
            val comp = composer as Y.p_2
            comp.V(490936409)
            var dirty = changed
            if ((changed and 0xe) == 0) {
                dirty = (if (comp.h(stateProvider)) 4 else 2) or changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (comp.f(modifier)) 32 else 16)
            }
            // Two groups, mask 0x5b against 18 (2 + 16): stateProvider and modifier must both read
            // unchanged, with bit 0 clear.
            if ((dirty and 0x5b) == 18 && comp.skipping) {
                comp.N()
            } else {
                val sizes = stateProvider.invoke() as TitleTextSizes
                val textStyle = u9.b_2.w
                val color = com.bumptech.glide.d_2.Q(comp).c
                val fontSize = com.bumptech.glide.d_2.d0(sizes.fontSize, 4294967296L)
                val lineHeight = com.bumptech.glide.d_2.d0(sizes.lineHeight, 4294967296L)
                // Only modifier's group (dirty and 0x70) is forwarded. The color, sizes and style
                // are read again on every non-skipped pass.
                Gb.e_2.k(
                    2131952500, modifier, r0.v_2(color), fontSize, null, lineHeight, 0, 0, textStyle, 0, comp,
                    dirty and 0x70, 720,
                )
            }
            val scope = comp.s()
            if (scope != null) {
                scope?.updateScope(C7.a_2(stateProvider, modifier, changed, 5) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Shows the result cards in an xd.l.l list driven by layout.listState. Scrolling uses a
         * fb.n_2 fling object built from a focused-index provider, density, listState and
         * layout.itemOffset. Item content comes from HorizontalCardItems, and scrolling follows
         * scrollEnabled.
         */
        @JvmStatic
        fun HorizontalCardList(
            onCardClick: (Any?) -> Unit,
            onSalonActionAffordanceClicked: (Any?) -> Unit,
            itemSpacing: Float,
            scrollEnabled: Boolean,
            searchResults: ContentBinder,
            layout: HorizontalCardLayout,
            modifier: k0.o_2,
            composer: Y.l,
            changed: Int,
        ) {
            val comp = composer as Y.p_2
            comp.V(689618522)
            var dirty = changed
            if ((changed and 0xe) == 0) {
                dirty = (if (comp.h(onCardClick)) 4 else 2) or changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (comp.h(onSalonActionAffordanceClicked)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (comp.c(itemSpacing)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (comp.g(scrollEnabled)) 2048 else 1024)
            }
            if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (comp.f(searchResults)) 16384 else 8192)
            }
            if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (comp.f(layout)) 131072 else 65536)
            }
            if ((0x380000 and changed) == 0) {
                dirty = dirty or (if (comp.f(modifier)) 1048576 else 524288)
            }
            // Seven groups are tested against 599186, the unchanged pattern in each of them with
            // bit 0 clear.
            if ((0x2db6db and dirty) == 599186 && comp.skipping) {
                comp.N()
            } else {
                val listState = layout.listState
                comp.T(-1757031835)
                val resultsBits = 0xe000 and dirty
                var focusedIndexProvider = comp.I()
                val empty = Y.k.a
                // F7.a_2(8, searchResults) captures only searchResults, so only its group reading
                // changed (16384) rebuilds it.
                if (resultsBits == 16384 || focusedIndexProvider == empty) {
                    focusedIndexProvider = F7.a_2(8, searchResults)
                    comp.d0(focusedIndexProvider)
                }
                val currentFocusedIndexProvider = focusedIndexProvider as () -> Any?
                comp.q(false)
                comp.T(-1614101512)
                val density = comp.k(K0.m0_2.f) as e1.b_2
                comp.T(-1068713282)
                // The fling object is rebuilt when comp.f reports density or listState, or comp.d
                // reports itemOffset. All three calls run because they are joined with
                // non-short-circuit or. searchResults is not one of these inputs.
                val invalidDensityOrState = comp.f(density) or comp.f(listState)
                val itemOffset = layout.itemOffset
                val invalidFling = invalidDensityOrState or comp.d(itemOffset)
                var remembered = comp.I()
                if (invalidFling || remembered == empty) {
                    remembered = fb.n_2(currentFocusedIndexProvider, density, listState, itemOffset)
                    comp.d0(remembered)
                }
                val flingBehavior = remembered as fb.n_2
                comp.q(false)
                // A new focused-index provider does not rebuild the fling object, so the current
                // provider is written into flingBehavior.c on every pass. Without this line, a
                // reused fling object would keep a provider built for earlier searchResults.
                flingBehavior.c.value = currentFocusedIndexProvider
                comp.q(false)
                val cardPadding = layout.cardPadding
                val contentPadding = androidx.compose.foundation.layout.b_2.c(0.0f, cardPadding, 40f, cardPadding, 1)
                val alignment = k0.b_2.C
                comp.T(-1757014347)
                // HorizontalCardItems captures searchResults, itemSpacing, onCardClick and
                // onSalonActionAffordanceClicked. Any of them reading changed (16384, 256, 4 or
                // 32) rebuilds it.
                val invalidItems = (resultsBits == 16384) or ((dirty and 0x380) == 256) or
                    ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32)
                var items = comp.I()
                if (invalidItems || items == empty) {
                    items = HorizontalCardItems(searchResults, itemSpacing, onCardClick, onSalonActionAffordanceClicked)
                    comp.d0(items)
                }
                val itemsFunction = items as (Any?) -> Unit
                comp.q(false)
                // modifier's seventh group shifts right by 18 into the first, and scrollEnabled's
                // fourth group shifts left by 12 into the eighth. These match xd.l.l's first and
                // eighth arguments. 0x30000 writes 0b011 for the alignment in sixth position.
                xd.l.l(
                    modifier, layout.listState, contentPadding, false, null, alignment, flingBehavior, scrollEnabled,
                    itemsFunction, comp, ((dirty shr 18) and 0xe) or 0x30000 or ((dirty shl 12) and 0x1c00000), 24,
                )
            }
            val scope = comp.s()
            if (scope != null) {
                scope?.updateScope(HorizontalCardListRestarter(
                    onCardClick, onSalonActionAffordanceClicked, itemSpacing, scrollEnabled, searchResults, layout,
                    modifier, changed,
                ) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Shows state's suggestions in an xd.l.l list with a list state from H.J_2.a and fixed
         * padding. There is no skip branch, and the content lambda C7.p_2(state, 15,
         * onItemClicked) is built on every call.
         */
        @JvmStatic
        fun SuggestionList(
            state: SuggestionListState,
            onItemClicked: C7.p_2,
            modifier: k0.o_2,
            composer: Y.l,
            changed: Int,
        ) {
            val comp = composer as Y.p_2
            comp.V(238891204)
            // Only modifier's group is forwarded, shifted right by 6 from the third group into the
            // first. 0x180 writes 0b011 for the padding in third position.
            xd.l.l(
                modifier, H.J_2.a(comp), androidx.compose.foundation.layout.b_2.c(0.0f, 8f, 0.0f, 0.0f, 13), false,
                null, null, null, false, C7.p_2(state, 15, onItemClicked), comp, ((changed shr 6) and 0xe) or 0x180,
                248,
            )
            val scope = comp.s()
            if (scope != null) {
                scope?.updateScope(A7.w_2(state, onItemClicked, modifier, changed, 20) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Same structure as SuggestionRow for a SecondarySuggestionItem, with click variant 6 and
         * content variant 5.
         */
        @JvmStatic
        fun SecondarySuggestionRow(
            item: SecondarySuggestionItem,
            onItemClick: C7.p_2,
            modifier: k0.o_2,
            composer: Y.l,
            changed: Int,
        ) {
            val comp = composer as Y.p_2
            comp.V(209977826)
            var dirty = changed
            if ((changed and 0xe) == 0) {
                dirty = (if (comp.f(item)) 4 else 2) or changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (comp.h(onItemClick)) 32 else 16)
            }
            val dirty2 = if ((changed and 0x380) == 0) dirty or (if (comp.f(modifier)) 256 else 128) else dirty
            if ((dirty2 and 0x2db) == 146 && comp.skipping) {
                comp.N()
            } else {
                val resources = (comp.k(AndroidCompositionLocals_androidKt.b) as Context).resources
                val rowModifier = androidx.compose.foundation.layout.c_2.n(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f))
                comp.T(603422497)
                val remembered = comp.I()
                val interactionSource = (if (remembered == Y.k.a) A.U_2.d(comp) else remembered) as F.m_2
                comp.q(false)
                V.d1_2.a(
                    androidx.compose.foundation.a_2.d(
                        rowModifier, interactionSource, V.P0_2.b(com.bumptech.glide.d_2.H(comp).f), true,
                        V9.b_2(onItemClick, item, resources, 6), 24,
                    ),
                    null, com.bumptech.glide.d_2.H(comp).d, 0L, 0.0f, 0.0f, null,
                    g0.b_2.c(1211773479, A7.x_2(5, item), comp), comp, 12582912, 122,
                )
            }
            val scope = comp.s()
            if (scope != null) {
                scope?.updateScope(A7.w_2(item, onItemClick, modifier, changed, 23) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Returns theme color p when state.isSelected() is true and C otherwise. FilterChip
         * computes its own border inline and uses D, not C, for the unselected case, so it does
         * not call this function.
         */
        @JvmStatic
        fun chipBorderColor(state: FilterChipState, composer: Y.l): Long {
            val comp = composer as Y.p_2
            comp.T(-1734708628)
            val color: Long
            if (state.isSelected()) {
                comp.T(-1484242062)
                color = com.bumptech.glide.d_2.H(comp).p
                comp.q(false)
            } else {
                comp.T(-1484189207)
                color = com.bumptech.glide.d_2.H(comp).C
                comp.q(false)
            }
            comp.q(false)
            return color
        }

        /**
         * Turns a MapPin into a MarkerBinding. It picks an icon kind from the pin's subtype,
         * renders it to a Bitmap with Glide using a DARK_MODE option and
         * MarkerBitmapTransform.instance, then pairs the bitmap with the pin's LatLng and a
         * stacking value. It returns null only when the request fails with GlideException.
         */
        @JvmStatic
        suspend fun loadMarkerBinding(pin: MapPin, context: Context): MarkerBinding? {
            // Every branch passes pin.pinLocation.isSelected. DetailPin is the only one that also
            // passes text and detail. A ConditionalTextPin with hideText true gets the same jb.l
            // kind as CompactPin; with hideText false it gets jb.i_2 with its text.
            val markerIcon: jb.m_2 = when (pin) {
                is DetailPin -> jb.e_2(pin.pinLocation.isSelected, pin.text, pin.detail)
                is PlainPin -> jb.f_2(pin.pinLocation.isSelected)
                is OutlinedPin -> jb.g_2(pin.pinLocation.isSelected)
                is InactivePin -> jb.h(pin.pinLocation.isSelected)
                is ConditionalTextPin -> {
                    if (pin.hideText) {
                        jb.l(pin.pinLocation.isSelected)
                    } else {
                        jb.i_2(pin.text, pin.pinLocation.isSelected)
                    }
                }
                is TextPin -> jb.j_2(pin.text, pin.pinLocation.isSelected)
                is HighlightPin -> jb.k(pin.pinLocation.isSelected)
                is CompactPin -> jb.l(pin.pinLocation.isSelected)
                else -> throw NoWhenBranchMatchedException()
            }
            val options = app.util6.P_2.b(h8.d_2.DARK_MODE)
            val sizeTransform = h8.g_2(MarkerBitmapTransform.instance)
            val iconModel = h8.e_2(context, sizeTransform, markerIcon, options)
            val bitmap: Bitmap?
            try {
                val requestManager = com.bumptech.glide.b_2.a(context).i.c(context)
                val future = H4.e_2.X(
                    com.bumptech.glide.k(requestManager.a, requestManager, Bitmap::class.java, requestManager.b)
                        .a(com.bumptech.glide.m_2.y).E(iconModel),
                )
                // The request is built for Bitmap::class.java with com.bumptech.glide.m_2.y
                // applied and iconModel as the model, then wrapped by H4.e_2.X. Its result from
                // M5.q_2.r is cast to Bitmap?. A null result is not caught here and fails at
                // bitmap!! below.
                bitmap = M5.q_2.r(future) as Bitmap?
            } catch (e: GlideException) {
                // Only GlideException is caught: it is passed with a message to Jd.a_2.a.q and the
                // function returns null. Any other exception from the request reaches the caller.
                Jd.a_2.a.q(e, "Failed to load map marker icon.")
                return null
            }
            val latitude = pin.location().latitude
            val longitude = pin.location().longitude
            val latLng = LatLng(latitude, longitude)
            // Stacking order is 3 for selected, else 2 for highlighted, else 0 for InactivePin,
            // else 1. Selection is tested first, so a selected InactivePin gets 3, a highlighted
            // unselected InactivePin gets 2, and a plain TextPin gets 1.
            val zIndex = if (pin.location().isSelected) 3.0f else if (pin.isHighlighted()) 2.0f else if (pin is InactivePin) 0.0f else 1.0f
            return MarkerBinding(latLng, bitmap!!, zIndex)
        }

        /**
         * Shows ModeButtonContent.mapButton through com.bumptech.glide.d_2.m with onClick,
         * modifier, padding from b_2.a(2, 20f) and 40f. 0x186180 writes 0b011 into the third,
         * fifth and seventh groups (padding, 40f and the content); onClick and modifier keep their
         * own groups.
         */
        @JvmStatic
        fun MapButton(
            onClick: () -> Unit,
            modifier: k0.o_2,
            composer: Y.l,
            changed: Int,
        ) {
            val comp = composer as Y.p_2
            comp.V(-1909182994)
            var dirty = changed
            if ((changed and 0xe) == 0) {
                dirty = (if (comp.h(onClick)) 4 else 2) or changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (comp.f(modifier)) 32 else 16)
            }
            if ((dirty and 0x5b) == 18 && comp.skipping) {
                comp.N()
            } else {
                com.bumptech.glide.d_2.m(
                    onClick, modifier, androidx.compose.foundation.layout.b_2.a(2, 20f), 0L, 40f, false,
                    ModeButtonContent.mapButton, comp, 0x186180 or (dirty and 0xe) or (dirty and 0x70), 40,
                )
            }
            val scope = comp.s()
            if (scope != null) {
                scope?.updateScope(C7.a_2(onClick, modifier, changed, 3) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Same as MapButton but through com.bumptech.glide.d_2.i, which takes one more false. That
         * is why 0xc06180 writes 0b011 into the eighth group instead of the seventh, where
         * ModeButtonContent.listButton sits.
         */
        @JvmStatic
        fun ListButton(
            function: () -> Unit,
            modifier: k0.o_2,
            composer: Y.l,
            changed: Int,
        ) {
            val comp = composer as Y.p_2
            comp.V(-541822776)
            var dirty = changed
            if ((changed and 0xe) == 0) {
                dirty = (if (comp.h(function)) 4 else 2) or changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (comp.f(modifier)) 32 else 16)
            }
            if ((dirty and 0x5b) == 18 && comp.skipping) {
                comp.N()
            } else {
                com.bumptech.glide.d_2.i(
                    function, modifier, androidx.compose.foundation.layout.b_2.a(2, 20f), 0L, 40f, false, false,
                    ModeButtonContent.listButton, comp, 0xc06180 or (dirty and 0xe) or (dirty and 0x70), 104,
                )
            }
            val scope = comp.s()
            if (scope != null) {
                scope?.updateScope(C7.a_2(function, modifier, changed, 2) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Draws banner as a row sized through c_2.b with 40f, with 6f spacing between an optional
         * icon and banner.message() in theme color b. The row background is r0.v_2.g for a
         * TransparentBannerMode and theme color a for any other banner.
         */
        @JvmStatic
        fun StatusBanner(
            banner: BannerMode,
            modifier: k0.o_2,
            composer: Y.l,
            changed: Int,
        ) {
            val comp = composer as Y.p_2
            comp.V(-1241201573)
            var dirty = changed
            if ((changed and 0xe) == 0) {
                dirty = (if (comp.f(banner)) 4 else 2) or changed
            }
            val dirty2 = if ((changed and 0x70) == 0) dirty or (if (comp.f(modifier)) 32 else 16) else dirty
            if ((dirty2 and 0x5b) == 18 && comp.skipping) {
                comp.N()
            } else {
                val arrangement = G.k.g(6f)
                val alignment = k0.b_2.y
                val sizedModifier = androidx.compose.foundation.layout.c_2.b(modifier, 0.0f, 40f, 1)
                comp.T(-5796586)
                val backgroundColor = if (banner is TransparentBannerMode) r0.v_2.g else com.bumptech.glide.d_2.H(comp).a
                comp.q(false)
                // cornerRadius is both the background shape's radius and the padding argument to
                // b_2.h, so changing it moves both.
                val cornerRadius = 12f
                val rowModifier = androidx.compose.foundation.layout.b_2.h(
                    androidx.compose.foundation.a_2.b(sizedModifier, backgroundColor, M.e_2.a(cornerRadius)), cornerRadius,
                )
                val rowPolicy = G.s0_2.b(arrangement, alignment, comp, 54)
                val keyHash = comp.compoundKeyHash
                val locals = comp.currentCompositionLocalMap
                val materialized = k0.a_2.d(comp, rowModifier)
                val factory = J0.j_2.b
                comp.X()
                if (comp.inserting) {
                    comp.l(factory)
                } else {
                    comp.g0()
                }
                Y.d_2.W(comp, rowPolicy, J0.j_2.f)
                Y.d_2.W(comp, locals, J0.j_2.e)
                val setKeyHash = J0.j_2.g
                if (comp.inserting || comp.rememberedValue() != keyHash) {
                    x7.f_2.h(keyHash, comp, keyHash, setKeyHash)
                }
                Y.d_2.W(comp, materialized, J0.j_2.d)
                comp.T(-2137209990)
                // The icon drawable is loaded and drawn only when banner.showsIcon() is true; the
                // message is drawn either way.
                if (banner.showsIcon()) {
                    V.w0_2.a(H4.e_2.T(2131165419, comp, 0), null, null, com.bumptech.glide.d_2.H(comp).b, comp, 56, 4)
                }
                comp.q(false)
                val message = banner.message()
                val textColor = com.bumptech.glide.d_2.H(comp).b
                Gb.e_2.m(message, null, r0.v_2(textColor), 0L, null, 0L, 0, 0, u9.b_2.l, 0, null, comp, 0, 0, 1786)
                comp.q(true)
            }
            val scope = comp.s()
            if (scope != null) {
                scope?.updateScope(C7.c_2(changed, 21, banner, modifier) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Shows FabContent(onClick, 0) in the same animation call as AnimatedActionButton. The
         * parameters are declared in reverse, but the changed groups follow the order visible,
         * modifier, onClick: visible is the first group (0xe), modifier the second and onClick the
         * third.
         */
        @JvmStatic
        fun AnimatedFab(
            changed: Int,
            composer: Y.l,
            modifier: k0.o_2,
            onClick: () -> Unit,
            visible: Boolean,
        ) {
            val comp = composer as Y.p_2
            comp.V(2107049367)
            var dirty = changed
            if ((changed and 0xe) == 0) {
                dirty = (if (comp.g(visible)) 4 else 2) or changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (comp.f(modifier)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (comp.h(onClick)) 256 else 128)
            }
            if ((dirty and 0x2db) == 146 && comp.skipping) {
                comp.N()
            } else {
                // visible and modifier already sit in the callee's first two groups, so they are
                // forwarded without shifting.
                androidx.compose.animation.a_2.d(
                    visible, modifier, ui.animation.G_2.d(null, 3), ui.animation.G_2.e(null, 3), null,
                    g0.b_2.c(-1199818305, FabContent(onClick, 0), comp), comp,
                    0x30d80 or (dirty and 0xe) or (dirty and 0x70), 16,
                )
            }
            val scope = comp.s()
            if (scope != null) {
                scope?.updateScope(D7.d_2(changed, modifier, onClick, visible) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Same structure as SuggestionRow for a PrimarySuggestionItem, with click variant 7 and
         * content variant 3.
         */
        @JvmStatic
        fun PrimarySuggestionRow(
            item: PrimarySuggestionItem,
            onItemClick: C7.p_2,
            modifier: k0.o_2,
            composer: Y.l,
            changed: Int,
        ) {
            val comp = composer as Y.p_2
            comp.V(-1101130310)
            var dirty = changed
            if ((changed and 0xe) == 0) {
                dirty = (if (comp.f(item)) 4 else 2) or changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (comp.h(onItemClick)) 32 else 16)
            }
            val dirty2 = if ((changed and 0x380) == 0) dirty or (if (comp.f(modifier)) 256 else 128) else dirty
            if ((dirty2 and 0x2db) == 146 && comp.skipping) {
                comp.N()
            } else {
                val resources = (comp.k(AndroidCompositionLocals_androidKt.b) as Context).resources
                val rowModifier = androidx.compose.foundation.layout.c_2.n(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f))
                comp.T(-1444037089)
                val remembered = comp.I()
                val interactionSource = (if (remembered == Y.k.a) A.U_2.d(comp) else remembered) as F.m_2
                comp.q(false)
                V.d1_2.a(
                    androidx.compose.foundation.a_2.d(
                        rowModifier, interactionSource, V.P0_2.b(com.bumptech.glide.d_2.H(comp).f), true,
                        V9.b_2(onItemClick, item, resources, 7), 24,
                    ),
                    null, com.bumptech.glide.d_2.H(comp).d, 0L, 0.0f, 0.0f, null,
                    g0.b_2.c(-448182081, A7.x_2(3, item), comp), comp, 12582912, 122,
                )
            }
            val scope = comp.s()
            if (scope != null) {
                scope?.updateScope(A7.w_2(item, onItemClick, modifier, changed, 24) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Shows a fixed suggestion as a full-width clickable surface whose content is always
         * FixedSuggestionContent.content; item reaches only the click lambda.
         */
        @JvmStatic
        fun FixedSuggestionRow(
            item: FixedSuggestion,
            onItemClick: C7.p_2,
            modifier: k0.o_2,
            composer: Y.l,
            changed: Int,
        ) {
            val comp = composer as Y.p_2
            comp.V(407476168)
            var dirty = changed
            if ((changed and 0xe) == 0) {
                dirty = (if (comp.f(item)) 4 else 2) or changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (comp.h(onItemClick)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (comp.f(modifier)) 256 else 128)
            }
            if ((dirty and 0x2db) == 146 && comp.skipping) {
                comp.N()
            } else {
                val rowModifier = androidx.compose.foundation.layout.c_2.n(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f))
                comp.T(737008494)
                val remembered = comp.I()
                val empty = Y.k.a
                val interactionSource = (if (remembered == empty) A.U_2.d(comp) else remembered) as F.m_2
                comp.q(false)
                val indication = V.P0_2.b(com.bumptech.glide.d_2.H(comp).f)
                comp.T(737014664)
                // Unlike the other suggestion rows, the click is cached. SearchLambda(onItemClick,
                // 3, item) is rebuilt only when onItemClick (32) or item (4) reads changed.
                val invalid = ((dirty and 0x70) == 32) or ((dirty and 0xe) == 4)
                var click = comp.I()
                if (invalid || click == empty) {
                    click = SearchLambda(onItemClick, 3, item)
                    comp.d0(click)
                }
                val clickFunction = click as () -> Unit
                comp.q(false)
                V.d1_2.a(
                    androidx.compose.foundation.a_2.d(rowModifier, interactionSource, indication, true, clickFunction, 24),
                    null, com.bumptech.glide.d_2.H(comp).d, 0L, 0.0f, 0.0f, null, FixedSuggestionContent.content,
                    comp, 12582912, 122,
                )
            }
            val scope = comp.s()
            if (scope != null) {
                scope?.updateScope(A7.w_2(item, onItemClick, modifier, changed, 21) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Lays out a column holding a nested column of title then message. When showButton is
         * true, a button with a string-resource label follows; it runs function and is enabled by
         * buttonEnabled. Both columns use the same 4f spacing and alignment.
         */
        @JvmStatic
        fun MessageWithAction(
            message: w9.j_2,
            title: w9.j_2,
            showButton: Boolean,
            buttonEnabled: Boolean,
            function: () -> Unit,
            modifier: k0.o_2,
            composer: Y.l,
            changed: Int,
        ) {
            val comp = composer as Y.p_2
            comp.V(-368668656)
            var dirty = changed
            if ((changed and 0xe) == 0) {
                dirty = (if (comp.f(message)) 4 else 2) or changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (comp.f(title)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (comp.g(showButton)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (comp.g(buttonEnabled)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (comp.h(function)) 16384 else 8192)
            }
            if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (comp.f(modifier)) 131072 else 65536)
            }
            if ((0x5b6db and dirty) == 74898 && comp.skipping) {
                comp.N()
            } else {
                val horizontalPadding = T4.d_2.y(comp, 2131099815)
                val alignment = k0.b_2.B
                val spacing = 4f
                val outerArrangement = G.k.g(spacing)
                // The outer column is padded with the resource-based horizontalPadding on both
                // sides plus 32f and 56f. The inner column gets a semantics layer through Q0.l.b
                // with true.
                val columnModifier = androidx.compose.foundation.layout.b_2.k(modifier, horizontalPadding, 32f, horizontalPadding, 56f)
                val outerPolicy = G.v_2.a(outerArrangement, alignment, comp, 54)
                val outerKeyHash = comp.compoundKeyHash
                val outerLocals = comp.currentCompositionLocalMap
                val outerMaterialized = k0.a_2.d(comp, columnModifier)
                val factory = J0.j_2.b
                comp.X()
                if (comp.inserting) {
                    comp.l(factory)
                } else {
                    comp.g0()
                }
                val setMeasurePolicy = J0.j_2.f
                Y.d_2.W(comp, outerPolicy, setMeasurePolicy)
                val setLocals = J0.j_2.e
                Y.d_2.W(comp, outerLocals, setLocals)
                val setKeyHash = J0.j_2.g
                if (comp.inserting || comp.rememberedValue() != outerKeyHash) {
                    x7.f_2.h(outerKeyHash, comp, outerKeyHash, setKeyHash)
                }
                val setModifier = J0.j_2.d
                Y.d_2.W(comp, outerMaterialized, setModifier)
                val innerArrangement = G.k.g(spacing)
                val defaultModifier = k0.l.a
                // The inner node reuses the factory and the setter references fetched for the
                // outer one; only its policy, locals, key hash and modifier differ.
                val textsModifier = Q0.l.b(defaultModifier, true, Q7.n_2(14))
                val innerPolicy = G.v_2.a(innerArrangement, alignment, comp, 54)
                val innerKeyHash = comp.compoundKeyHash
                val innerLocals = comp.currentCompositionLocalMap
                val innerMaterialized = k0.a_2.d(comp, textsModifier)
                comp.X()
                if (comp.inserting) {
                    comp.l(factory)
                } else {
                    comp.g0()
                }
                Y.d_2.W(comp, innerPolicy, setMeasurePolicy)
                Y.d_2.W(comp, innerLocals, setLocals)
                if (comp.inserting || comp.rememberedValue() != innerKeyHash) {
                    x7.f_2.h(innerKeyHash, comp, innerKeyHash, setKeyHash)
                }
                Y.d_2.W(comp, innerMaterialized, setModifier)
                val titleStyle = u9.b_2.A
                val titleColor = com.bumptech.glide.d_2.H(comp).h
                // title shifts from the second group right by 3 into the first, its position in
                // Gb.e_2.m; message is already first. Both texts pass 3 as the tenth argument.
                Gb.e_2.m(
                    title, null, r0.v_2(titleColor), 0L, null, 0L, 0, 0, titleStyle, 3, null, comp,
                    (dirty shr 3) and 0xe, 0, 1274,
                )
                val messageStyle = u9.b_2.e
                val messageColor = com.bumptech.glide.d_2.H(comp).i
                Gb.e_2.m(
                    message, null, r0.v_2(messageColor), 0L, null, 0L, 0, 0, messageStyle, 3, null, comp,
                    dirty and 0xe, 0, 1274,
                )
                comp.q(true)
                comp.T(848554472)
                if (showButton) {
                    val text = ResText(2131952488)
                    val buttonStyle = u9.b_2.g
                    // function shifts from the fifth group right by 9 into the second, and
                    // buttonEnabled from the fourth left by 12 into the eighth, matching the
                    // button call's second and eighth arguments. 0x30180 writes 0b011 for the
                    // padded modifier and 40f.
                    com.bumptech.glide.d_2.j(
                        text, function, androidx.compose.foundation.layout.b_2.l(defaultModifier, 0.0f, 20f, 0.0f, 0.0f, 13),
                        null, 0L, 40f, false, buttonEnabled, buttonStyle, comp,
                        ((dirty shr 9) and 0x70) or 0x30180 or ((dirty shl 12) and 0x1c00000), 88,
                    )
                }
                comp.q(false)
                comp.q(true)
            }
            val scope = comp.s()
            if (scope != null) {
                scope?.updateScope(E7.a_2(message, title, showButton, buttonEnabled, function, modifier, changed) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Draws a clickable box holding an xd.d_2.i element aligned at k0.b_2.b and a tinted
         * drawable aligned at k0.b_2.e. The background uses theme color Q(comp).b with shape
         * r0.N_2.a_4.
         */
        @JvmStatic
        fun IconCircleButton(
            onClick: () -> Unit,
            modifier: k0.o_2,
            composer: Y.l,
            changed: Int,
        ) {
            val comp = composer as Y.p_2
            comp.V(708809727)
            var dirty = changed
            if ((changed and 0xe) == 0) {
                dirty = (if (comp.h(onClick)) 4 else 2) or changed
            }
            val dirty2 = if ((changed and 0x70) == 0) dirty or (if (comp.f(modifier)) 32 else 16) else dirty
            if ((dirty2 and 0x5b) == 18 && comp.skipping) {
                comp.N()
            } else {
                val resources = (comp.k(AndroidCompositionLocals_androidKt.b) as Context).resources
                // onClick is attached to the innermost layer, directly on the caller's modifier.
                // M5.q_2.P with 4f, the background, and ResourceSemantics(resources, 0) are
                // layered on top in that order.
                val buttonModifier = Q0.l.a(
                    androidx.compose.foundation.a_2.b(
                        M5.q_2.P(androidx.compose.foundation.a_2.e(modifier, false, null, onClick, 7), 4f, null, 30),
                        com.bumptech.glide.d_2.Q(comp).b, r0.N_2.a_4,
                    ),
                    ResourceSemantics(resources, 0),
                )
                val boxPolicy = G.o_2.e(k0.b_2.a, false)
                val keyHash = comp.compoundKeyHash
                val locals = comp.currentCompositionLocalMap
                val materialized = k0.a_2.d(comp, buttonModifier)
                val factory = J0.j_2.b
                comp.X()
                if (comp.inserting) {
                    comp.l(factory)
                } else {
                    comp.g0()
                }
                Y.d_2.W(comp, boxPolicy, J0.j_2.f)
                Y.d_2.W(comp, locals, J0.j_2.e)
                val setKeyHash = J0.j_2.g
                if (comp.inserting || comp.rememberedValue() != keyHash) {
                    x7.f_2.h(keyHash, comp, keyHash, setKeyHash)
                }
                Y.d_2.W(comp, materialized, J0.j_2.d)
                val boxScope = androidx.compose.foundation.layout.a_2.a
                val defaultModifier = k0.l.a
                xd.d_2.i(boxScope.a(defaultModifier, k0.b_2.b), comp, 0, 0)
                val tint = com.bumptech.glide.d_2.J(comp).B
                // The color filter pairs tint with the mode argument 5. On API 29 and newer it is
                // built by r0.o_2.a.a; on older releases it is a PorterDuffColorFilter from
                // r0.N_2.H(tint) and r0.N_2.K(5).
                val colorFilter = r0.n_2(
                    tint, 5,
                    if (Build.VERSION.SDK_INT >= 29) {
                        r0.o_2.a.a(tint, 5)
                    } else {
                        PorterDuffColorFilter(r0.N_2.H(tint), r0.N_2.K(5))
                    },
                )
                val contentScale = H0.i_2.c
                F4.a_2.d(
                    H4.e_2.T(2131165483, comp, 0), null, boxScope.a(defaultModifier, k0.b_2.e), null, contentScale,
                    0.0f, colorFilter, comp, 24632, 40,
                )
                comp.q(true)
            }
            val scope = comp.s()
            if (scope != null) {
                scope?.updateScope(C7.a_2(onClick, modifier, changed, 4) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Draws a fixed drawable resource through ArtworkDrawer, passing the painter and two
         * values derived from painter.d(). The first changed group is filled from comp.d with the
         * drawable id rather than a parameter, and modifier takes the second.
         */
        @JvmStatic
        fun Artwork(
            modifier: k0.o_2,
            composer: Y.l,
            changed: Int,
        ) {
            val comp = composer as Y.p_2
            comp.V(-122741136)
            var dirty = changed
            if ((changed and 0xe) == 0) {
                dirty = (if (comp.d(2131165497)) 4 else 2) or changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (comp.f(modifier)) 32 else 16)
            }
            if ((dirty and 0x5b) == 18 && comp.skipping) {
                comp.N()
            } else {
                val painter = x0.b_2.c(c3.e_2.g0(2131165497, comp, ((dirty shl 3) and 0x70) or 8), comp)
                val width = q0.f_2.d(painter.d())
                val height = q0.f_2.b(painter.d())
                xd.d_2.d((dirty shr 3) and 0xe, comp, modifier, ArtworkDrawer(width, height, painter))
            }
            val scope = comp.s()
            if (scope != null) {
                scope?.updateScope(C7.O_2(modifier, changed, 3) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Shows G7.e_2(4, state) in the same animation call as AnimatedActionButton, driven by
         * visible. After dirty shr 3, visible lands in the first group and modifier in the second,
         * matching the callee's arguments; state's group is not forwarded.
         */
        @JvmStatic
        fun AnimatedBanner(
            state: BannerContentState,
            visible: Boolean,
            modifier: k0.o_2,
            composer: Y.l,
            changed: Int,
        ) {
            val comp = composer as Y.p_2
            comp.V(-769660595)
            var dirty = changed
            if ((changed and 0xe) == 0) {
                dirty = (if (comp.h(state)) 4 else 2) or changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (comp.g(visible)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (comp.f(modifier)) 256 else 128)
            }
            if ((dirty and 0x2db) == 146 && comp.skipping) {
                comp.N()
            } else {
                val enter = ui.animation.G_2.d(null, 3)
                val exit = ui.animation.G_2.e(null, 3)
                val content = g0.b_2.c(429131637, G7.e_2(4, state), comp)
                val shifted = dirty shr 3
                androidx.compose.animation.a_2.d(
                    visible, modifier, enter, exit, null, content, comp,
                    (shifted and 0xe) or 0x30d80 or (shifted and 0x70), 16,
                )
            }
            val scope = comp.s()
            if (scope != null) {
                scope?.updateScope(d8.t_2(state, visible, modifier, changed, 1) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Draws an empty card with PlaceholderContent.content and theme color d. The 12f value is
         * both the shape's radius and the elevation's first value.
         */
        @JvmStatic
        fun PlaceholderCard(
            modifier: k0.o_2,
            composer: Y.l,
            changed: Int,
        ) {
            val comp = composer as Y.p_2
            comp.V(-792033217)
            var dirty = changed
            if ((changed and 0xe) == 0) {
                dirty = (if (comp.f(modifier)) 4 else 2) or changed
            }
            // One group: mask 0xb against 2. Only bit 0 clear together with an unchanged modifier
            // allows a skip.
            if ((dirty and 0xb) == 2 && comp.skipping) {
                comp.N()
            } else {
                val colors = V.O0_2.i(com.bumptech.glide.d_2.H(comp).d, 0L, comp, 14)
                val cardDimension = 12f
                val elevation = V.O0_2.h(cardDimension, 0.0f, 0.0f, 62)
                V.O0_2.c(
                    modifier, M.e_2.a(cardDimension), colors, elevation, null, PlaceholderContent.content, comp,
                    (dirty and 0xe) or 0x30000, 16,
                )
            }
            val scope = comp.s()
            if (scope != null) {
                scope?.updateScope(C7.O_2(modifier, changed, 4) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Chooses the card arrangement from layout. A HorizontalCardLayout gives
         * HorizontalCardList with 12f spacing and horizontal dragging. A GridCardLayout gives a
         * grid from M5.r_2.g with vertical dragging. Both use one drag state built from
         * onDragOffScreen.
         */
        @JvmStatic
        fun SalonCardLayout(
            onCardClick: (Any?) -> Unit,
            onDragOffScreen: DragOffScreenHandler,
            onSalonActionAffordanceClicked: (Any?) -> Unit,
            scrollEnabled: Boolean,
            searchResults: ContentBinder,
            modifier: k0.o_2,
            layout: CardLayout,
            composer: Y.l,
            changed: Int,
        ) {
            val comp = composer as Y.p_2
            comp.V(1655437986)
            var dirty = changed
            if ((changed and 0xe) == 0) {
                dirty = (if (comp.h(onCardClick)) 4 else 2) or changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (comp.h(onDragOffScreen)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (comp.h(onSalonActionAffordanceClicked)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (comp.g(scrollEnabled)) 2048 else 1024)
            }
            if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (comp.f(searchResults)) 16384 else 8192)
            }
            if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (comp.f(modifier)) 131072 else 65536)
            }
            if ((0x380000 and changed) == 0) {
                dirty = dirty or (if (comp.f(layout)) 1048576 else 524288)
            }
            if ((0x2db6db and dirty) == 599186 && comp.skipping) {
                comp.N()
            } else {
                comp.P()
                if ((changed and 1) != 0 && !comp.defaultsInvalid) {
                    comp.N()
                }
                comp.r()
                comp.T(640067079)
                var onDrag = comp.I()
                val empty = Y.k.a
                // A8.h(19, onDragOffScreen) depends only on onDragOffScreen, so only that group
                // reading changed (32) rebuilds it; D.v0_2.b receives it on every non-skipped
                // pass.
                if ((dirty and 0x70) == 32 || onDrag == empty) {
                    onDrag = A8.h(19, onDragOffScreen)
                    comp.d0(onDrag)
                }
                val onDragFunction = onDrag as (Any?) -> Unit
                comp.q(false)
                val dragState = D.v0_2.b(onDragFunction, comp)
                if (layout is HorizontalCardLayout) {
                    comp.T(-1632630208)
                    // Maps groups into HorizontalCardList's order. onCardClick stays first, and
                    // onSalonActionAffordanceClicked shifts from the third group into the second.
                    // scrollEnabled and searchResults stay fourth and fifth. 0x180 writes 0b011
                    // for the literal 12f in third position. layout and modifier groups stay 0.
                    HorizontalCardList(
                        onCardClick, onSalonActionAffordanceClicked, 12f, scrollEnabled, searchResults, layout,
                        D.v0_2.a(modifier, dragState, D.E0_2.Horizontal, null, 252), comp,
                        (dirty and 0xe) or 0x180 or ((dirty shr 3) and 0x70) or (dirty and 0x1c00) or (dirty and 0xe000),
                    )
                    comp.q(false)
                } else {
                    // Any layout that is neither HorizontalCardLayout nor GridCardLayout ends by
                    // throwing the value A.U_2.q returns.
                    if (layout !is GridCardLayout) {
                        throw A.U_2.q(comp, 640070476, false)
                    }
                    comp.T(-1632048400)
                    val gridState = layout.gridState
                    // horizontalPadding appears once per side in b_2.c, so both sides move
                    // together. spacing 12f matches the item spacing given to the horizontal list.
                    val horizontalPadding = 20f
                    val contentPadding = androidx.compose.foundation.layout.b_2.c(horizontalPadding, 0.0f, horizontalPadding, 16f, 2)
                    val spacing = 12f
                    val alignment = k0.b_2.z
                    val gridModifier = D.v0_2.a(modifier, dragState, D.E0_2.Vertical, null, 252)
                    comp.T(640097314)
                    var itemKey = comp.I()
                    // The grid's key lambda captures only searchResults and is rebuilt when it
                    // reads changed (16384).
                    if ((0xe000 and dirty) == 16384 || itemKey == empty) {
                        itemKey = A8.h(20, searchResults)
                        comp.d0(itemKey)
                    }
                    val itemKeyFunction = itemKey as (Any?) -> Any?
                    comp.q(false)
                    // scrollEnabled shifts from the fourth group left by 15 into the ninth, the
                    // grid call's ninth argument. 0x1b0180 writes 0b011 for the content padding,
                    // spacing and alignment in third, sixth and seventh positions.
                    M5.r_2.g(
                        gridState, gridModifier, contentPadding, null, 0, spacing, alignment, null, scrollEnabled, false,
                        itemKeyFunction, null, null,
                        g0.b_2.c(935524927, SalonGridItems(searchResults, onCardClick, onSalonActionAffordanceClicked, 0), comp),
                        comp, ((dirty shl 15) and 0xe000000) or 0x1b0180, 3072,
                    )
                    comp.q(false)
                }
            }
            val scope = comp.s()
            if (scope != null) {
                scope?.updateScope(C7.W_2(
                    onCardClick, onDragOffScreen, onSalonActionAffordanceClicked, scrollEnabled, searchResults,
                    modifier, layout, changed,
                ) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Lays out content with PeekingSheetMeasurePolicy, which also receives the background
         * drawer, the peek-height provider and contentPadding. modifier goes to H0.b0_2.d on its
         * own.
         */
        @JvmStatic
        fun PeekingSheetLayout(
            background: BackgroundDrawer,
            peekPxProvider: () -> Any?,
            modifier: k0.o_2,
            contentPadding: G.n0_2,
            content: g0.a_2,
            composer: Y.l,
            changed: Int,
        ) {
            val comp = composer as Y.p_2
            comp.V(94860160)
            var dirty = changed
            if ((changed and 0xe) == 0) {
                dirty = (if (comp.h(background)) 4 else 2) or changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (comp.h(peekPxProvider)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (comp.f(modifier)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (comp.f(contentPadding)) 2048 else 1024)
            }
            if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (comp.h(content)) 16384 else 8192)
            }
            if ((0xb6db and dirty) == 9362 && comp.skipping) {
                comp.N()
            } else {
                comp.T(1113411928)
                // The measure policy captures background, content, peekPxProvider and
                // contentPadding. Any of those reading changed (4, 16384, 32, 2048) rebuilds it,
                // while modifier does not.
                val invalid = ((dirty and 0xe) == 4) or ((0xe000 and dirty) == 16384) or
                    ((dirty and 0x70) == 32) or ((dirty and 0x1c00) == 2048)
                var measurePolicy = comp.I()
                if (invalid || measurePolicy == Y.k.a) {
                    measurePolicy = PeekingSheetMeasurePolicy(content, background, peekPxProvider, contentPadding)
                    comp.d0(measurePolicy)
                }
                val measureFunction = measurePolicy as (Any?, Any?) -> Any?
                comp.q(false)
                // modifier's third group shifts right by 6 into the first, H0.b0_2.d's modifier
                // position.
                H0.b0_2.d(modifier, measureFunction, comp, (dirty shr 6) and 0xe, 0)
            }
            val scope = comp.s()
            if (scope != null) {
                scope?.updateScope(A7.N_2(background, peekPxProvider, modifier, contentPadding, content, changed) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Stacks ListButton and MapButton in one box, giving each 1.0f or 0.0f for Gb.e_2.A and
         * the same value as zIndex. In MapMode the list button gets 1 and the map button 0, and
         * ListMode reverses this. Any other state gives both 0, and a BannerMode also adds a
         * full-width StatusBanner.
         */
        @JvmStatic
        fun ViewModeToggle(
            state: ContentBinder,
            onClick: (Any?) -> Unit,
            modifier: k0.o_2,
            composer: Y.l,
            changed: Int,
        ) {
            val comp = composer as Y.p_2
            comp.V(1749541345)
            var dirty = changed
            if ((changed and 0xe) == 0) {
                dirty = (if (comp.f(state)) 4 else 2) or changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (comp.h(onClick)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (comp.f(modifier)) 256 else 128)
            }
            if ((dirty and 0x2db) == 146 && comp.skipping) {
                comp.N()
            } else {
                val resources = (comp.k(AndroidCompositionLocals_androidKt.b) as Context).resources
                // The semantics built from C7.p_2(state, 8, resources) are applied to each child,
                // not to the box; the box itself uses k0.l.a.
                val semanticsModifier = Q0.l.a(modifier, C7.p_2(state, 8, resources))
                val alignment = k0.b_2.d
                val defaultModifier = k0.l.a
                val boxPolicy = G.o_2.e(alignment, false)
                val keyHash = comp.compoundKeyHash
                val locals = comp.currentCompositionLocalMap
                val materialized = k0.a_2.d(comp, defaultModifier)
                val factory = J0.j_2.b
                comp.X()
                if (comp.inserting) {
                    comp.l(factory)
                } else {
                    comp.g0()
                }
                Y.d_2.W(comp, boxPolicy, J0.j_2.f)
                Y.d_2.W(comp, locals, J0.j_2.e)
                val setKeyHash = J0.j_2.g
                if (comp.inserting || comp.rememberedValue() != keyHash) {
                    x7.f_2.h(keyHash, comp, keyHash, setKeyHash)
                }
                Y.d_2.W(comp, materialized, J0.j_2.d)
                val isMapMode = state is MapMode
                comp.T(-1964682184)
                val stateBits = dirty and 0xe
                val clickBits = dirty and 0x70
                // Both click lambdas capture state and onClick, so either reading changed (4 or
                // 32) rebuilds both. ModeToggleClick's third argument, 0 or 1, is the only
                // difference between them.
                val invalidList = (stateBits == 4) or (clickBits == 32)
                var listClick = comp.I()
                val empty = Y.k.a
                if (invalidList || listClick == empty) {
                    listClick = ModeToggleClick(state, onClick, 0)
                    comp.d0(listClick)
                }
                val listClickFunction = listClick as () -> Unit
                comp.q(false)
                // For a state that is MapMode, listModifier gets 1.0f and zIndex 1 while the map
                // button below gets 0.0f and zIndex 0.
                val listModifier = Gb.e_2.A(semanticsModifier, if (isMapMode) 1.0f else 0.0f)
                val listZIndex = if (isMapMode) 1.0f else 0.0f
                ListButton(listClickFunction, listModifier.r(ZIndexElement(listZIndex)), comp, 0)
                val isListMode = state is ListMode
                comp.T(-1964672552)
                val invalidMap = (clickBits == 32) or (stateBits == 4)
                var mapClick = comp.I()
                if (invalidMap || mapClick == empty) {
                    mapClick = ModeToggleClick(state, onClick, 1)
                    comp.d0(mapClick)
                }
                val mapClickFunction = mapClick as () -> Unit
                comp.q(false)
                val mapModifier = Gb.e_2.A(semanticsModifier, if (isListMode) 1.0f else 0.0f)
                val mapZIndex = if (isListMode) 1.0f else 0.0f
                MapButton(mapClickFunction, mapModifier.r(ZIndexElement(mapZIndex)), comp, 0)
                comp.T(-1964666883)
                // StatusBanner receives state smart-cast to BannerMode and a width fraction of
                // 1.0f over the same semantics modifier.
                if (state is BannerMode) {
                    StatusBanner(state, androidx.compose.foundation.layout.c_2.c(semanticsModifier, 1.0f), comp, 0)
                }
                comp.q(false)
                comp.q(true)
            }
            val scope = comp.s()
            if (scope != null) {
                scope?.updateScope(A7.w_2(state, onClick, modifier, changed, 16) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Passes state, Q7.n_2(5) and false to s6.u0_2.a with a content lambda from
         * D7.g_2(modifier, onEnabled). modifier and onEnabled reach only that lambda.
         */
        @JvmStatic
        fun InfoCardToggle(
            state: InfoCardState,
            onEnabled: (Any?) -> Unit,
            modifier: k0.o_2,
            composer: Y.l,
            changed: Int,
        ) {
            val comp = composer as Y.p_2
            comp.V(1646313683)
            var dirty = changed
            if ((changed and 0xe) == 0) {
                dirty = (if (comp.f(state)) 4 else 2) or changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (comp.h(onEnabled)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (comp.f(modifier)) 256 else 128)
            }
            if ((dirty and 0x2db) == 146 && comp.skipping) {
                comp.N()
            } else {
                // state's group is forwarded as is. 0xc30 writes 0b011 into the second and fourth
                // groups, Q7.n_2(5) and the content lambda.
                s6.u0_2.a(
                    state, Q7.n_2(5), false, g0.b_2.c(335730258, D7.g_2(modifier, onEnabled), comp), comp,
                    (dirty and 0xe) or 0xc30, 4,
                )
            }
            val scope = comp.s()
            if (scope != null) {
                scope?.updateScope(InfoCardRestarter(state, onEnabled, modifier, changed, 0) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Reads header, icon, highlight flag, body and action text from state on each non-skipped
         * pass and passes them, with modifier and a click lambda, to Fd.a_2.J.
         */
        @JvmStatic
        fun InfoCard(
            state: InfoCardState,
            function: (Any?) -> Unit,
            modifier: k0.o_2,
            composer: Y.l,
            changed: Int,
        ) {
            val comp = composer as Y.p_2
            comp.V(514075234)
            var dirty = changed
            if ((changed and 0xe) == 0) {
                dirty = (if (comp.f(state)) 4 else 2) or changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (comp.h(function)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (comp.f(modifier)) 256 else 128)
            }
            if ((dirty and 0x2db) == 146 && comp.skipping) {
                comp.N()
            } else {
                val title: ResText = state.header().b
                val iconRes = state.iconRes()
                val isHighlighted = state.isHighlighted()
                val body: ResText = state.body()
                val actionText: ResText = state.actionText()
                comp.T(-1662388165)
                // A7.v_2(state, 27, function) is rebuilt when state (4) or function (32) reads
                // changed.
                val invalid = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32)
                var click = comp.I()
                if (invalid || click == Y.k.a) {
                    click = A7.v_2(state, 27, function)
                    comp.d0(click)
                }
                val clickFunction = click as () -> Unit
                comp.q(false)
                // modifier shifts from the third group left by 3 into the fourth, Fd.a_2.J's
                // modifier position.
                Fd.a_2.J(
                    iconRes, body, actionText, modifier, title, isHighlighted, clickFunction, null, comp,
                    (dirty shl 3) and 0x1c00, 128,
                )
            }
            val scope = comp.s()
            if (scope != null) {
                scope?.updateScope(InfoCardRestarter(state, function, modifier, changed, 1) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Draws a full-width row of the given height in theme color d, shaped by M.e_2.b with 16f.
         * Inside it sits a bar sized with 60f and 6f in theme color Q(comp).a with a 100f rounded
         * shape.
         */
        @JvmStatic
        fun SheetHandle(
            height: Float,
            modifier: k0.o_2?,
            composer: Y.l,
            changed: Int,
        ) {
            val comp = composer as Y.p_2
            comp.V(-935161551)
            val rootModifier: k0.o_2?
            val dirty = (if ((changed and 0xe) == 0) (if (comp.c(height)) 4 else 2) or changed else changed) or 0x30
            // The 0x30 ORed into dirty forces the modifier group to 0b011, so only height and bit
            // 0 decide the skip.
            if ((dirty and 0x5b) == 18 && comp.skipping) {
                comp.N()
                rootModifier = modifier
            } else {
                val defaultModifier = k0.l.a
                rootModifier = defaultModifier
                val cornerRadius = 16f
                val shape = M.e_2.b(cornerRadius, cornerRadius)
                val arrangement = G.k.e
                val alignment = k0.b_2.x
                val rowModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.d(defaultModifier, height), 1.0f),
                    com.bumptech.glide.d_2.H(comp).d, shape,
                )
                val rowPolicy = G.s0_2.b(arrangement, alignment, comp, 54)
                val keyHash = comp.compoundKeyHash
                val locals = comp.currentCompositionLocalMap
                val materialized = k0.a_2.d(comp, rowModifier)
                val factory = J0.j_2.b
                comp.X()
                if (comp.inserting) {
                    comp.l(factory)
                } else {
                    comp.g0()
                }
                Y.d_2.W(comp, rowPolicy, J0.j_2.f)
                Y.d_2.W(comp, locals, J0.j_2.e)
                val setKeyHash = J0.j_2.g
                if (comp.inserting || comp.rememberedValue() != keyHash) {
                    x7.f_2.h(keyHash, comp, keyHash, setKeyHash)
                }
                Y.d_2.W(comp, materialized, J0.j_2.d)
                // cornerRadius is also the bar's padding argument to b_2.l, so changing the outer
                // radius moves the bar too.
                G.c_2.b(
                    comp,
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.j(
                            androidx.compose.foundation.layout.b_2.l(defaultModifier, 0.0f, cornerRadius, 0.0f, 0.0f, 13),
                            60f, 6f,
                        ),
                        com.bumptech.glide.d_2.Q(comp).a, M.e_2.a(100f),
                    ),
                )
                comp.q(true)
            }
            val scope = comp.s()
            if (scope != null) {
                scope?.updateScope(SheetHandleRestarter(height, rootModifier, changed) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Draws a chip list through xd.l.m. The modifier gets ZIndexElement(1.0f), a drawn layer
         * from BackgroundDrawer(elevationProvider, shadowColor, shadowColor) and a background in
         * theme color d. Chips come from B7.c_2(state, onSortClick, onFilterClick, 5). zIndex 1
         * draws the row above siblings left at the default 0.
         */
        @JvmStatic
        fun FilterChipsRow(
            state: ContentBinder,
            elevationProvider: () -> Any?,
            onFilterClick: (Any?) -> Unit,
            onSortClick: () -> Unit,
            modifier: k0.o_2,
            composer: Y.l,
            changed: Int,
        ) {
            val comp = composer as Y.p_2
            comp.V(-734576922)
            var dirty = changed
            if ((changed and 0xe) == 0) {
                dirty = (if (comp.f(state)) 4 else 2) or changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (comp.h(elevationProvider)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (comp.h(onFilterClick)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (comp.h(onSortClick)) 2048 else 1024)
            }
            val dirty2 = if ((0xe000 and changed) == 0) dirty or (if (comp.f(modifier)) 16384 else 8192) else dirty
            if ((0xb6db and dirty2) == 9362 && comp.skipping) {
                comp.N()
            } else {
                val horizontalPadding = T4.d_2.y(comp, 2131099735)
                val shadowColor = r0.C_2.a
                val rowModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.ui.graphics.a_2.a(
                        androidx.compose.ui.draw.a_2.c(modifier.then(ZIndexElement(1.0f)), app.checkin6.N_2(18)),
                        BackgroundDrawer(elevationProvider, shadowColor, shadowColor),
                    ),
                    com.bumptech.glide.d_2.H(comp).d, r0.N_2.a_4,
                )
                val contentPadding = androidx.compose.foundation.layout.b_2.c(horizontalPadding, 0.0f, horizontalPadding, 16f, 2)
                val arrangement = G.k.g(8f)
                comp.T(376492930)
                // The chip lambda does not capture elevationProvider. Only state (4), onSortClick
                // (2048) or onFilterClick (256) reading changed rebuilds it.
                val invalid = ((dirty2 and 0xe) == 4) or ((dirty2 and 0x1c00) == 2048) or ((dirty2 and 0x380) == 256)
                var chips = comp.I()
                if (invalid || chips == Y.k.a) {
                    chips = B7.c_2(state, onSortClick, onFilterClick, 5)
                    comp.d0(chips)
                }
                val chipsFunction = chips as (Any?) -> Unit
                comp.q(false)
                // 24576 is 0x6000: 0b011 for the fifth argument, the 8f arrangement.
                xd.l.m(rowModifier, null, contentPadding, false, arrangement, null, null, false, chipsFunction, comp, 24576)
            }
            val scope = comp.s()
            if (scope != null) {
                scope?.updateScope(A7.N_2(state, elevationProvider, onFilterClick, onSortClick, modifier, changed, 4) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Draws a row sized through c_2.b with 24f. It holds a formatted string from s6.u0_2.G0
         * built from a resource id and info.value, followed by an icon, both in theme color
         * Q(comp).c.
         */
        @JvmStatic
        fun ResultsHeader(
            info: HeaderInfo,
            modifier: k0.o_2,
            composer: Y.l,
            changed: Int,
        ) {
            val comp = composer as Y.p_2
            comp.V(-422128558)
            val rootModifier: k0.o_2
            // The 0x30 forces modifier's group to 0b011, so only info and bit 0 decide the skip.
            val dirty = (if ((changed and 0xe) == 0) (if (comp.f(info)) 4 else 2) or changed else changed) or 0x30
            if ((dirty and 0x5b) == 18 && comp.skipping) {
                comp.N()
                rootModifier = modifier
            } else {
                val defaultModifier = k0.l.a
                val alignment = k0.b_2.y
                val rowModifier = androidx.compose.foundation.layout.c_2.b(defaultModifier, 0.0f, 24f, 1)
                val rowPolicy = G.s0_2.b(G.k.a, alignment, comp, 48)
                val keyHash = comp.compoundKeyHash
                val locals = comp.currentCompositionLocalMap
                val materialized = k0.a_2.d(comp, rowModifier)
                val factory = J0.j_2.b
                comp.X()
                if (comp.inserting) {
                    comp.l(factory)
                } else {
                    comp.g0()
                }
                Y.d_2.W(comp, rowPolicy, J0.j_2.f)
                Y.d_2.W(comp, locals, J0.j_2.e)
                val setKeyHash = J0.j_2.g
                if (comp.inserting || comp.rememberedValue() != keyHash) {
                    x7.f_2.h(keyHash, comp, keyHash, setKeyHash)
                }
                Y.d_2.W(comp, materialized, J0.j_2.d)
                val text = s6.u0_2.G0(2131952498, info.value)
                val textColor = com.bumptech.glide.d_2.Q(comp).c
                // 1572864 is 0x180000, 0b011 in the seventh group, where the constant 1 sits in
                // this call.
                Gb.e_2.m(text, null, r0.v_2(textColor), 0L, null, 0L, 1, 0, u9.b_2.g, 0, null, comp, 1572864, 0, 1722)
                val icon = H4.e_2.T(2131165424, comp, 0)
                val iconColor = com.bumptech.glide.d_2.Q(comp).c
                rootModifier = defaultModifier
                V.w0_2.a(
                    icon, null, Gb.e_2.a0(androidx.compose.foundation.layout.c_2.m(defaultModifier, 0), false),
                    iconColor, comp, 56, 0,
                )
                comp.q(true)
            }
            val scope = comp.s()
            if (scope != null) {
                scope?.updateScope(C7.c_2(changed, 23, info, rootModifier) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Shows C7.Z_2(state, contentPadding, onClick, 6) in the animation call, with visibility
         * from state.visible, but only while state.hidden reads false. When hidden is true,
         * nothing is emitted. Both values are cast to Boolean.
         */
        @JvmStatic
        fun OverlayButton(
            contentPadding: G.o0_2,
            modifier: k0.o_2,
            state: OverlayButtonState,
            onClick: H7.m_2,
            composer: Y.l,
            changed: Int,
        ) {
            val comp = composer as Y.p_2
            comp.V(-1045836108)
            var dirty = changed
            if ((changed and 0xe) == 0) {
                dirty = (if (comp.f(contentPadding)) 4 else 2) or changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (comp.f(modifier)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (comp.f(state)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (comp.h(onClick)) 2048 else 1024)
            }
            if ((dirty and 0x16db) == 1170 && comp.skipping) {
                comp.N()
            } else {
                comp.P()
                if ((changed and 1) != 0 && !comp.defaultsInvalid) {
                    comp.N()
                }
                comp.r()
                if (!(state.hidden.value as Boolean)) {
                    androidx.compose.animation.a_2.d(
                        state.visible.value as Boolean, modifier, ui.animation.G_2.d(null, 3), ui.animation.G_2.e(null, 3), null,
                        g0.b_2.c(1302377831, C7.Z_2(state, contentPadding, onClick, 6), comp), comp,
                        (dirty and 0x70) or 0x30d80, 16,
                    )
                }
            }
            val scope = comp.s()
            if (scope != null) {
                scope?.updateScope(A7.O_2(contentPadding, modifier, state, onClick, changed, 6) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Draws one filter chip: a surface with shape M.e_2.a, theme color d, and a 1f border in p
         * when state.isSelected() and D otherwise. Its content is H7.l(state, isDisabled,
         * isChecked). A click runs A7.v_2(function, 28, state), and clicking is enabled only while
         * isDisabled is false.
         */
        @JvmStatic
        fun FilterChip(
            state: FilterChipState,
            isDisabled: Boolean,
            isChecked: Boolean,
            function: (Any?) -> Unit,
            modifier: k0.o_2,
            composer: Y.l,
            changed: Int,
        ) {
            val comp = composer as Y.p_2
            comp.V(1692300376)
            var dirty = changed
            if ((changed and 0xe) == 0) {
                dirty = (if (comp.f(state)) 4 else 2) or changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (comp.g(isDisabled)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (comp.g(isChecked)) 256 else 128)
            }
            // 0x6000 writes 0b011 into the fifth group, the modifier's.
            val dirty2 = (if ((changed and 0x1c00) == 0) dirty or (if (comp.h(function)) 2048 else 1024) else dirty) or 0x6000
            val rootModifier: k0.o_2
            if ((0xb6db and dirty2) == 9362 && comp.skipping) {
                comp.N()
                rootModifier = modifier
            } else {
                val defaultModifier = k0.l.a
                val resources = (comp.k(AndroidCompositionLocals_androidKt.b) as Context).resources
                val wrapped = androidx.compose.foundation.layout.c_2.o(defaultModifier, null, 3)
                val shape = M.e_2.a
                val chipModifier = H4.e_2.x(wrapped, shape)
                val enabled = !isDisabled
                comp.T(-446662771)
                val remembered = comp.I()
                val empty = Y.k.a
                val interactionSource = (if (remembered == empty) A.U_2.d(comp) else remembered) as F.m_2
                comp.q(false)
                val indication = V.P0_2.b(com.bumptech.glide.d_2.H(comp).f)
                comp.T(-446656600)
                // The click lambda captures function and state, so either reading changed (2048 or
                // 4) rebuilds it. isDisabled and isChecked only affect enabled and the content.
                val invalid = ((dirty2 and 0xe) == 4) or ((dirty2 and 0x1c00) == 2048)
                var click = comp.I()
                if (invalid || click == empty) {
                    click = A7.v_2(function, 28, state)
                    comp.d0(click)
                }
                val clickFunction = click as () -> Unit
                comp.q(false)
                val clickableModifier = Q0.l.a(
                    androidx.compose.foundation.a_2.d(chipModifier, interactionSource, indication, enabled, clickFunction, 24),
                    C7.p_2(state, 9, resources),
                )
                val containerColor = com.bumptech.glide.d_2.H(comp).d
                val borderWidth = 1f
                comp.T(1945711466)
                val borderColor: Long
                if (state.isSelected()) {
                    comp.T(1459397427)
                    borderColor = com.bumptech.glide.d_2.H(comp).p
                    comp.q(false)
                } else {
                    comp.T(1459450437)
                    borderColor = com.bumptech.glide.d_2.H(comp).D
                    comp.q(false)
                }
                comp.q(false)
                V.d1_2.a(
                    clickableModifier, shape, containerColor, 0L, 0.0f, 0.0f, x8.b_2.c(borderWidth, borderColor),
                    g0.b_2.c(1176868275, H7.l(state, isDisabled, isChecked), comp), comp, 12582912, 56,
                )
                rootModifier = defaultModifier
            }
            val scope = comp.s()
            if (scope != null) {
                scope?.updateScope(A7.h(state, isDisabled, isChecked, function, rootModifier, changed, 2) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Draws one salon card through V.O0_2.e. The click is SalonCardClick(state, onCardClick),
         * enabled only for an ActiveSalonCardState. Content comes from C7.P_2(state, 11,
         * onSalonActionAffordanceClicked), and SalonCardSemantics carries both callbacks and
         * resources.
         */
        @JvmStatic
        fun SalonCard(
            state: SalonCardState,
            modifier: k0.o_2,
            onCardClick: (Any?) -> Unit,
            onSalonActionAffordanceClicked: (Any?) -> Unit,
            composer: Y.l,
            changed: Int,
        ) {
            val comp = composer as Y.p_2
            comp.V(1285213591)
            var dirty = changed
            if ((changed and 0xe) == 0) {
                dirty = (if (comp.f(state)) 4 else 2) or changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (comp.f(modifier)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (comp.h(onCardClick)) 256 else 128)
            }
            val dirty2 = if ((changed and 0x1c00) == 0) dirty or (if (comp.h(onSalonActionAffordanceClicked)) 2048 else 1024) else dirty
            if ((dirty2 and 0x16db) == 1170 && comp.skipping) {
                comp.N()
            } else {
                val resources = (comp.k(AndroidCompositionLocals_androidKt.b) as Context).resources
                val colors = V.O0_2.i(com.bumptech.glide.d_2.H(comp).d, com.bumptech.glide.d_2.H(comp).d, comp, 10)
                val elevationValue = 6f
                // elevationValue is passed as the first and third value, with 12f between them.
                val elevation = V.O0_2.h(elevationValue, 12f, elevationValue, 28)
                val enabled = state is ActiveSalonCardState
                val shape = V.W0_2.b
                val cardModifier = Q0.l.b(
                    modifier, false, SalonCardSemantics(onCardClick, onSalonActionAffordanceClicked, resources, state, 0),
                )
                comp.T(-1309528518)
                // The click lambda captures state and onCardClick, so only those groups reading
                // changed (4 or 256) rebuild it.
                val invalid = ((dirty2 and 0xe) == 4) or ((dirty2 and 0x380) == 256)
                var click = comp.I()
                if (invalid || click == Y.k.a) {
                    click = SalonCardClick(state, onCardClick)
                    comp.d0(click)
                }
                val clickFunction = click as () -> Unit
                comp.q(false)
                V.O0_2.e(
                    clickFunction, cardModifier, enabled, shape, colors, elevation, null,
                    g0.b_2.c(97446681, C7.P_2(state, 11, onSalonActionAffordanceClicked), comp), comp, 12582912,
                )
            }
            val scope = comp.s()
            if (scope != null) {
                scope?.updateScope(A7.O_2(state, modifier, onCardClick, onSalonActionAffordanceClicked, changed, 7) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Draws infoType in a row whose layer comes from Q7.n_2(6) and whose extra modifier reads
         * through a provider wrapped around stateProvider. The s6.u0_2.a call is enabled unless
         * infoType.isDisabled() is true.
         */
        @JvmStatic
        fun InfoTypeRow(
            stateProvider: () -> Any?,
            infoType: InfoType,
            modifier: k0.o_2,
            composer: Y.l,
            changed: Int,
        ) {
            val comp = composer as Y.p_2
            comp.V(-2111043603)
            var dirty = changed
            if ((changed and 0xe) == 0) {
                dirty = changed or (if (comp.h(stateProvider)) 4 else 2)
            }
            // 0x180 forces modifier's third group to 0b011.
            val dirty2 = (if ((changed and 0x70) == 0) dirty or (if (comp.f(infoType)) 32 else 16) else dirty) or 0x180
            val rootModifier: k0.o_2
            if ((dirty2 and 0x2db) == 146 && comp.skipping) {
                comp.N()
                rootModifier = modifier
            } else {
                val defaultModifier = k0.l.a
                val enabled = !infoType.isDisabled()
                val alignment = k0.b_2.y
                val layerModifier = androidx.compose.ui.graphics.a_2.a(defaultModifier, Q7.n_2(6))
                comp.T(-1196050986)
                var provider = comp.I()
                // d8.l(stateProvider, 2) captures only stateProvider and is rebuilt when it reads
                // changed (4).
                if ((dirty2 and 0xe) == 4 || provider == Y.k.a) {
                    provider = d8.l(stateProvider, 2)
                    comp.d0(provider)
                }
                val providerFunction = provider as () -> Any?
                comp.q(false)
                val rowModifier = Gb.e_2.T(layerModifier, app.checkin6.N_2(17), providerFunction)
                val rowPolicy = G.s0_2.b(G.k.a, alignment, comp, 48)
                val keyHash = comp.compoundKeyHash
                val locals = comp.currentCompositionLocalMap
                val materialized = k0.a_2.d(comp, rowModifier)
                val factory = J0.j_2.b
                comp.X()
                if (comp.inserting) {
                    comp.l(factory)
                } else {
                    comp.g0()
                }
                Y.d_2.W(comp, rowPolicy, J0.j_2.f)
                Y.d_2.W(comp, locals, J0.j_2.e)
                val setKeyHash = J0.j_2.g
                if (comp.inserting || comp.rememberedValue() != keyHash) {
                    x7.f_2.h(keyHash, comp, keyHash, setKeyHash)
                }
                Y.d_2.W(comp, materialized, J0.j_2.d)
                // infoType shifts from the second group right by 3 into the first. 0xc30 writes
                // 0b011 into the second and fourth groups, Q7.n_2(7) and InfoTypeContent.content.
                s6.u0_2.a(infoType, Q7.n_2(7), enabled, InfoTypeContent.content, comp, ((dirty2 shr 3) and 0xe) or 0xc30, 0)
                comp.q(true)
                rootModifier = defaultModifier
            }
            val scope = comp.s()
            if (scope != null) {
                scope?.updateScope(A7.w_2(stateProvider, infoType, rootModifier, changed, 18) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Mirrors ResultsHeader's row, text style and icon, but passes null as the text and uses
         * k0.l.a without the 24f sizing.
         */
        @JvmStatic
        fun HeaderPlaceholder(
            modifier: k0.o_2,
            composer: Y.l,
            changed: Int,
        ) {
            val comp = composer as Y.p_2
            comp.V(-1996946568)
            val rootModifier: k0.o_2
            // changed or 6 makes the single group read 0b011. The skip then depends only on bits 0
            // and 3 of changed being clear and on comp.skipping.
            if (((changed or 6) and 0xb) == 2 && comp.skipping) {
                comp.N()
                rootModifier = modifier
            } else {
                val defaultModifier = k0.l.a
                val alignment = k0.b_2.y
                val rowPolicy = G.s0_2.b(G.k.a, alignment, comp, 48)
                val keyHash = comp.compoundKeyHash
                val locals = comp.currentCompositionLocalMap
                val materialized = k0.a_2.d(comp, defaultModifier)
                val factory = J0.j_2.b
                comp.X()
                if (comp.inserting) {
                    comp.l(factory)
                } else {
                    comp.g0()
                }
                Y.d_2.W(comp, rowPolicy, J0.j_2.f)
                Y.d_2.W(comp, locals, J0.j_2.e)
                val setKeyHash = J0.j_2.g
                if (comp.inserting || comp.rememberedValue() != keyHash) {
                    x7.f_2.h(keyHash, comp, keyHash, setKeyHash)
                }
                Y.d_2.W(comp, materialized, J0.j_2.d)
                val textColor = com.bumptech.glide.d_2.Q(comp).c
                // 1572870 is 0x180006: the same 0x180000 as ResultsHeader plus 6, which writes
                // 0b011 into the first group for the null text.
                Gb.e_2.m(null, null, r0.v_2(textColor), 0L, null, 0L, 1, 0, u9.b_2.g, 0, null, comp, 1572870, 0, 1722)
                val icon = H4.e_2.T(2131165424, comp, 0)
                val iconColor = com.bumptech.glide.d_2.Q(comp).c
                rootModifier = defaultModifier
                V.w0_2.a(
                    icon, null, Gb.e_2.a0(androidx.compose.foundation.layout.c_2.m(defaultModifier, 0), false),
                    iconColor, comp, 56, 0,
                )
                comp.q(true)
            }
            val scope = comp.s()
            if (scope != null) {
                scope?.updateScope(C7.O_2(rootModifier, changed, 5) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Draws an icon followed by info.text in a row with 8f spacing, both in theme color
         * Q(comp).c. ResultsHeader puts its icon after the text instead.
         */
        @JvmStatic
        fun IconHeader(
            info: IconHeaderInfo,
            modifier: k0.o_2,
            composer: Y.l,
            changed: Int,
        ) {
            val comp = composer as Y.p_2
            comp.V(-245331922)
            val rootModifier: k0.o_2
            val dirty = (if ((changed and 0xe) == 0) (if (comp.f(info)) 4 else 2) or changed else changed) or 0x30
            if ((dirty and 0x5b) == 18 && comp.skipping) {
                comp.N()
                rootModifier = modifier
            } else {
                val defaultModifier = k0.l.a
                val alignment = k0.b_2.y
                val rowPolicy = G.s0_2.b(G.k.g(8f), alignment, comp, 54)
                val keyHash = comp.compoundKeyHash
                val locals = comp.currentCompositionLocalMap
                val materialized = k0.a_2.d(comp, defaultModifier)
                val factory = J0.j_2.b
                comp.X()
                if (comp.inserting) {
                    comp.l(factory)
                } else {
                    comp.g0()
                }
                Y.d_2.W(comp, rowPolicy, J0.j_2.f)
                Y.d_2.W(comp, locals, J0.j_2.e)
                val setKeyHash = J0.j_2.g
                if (comp.inserting || comp.rememberedValue() != keyHash) {
                    x7.f_2.h(keyHash, comp, keyHash, setKeyHash)
                }
                Y.d_2.W(comp, materialized, J0.j_2.d)
                V.w0_2.a(H4.e_2.T(2131165424, comp, 0), null, null, com.bumptech.glide.d_2.Q(comp).c, comp, 56, 4)
                val text = info.text
                val textColor = com.bumptech.glide.d_2.Q(comp).c
                Gb.e_2.m(text, null, r0.v_2(textColor), 0L, null, 0L, 1, 0, u9.b_2.g, 0, null, comp, 1572864, 0, 1722)
                comp.q(true)
                rootModifier = defaultModifier
            }
            val scope = comp.s()
            if (scope != null) {
                scope?.updateScope(C7.c_2(changed, 22, info, rootModifier) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }

        /**
         * Draws the salon map inside G.c_2.a. It obtains a camera state and builds map properties
         * from state.locationEnabled and a raw style resource. It creates four state objects on
         * the first pass and passes effects for state.pins and state.isNewSearch to Y.d_2.
         * Everything then goes to SalonMapContent. There is no skip branch.
         */
        @JvmStatic
        fun SalonMap(
            state: MapState,
            contentPaddingProvider: () -> Any?,
            onMapGestureAfterNewSearch: (Any?) -> Unit,
            onMarkerClicked: B7.c_2,
            onMyLocationClicked: (Any?) -> Unit,
            onSearchThisAreaClicked: (Any?) -> Unit,
            modifier: k0.o_2,
            cameraPositionState: w7.i_2,
            mapProperties: w7.E_2,
            composer: Y.l,
            changed: Int,
        ) {
            val comp = composer as Y.p_2
            comp.V(-2066824550)
            comp.T(1575136719)
            comp.U(-1911106014)
            val saver = w7.i_2.h_2
            // The camera state comes from s6.u0_2.C0 with an empty input array, saver w7.i_2.h_2
            // and initializer fb.a_2(0). It is what the gesture effect, the map content and the
            // rerun lambda receive.
            val rememberedCameraState = s6.u0_2.C0(arrayOf<Any?>(), saver, null, fb.a_2(0), comp, 72, 0) as w7.i_2
            comp.q(false)
            comp.q(false)
            val empty = Y.k.a
            comp.T(1980687663)
            val context = comp.k(AndroidCompositionLocals_androidKt.b) as Context
            comp.T(-1402902769)
            val locationEnabled = state.locationEnabled
            // Properties are rebuilt when comp.g(locationEnabled) is true or on the first pass. So
            // the style resource is read only then, not on every pass.
            val invalidProperties = comp.g(locationEnabled)
            var properties = comp.I()
            if (invalidProperties || properties == empty) {
                // Reads the raw map style resource into a string.
                val stream = context.resources.openRawResource(2131886094)
                val styleOptions: U4.f_2
                try {
                    val buffer = ByteArrayOutputStream()
                    // The style is copied in 1024-byte chunks until read returns -1, and each
                    // write copies only the bytes actually read.
                    val chunk = ByteArray(1024)
                    try {
                        while (true) {
                            val read = stream.read(chunk, 0, 1024)
                            if (read == -1) {
                                break
                            }
                            buffer.write(chunk, 0, read)
                        }
                    } catch (e: Throwable) {
                        // On any Throwable while copying, both streams are closed with close
                        // errors ignored and the original error is rethrown. An IOException
                        // rethrown this way is then turned into Resources.NotFoundException by the
                        // outer catch.
                        if (stream != null) {
                            try {
                                stream.close()
                            } catch (closeError: IOException) {
                            }
                        }
                        try {
                            buffer.close()
                        } catch (closeError: IOException) {
                        }
                        throw e
                    }
                    // On success both streams are closed, again ignoring IOException, before the
                    // bytes are decoded.
                    try {
                        stream.close()
                    } catch (closeError: IOException) {
                    }
                    try {
                        buffer.close()
                    } catch (closeError: IOException) {
                    }
                    val bytes = buffer.toByteArray()
                    // The whole resource is decoded as UTF-8, and that text is the only input to
                    // U4.f_2.
                    val style = String(bytes, Charsets.UTF_8)
                    styleOptions = U4.f_2(style)
                } catch (e: IOException) {
                    // Any IOException in the block, including one rethrown above, becomes
                    // Resources.NotFoundException whose message names the resource id and the
                    // original error text.
                    val message = com.google.android.gms.internal.measurement.H2_2.D(
                        "Failed to read resource 2131886094: ",
                        e.toString(),
                    )
                    throw Resources.NotFoundException(message)
                }
                val mapType = w7.G_2.NORMAL
                properties = w7.E_2(locationEnabled, styleOptions, mapType, 411)
                comp.d0(properties)
            }
            val rememberedProperties = properties as w7.E_2
            comp.q(false)
            comp.q(false)
            val density = comp.k(K0.m0_2.f) as e1.b_2
            var scopeHolder = comp.I()
            // The coroutine scope holder is created only on the first pass from Y.d_2.B, and its
            // scope is passed to SalonMapContent.
            if (scopeHolder == empty) {
                val coroutineScope = Y.d_2.B(kotlin.coroutines.i_2.a, comp)
                val holder = Y.x_2(coroutineScope)
                comp.d0(holder)
                scopeHolder = holder
            }
            val coroutineScope = (scopeHolder as Y.x_2).a
            val mapContext = comp.k(AndroidCompositionLocals_androidKt.b) as Context
            comp.T(-2113331323)
            var bindings = comp.I()
            val policy = Y.T.i
            // The four state objects here are each created only on the first pass:
            // app.util6.O_2.c() for the bindings and false for the three flags, all with the same
            // Y.T.i policy. This function never rebuilds them.
            if (bindings == empty) {
                bindings = Y.d_2.P(app.util6.O_2.c(), policy)
                comp.d0(bindings)
            }
            val markerBindings = bindings as Y.Y_2
            comp.q(false)
            comp.T(-2113328260)
            var mapLoaded = comp.I()
            if (mapLoaded == empty) {
                mapLoaded = Y.d_2.P(java.lang.Boolean.FALSE, policy)
                comp.d0(mapLoaded)
            }
            val isMapLoaded = mapLoaded as Y.Y_2
            comp.q(false)
            comp.T(-2113325892)
            var searchArea = comp.I()
            if (searchArea == empty) {
                searchArea = Y.d_2.P(java.lang.Boolean.FALSE, policy)
                comp.d0(searchArea)
            }
            val showSearchThisArea = searchArea as Y.Y_2
            comp.q(false)
            comp.T(-2113323716)
            var markerSelected = comp.I()
            if (markerSelected == empty) {
                markerSelected = Y.d_2.P(java.lang.Boolean.FALSE, policy)
                comp.d0(markerSelected)
            }
            val isMarkerSelected = markerSelected as Y.Y_2
            comp.q(false)
            comp.T(-2113321214)
            var derived = comp.I()
            // CameraDerivedState(rememberedCameraState, 0) is passed to Y.d_2.G only on the first
            // pass.
            if (derived == empty) {
                derived = Y.d_2.G(CameraDerivedState(rememberedCameraState, 0))
                comp.d0(derived)
            }
            val cameraDerivedState = derived as Y.S0_2
            comp.q(false)
            // MarkerLoadEffect gets state, the context and markerBindings and goes to Y.d_2.g with
            // state.pins. MapGestureEffect gets state, the camera state and
            // onMapGestureAfterNewSearch and goes to Y.d_2.h with state.isNewSearch and the camera
            // state.
            Y.d_2.g(comp, state.pins, MarkerLoadEffect(state, mapContext, markerBindings, null))
            val isNewSearch = state.isNewSearch
            val gestureEffect = MapGestureEffect(state, rememberedCameraState, onMapGestureAfterNewSearch, null)
            Y.d_2.h(isNewSearch, rememberedCameraState, gestureEffect, comp)
            // SalonMapContent receives state, contentPaddingProvider, modifier, the remembered
            // camera and properties, the four state objects, density, the coroutine scope and the
            // search-this-area, marker and my-location callbacks. 3072 is 0xc00, 0b011 for the
            // content lambda in fourth position.
            G.c_2.a(
                Q0.l.b(k0.l.a, false, Q7.n_2(8)), null, false,
                g0.b_2.c(
                    1665199856,
                    SalonMapContent(
                        state, contentPaddingProvider, modifier, rememberedCameraState, rememberedProperties,
                        isMapLoaded, mapContext, showSearchThisArea, onSearchThisAreaClicked, density,
                        onMarkerClicked, isMarkerSelected, markerBindings, onMyLocationClicked, coroutineScope,
                        cameraDerivedState,
                    ),
                    comp,
                ),
                comp, 3072,
            )
            val scope = comp.s()
            if (scope != null) {
                scope?.updateScope(SalonMapRestarter(
                    state, contentPaddingProvider, onMapGestureAfterNewSearch, onMarkerClicked, onMyLocationClicked,
                    onSearchThisAreaClicked, modifier, rememberedCameraState, rememberedProperties, changed,
                ) as (androidx.compose.runtime.Composer, Int) -> Unit)
            }
        }
    }
}
