/*
 * Holds the bodies of twelve composable lambdas in one class. variant picks a branch of invoke,
 * and each branch casts owner, payload and onAction to what it needs, such as click callbacks,
 * screen states, fragments or modifiers. invoke receives a scope, the Composer and a changed-flags
 * value. Some branches first test those flags and skip to the group end, while others always draw.
 * Callbacks that must outlive a recomposition are kept through rememberedValue and
 * updateRememberedValue inside replace groups, each closed with end(false). The default branch
 * opens and closes its own column node.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.compose

import animation.VisibilityScope
import buttons.FavoriteButtons
import com.obrolio.android.account.ui.fragment.LegalAndPrivacyFragment
import com.obrolio.android.app.ui.fragment.MetadataFragment
import com.obrolio.android.core.ui.util.ResText
import common.ScreenParts
import components.ScreenComponents
import content.ClickLambda
import content.ToggleContent
import details.MetadataContent
import effects.CallbackEffects
import favorites.FavoriteLabel
import app.messagebanner.FavoriteState as FavoriteStatus
import foundation.ContextHolder
import functions.ButtonColors
import graphics.Color
import graphics.Shapes
import handlers.FragmentCallback
import handlers.SheetActions
import input.InputController
import items.ActiveItemState
import items.ItemState
import items.ItemStyle
import items.VisibilityToggle
import composable.ComposableLambdaKt as ComposableLambdas
import layout.AlignScope
import layout.Arrangements
import layout.CardScope
import layout.RowPolicies as Columns
import layout.ContentScope
import layout.FlowScope
import layout.InsetsAccess
import layout.InsetsHolder
import layout.InsetsPaddings
import androidx.compose.foundation.layout.PaddingValues
import lazy.ItemScope
import lazy.ListState
import app.signin2.LegalAndPrivacyState
import material.RippleStyle
import material.Ripples
import app.splash.MetadataState
import node.ComposeNodeUpdate as NodeSetters
import androidx.compose.material.ripple.RippleAlpha
import runtime.ComposeUtils as ComposeRuntime
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import runtime.EmptyComposerSlot as Composers
import androidx.compose.runtime.MutableIntState
import salon.SalonActionsState
import app.checkin6.SalonItem
import salon.SalonItemViews
import screens.EditState
import screens.FragmentAction
import screens.ListCallbacks
import app.search2.TypeAheadListState as SearchState
import shared.SharedUi
import text.Texts
import theme.TextStyles
import ui.Alignments
import ui.EmptyModifier
import androidx.compose.ui.Modifier
import ui.ComposedModifiers as ModifierMaterializer
import util.KeyHashes
import Y.e
import Y.end

// One composable body per variant; owner, payload and onAction carry that body's captured values.
@Suppress("UNCHECKED_CAST")
class ComposeContentLambda : ButtonColors {
    /**
     * Values 0 to 10 have their own branch in invoke. Any other value, such as the 11 set by the
     * third constructor, runs the default column branch.
     */
    val variant: Int
    /**
     * The three captured values have no fixed type, and each branch casts them itself. A value of
     * the wrong type for the variant therefore fails with ClassCastException only when invoke
     * runs, not at construction.
     */
    val owner: Any?
    val payload: Any?
    val onAction: Any?

    constructor(owner: Any?, payload: Any?, onAction: Any?, variant: Int) {
        // Stores the four values unchanged. This constructor takes owner before payload, while the
        // next one takes payload first.
        this.variant = variant
        this.owner = owner
        this.payload = payload
        this.onAction = onAction
    }

    /**
     * Sets the same fields, with payload first and owner typed as a nullable no-argument function,
     * which matches the branches that cast owner to a click callback.
     */
    constructor(payload: Any?, owner: Function0<*>?, onAction: Any?, variant: Int) {
        this.variant = variant
        this.payload = payload
        this.owner = owner
        this.onAction = onAction
    }

    /**
     * Fixes variant at 11, so the default branch runs. There, payload becomes the column modifier,
     * onAction supplies the label text and owner the click callback.
     */
    constructor(payload: Modifier?, onAction: ScreenParts?, owner: Function0<*>?) {
        variant = 11
        this.payload = payload
        this.onAction = onAction
        this.owner = owner
    }

    /**
     * shape, the empty-slot marker and the base modifier are read once up front because several
     * branches share them.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val shape = Shapes.defaultShape
        val empty = Composers.empty
        val baseModifier = EmptyModifier.instance
        when (variant) {
            0 -> {
                p1 as AlignScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skips only if the composer is skipping and, under mask 0x51, only bit 4 is set.
                // For example, changed 0x10 skips, while 0x11 or 0x50 draws again.
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(1131642677)
                    var remembered = composerImpl.rememberedValue()
                    // The updater is built only on first composition, while the slot still holds
                    // the empty marker. Later passes reuse it without looking at onAction again.
                    if (remembered === empty) {
                        val sizeState = onAction as MutableIntState
                        remembered = IntStateUpdater(sizeState, 0)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onSized = remembered as Function1<Any?, Unit>
                    composerImpl.end(false)
                    val modifier = androidx.compose.ui.layout.a_2.d(baseModifier, onSized)
                    val text = payload as ResText
                    // owner is the click callback and payload the text shown. The updater from the
                    // slot is attached to the modifier passed first.
                    com.bumptech.glide.d_2.e(modifier, owner as Function0<Unit>, text, composerImpl, 390)
                }
            }

            1 -> {
                p1 as VisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // The editing flag is read fresh on each invocation, because this branch has no
                // skip check.
                val editing = (owner as EditState).editing
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(-1685422448)
                val onChange = payload as Function1<Any?, Unit>
                // Unlike variant 0, the click wrapper is rebuilt whenever the onChange instance
                // differs from the last pass, so the button calls the latest callback.
                val changedCallback = composerImpl.changed(onChange)
                var remembered = composerImpl.rememberedValue()
                if (changedCallback || remembered === empty) {
                    // BoundCallback with 10 turns the one-argument onChange into the no-argument
                    // click that the button is given.
                    remembered = BoundCallback(10, onChange)
                    composerImpl.updateRememberedValue(remembered)
                }
                val onClick = remembered as Function0<Unit>
                composerImpl.end(false)
                val modifier = androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f)
                composerImpl.startReplaceGroup(-1685417511)
                val sizeState = onAction as MutableIntState
                // The size updater follows the same rule and is rebuilt when sizeState changes
                // identity, here with index 2.
                val changedState = composerImpl.changed(sizeState)
                var rememberedSize = composerImpl.rememberedValue()
                if (changedState || rememberedSize === empty) {
                    rememberedSize = IntStateUpdater(sizeState, 2)
                    composerImpl.updateRememberedValue(rememberedSize)
                }
                val onSized = rememberedSize as Function1<Any?, Unit>
                composerImpl.end(false)
                ScreenComponents.actionButton(
                    0,
                    composerImpl,
                    androidx.compose.ui.layout.a_2.d(modifier, onSized),
                    onClick,
                    editing,
                )
            }

            2 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // If the caller left the bits under 0xe unset, they are filled for paddingValues:
                // 4 when it differs from the stored value, 2 when it is equal.
                if ((changed and 0xe) == 0) {
                    changed = changed or if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2
                }
                // To skip, the flags must equal 18 under mask 0x5b. For example, changed 0x10 with
                // unchanged padding becomes 0x12 and skips, while changed padding gives 0x14 and
                // draws again.
                if ((changed and 0x5b) == 18 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Moves the paddingValues bits three places up, to the position of
                    // listContent's second parameter, and drops the rest. For example, 0x12 shifts
                    // to 0x90, and the mask leaves 0x10.
                    val flags = changed shl 3 and 0x70
                    val onChange = payload as Function1<Any?, Unit>
                    val callbacks = onAction as ListCallbacks
                    ScreenComponents.listContent(owner as ListState, paddingValues, onChange, callbacks, composer, flags)
                }
            }

            3 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Applies the same flag filling and skip test as variant 2, written as one
                // expression. The filled value is not kept, since the body below passes constant
                // flags.
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2) else changed) and 0x5b) == 18 &&
                    (composer as ComposerImpl).skipping
                ) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val holders = InsetsHolder.holders
                    // Only the bottom of the system insets is used. The top padding comes from
                    // paddingValues, and the left and right are zero.
                    val insetsPadding = InsetsPaddings.asPaddingValues(InsetsAccess.current(composer).systemInsets, composer)
                    val contentState = (owner as LegalAndPrivacyState).legalAndPrivacyContentState
                    val modifier = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.b_2.l(
                            SharedUi.withHolder(androidx.compose.foundation.layout.c_2.c, payload as ContextHolder),
                            0.0f,
                            paddingValues.getTop(),
                            0.0f,
                            insetsPadding.getBottom(),
                            5,
                        ),
                        com.bumptech.glide.d_2.G(composer).a,
                        shape,
                    )
                    val fragment = onAction as LegalAndPrivacyFragment
                    // FragmentCallback with 1 wraps the fragment as the action that legalContent
                    // receives alongside the state's content.
                    ScreenParts.legalContent(modifier, FragmentCallback(fragment, 1), contentState, composer, 512)
                }
            }

            4 -> {
                p1 as ItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val itemState = payload as ItemState
                    // active depends only on the runtime subtype, and enabled only on the state's
                    // own isEnabled, so the two are read independently.
                    val active = itemState is ActiveItemState
                    val enabled = itemState.isEnabled()
                    ItemState.itemRow(owner as ItemStyle, active, enabled, onAction as Function1<Any?, Unit>, null, composer, 0)
                }
            }

            5 -> {
                p1 as VisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // There is no skip check here: this body rebuilds the handler and modifier on
                // every invocation and reads the current items.
                val searchState = owner as SearchState
                val controller = payload as InputController
                val onItem = onAction as Function1<Any?, Unit>
                // The handler is created fresh on each pass rather than remembered, pairing the
                // input controller with the item callback.
                val handler = SearchItemHandler(controller, onItem)
                val modifier = androidx.compose.foundation.a_2.b(baseModifier, com.bumptech.glide.d_2.H(composer).d, shape)
                    .then(androidx.compose.foundation.layout.c_2.c)
                ItemState.messageList(searchState.items, handler, modifier, composer, 8)
            }

            6 -> {
                p1 as VisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val local = Ripples.localConfiguration
                val toggle = owner as VisibilityToggle
                val style: RippleStyle
                // The toggle's value is cast to Boolean. true reads the ripple style already
                // provided above, and false builds a fixed one from the base color with all four
                // alpha values at 0.5.
                if (toggle.state.value as Boolean) {
                    val composerImpl = composer as ComposerImpl
                    // Each branch uses its own group key, so the composer keeps the slots of the
                    // two branches apart when the toggle flips.
                    composerImpl.startReplaceGroup(-1324739701)
                    style = composerImpl.consume(local) as RippleStyle
                    composerImpl.end(false)
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(-1324739269)
                    composerImpl.startReplaceGroup(572456048)
                    val color = Color.baseColor
                    composerImpl.startReplaceGroup(-187624356)
                    val alpha = RippleAlpha(0.5f, 0.5f, 0.5f, 0.5f)
                    composerImpl.end(false)
                    style = RippleStyle(color, alpha)
                    composerImpl.end(false)
                    // This branch opened three nested groups, so three end(false) calls close
                    // them, innermost first.
                    composerImpl.end(false)
                }
                // The chosen style replaces the outer value for everything inside the
                // ToggleContent lambda below.
                val provided = local.provides(style)
                val scope = payload as ContentScope
                val actions = onAction as SheetActions
                ComposeRuntime.provideLocal(
                    provided,
                    ComposableLambdas.composableLambda(-524363225, ToggleContent(toggle, scope, actions, 1), composer),
                    composer,
                    56,
                )
            }

            7 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2) else changed) and 0x5b) == 18 &&
                    (composer as ComposerImpl).skipping
                ) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val holders = InsetsHolder.holders
                    val insetsPadding = InsetsPaddings.asPaddingValues(InsetsAccess.current(composer).systemInsets, composer)
                    val modifier = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.b_2.l(
                            SharedUi.withHolder(androidx.compose.foundation.layout.c_2.c, payload as ContextHolder),
                            0.0f,
                            paddingValues.getTop(),
                            0.0f,
                            insetsPadding.getBottom(),
                            5,
                        ),
                        com.bumptech.glide.d_2.J(composer).C,
                        shape,
                    )
                    // Built like variant 3, except for the J rather than G theme value, the
                    // fragment type, and FragmentAction with 2 wrapping the fragment for
                    // MetadataContent.
                    val fragment = onAction as MetadataFragment
                    val action = FragmentAction(2, fragment)
                    MetadataContent.content(owner as MetadataState, modifier, action, composer, 8)
                }
            }

            8 -> {
                p1 as VisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val status = payload as FavoriteStatus
                // Loading hides the label through zero alpha rather than by leaving it out, so
                // FavoriteLabel still receives the status either way.
                val alpha = if (status.isLoading()) 0.0f else 1.0f
                // The first resource id applies only to a visible status other than JustAdded.
                // JustAdded, or a status that is not visible, gets the second.
                val labelRes = if (status != FavoriteStatus.JustAdded && status.isVisible()) 2131951864 else 2131951865
                val radius = 40f
                val content = ComposableLambdas.composableLambda(-1852302040, FavoriteLabel(alpha, status, labelRes), composer)
                // Here owner is the click callback and onAction the modifier. The radius of 40 and
                // the label content are passed, with the remaining arguments left null, 0 or
                // false.
                com.bumptech.glide.d_2.m(
                    owner as Function0<Unit>,
                    onAction as Modifier,
                    null,
                    0L,
                    radius,
                    false,
                    content,
                    composer,
                    1597440,
                    44,
                )
            }

            9 -> {
                p1 as CardScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The salon item comes from onAction, while owner and payload give the two
                    // click callbacks, in that order.
                    val item = onAction as SalonItem
                    SalonItemViews.card(owner as Function0<Unit>, payload as Function0<Unit>, item, composer, 0)
                }
            }

            10 -> {
                p1 as FlowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val composerImpl = composer as ComposerImpl
                    // The optional button sits in its own replace group, so showing or hiding it
                    // does not shift the slots of the favorite button after it.
                    composerImpl.startReplaceGroup(1473508510)
                    val actionsState = payload as SalonActionsState
                    if (actionsState.showButton) {
                        com.bumptech.glide.d_2.b(owner as Function0<Unit>, composerImpl, 0)
                    }
                    composerImpl.end(false)
                    val status = actionsState.favoriteStatus
                    FavoriteButtons.button(onAction as Function0<Unit>, status, null, composerImpl, 0)
                }
            }

            else -> {
                p1 as VisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // Emits a column node inline. The measure policy comes first, then the node is
                // created or reused and its setters run. The label and click effect become its
                // children, and end(true) closes it.
                val alignment = Alignments.columnAlignment
                val arrangement = Arrangements.columnArrangement
                val modifier = androidx.compose.foundation.layout.c_2.c(payload as Modifier, 1.0f)
                val measurePolicy = Columns.measurePolicy(arrangement, alignment, composer, 54)
                // The column node is emitted inline here.
                val composerImpl = composer as ComposerImpl
                // The key hash and local map are captured before the node is started, so they
                // describe this position in the composition.
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, modifier)
                val factory = NodeSetters.create
                composerImpl.startReusableNode()
                // A new node comes from the factory only while inserting. On recomposition,
                // useNode takes the existing node instead.
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                ComposeRuntime.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                ComposeRuntime.set(composer, localMap, NodeSetters.setLocalMap)
                val setKeyHash = NodeSetters.setKeyHash
                // The key hash is written for a new node, or when the remembered value no longer
                // matches the current hash.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    KeyHashes.update(keyHash, composerImpl, keyHash, setKeyHash)
                }
                ComposeRuntime.set(composer, materialized, NodeSetters.setModifier)
                val textColor = com.bumptech.glide.d_2.J(composer).p
                val labelStyle = TextStyles.labelStyle
                Texts.label(
                    (onAction as ScreenParts).getLabel(),
                    androidx.compose.foundation.layout.b_2.j(
                        androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f),
                        0.0f,
                        10f,
                        1,
                    ),
                    Color(textColor),
                    0L,
                    null,
                    0L,
                    2,
                    0,
                    labelStyle,
                    3,
                    composer,
                    1572912,
                    184,
                )
                composerImpl.startReplaceGroup(396430414)
                val onClick = owner as Function0<Unit>
                // The click wrapper is rebuilt only when owner's callback instance changes, and it
                // is then handed to CallbackEffects.
                val changedClick = composerImpl.changed(onClick)
                var remembered = composerImpl.rememberedValue()
                if (changedClick || remembered === empty) {
                    remembered = ClickLambda(onClick, 6)
                    composerImpl.updateRememberedValue(remembered)
                }
                val callback = remembered as Function0<Unit>
                composerImpl.end(false)
                CallbackEffects.register(callback, composer, 0)
                // end(true) closes the node begun by startReusableNode, unlike the end(false)
                // calls that close replace groups.
                composerImpl.end(true)
            }
        }
        return Unit
    }
}
