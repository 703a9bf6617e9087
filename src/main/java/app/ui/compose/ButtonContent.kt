/*
 * Supplies eleven reusable three-argument composable contents, chosen by kind. Each kind casts its
 * receiver and composer, runs the skip test on the changed flags, and then draws one item. Kinds 0
 * and 1 draw a ResourceText label and kind 2 draws accountBanner. Kinds 3 and 7 draw an
 * inset-aware ActionCard, and the remaining kinds draw a StateListItem. Callers use the companion
 * instances rather than building new ones.
 */
package app.ui.compose

import G.n0_2
import G.v0_2
import app.account.accountBanner
import app.salon.ActionCard
import app.ui.content.ItemContent
import app.ui.list.StateListItem
import app.ui.text.ResourceText
import app.ui.theme.ButtonLabelStyle
import Y.N
import Y.f

/**
 * Any kind above 10 falls into the else branch of e and draws exactly what kind 10 draws.
 */
class ButtonContent(val kind: Int) : Lc.c_2 {
  companion object {
    /**
     * One shared instance per kind from 0 to 10. The instance's position in this list equals the
     * kind it is built with.
     */
    @JvmField val primaryButton = ButtonContent(0)
    @JvmField val textButton = ButtonContent(1)
    @JvmField val topBar = ButtonContent(2)
    @JvmField val screenItem = ButtonContent(3)
    @JvmField val listItem = ButtonContent(4)
    @JvmField val footerItem = ButtonContent(5)
    @JvmField val headerItem = ButtonContent(6)
    @JvmField val emptyItem = ButtonContent(7)
    @JvmField val errorItem = ButtonContent(8)
    @JvmField val loadingItem = ButtonContent(9)
    @JvmField val retryItem = ButtonContent(10)
  }

  override fun e(p0: Any?, p1: Any?, p2: Any?): Any {
    when (kind) {
      0 -> {
        p0 as v0_2
        val composer = p1 as Y.l
        // Worked example: changed = 16 gives 16 and 0x51 = 16, so the item is skipped when the
        // composer is skipping. changed = 17 gives 17, so the label is always drawn.
        val changed = (p2 as Number).toInt()
        // Skips the content when the composer reports that nothing it reads has changed.
        if ((changed and 0x51) == 16 && (composer as Y.p_2).skipping) {
          composer.N()
        } else {
          ResourceText(2131951669, null, null, 0L, null, 0L, 0, 0, ButtonLabelStyle, 3, composer, 0, 254)
        }
      }
      1 -> {
        p0 as v0_2
        val composer = p1 as Y.l
        val changed = (p2 as Number).toInt()
        if ((changed and 0x51) == 16 && (composer as Y.p_2).skipping) {
          composer.N()
        } else {
          val style: S0.M_2 = ButtonLabelStyle
          // Unlike kind 0, this passes a modifier built from b_2.l with 4f as its second number,
          // and 48 instead of 0 as the flag argument.
          ResourceText(
            2131951663,
            androidx.compose.foundation.layout.b_2.l(k0.l.a, 0.0f, 4f, 0.0f, 0.0f, 13),
            null, 0L, null, 0L, 0, 0, style, 3, composer, 48, 252
          )
        }
      }
      2 -> {
        p0 as G.s_2
        val composer = p1 as Y.l
        val changed = (p2 as Number).toInt()
        if ((changed and 0x51) == 16 && (composer as Y.p_2).skipping) {
          composer.N()
        } else {
          accountBanner(
            androidx.compose.foundation.a_2.b(
              androidx.compose.foundation.layout.c_2.b(k0.l.a, 0.0f, 56f, 1),
              com.bumptech.glide.d_2.G(composer).c,
              r0.N_2.a_4
            ),
            composer,
            0
          )
        }
      }
      3 -> {
        val insets = p0 as n0_2
        val composer = p1 as Y.l
        var changed = (p2 as Number).toInt()
        // When the bits under 0xe are clear, they are filled with 4 if composer.f(insets) returns
        // true and with 2 otherwise. Example: changed = 16 becomes 18 and then passes the 0x5b
        // test, but becomes 20 if f returns true and fails it.
        if ((changed and 0xe) == 0) {
          changed = changed or (if ((composer as Y.p_2).f(insets)) 4 else 2)
        }
        if ((changed and 0x5b) == 18 && (composer as Y.p_2).skipping) {
          composer.N()
        } else {
          // Only the top edge adds the insets value. With b() = 24 the card gets 34 on top and 10
          // on the other three sides.
          val top = insets.b()
          val f = 10f
          // Kinds 3 and 7 are identical except for the ItemContent kind they pass in.
          ActionCard(
            androidx.compose.foundation.layout.b_2.k(
              androidx.compose.foundation.a_2.b(k0.l.a, com.bumptech.glide.d_2.G(composer).a, r0.N_2.a_4),
              f, top + f, f, f
            ),
            null, null, false, null, null, null, false, ItemContent(3), composer, 100663296, 254
          )
        }
      }
      4 -> {
        p0 as H.d_2
        val composer = p1 as Y.l
        val changed = (p2 as Number).toInt()
        if ((changed and 0x51) == 16 && (composer as Y.p_2).skipping) {
          composer.N()
        } else {
          // Kinds 4, 5, 6, 8, 9 and 10 all follow this pattern. ItemContent gets the same kind,
          // the state cycles Default, Alternate and Flagged(false), and ItemAction runs from 1 to
          // 6 in kind order.
          val items = Zc.g_2.a
          val state = DefaultItemState
          StateListItem(ItemContent(4), state, null, items, ItemAction(1), composer, 28742, 4)
        }
      }
      5 -> {
        p0 as H.d_2
        val composer = p1 as Y.l
        val changed = (p2 as Number).toInt()
        if ((changed and 0x51) == 16 && (composer as Y.p_2).skipping) {
          composer.N()
        } else {
          val items = Zc.g_2.a
          val state = AlternateItemState
          StateListItem(ItemContent(5), state, null, items, ItemAction(2), composer, 28742, 4)
        }
      }
      6 -> {
        p0 as H.d_2
        val composer = p1 as Y.l
        val changed = (p2 as Number).toInt()
        if ((changed and 0x51) == 16 && (composer as Y.p_2).skipping) {
          composer.N()
        } else {
          val items = Zc.g_2.a
          val state = FlaggedItemState(false)
          StateListItem(ItemContent(6), state, null, items, ItemAction(3), composer, 28742, 4)
        }
      }
      7 -> {
        val insets = p0 as n0_2
        val composer = p1 as Y.l
        var changed = (p2 as Number).toInt()
        if ((changed and 0xe) == 0) {
          changed = changed or (if ((composer as Y.p_2).f(insets)) 4 else 2)
        }
        if ((changed and 0x5b) == 18 && (composer as Y.p_2).skipping) {
          composer.N()
        } else {
          val top = insets.b()
          val f = 10f
          ActionCard(
            androidx.compose.foundation.layout.b_2.k(
              androidx.compose.foundation.a_2.b(k0.l.a, com.bumptech.glide.d_2.G(composer).a, r0.N_2.a_4),
              f, top + f, f, f
            ),
            null, null, false, null, null, null, false, ItemContent(7), composer, 100663296, 254
          )
        }
      }
      8 -> {
        p0 as H.d_2
        val composer = p1 as Y.l
        val changed = (p2 as Number).toInt()
        if ((changed and 0x51) == 16 && (composer as Y.p_2).skipping) {
          composer.N()
        } else {
          val items = Zc.g_2.a
          val state = DefaultItemState
          StateListItem(ItemContent(8), state, null, items, ItemAction(4), composer, 28742, 4)
        }
      }
      9 -> {
        p0 as H.d_2
        val composer = p1 as Y.l
        val changed = (p2 as Number).toInt()
        if ((changed and 0x51) == 16 && (composer as Y.p_2).skipping) {
          composer.N()
        } else {
          val items = Zc.g_2.a
          val state = AlternateItemState
          StateListItem(ItemContent(9), state, null, items, ItemAction(5), composer, 28742, 4)
        }
      }
      else -> {
        p0 as H.d_2
        val composer = p1 as Y.l
        val changed = (p2 as Number).toInt()
        if ((changed and 0x51) == 16 && (composer as Y.p_2).skipping) {
          composer.N()
        } else {
          val items = Zc.g_2.a
          val state = FlaggedItemState(false)
          StateListItem(ItemContent(10), state, null, items, ItemAction(6), composer, 28742, 4)
        }
      }
    }
    // Every branch draws for its side effects only, so the result is always Unit.
    return Unit
  }
}
