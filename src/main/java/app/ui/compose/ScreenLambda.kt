/*
 * Holds many small composable bodies in one Function3: invoke switches on kind, casts owner and
 * extra to the types that branch needs, and draws one piece of screen content, such as a header, a
 * sign-in sheet, settings rows, a store card, info rows or a media box. The three arguments are
 * the composable-lambda trio of scope, composer and change flags. Most branches start with the
 * same skip test and only draw when it fails. Branches that need a click or size callback take the
 * value read from the composer and build a new lambda only when an input reports a change or the
 * value is still the empty marker. Branch 7 nests a ScreenLambda of kind 6, so both branches must
 * agree on what owner and extra hold.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.compose

import G.n0_2
import G.s0_2
import G.v0_2
import app.account.CommSettingsLambda
import app.account.SignInCloseLambda
import app.account.SignInData
import app.account.SignInLambda
import app.account.state.ActiveIcon
import app.signin2.CommSettingsState
import app.account.state.InactiveIcon
import app.account.state.MigrationState
import app.account.state.SignInState
import app.account.state.SwitchState
import app.actions.ActionLambda
import app.home.BannerState
import app.home.CardActions
import app.home.CardState
import app.home.MediaState
import app.home.TopBarState
import app.home.model.CardModel
import app.info.InfoCard
import app.info.actions.InfoRowLambda
import app.search.SearchResultsState
import app.settings.ActionDetailItem
import app.settings.DetailItem
import app.settings.InfoDetailItem
import app.settings.InitialPhase
import app.settings.LinkDetailItem
import app.settings.SearchDimensions
import app.settings.SearchScreenState
import app.settings.SelectedItem
import app.settings.SettingsItem
import app.settings.StoreCard
import app.settings.ToggleDetailItem
import app.toggle.ToggleHandler
import app.toggle.ToggleLambda
import app.ui.actions.HeaderAction
import app.ui.actions.RowActions
import app.ui.actions.ToggleAction
import app.ui.cards.Cards
import app.ui.cards.detail.DetailCards
import app.ui.common.CommonUi
import app.ui.components.ScreenHeader
import app.ui.dividers.Dividers
import app.ui.errors.ComposeErrors
import app.ui.graphics.Gradients
import app.ui.links.LinkRows
import app.ui.media.MediaViews
import app.ui.modifiers.UiExtensions
import app.ui.nodes.NodeUpdates
import app.ui.resources.ResourcePainters
import app.ui.sheets.Sheets
import app.ui.textlines.PrimaryLines
import app.ui.textrows.SecondaryLines
import app.ui.units.Units
import app.ui.widgets.Widgets
import com.obrolio.android.account.ui.fragment.CommSettingsFragment
import com.obrolio.android.account.ui.fragment.MigrationFailedFragment
import com.obrolio.android.account.ui.fragment.SignInFragment
import com.obrolio.android.core.ui.util.ResText
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import Y.I
import Y.N
import Y.T
import Y.X
import Y.d0
import Y.f
import Y.g0
import Y.l
import Y.q
import Y.r

/**
 * Composable content bodies selected by [kind]; [owner] and [extra] are the captured values.
 */
public class ScreenLambda(
  public val owner: Any?,
  public val kind: Int,
  public val extra: Any?,
) : Function3<Any?, Any?, Any?, Unit> {
  /**
   * owner and extra mean something different in each branch, and every cast below throws
   * ClassCastException when the caller pairs a kind with the wrong values. Any kind not listed
   * falls to the else branch, which draws the media box.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
    val emptyModifier = k0.l.a
    // Compared by identity with the value read back from the composer, so a branch knows the
    // callback was never stored and must be built.
    val emptySlot = Y.k.a
    when (kind) {
    0 -> {
      p1 as G.s_2
      val composer = p2 as Y.l
      val changed = (p3 as Number).toInt()
      // Skip when nothing relevant changed since the last composition.
      if ((changed and 0x51) == 16 && (composer as Y.p_2).skipping) {
        (composer as Y.p_2).N()
      } else {
        val topColor = com.bumptech.glide.d_2.J(composer).Q
        val bottomColor = com.bumptech.glide.d_2.J(composer).P
        // The first color is the top of the gradient, because it comes first in the list passed to
        // Gradients.of.
        val colors = listOf(r0.v_2(topColor), r0.v_2(bottomColor))
        val background = androidx.compose.foundation.layout.b_2.g(
          androidx.compose.foundation.a_2.a(emptyModifier, Gradients.of(colors)),
          extra as n0_2,
        )
        val horizontal = 16f
        // The same value is passed in the first and third padding slots, so both sides match; the
        // second and fourth slots differ.
        val padded = androidx.compose.foundation.layout.b_2.k(background, horizontal, 12f, horizontal, 20f)
        CommonUi.HeaderContent(owner as ScreenHeader, padded, composer, 0)
      }
    }
    1 -> {
      p1 as v0_2
      val composer = p2 as Y.l
      val changed = (p3 as Number).toInt()
      if ((changed and 0x51) == 16 && (composer as Y.p_2).skipping) {
        (composer as Y.p_2).N()
      } else {
        val action = owner as HeaderAction
        // The label is picked by isActive, then cleared for anything that is not a ToggleAction.
        // So only toggle actions draw a button, and any other HeaderAction draws nothing.
        var text: ResText? = if (action.isActive()) ResText(2131951871) else ResText(2131951872)
        val isToggle = action is ToggleAction
        if (!isToggle) {
          text = null
        }
        if (text != null) {
          val icon = if (action.isActive()) ActiveIcon else InactiveIcon
          // Inside this branch isToggle is always true, so hasIcon only depends on whether the
          // chosen icon object is non-null.
          val hasIcon = (if (isToggle) icon else null) != null
          val enabled = action.isEnabled()
          val modifier = androidx.compose.foundation.layout.b_2.l(k0.l.a, 0f, 0f, 16f, 0f, 11)
          val impl = composer as Y.p_2
          impl.T(1706717227)
          val actionChanged = impl.f(action)
          val onSelect = extra as Function1<Any?, Unit>
          // Both the action and onSelect feed the change check. A new ActionLambda is built when
          // either one differs, so the click never uses a stale action or callback.
          val invalid = actionChanged or impl.f(onSelect)
          var slot = impl.I()
          if (invalid || slot === emptySlot) {
            slot = ActionLambda(action, 6, onSelect)
            impl.d0(slot)
          }
          val onClick = slot as Function0<Unit>
          impl.q(false)
          com.bumptech.glide.d_2.s(onClick, text, modifier, null, null, hasIcon, enabled, impl, 384, 24)
        }
      }
    }
    2 -> {
      p1 as H.d_2
      val composer = p2 as Y.l
      val changed = (p3 as Number).toInt()
      if ((changed and 0x51) == 16 && (composer as Y.p_2).skipping) {
        (composer as Y.p_2).N()
      } else {
        val checked = (owner as SwitchState).checked
        val impl = composer as Y.p_2
        impl.T(-628228415)
        var slot = impl.I()
        // Unlike branch 1, only the empty marker causes a build here. The ToggleLambda is made on
        // first use and the stored one is used after that.
        if (slot === emptySlot) {
          slot = ToggleLambda(1, extra as ToggleHandler)
          impl.d0(slot)
        }
        val onToggle = slot as Function0<Unit>
        impl.q(false)
        Widgets.SwitchRow(
          432,
          impl,
          androidx.compose.foundation.layout.b_2.l(k0.l.a, 0f, 16f, 0f, 0f, 13),
          onToggle,
          checked,
        )
        // A divider is drawn after the switch row on every pass that is not skipped.
        Dividers.Line(null, impl, 0, 1)
      }
    }
    3 -> {
      p1 as H.d_2
      val composer = p2 as Y.l
      val changed = (p3 as Number).toInt()
      if ((changed and 0x51) == 16 && (composer as Y.p_2).skipping) {
        (composer as Y.p_2).N()
      } else {
        val state = extra as CommSettingsState
        val enabled = state.enabled
        val fragment = owner as CommSettingsFragment
        // A new CommSettingsLambda wraps the fragment on every run of this branch. Nothing is
        // stored through the composer.
        val onToggle = CommSettingsLambda(fragment, 1)
        fragment.ToggleSection(enabled, state.options, onToggle, composer, 4096)
      }
    }
    4 -> {
      p1 as H.d_2
      val composer = p2 as Y.l
      val changed = (p3 as Number).toInt()
      if ((changed and 0x51) == 16 && (composer as Y.p_2).skipping) {
        (composer as Y.p_2).N()
      } else {
        val onSelect = extra as Function1<Any?, Unit>
        (owner as CommSettingsFragment).OptionSection(onSelect, composer, 70)
      }
    }
    5 -> {
      p1 as G.y_2
      val composer = p2 as Y.l
      val changed = (p3 as Number).toInt()
      if ((changed and 0x51) == 16 && (composer as Y.p_2).skipping) {
        (composer as Y.p_2).N()
      } else {
        // Only the loading flag is read from MigrationState; the fragment decides how
        // FailedContent looks with it.
        val isLoading = (extra as MigrationState).isLoading
        (owner as MigrationFailedFragment).FailedContent(isLoading, composer, 64)
      }
    }
    6 -> {
      p1 as G.s_2
      val composer = p2 as Y.l
      val changed = (p3 as Number).toInt()
      if ((changed and 0x51) == 16 && (composer as Y.p_2).skipping) {
        (composer as Y.p_2).N()
      } else {
        val fragment = owner as SignInFragment
        val onAction = SignInLambda(fragment, 2)
        // Reached through branch 7: there owner is the fragment and extra is the SignInData, which
        // matches the casts here.
        fragment.SignInContent(extra as SignInData, onAction, composer, 512)
      }
    }
    7 -> {
      val data = p1 as SignInData
      val composer = p2 as Y.l
      val changed = (p3 as Number).toInt()
      // When the low bits (mask 0xe) are unset, the branch works out the data's own change bit. It
      // ORs in 4 when the composer reports data as changed and 2 otherwise.
      val dirty = if ((changed and 0xe) == 0) {
        changed or (if ((composer as Y.p_2).f(data)) 4 else 2)
      } else {
        changed
      }
      // Worked through: changed = 16 with unchanged data gives 18, and 18 and 0x5b is 18, so it
      // may skip. Changed data gives 20, and 20 and 0x5b is 16, so it redraws. changed = 0 gives 2
      // and always redraws.
      if ((dirty and 0x5b) == 18 && (composer as Y.p_2).skipping) {
        (composer as Y.p_2).N()
      } else {
        // The sheet is disabled while the sign-in progress is running, so it cannot be used
        // mid-request.
        val enabled = !(owner as SignInState).progress.isRunning()
        val fill = androidx.compose.foundation.layout.c_2.c
        val fragment = extra as SignInFragment
        Sheets.BottomSheetContentScaffold(
          SignInCloseLambda(fragment, 1),
          fill,
          0L,
          0L,
          enabled,
          false,
          null,
          null,
          null,
          g0.b_2.c(1127705868, ScreenLambda(fragment, 6, data), composer),
          composer,
          805306416,
          492,
        )
      }
    }
    8 -> {
      p1 as H.d_2
      val composer = p2 as Y.l
      val changed = (p3 as Number).toInt()
      if ((changed and 0x51) == 16 && (composer as Y.p_2).skipping) {
        (composer as Y.p_2).N()
      } else {
        val item = owner as SettingsItem
        // The row is marked selected only when the item is a SelectedItem; extra is the click
        // callback.
        SettingsItem.ItemRow(item is SelectedItem, item.content(), extra as Function0<Unit>, null, composer, 0)
      }
    }
    9 -> {
      p1 as z.q_2
      val composer = p2 as Y.l
      (p3 as Number).toInt()
      // This branch has no skip test, so the results list is drawn on every invocation.
      val state = owner as SearchResultsState
      val modifier = androidx.compose.foundation.a_2.b(
        emptyModifier,
        com.bumptech.glide.d_2.H(composer).d,
        r0.N_2.a_4,
      ).r(androidx.compose.foundation.layout.c_2.c)
      val onSelect = extra as Function1<Any?, Unit>
      SettingsItem.SearchResults(state.results, onSelect, modifier, composer, 0)
    }
    10 -> {
      p1 as G.s_2
      val composer = p2 as Y.l
      val changed = (p3 as Number).toInt()
      if ((changed and 0x51) == 16 && (composer as Y.p_2).skipping) {
        (composer as Y.p_2).N()
      } else if ((owner as SearchScreenState).phase() !is InitialPhase) {
        val impl = composer as Y.p_2
        impl.T(1737179582)
        val onSelect = extra as Function1<Any?, Unit>
        val selectChanged = impl.f(onSelect)
        var slot = impl.I()
        if (selectChanged || slot === emptySlot) {
          // Rebuilt only when onSelect reports a change or nothing is stored yet, so the button
          // keeps the same click lambda between passes.
          slot = ClickLambda(16, onSelect)
          impl.d0(slot)
        }
        val onClick = slot as Function0<Unit>
        impl.q(false)
        SettingsItem.SearchButton(
          onClick,
          androidx.compose.foundation.layout.c_2.b(emptyModifier, 0f, SearchDimensions.minHeight, 1),
          impl,
          48,
        )
      }
    }
    11 -> {
      p1 as G.y_2
      val composer = p2 as Y.l
      val changed = (p3 as Number).toInt()
      if ((changed and 0x51) == 16 && (composer as Y.p_2).skipping) {
        (composer as Y.p_2).N()
      } else {
        val base = k0.l.a
        // Builds a store card as an outer column of title, row and item actions. The row holds a
        // weighted inner column of two text lines, followed by links.
        val columnModifier = androidx.compose.foundation.layout.b_2.h(base, 16f)
        val columnArrangement = G.k.d
        val startAlignment = k0.b_2.A
        val columnPolicy = G.v_2.a(columnArrangement, startAlignment, composer, 6)
        val impl = composer as Y.p_2
        val columnHash = impl.compoundKeyHash
        val columnLocals = impl.currentCompositionLocalMap
        val columnMaterialized = k0.a_2.d(composer, columnModifier)
        val nodeFactory = J0.j_2.b
        // Emit the outer column node.
        impl.X()
        if (impl.inserting) {
          impl.l(nodeFactory)
        } else {
          impl.g0()
        }
        val setPolicy = J0.j_2.f
        Y.d_2.W(composer, columnPolicy, setPolicy)
        val setLocals = J0.j_2.e
        Y.d_2.W(composer, columnLocals, setLocals)
        val setHash = J0.j_2.g
        // The key hash is written only on insert or when the remembered value differs from the
        // current compoundKeyHash.
        if (impl.inserting || impl.rememberedValue() != columnHash) {
          NodeUpdates.setKeyHash(columnHash, impl, columnHash, setHash)
        }
        val setModifier = J0.j_2.d
        Y.d_2.W(composer, columnMaterialized, setModifier)
        val titleModifier = androidx.compose.foundation.layout.b_2.l(base, 0f, 0f, 0f, 8f, 7)
        val card = owner as StoreCard
        // Every text part below receives card.store().isLoading(), so the title, lines and links
        // all switch together while loading.
        Widgets.StoreTitle(card.store().title(), card.store().isLoading(), titleModifier, composer, 384)
        val rowModifier = androidx.compose.foundation.layout.c_2.c(base, 1f)
        val centerVertically = k0.b_2.y
        val rowPolicy = s0_2.b(G.k.g(12f), centerVertically, composer, 54)
        val rowHash = impl.compoundKeyHash
        val rowLocals = impl.currentCompositionLocalMap
        val rowMaterialized = k0.a_2.d(composer, rowModifier)
        // Emit the row node.
        impl.X()
        if (impl.inserting) {
          impl.l(nodeFactory)
        } else {
          impl.g0()
        }
        Y.d_2.W(composer, rowPolicy, setPolicy)
        Y.d_2.W(composer, rowLocals, setLocals)
        if (impl.inserting || impl.rememberedValue() != rowHash) {
          NodeUpdates.setKeyHash(rowHash, impl, rowHash, setHash)
        }
        Y.d_2.W(composer, rowMaterialized, setModifier)
        val linesArrangement = G.k.g(4f)
        // Weight 1 lets the inner column take the row width left over by the links drawn after it.
        val linesModifier = v0_2.a(base, 1f)
        val linesPolicy = G.v_2.a(linesArrangement, startAlignment, composer, 6)
        val linesHash = impl.compoundKeyHash
        val linesLocals = impl.currentCompositionLocalMap
        val linesMaterialized = k0.a_2.d(composer, linesModifier)
        // Emit the inner column node.
        impl.X()
        if (impl.inserting) {
          impl.l(nodeFactory)
        } else {
          impl.g0()
        }
        Y.d_2.W(composer, linesPolicy, setPolicy)
        Y.d_2.W(composer, linesLocals, setLocals)
        if (impl.inserting || impl.rememberedValue() != linesHash) {
          NodeUpdates.setKeyHash(linesHash, impl, linesHash, setHash)
        }
        Y.d_2.W(composer, linesMaterialized, setModifier)
        PrimaryLines.Line(card.store().firstLine(), card.store().isLoading(), null, 1, null, composer, 3072, 20)
        SecondaryLines.Line(card.store().secondLine(), card.store().isLoading(), null, 1, composer, 3072, 4)
        // The three q(true) calls in this branch match the three emitted nodes. They come in
        // reverse order: the inner column after the second line, the row after the links, and the
        // outer column after the actions.
        impl.q(true)
        LinkRows.Links(card.store().links(), card.store().isLoading(), UiExtensions.decorated(base), composer, 0)
        impl.q(true)
        val item = card.item()
        val actionsModifier = androidx.compose.foundation.layout.b_2.l(base, 0f, 24f, 0f, 0f, 13)
        // The actions get 24 of top padding to separate them from the row above.
        SettingsItem.ItemActions(item, extra as Function1<Any?, Unit>, actionsModifier, composer, 384)
        impl.q(true)
      }
    }
    12 -> {
      val itemScope = p1 as H.d_2
      val composer = p2 as Y.l
      val changed = (p3 as Number).toInt()
      val dirty = if ((changed and 0xe) == 0) {
        // Same change-bit step as branch 7, but on the item scope. The scope is used below for
        // animateItem.
        changed or (if ((composer as Y.p_2).f(itemScope)) 4 else 2)
      } else {
        changed
      }
      if ((dirty and 0x5b) == 18 && (composer as Y.p_2).skipping) {
        (composer as Y.p_2).N()
      } else {
        val detail = owner as DetailItem
        val handler = extra as DetailHandler
        val base = k0.l.a
        // Dispatch on the detail subtype. Each branch passes its own integer key to T, so
        // switching type between passes does not reuse another branch's state.
        if (detail is LinkDetailItem) {
          val impl = composer as Y.p_2
          impl.T(331579216)
          val modifier = with(itemScope) { base.animateItem() }
          SettingsItem.LinkDetail(detail, handler, modifier, impl, 0)
          impl.q(false)
        } else if (detail is ToggleDetailItem) {
          val impl = composer as Y.p_2
          impl.T(331833819)
          val modifier = with(itemScope) { base.animateItem() }
          SettingsItem.ToggleDetail(detail, handler, modifier, impl, 0)
          impl.q(false)
        } else if (detail is InfoDetailItem) {
          val impl = composer as Y.p_2
          impl.T(332083989)
          val modifier = with(itemScope) { base.animateItem() }
          SettingsItem.InfoDetail(detail, handler, modifier, impl, 0)
          impl.q(false)
        } else {
          if (detail !is ActionDetailItem) {
            // Any DetailItem outside the four handled subtypes ends here with the exception from
            // ComposeErrors.noBranch.
            throw ComposeErrors.noBranch(composer as Y.p_2, -1790421300, false)
          }
          val impl = composer as Y.p_2
          impl.T(332332764)
          val modifier = with(itemScope) { base.animateItem() }
          SettingsItem.ActionDetail(detail, handler, modifier, impl, 0)
          impl.q(false)
        }
        // Every detail row, whatever its type, is followed by a divider inset 56 from the start.
        Dividers.Line(androidx.compose.foundation.layout.b_2.l(base, 56f, 0f, 0f, 0f, 14), composer, 6, 0)
      }
    }
    13 -> {
      p1 as G.y_2
      val composer = p2 as Y.l
      val changed = (p3 as Number).toInt()
      if ((changed and 0x51) == 16 && (composer as Y.p_2).skipping) {
        (composer as Y.p_2).N()
      } else {
        val card = owner as InfoCard
        card.rows.forEachIndexed { index, row ->
          val label = Widgets.textOf(row.label, composer)
          val value = row.value.resolve(composer, 0)
          // The last row has no divider. With three rows, indexes 0 and 1 get one and index 2 does
          // not, because 3 < 3 is false.
          val showDivider = index + 1 < card.rows.size
          val impl = composer as Y.p_2
          impl.T(-2065880276)
          val actions = extra as RowActions
          // The stored InfoRowLambda is replaced when the actions, the resolved label or the
          // resolved value change. This keeps each row's click tied to its current text.
          val invalid = impl.f(actions) or impl.f(label) or impl.f(value)
          var slot = impl.I()
          if (invalid || slot === emptySlot) {
            slot = InfoRowLambda(actions, label, value, 9)
            impl.d0(slot)
          }
          val onClick = slot as Function0<Unit>
          impl.q(false)
          ScreenHeader.InfoRow(label, value, showDivider, onClick, impl, 0)
        }
      }
    }
    14 -> {
      p1 as v0_2
      val composer = p2 as Y.l
      val changed = (p3 as Number).toInt()
      if ((changed and 0x51) == 16 && (composer as Y.p_2).skipping) {
        (composer as Y.p_2).N()
      } else {
        // The text color is taken from the composer-scoped value at each pass, and extra supplies
        // the style.
        val textColor = com.bumptech.glide.d_2.H(composer).t
        val color = r0.v_2(textColor)
        UiExtensions.StyledText(
          owner as String,
          null,
          color,
          0L,
          null,
          0L,
          0,
          0,
          extra as S0.M_2,
          3,
          null,
          composer,
          0,
          0,
          1274,
        )
      }
    }
    15 -> {
      p1 as v0_2
      val composer = p2 as Y.l
      val changed = (p3 as Number).toInt()
      if ((changed and 0x51) == 16 && (composer as Y.p_2).skipping) {
        (composer as Y.p_2).N()
      } else {
        val transparent: Long = r0.v_2.h_2
        // The same transparent color is passed for two of the color slots, with 0L for the first.
        val colors = CommonUi.iconColors(0L, transparent, transparent, composer, 9)
        val description = CommonUi.stringOf(composer, 2131951952)
        val painter = ResourcePainters.painterOf(
          if ((owner as TopBarState).isExpanded) 2131165443 else 2131165442,
          composer,
          0,
        )
        ScreenHeader.IconAction(
          extra as Function0<Unit>,
          painter,
          description,
          null,
          colors,
          0L,
          false,
          0f,
          composer,
          64,
          232,
        )
      }
    }
    16 -> {
      p1 as z.q_2
      val composer = p2 as Y.l
      (p3 as Number).toInt()
      val alignment = k0.b_2.B
      val banner = owner as BannerState
      // No skip test here either. The banner is redrawn on every invocation, using extra as the
      // base modifier stretched to full width.
      UiExtensions.Banner(
        alignment,
        banner.title(),
        banner.message(),
        androidx.compose.foundation.layout.c_2.c(extra as k0.o_2, 1f),
        composer,
        6,
      )
    }
    17 -> {
      p1 as G.y_2
      val composer = p2 as Y.l
      val changed = (p3 as Number).toInt()
      if ((changed and 0x51) == 16 && (composer as Y.p_2).skipping) {
        (composer as Y.p_2).N()
      } else {
        val state = extra as CardState
        // Here owner is the callback and extra is the state, the reverse of the order most
        // branches use.
        Cards.CardContent(owner as Function0<Unit>, state, composer, 0)
      }
    }
    18 -> {
      p1 as G.y_2
      val composer = p2 as Y.l
      val changed = (p3 as Number).toInt()
      if ((changed and 0x51) == 16 && (composer as Y.p_2).skipping) {
        (composer as Y.p_2).N()
      } else {
        DetailCards.DetailCard(owner as CardModel, extra as CardActions, composer, 64)
      }
    }
    else -> {
      p1 as G.y_2
      val composer = p2 as Y.l
      val changed = (p3 as Number).toInt()
      if ((changed and 0x51) == 16 && (composer as Y.p_2).skipping) {
        (composer as Y.p_2).N()
      } else {
        // The media box holds a placeholder and the media view, each shown through visibleIf with
        // opposite conditions, so exactly one is visible for a given isPlaceholder value.
        val boxPolicy = G.o_2.e(k0.b_2.a, false)
        val impl = composer as Y.p_2
        val boxHash = impl.compoundKeyHash
        val boxLocals = impl.currentCompositionLocalMap
        val boxMaterialized = k0.a_2.d(composer, emptyModifier)
        val nodeFactory = J0.j_2.b
        // Emit the box node.
        impl.X()
        if (impl.inserting) {
          impl.l(nodeFactory)
        } else {
          impl.g0()
        }
        Y.d_2.W(composer, boxPolicy, J0.j_2.f)
        Y.d_2.W(composer, boxLocals, J0.j_2.e)
        val setHash = J0.j_2.g
        if (impl.inserting || impl.rememberedValue() != boxHash) {
          NodeUpdates.setKeyHash(boxHash, impl, boxHash, setHash)
        }
        Y.d_2.W(composer, boxMaterialized, J0.j_2.d)
        val size = extra as Y.c0_2
        // The placeholder size comes from the intValue in extra, converted with Units.toDp. It
        // therefore follows whatever value that holder currently has.
        val sized = androidx.compose.foundation.layout.c_2.d(emptyModifier, Units.toDp(composer, size.intValue))
        val media = owner as MediaState
        MediaViews.Placeholder(UiExtensions.visibleIf(sized, media.isPlaceholder()), composer, 0)
        impl.T(652917696)
        var slot = impl.I()
        if (slot === emptySlot) {
          // Built once around the same size holder the placeholder reads, then attached to the
          // media modifier through a_2.d.
          slot = SizeLambda(size, 4)
          impl.d0(slot)
        }
        val onSized = slot as Function1<Any?, Unit>
        impl.q(false)
        MediaViews.Media(
          media,
          UiExtensions.visibleIf(androidx.compose.ui.layout.a_2.d(emptyModifier, onSized), !media.isPlaceholder()),
          composer,
          0,
        )
        // Matches the single box node emitted at the start of this branch.
        impl.q(true)
      }
    }
  }
  }
}
