/*
 * Lays out one of two settings-row contents as a (Y.l, Int) callback whose arguments are stored at
 * construction. The CommSettingsAction constructor sets id 0, and invoke then builds a box holding
 * a divider and a toggle switch with opposite visibility flags. The SalonNameState constructor
 * sets id 1, and invoke then builds a row with an optional icon followed by
 * ScreenContentHolder.Content. Both branches make the same sequence of calls on p1 and end with
 * q(true).
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.signin

import androidx.compose.foundation.layout.b_2
import app.messagebanner.ToggleComponents
import composeutils.ComposeHelpers
import content.ScreenContentHolder
import materialparts.Dividers
import extensions.ModifierExtensions
import app.search2.ContentBinder
import app.search2.SalonNameState
import app.search2.SheetVisibilityLambdas
import Y.N
import Y.T
import Y.X
import Y.g0
import Y.l
import Y.q

/**
 * Composable content of a settings row; the constructor used decides which layout is emitted.
 */
public class SettingsToggleContent : (Y.l, Int) -> Unit {
    /**
     * Chooses the branch in invoke and decides how payload is cast. Each constructor pairs its id
     * with its own payload type, which keeps the casts in invoke valid.
     */
    private val id: Int

    // The salon name state, or the toggle action.
    private val payload: Any

    private val isChecked: Boolean

    private val isEnabled: Boolean

    public constructor(salonName: SalonNameState, isChecked: Boolean, isEnabled: Boolean) {
        this.id = 1
        this.payload = salonName
        this.isChecked = isChecked
        this.isEnabled = isEnabled
    }

    public constructor(isChecked: Boolean, isEnabled: Boolean, onToggled: CommSettingsAction) {
        this.id = 0
        this.isChecked = isChecked
        this.isEnabled = isEnabled
        this.payload = onToggled
    }

    public override fun invoke(p1: Y.l, p2: Int) {
        when (this.id) {
            0 -> {
                // When p2 masked with 0xb equals 2 and p1 reports skipping, only N is called and
                // nothing is laid out. A p2 of 2 gives 2 and can skip, while a p2 of 3 gives 3 and
                // always runs the body.
                if ((p2 and 0xb) == 2 && (p1 as Y.p_2).skipping) {
                    (p1 as Y.p_2).N()
                } else {
                    val modifier = k0.l.a
                    // Box holding a divider and the toggle; only one of them is visible.
                    val measurePolicy = G.o_2.e(k0.b_2.a, false)
                    val composerImpl = p1 as Y.p_2
                    val compositeKeyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = k0.a_2.d(p1, modifier)
                    val constructor = J0.j_2.b
                    // X comes first and q(true) comes last. Between them, l is called when p1 is
                    // inserting and g0 otherwise, and then the measure policy, local map and
                    // modifier are written through W.
                    composerImpl.X()
                    if (composerImpl.inserting) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.g0()
                    }
                    Y.d_2.W(p1, measurePolicy, J0.j_2.f)
                    Y.d_2.W(p1, localMap, J0.j_2.e)
                    val setCompositeKeyHash = J0.j_2.g
                    // The key hash is written only when inserting or when the remembered value
                    // differs from it, so an unchanged hash is not written again.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    Y.d_2.W(p1, materialized, J0.j_2.d)
                    val dividerColor = com.bumptech.glide.d_2.H(p1).p
                    val dividerModifier = b_2.l(modifier, 24f, 0.0F, 0.0F, 0.0F, 14)
                    // The divider gets isChecked and the toggle gets its negation. With isChecked
                    // true, the divider flag is true and the toggle flag is false; with isChecked
                    // false, the reverse holds.
                    Dividers.Divider(0.0F, 0, 4, dividerColor, p1, ModifierExtensions.visibility(dividerModifier, isChecked))
                    val toggleModifier = ModifierExtensions.visibility(b_2.l(modifier, 8f, 0.0F, 0.0F, 0.0F, 14), !isChecked)
                    val onToggled = payload as CommSettingsAction
                    ToggleComponents.ToggleSwitch(isEnabled, onToggled, toggleModifier, 0L, p1, 0, 8)
                    composerImpl.q(true)
                }
            }
            else -> {
                if ((p2 and 0xb) == 2 && (p1 as Y.p_2).skipping) {
                    (p1 as Y.p_2).N()
                } else {
                    val modifier = k0.l.a
                    // Row holding an optional icon and the animated content.
                    val rowModifier = b_2.i(modifier, 10f, 8f)
                    val verticalAlignment = k0.b_2.y
                    val measurePolicy = G.s0_2.b(G.k.a, verticalAlignment, p1, 48)
                    val composerImpl = p1 as Y.p_2
                    val compositeKeyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = k0.a_2.d(p1, rowModifier)
                    val constructor = J0.j_2.b
                    composerImpl.X()
                    if (composerImpl.inserting) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.g0()
                    }
                    Y.d_2.W(p1, measurePolicy, J0.j_2.f)
                    Y.d_2.W(p1, localMap, J0.j_2.e)
                    val setCompositeKeyHash = J0.j_2.g
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    Y.d_2.W(p1, materialized, J0.j_2.d)
                    // The optional icon sits between T and q(false), so both calls are made
                    // whether or not showIcon is true.
                    composerImpl.T(-354613498)
                    val salonName = payload as SalonNameState
                    if (salonName.showIcon()) {
                        val iconModifier = b_2.l(modifier, 0.0F, 0.0F, 2f, 0.0F, 11)
                        V.w0_2.a(H4.e_2.T(2131165384, p1, 0), null, iconModifier, ContentBinder.iconTint(salonName, p1), p1, 440, 0)
                    }
                    composerImpl.q(false)

                    // The content receives isChecked paired with the salon name state, along with
                    // isEnabled and hiddenLambda.
                    val content = Pair(isChecked, salonName)
                    val actionNone = SheetVisibilityLambdas.hiddenLambda
                    ScreenContentHolder.Content(content, null, isEnabled, actionNone, p1, 3072, 2)
                    composerImpl.q(true)
                }
            }
        }
    }
}
